/*
 * Supplies a list-style view with one row per country, pairing each name with the flag drawable at
 * the same index. getView inflates sample_view only when no recycled row is offered, then writes
 * that position's flag and name into it.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CountryAdapter extends BaseAdapter
{
    /**
     * The row count comes from this array, so flags must hold at least as many entries for every
     * position to bind.
     */
    String [] countries;
    int [] flags;
    Context context;
    private LayoutInflater inflater;
    CountryAdapter (Context context, String [] countries,int [] flags)
    {
        this.context=context;
        this.countries=countries;
        this.flags=flags;

    }

    @Override
    public int getCount() {
        return countries.length; //number of item in list
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is an earlier row being reused, so inflation happens only for the
        // first rows; the binding below runs every time to overwrite the old row's data.
        if(convertView==null)
        {
            inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.sample_view, parent,false);
        }
        //inside this method we work It's like onBindViewHolder
       ImageView image=convertView.findViewById(R.id.imageViewId);
        TextView countryName=convertView.findViewById(R.id.countryNameId);
        image.setImageResource(flags[position]);
        countryName.setText(countries[position]);
        return convertView;
    }
}
