/*
 * Holds the views of one book row, looked up once when the holder is created. A tap anywhere on
 * the row is passed to the ItemClickListener together with the row's adapter position.
 */
package com.zaldetor.myapplication11;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView titleText, subtitleText, extraText;
    ImageView backgroundImage, bookImage;
    ItemClickListener listener;

    public BookViewHolder(View itemView) {
        super(itemView);

        titleText = (TextView) itemView.findViewById(R.id.titleText);
        subtitleText = (TextView) itemView.findViewById(R.id.subtitleText);
        extraText = (TextView) itemView.findViewById(R.id.extraText);
        backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
        bookImage = (ImageView) itemView.findViewById(R.id.bookImage);

        itemView.setOnClickListener(this);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener must be set through setListener before the first tap, or this call throws a
        // NullPointerException. getAdapterPosition can return NO_POSITION (-1) while the row is
        // being removed.
        listener.onItemClick(v, getAdapterPosition());
    }
}
