/*
 * Lists InstructionRecord rows in a RecyclerView and, on a tap, starts Systemwiselink with an int
 * extra "key" chosen by exactly matching the row's name against 21 fixed subject titles. Binding
 * copies name, paper text and an image resource id into a PlayerViewHolder2 and attaches a fresh
 * click listener. A lazily built SystemwiseFilter keeps the original list and swaps its result
 * into items, which counting, binding and click lookup all read.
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

public class SystemwiseAdapter extends RecyclerView.Adapter<PlayerViewHolder2> implements Filterable {

    /**
     * The displayed list; SystemwiseFilter.publishResults reassigns this field directly rather
     * than changing its contents.
     */
    ArrayList<InstructionRecord> items;
    /**
     * Aliases the constructor's list and becomes the filter's search base, so narrowing items
     * never loses the full set.
     */
    ArrayList<InstructionRecord> filteredItems;
    /**
     * Null until the first getFilter call, then reused for every later query.
     */
    SystemwiseFilter filter;
    Context context;

    /**
     * Stores the caller's list without copying, so later edits the caller makes to that list are
     * read directly here.
     */
    public SystemwiseAdapter(Context context, ArrayList<InstructionRecord> items) {

        this.context = context;
        this.items=items;
        this.filteredItems = items;
    }

    public Filter getFilter() {

        if (filter==null){

            // Created once; a second getFilter returns the same instance with the same search
            // base, even if items has since been reassigned.
            filter=new SystemwiseFilter(filteredItems,this);
        }
        return filter;

    }

    @Override
    public int getItemCount() {
        // Follows items; for example, it returns 1 if a query left a single matching record.
        return items.size();
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder2 holder, final int position) {

        // Reads the element at the bound position; all three views are overwritten on every bind,
        // so recycled rows show no stale text.
        holder.nameText.setText(items.get(position).getName());
        holder.paperText.setText(items.get(position).getPaper());
        holder.playerImage.setImageResource(items.get(position).getImage());


        // The anonymous listener captures the adapter, not the element, so the name is looked up
        // in items when the tap happens.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View vieww, int position) {

                // The position here is the onItemClick argument from the holder, which hides the
                // bound position; equals is case-sensitive, so "cardiology" would not match and
                // nothing would start.
                if (items.get(position).getName().equals("Cardiology")) {

                    // All 21 branches start the same activity; only the "key" value differs,
                    // running 0 to 20 in branch order.
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",0);
                    context.startActivity(intent);

                }


                else if (items.get(position).getName().equals("Endocrinology")) {

                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",1);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Statistics")) {

                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",2);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Rheumatology")) {

                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",3);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Phychiatry")) {

                    // Matches the text "Phychiatry" exactly as written here; a record whose name
                    // is spelled any other way reaches no branch.
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",4);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Hepatology")) {

                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",5);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Hematology")) {

                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",6);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Genetics")) {

                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",7);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("General aspect of medical practice")) {
                    // Example: "General aspect of medical practice" passes the first eight checks
                    // unmatched and starts the activity with key 8.
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",8);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Gastroenterology")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",9);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Dermatology")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",10);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Clinical Nutrition")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",11);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Respiratory Medicine")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",12);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Neurology")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",13);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Immunology")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",14);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Geriatric Medicine")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",15);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Nephrology")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",16);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Toxicology")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",17);
                    context.startActivity(intent);

                }


                else if (items.get(position).getName().equals("Oncology")) {
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",18);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Climatic and Environmental factors in Diseases")) {
                    // Long titles must match in full, with capitals only where written; "Climatic
                    // and environmental factors in diseases" would fall through.
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",19);
                    context.startActivity(intent);

                }


                else if (items.get(position).getName().equals("Ageing and Diseases")) {
                    // Last branch, key 20; there is no else, so any other name ends the handler
                    // without starting an activity.
                    Intent intent = new Intent(context, Systemwiselink.class);
                    intent.putExtra("key",20);
                    context.startActivity(intent);

                }

            }
        });
    }

    @Override
    public PlayerViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null root means the inflater applies no parent layout params; viewType is ignored
        // because every row uses this one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modelsystemwise,null);
        PlayerViewHolder2 viewHolder1 = new PlayerViewHolder2(view);
        return viewHolder1;

    }






}
