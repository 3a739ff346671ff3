/*
 * Supplies rows for a list widget from a list of IdNameItem, each row showing an id and a name in
 * the ashst_list_item layout. getView builds a new row view on every call and fills its two text
 * views from the item at the given position.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class IdNameAdapter extends ArrayAdapter<IdNameItem>
{
    List<IdNameItem> items;

    public IdNameAdapter(@NonNull Context context, List<IdNameItem> items) {
        super(context, R.layout.ashst_list_item, items);
        this.items = items;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        // convertView is never reused, so each call inflates and looks up views from scratch.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ashst_list_item,null,true);
        TextView idView = view.findViewById(R.id.txt_id);
        TextView nameView = view.findViewById(R.id.txt_name);

        // Reads from the adapter's own list reference, the same list given to the superclass, so
        // positions agree.
        idView.setText(items.get(position).getId());
        nameView.setText(items.get(position).getName());

        return view;
    }



}
