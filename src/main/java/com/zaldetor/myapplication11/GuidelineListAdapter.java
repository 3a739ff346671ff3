/*
 * Backs a ListView of guideline topics that can be narrowed by a title search. The constructor
 * keeps its own copy of the starting rows in allItems, while items stays the caller's list. filter
 * rebuilds items from that copy and calls notifyDataSetChanged, so getCount and getView read the
 * new contents. getView reuses row views through a holder tag and sets a click listener that maps
 * the row's exact title to an integer page key.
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

/**
 * ListView adapter for guideline topics with a title filter. Tapping a topic opens Blog3resiyear,
 * the Guideline screen, with a page key chosen by its title.
 */
public class GuidelineListAdapter extends BaseAdapter {
    Context context;
    List<GuidelineRecord> items;
    LayoutInflater inflater;
    /**
     * Snapshot of the list as given to the constructor; filter always starts from it, so rows
     * dropped from items by an earlier search come back when the query widens.
     */
    ArrayList<GuidelineRecord> allItems;


    public GuidelineListAdapter(Context context, List<GuidelineRecord> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    /**
     * Case-insensitive substring match on titles, with the default locale used on both sides.
     * Example: query "FCPS" lowercases to "fcps" and keeps "Why FCPS?". An empty query restores
     * every row from allItems. items is cleared and refilled in place, so the caller's list object
     * changes too.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(allItems);
        } else {
            for (GuidelineRecord item : allItems) {
                if (item.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(item);
                }
            }
        }
        // Without this call the ListView keeps showing the old rows and count.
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
        // The row id is just the position in the current, possibly filtered, list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GuidelineViewHolder holder;

        //check if the View is null
        if (convertView == null) {
            // A fresh row is inflated once, and its three child views are cached in the holder so
            // that recycled rows skip findViewById.
            holder = new GuidelineViewHolder();
            //Inflate the layout
            convertView = inflater.inflate(R.layout.row, null);
            //find the id and store it to holder
            holder.titleView = (TextView) convertView.findViewById(R.id.mainTitle);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.mainDesc);
            holder.iconView = (ImageView) convertView.findViewById(R.id.mainIcon);

            convertView.setTag(holder);

        } else {
            // Recycled row: the holder stored by setTag on first inflation comes back here.
            holder = (GuidelineViewHolder) convertView.getTag();

        }

        //set the value to the textview
        holder.titleView.setText(items.get(position).getTitle());
        holder.descriptionView.setText(items.get(position).getDescription());
        holder.iconView.setImageResource(items.get(position).getIconRes());

        // Each bind replaces the row's listener, so a recycled view always routes by the title now
        // at this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                // An exact, case-sensitive title match picks the key, 0 to 7 in chain order; for
                // example, "Exam System" sends key 2. A title not in this chain starts nothing.
                if(items.get(position).getTitle().equals("Why FCPS?")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 0);
                    context.startActivity(intent);
                }else if(items.get(position).getTitle().equals("Study Smartly")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 1);
                    context.startActivity(intent);
                }else if(items.get(position).getTitle().equals("Exam System")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 2);
                    context.startActivity(intent);
                }else if(items.get(position).getTitle().equals("Question Pattern")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 3);
                    context.startActivity(intent);
                }else if(items.get(position).getTitle().equals("How to prepare?")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 4);
                    context.startActivity(intent);
                }else if(items.get(position).getTitle().equals("SBA Question Pattern")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 5);
                    context.startActivity(intent);
                }else if(items.get(position).getTitle().equals("Advice to Junior")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 6);
                    context.startActivity(intent);
                }else if(items.get(position).getTitle().equals("Chapterwise Suggestion")){

                    intent = new Intent(context, Blog3resiyear.class);
                    intent.putExtra("key", 7);
                    context.startActivity(intent);
                }

            }
        });

        return convertView;
    }

    public class GuidelineViewHolder {
        TextView titleView;
        TextView descriptionView;
        ImageView iconView;
    }

}
