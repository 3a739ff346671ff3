/*
 * Binds PostItem entries to RecyclerView rows in its own row layout. For each row the HTML content
 * is parsed with jsoup, the first image's src is loaded through Picasso as the thumbnail, and the
 * plain text becomes the description. A tap opens PostDetailsActivity1 with the post id as its
 * only extra.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SurveyPostAdapter extends RecyclerView.Adapter<SurveyPostAdapter.SurveyViewHolder> {

    private Context context;
    private ArrayList<PostItem> items;

    public SurveyPostAdapter(Context context, ArrayList<PostItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SurveyViewHolder holder, int position) {
        final PostItem post = items.get(position);

        String content = post.getContent();
        final String postId = post.getPostId();
        String date = post.getDate();
        String title = post.getTitle();


        // One parse per bind feeds both the thumbnail lookup and the description text below.
        org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(content);


        // Content with no img tag makes get(0) throw, and the catch falls back to the fixed
        // drawable; otherwise that drawable is only a placeholder while Picasso loads.
        try {
            String imgUrl = document.select("img").get(0).attr("src");
            RequestCreator requestCreator = Picasso.get().load(imgUrl);
            requestCreator.placeholder(R.drawable.exm53);
            requestCreator.into(holder.imageView);


        }catch (Exception e){
            holder.imageView.setImageResource(R.drawable.exm53);

        }

        String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        String NEW_FORMAT = "dd/MM/yyyy K:mm a";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        SimpleDateFormat newSdf = new SimpleDateFormat(NEW_FORMAT);
        try{
            Date d = sdf.parse(date);
            newSdf.format(d);
        }catch(Exception e){
            e.printStackTrace();
        }

        holder.titleView.setText(title);
        // text() removes every tag, so the description shows plain readable text.
        holder.descriptionView.setText(document.text());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and holds that bind's postId, so reused
                // rows open the right post.
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                intent.putExtra("postId", postId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, hence attachToRoot false; parent is passed so the
        // layout's params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.row_post3resisystemsur, parent, false);
        SurveyViewHolder surveyViewHolder = new SurveyViewHolder(view);
        return surveyViewHolder;
    }

    class SurveyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, descriptionView;
        ImageView imageView;

        public SurveyViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            imageView = (ImageView) itemView.findViewById(R.id.imageIv);
            descriptionView = (TextView) itemView.findViewById(R.id.descriptionTv);

        }
    }

}
