/*
 * Feeds MenuRow entries to a ListView-style widget and opens Motivation when a row is tapped. Two
 * lists work together: allItems is a fixed copy taken in the constructor, while items holds what
 * is shown, and filter rebuilds items from allItems by title. getView reuses rows through a tag
 * holder and sets a fresh click listener on each bind, choosing an extra from the row's title.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MotivationAdapter extends BaseAdapter {
    Context context;
    /**
     * The same list object the caller passed in, so filter clears and refills the caller's list
     * too.
     */
    List<MenuRow> items;
    LayoutInflater inflater;
    /**
     * Snapshot of the starting rows. filter searches only this list, so rows removed from items
     * can come back.
     */
    ArrayList<MenuRow> allItems;

    public MotivationAdapter(Context context, List<MenuRow> menuRows) {

        this.context = context;
        this.items = menuRows;
        inflater = LayoutInflater.from(context);
        this.allItems = new ArrayList<>();
        this.allItems.addAll(items);

    }

    /**
     * characterText must not be null. Matching is a case-insensitive substring test on the title:
     * "diff" matches "Difficulties" and "Solution to difficulties" among the titles checked in
     * getView. An empty string restores every row.
     */
    public void filter(String characterText) {
        characterText = characterText.toLowerCase(Locale.getDefault());
        items.clear();
        if(characterText.length() == 0) {
            items.addAll(allItems);
        } else {
            for (MenuRow menuRow : allItems) {
                if (menuRow.getTitle().toLowerCase(Locale.getDefault())
                        .contains(characterText)) {
                    items.add(menuRow);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever filter changes items.
        return position;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {

        MotivationRowHolder mainViewholder = null;
        // A new row is inflated and its three views are cached in the tag only once; recycled rows
        // fetch the cached holder instead.
        if (convertView == null) {
            mainViewholder = new MotivationRowHolder();
            convertView = inflater.inflate(R.layout.row, null);
            mainViewholder.titleView = (TextView) convertView.findViewById(R.id.mainTitle);
            mainViewholder.descriptionView = (TextView) convertView.findViewById(R.id.mainDesc);
            mainViewholder.iconView = (ImageView) convertView.findViewById(R.id.mainIcon);
            convertView.setTag(mainViewholder);
        } else {
            mainViewholder = (MotivationRowHolder) convertView.getTag();
        }
        mainViewholder.titleView.setText(items.get(position).getTitle());
        mainViewholder.descriptionView.setText(items.get(position).getDescription());
        mainViewholder.iconView.setImageResource(items.get(position).getIcon());
        // The listener is replaced on every call, so the captured position matches the item bound
        // in this call. Titles are compared exactly, case included, and a title outside these five
        // starts nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=null;
                if (items.get(position).getTitle().equals("If you wanna successfull?")) {
                      intent = new Intent(context,
                            Motivation.class);
                    // Each of the five titles sends a different key, 0 to 4 in order, to the same
                    // Motivation screen.
                    intent.putExtra("key", 0);

                    context.startActivity(intent);
                }
                else if (items.get(position).getTitle().equals("Difficulties")) {
                     intent = new Intent(context,
                            Motivation.class);
                    intent.putExtra("key", 1);

                    context.startActivity(intent);
                }
                else if (items.get(position).getTitle().equals("Solution to difficulties")) {
                    intent = new Intent(context,
                            Motivation.class);
                    intent.putExtra("key", 2);

                    context.startActivity(intent);
                }
                else if (items.get(position).getTitle().equals("Concentrate on solution")) {
                    intent = new Intent(context,
                            Motivation.class);
                    intent.putExtra("key", 3);

                    context.startActivity(intent);
                }
                else if (items.get(position).getTitle().equals("Everyone start from zero")) {
                    intent = new Intent(context,
                            Motivation.class);
                    intent.putExtra("key", 4);

                    context.startActivity(intent);
                }

            }
        });


        return convertView;
    }

    public class MotivationRowHolder {
        TextView titleView;
        TextView descriptionView;
        ImageView iconView;

    }
}
