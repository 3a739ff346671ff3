/*
 * Shows BookFile records from a FirebaseUI query in a RecyclerView; the options given to the
 * constructor decide which records appear, and FirebaseRecyclerAdapter calls onBindViewHolder with
 * each record. Rows show the file name and its view, like and dislike counts. Tapping the
 * thumbnail opens PdfViewerActivity with the file's name and URL.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class myadapter extends FirebaseRecyclerAdapter<BookFile, myadapter.PdfViewHolder> {


    public myadapter(@NonNull FirebaseRecyclerOptions<BookFile> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull final PdfViewHolder holder, int position, @NonNull final BookFile file) {


        holder.titleView.setText(file.getFileName());

        // Counts go through String.valueOf because an int passed straight to setText would be
        // looked up as a string resource id.
        holder.viewCountView.setText(String.valueOf(file.getViewCount()));

        holder.likeCountView.setText(String.valueOf(file.getLikeCount()));

        holder.dislikeCountView.setText(String.valueOf(file.getDislikeCount()));


        holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the thumbnail's own context, since this adapter holds no Context field.
                Intent intent = new Intent(holder.thumbnailView.getContext(),PdfViewerActivity.class);
                intent.putExtra("filename",file.getFileName());
                intent.putExtra("fileurl",file.getFileUrl());
                // NEW_TASK lets startActivity work even when that context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.thumbnailView.getContext().startActivity(intent);
            }

        });


    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowpdf, parent, false);
        return new PdfViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflation so that binding can skip findViewById.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView,readButton,likeButton,dislikeButton;
        TextView titleView,viewCountView,likeCountView,dislikeCountView;

        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnailView = itemView.findViewById(R.id.img1);
            titleView = itemView.findViewById(R.id.header);
            readButton = itemView.findViewById(R.id.readbook);
            likeButton = itemView.findViewById(R.id.likebook);
            dislikeButton = itemView.findViewById(R.id.dislikebook);
            viewCountView = itemView.findViewById(R.id.textviewbook);
            likeCountView = itemView.findViewById(R.id.textlike);
            dislikeCountView = itemView.findViewById(R.id.textdislike);

        }
    }
}
