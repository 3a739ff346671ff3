/*
 * performFiltering runs off the UI thread and builds a new list, then publishResults swaps that
 * list into the adapter. The list passed to the constructor is never modified.
 */
package com.zaldetor.myapplication11;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Case-insensitive substring filter over the shown labels. It runs against the full list and its
 * result replaces ExamAdapter.items.
 */
public class ExamFilter extends Filter {
    ExamAdapter adapter;
    /**
     * This is the unfiltered source. Every query scans it, so a second, narrower query still
     * starts from all rows and not from the previous result.
     */
    ArrayList<PostItem> items;

    public ExamFilter(ArrayList<PostItem> items, ExamAdapter adapter) {
        this.adapter = adapter;
        this.items=items;
    }


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results= new FilterResults();

        // A null or empty query returns the full list instance itself, not a copy.
        if (constraint!=null && constraint.length()>0){

            constraint=constraint.toString().toUpperCase();

            ArrayList<PostItem> filteredput=new ArrayList<>();

            for (int i=0;i<items.size();i++){

                // Both sides are upper-cased. For example, the query "ana" keeps a name "Anatomy",
                // because "ANATOMY" contains "ANA".
                if (items.get(i).getName().toUpperCase().contains(constraint)){

                    filteredput.add(items.get(i));

                }

            }

            results.count=filteredput.size();

            results.values=filteredput;

        }
        else {

            results.count=items.size();
            results.values=items;

        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        // Runs on the UI thread and redraws every row.
        adapter.items=(ArrayList<PostItem>)results.values;

        adapter.notifyDataSetChanged();

    }
}
