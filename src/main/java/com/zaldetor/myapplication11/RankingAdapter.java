/*
 * Shows ModelItem rows in a RecyclerView and reports taps to the OnRowClickListener given at
 * construction. The adapter owns its own list, which starts empty; addItem appends one entry and
 * setItems replaces them all, and each is followed by a full refresh. Each row shows order as a
 * "#" number, along with title, detail and url.
 */
package com.zaldetor.myapplication11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {
    private List<ModelItem> items;
    private RankingAdapter.OnRowClickListener listener;

    public interface OnRowClickListener{
        void onRowClick(int position);
    }

    /**
     * Each row's click calls listener, so it must be non-null.
     */
    public RankingAdapter(RankingAdapter.OnRowClickListener listener){
        this.listener = listener;
        this.items = new ArrayList<>();
    }
    public class RankingViewHolder
            extends RecyclerView.ViewHolder{
        public TextView numberView;
        public TextView nameView;
        public TextView descriptionView;
        public TextView categoryView;
        public CardView cardView;

        public RankingViewHolder(View itemView){
            super(itemView);
            numberView = (TextView) itemView
                    .findViewById(R.id.txtNo);
            nameView = (TextView) itemView
                    .findViewById(R.id.txtName);
            descriptionView =(TextView) itemView
                    .findViewById(R.id.txtDesc);
            categoryView = (TextView) itemView
                    .findViewById(R.id.txtCategory);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            // Set once per holder. getAdapterPosition is read at click time, so a recycled holder
            // reports the item it now shows, and the listener receives that item's order field,
            // not the position.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRowClick(items.get(getAdapterPosition()).order);
                }
            } );

        }}

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(ModelItem item){
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RankingAdapter.RankingViewHolder holder, final int position) {
        ModelItem item = items.get(position);
        holder.nameView.setText(item.title);
        // An order of 3 shows as "#3".
        holder.numberView.setText("#"+ String.valueOf(item.order));
        holder.descriptionView.setText(item.detail);
        holder.categoryView.setText(item.url);
    }

    @Override
    public RankingAdapter.RankingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates from the parent's context, since this adapter keeps no Context field.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_item_layout, viewGroup, false);
        return new RankingViewHolder(view);
    }
    /**
     * Copies the entries into the adapter's own list, so later changes to contentItems do not show
     * here.
     */
    public void setItems(List<ModelItem> contentItems){
        this.items.clear();
        this.items.addAll(contentItems);
        notifyDataSetChanged();
    }
}
