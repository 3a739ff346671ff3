/*
 * Holds the views of one exam row, looked up once when the holder is created, and passes a tap on
 * the row to the ItemClickListener with the row's adapter position.
 */
package com.zaldetor.myapplication11;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameText, contactText, examText, studyLeaveText;
    ImageView playerImage;
    ItemClickListener listener;

    public ExamViewHolder(View itemView) {
        super(itemView);

        playerImage = (ImageView) itemView.findViewById(R.id.playerImage);
        nameText = (TextView) itemView.findViewById(R.id.nameTxt);
        contactText = (TextView) itemView.findViewById(R.id.contactTxt);
        examText = (TextView) itemView.findViewById(R.id.examTxt);
        studyLeaveText = (TextView) itemView.findViewById(R.id.studyLeaveTxt);

        itemView.setOnClickListener(this);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // setListener must be called before the first tap, or this throws a NullPointerException.
        // The position can be NO_POSITION (-1) while the row is being removed.
        listener.onItemClick(v, getAdapterPosition());
    }
}
