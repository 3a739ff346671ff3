/*
 * Binds two parallel string arrays, titles and descriptions, into routine_layout rows of a
 * RecyclerView. onCreateViewHolder inflates a row, and RoutineViewHolder looks up its two text
 * views once. onBindViewHolder then writes the title and description found at the same index.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RoutineAdapter extends RecyclerView.Adapter<RoutineAdapter.RoutineViewHolder> {
    Context context;
    String[] titles;
    String[] descriptions;
    /**
     * The row count comes from titles, so descriptions needs at least as many entries for every
     * row to bind.
     */
    public  RoutineAdapter(Context context, String[] titles, String[] descriptions,int[] p3)
    {
        this.context=context;
        this.titles=titles;
        this.descriptions=descriptions;


    }
    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder(RoutineViewHolder holder, int position) {

        holder.titleView.setText(titles[position]);
        holder.descriptionView.setText(descriptions[position]);


    }

    @Override
    public RoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
       // while leaving the attaching to the RecyclerView.
       View view= LayoutInflater.from(context).inflate(R.layout.routine_layout, parent,false);
        return new RoutineViewHolder(view);
    }

    class RoutineViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleView,descriptionView;
        public RoutineViewHolder(View itemView)
        {
            super(itemView);
            // The lookups happen once per holder, so rebinding a recycled row costs only the two
            // setText calls.
            titleView=(TextView)itemView.findViewById(R.id.titleTextViewId);
            descriptionView=(TextView)itemView.findViewById(R.id.descriptionTextViewId);



        }
    }
}
