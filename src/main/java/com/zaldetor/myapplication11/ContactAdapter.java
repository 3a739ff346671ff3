/*
 * Shows a list of ContactItem objects in a RecyclerView. onCreateViewHolder inflates an item_first
 * row, and its holder looks up the three TextViews once; onBindViewHolder then copies name, id and
 * contact from the item at each position into them.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds a ContactItem's name, id and contact to item_first rows. Rows have no click handling.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    Context context;
    /**
     * Held by reference, not copied: the caller's later changes to this list show only after the
     * caller notifies the adapter.
     */
    List<ContactItem> items;

    public ContactAdapter(Context context, List<ContactItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        holder.idView.setText(items.get(position).getId());
        holder.contactView.setText(items.get(position).getContact());
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_first, parent, false);

        return new ContactViewHolder(itemView);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView idView;
        private TextView contactView;


        public ContactViewHolder(View itemView) {
            super(itemView);
            // These lookups run once per holder, so each bind reuses the references instead of
            // searching the row again.
            nameView = (TextView) itemView.findViewById(R.id.name_first);
            idView = (TextView) itemView.findViewById(R.id.id_first);
            contactView = (TextView) itemView.findViewById(R.id.contact_first);


        }
    }
}
