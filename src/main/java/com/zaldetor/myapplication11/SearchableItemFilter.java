/*
 * Narrows a list of OnlineVideoItem objects to those whose getDate() contains the query, ignoring
 * case, and gives the result to a BookAdapter. performFiltering builds the result list, then
 * publishResults replaces adapter.books and notifies the adapter to redraw.
 */
package com.zaldetor.myapplication11;

import android.widget.Filter;

import java.util.ArrayList;

public class SearchableItemFilter  extends Filter {
    BookAdapter adapter;
    ArrayList<OnlineVideoItem> items;



    public SearchableItemFilter(ArrayList<OnlineVideoItem>filteredItems,BookAdapter adapter)
    {
        this.adapter=adapter;
        this.items=filteredItems;
    }
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results=new FilterResults();
        if(constraint!=null && constraint.length()>0)
        {
            // Both the query and each date are upper-cased, so a query of "card" matches a date
            // containing "Cardio".
            constraint=constraint.toString().toUpperCase();
            ArrayList<OnlineVideoItem>filteredData=new ArrayList<>();
            for (int i=0;i<items.size();i++)
            {
                if(items.get(i).getDate().toUpperCase().contains(constraint))
                {
                    filteredData.add(items.get(i));
                }
            }
            results.count=filteredData.size();
            results.values=filteredData;
        }
        else
        {
            // A null or empty query returns the source list itself, not a copy, so every item
            // shows again.
            results.count=items.size();
            results.values=items;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        // Filter runs performFiltering on a worker thread and this method on the main thread,
        // which is where the list is swapped and notifyDataSetChanged is called.
        adapter.books=(ArrayList<OnlineVideoItem>)results.values;
        adapter.notifyDataSetChanged();

    }
}
