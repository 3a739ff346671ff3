/*
 * Shows GuidelineRecord rows in a RecyclerView and starts Qbanksurgerylink with an int extra "key"
 * when a tapped row's name exactly matches one of nine fixed paper titles. Binding copies name,
 * paper text and an image resource id into a PlayerViewHolder. Search runs through a lazily
 * created QbankFilter that keeps the original list and writes its result into items, the list that
 * counting, binding and clicks read.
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

public class QbankAdapter extends RecyclerView.Adapter<PlayerViewHolder> implements Filterable {

    ArrayList<GuidelineRecord> items;
    ArrayList<GuidelineRecord> filteredItems;
    QbankFilter filter;
    Context context;

    public QbankAdapter(Context context, ArrayList<GuidelineRecord> items) {

        this.context = context;
        this.items=items;
        // filteredItems aliases items here; QbankFilter receives it and searches it on every pass,
        // while publishing replaces only items, so the full list survives a narrowed search.
        this.filteredItems = items;
    }


    public Filter getFilter() {

        if (filter==null){

            filter=new QbankFilter(filteredItems,this);
        }
        return filter;

    }

    @Override
    public int getItemCount() {
        // After a search this is the size of the filtered list that QbankFilter stored into items.
        return items.size();
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, final int position) {

        holder.nameText.setText(items.get(position).getName());
        holder.paperText.setText(items.get(position).getPaper());
        holder.playerImage.setImageResource(items.get(position).getImage());


        // The listener indexes items with the position the holder passes to onItemClick, so a tap
        // after filtering resolves against the narrowed list.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View vieww, int position) {

                // Exact equals comparison: hyphen placement must match each title as written, e.g.
                // "FCPS- 2018" has no month; unmatched names start nothing.
                if (items.get(position).getName().equals("FCPS January- 2022")) {

                    // Keys do not follow branch order: "FCPS January- 2022" gets 0, "FCPS July-
                    // 2021" gets 100, and the remaining seven titles get 1 to 7.
                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",0);
                    context.startActivity(intent);

                }


                else if (items.get(position).getName().equals("FCPS July- 2021")) {

                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",100);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("FCPS January- 2021")) {

                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",1);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS January- 2020")) {
                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",2);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS July- 2019")) {
                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",3);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS January- 2019")) {
                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",4);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS- 2018")) {
                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",5);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS- 2016")) {
                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",6);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("FCPS January- 2012")) {
                    Intent intent = new Intent(context, Qbanksurgerylink.class);
                    intent.putExtra("key",7);
                    context.startActivity(intent);

                }

            }
        });
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null root at inflation means the inflater applies no parent layout params; viewType is
        // unused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modelqbanksurgery,null);
        PlayerViewHolder viewHolder1 = new PlayerViewHolder(view);
        return viewHolder1;

    }






}
