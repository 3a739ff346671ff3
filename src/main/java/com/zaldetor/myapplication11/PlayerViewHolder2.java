/*
 * Keeps the image and two text views of a RecyclerView row and sends any click on the whole row to
 * an ItemClickListener together with the row's adapter position.
 */
package com.zaldetor.myapplication11;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PlayerViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView paperText ;
    TextView nameText;
    ImageView playerImage;
    ItemClickListener listener;

    public PlayerViewHolder2(View itemView) {
        super(itemView);
        playerImage = (ImageView) itemView.findViewById(R.id.playerImage) ;
        nameText = (TextView) itemView.findViewById(R.id.nameTxt);
        paperText = (TextView) itemView.findViewById(R.id.paperTxt);
        RelativeLayout container = (RelativeLayout) itemView.findViewById(R.id.container);
        itemView.setOnClickListener(this);
    }

    /**
     * The listener has to be set before the first click, because onClick calls it without
     * checking.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        // While a data update is pending, getAdapterPosition returns RecyclerView.NO_POSITION, so
        // the position passed on can be -1.
        listener.onItemClick(v, getAdapterPosition());
    }

}
