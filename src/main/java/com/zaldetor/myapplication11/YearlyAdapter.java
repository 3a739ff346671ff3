/*
 * Binds ListItem rows into SubjectViewHolder views and starts Yearlylink with an int extra "key"
 * when a tapped row's name exactly equals one of nine paper titles. Search runs through a cached
 * YearlyPaperFilter built over the original list. Counting, binding and click lookup all read the
 * items field.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class YearlyAdapter extends RecyclerView.Adapter<SubjectViewHolder> implements Filterable {

    /**
     * The displayed list; reassigning it changes the count, the bound rows and what a tap resolves
     * to.
     */
    ArrayList<ListItem> items;
    /**
     * Starts as the same list instance as items and is handed to YearlyPaperFilter.
     */
    ArrayList<ListItem> filteredItems;
    YearlyPaperFilter filter;
    Context context;


    public YearlyAdapter(Context context, ArrayList<ListItem> items) {

        this.context = context;
        this.items=items;
        this.filteredItems = items;
    }


    /**
     * Builds the filter over filteredItems on the first call only, then returns the same object.
     */
    public Filter getFilter() {

        if (filter==null){

            filter=new YearlyPaperFilter(filteredItems,this);
        }
        return filter;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, final int position) {

        // Name, paper text and image resource id all come from the element at the bound position.
        holder.nameView.setText(items.get(position).getName());
        holder.paperView.setText(items.get(position).getPaper());
        holder.imageView.setImageResource(items.get(position).getImage());


        // A new listener is set on every bind, and it reads items only when the row is clicked.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View vieww, int position) {

                // Exact equals on the name at the position the holder reports; a title with
                // different spacing around the hyphen matches nothing.
                if (items.get(position).getName().equals("FCPS January- 2022")) {

                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",0);
                    context.startActivity(intent);

                }


                else if (items.get(position).getName().equals("FCPS July - 2021")) {

                    // The two 2021 titles are written with a space before the hyphen, unlike the
                    // others, and take keys 100 and 10.
                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",100);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("FCPS January - 2021")) {

                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",10);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS January- 2020")) {
                    // The remaining titles take keys 1 to 6 in branch order; for example, "FCPS
                    // July- 2018" starts the activity with key 4.
                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",1);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS January- 2019")) {
                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",2);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS July- 2019")) {
                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",3);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS July- 2018")) {
                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",4);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS July- 2017")) {
                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",5);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS July- 2015")) {
                    // Last branch; any other name starts nothing.
                    Intent intent = new Intent(context, Yearlylink.class);
                    intent.putExtra("key",6);
                    context.startActivity(intent);

                }


            }
        });

    }



    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null root at inflation attaches no parent layout params; viewType is unused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modelyearly,null);
        SubjectViewHolder viewHolder1 = new SubjectViewHolder(view);
        return viewHolder1;

    }

}
