/*
 * Binds a list of ContactItem to a RecyclerView, each row from item_third showing a name, an id
 * and a contact text. onCreateViewHolder inflates a row into a ThirdViewHolder, which finds its
 * three text views once, and onBindViewHolder fills them from the item at the position;
 * getItemCount returns the list size.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ThirdListAdapter extends RecyclerView.Adapter<ThirdListAdapter.ThirdViewHolder>
{

    Context context;
    List<ContactItem> items;

    public ThirdListAdapter(Context context, List<ContactItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ThirdViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        holder.idView.setText(items.get(position).getId());
        holder.contactView.setText(items.get(position).getContact());
    }

    @NonNull
    @Override
    public ThirdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its declared root width and height
        // as params, while leaving the attaching to RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.item_third,parent,false);
        return new ThirdViewHolder(view);
    }

    /**
     * Static nested holder with no adapter reference; the outer adapter can still read its private
     * text views directly.
     */
    public static class ThirdViewHolder extends RecyclerView.ViewHolder
    {
        private TextView nameView,idView,contactView;
        public ThirdViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_third);
            idView = itemView.findViewById(R.id.id_third);
            contactView = itemView.findViewById(R.id.contact_third);
        }
    }
}
