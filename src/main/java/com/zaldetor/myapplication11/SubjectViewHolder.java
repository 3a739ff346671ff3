/*
 * Finds an image and two text views in its item view and forwards clicks on the whole row to an
 * ItemClickListener, passing the row's adapter position.
 */
package com.zaldetor.myapplication11;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SubjectViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

    TextView nameView,paperView;
    ImageView imageView;
    ItemClickListener listener;

    public SubjectViewHolder(View itemView) {
        super(itemView);
        imageView= itemView.findViewById(R.id.playerImage);
        nameView=itemView.findViewById(R.id.nameTxt);
        paperView=itemView.findViewById(R.id.paperTxt);
        RelativeLayout layout = itemView.findViewById(R.id.container);



        itemView.setOnClickListener(this);

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }



    @Override
    public void onClick(View v) {
        // setListener must run before the first click, because listener starts as null. The
        // position can be RecyclerView.NO_POSITION while the item is being removed.
        listener.onItemClick(v,getAdapterPosition());
    }


}
