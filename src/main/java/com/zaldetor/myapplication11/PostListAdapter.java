/*
 * Binds PostItem entries to RecyclerView rows. Each bind parses the HTML content with jsoup and
 * loads the first image's src through Picasso into the row's thumbnail. It shows the content's
 * plain text under the title. Tapping the row opens PostDetailsActivity1 with the post id as its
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

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostViewHolder> {

    private Context context;
    private ArrayList<PostItem> items;

    public PostListAdapter(Context context, ArrayList<PostItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        final PostItem post = items.get(position);

        String content = post.getContent();
        final String postId = post.getPostId();
        String date = post.getDate();
        String title = post.getTitle();


        // The HTML is parsed once per bind; both the image lookup and the description text are
        // taken from this document.
        org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(content);


        // With no img tag in the content, get(0) throws and the catch sets the fixed drawable;
        // when a URL is found, the same drawable shows until Picasso finishes loading.
        try {
            String imgUrl = document.select("img").get(0).attr("src");
            RequestCreator requestCreator = Picasso.get().load(imgUrl);
                requestCreator.placeholder(R.drawable.syllabus1);
                requestCreator.into(holder.imageView);


        }catch (Exception e){
            holder.imageView.setImageResource(R.drawable.syllabus1);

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
        // text() drops all markup, leaving only the readable text of the post.
        holder.descriptionView.setText(document.text());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind sets a new listener holding this bind's postId, so a recycled row
                // opens the post it currently shows.
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                intent.putExtra("postId", postId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; passing parent still lets
        // the layout's params take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.row_post3resisystemphysio, parent, false);
        PostViewHolder postViewHolder = new PostViewHolder(view);
        return postViewHolder;
    }

    class PostViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, descriptionView;
        ImageView imageView;

        public PostViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            imageView = (ImageView) itemView.findViewById(R.id.imageIv);
            descriptionView = (TextView) itemView.findViewById(R.id.descriptionTv);

        }
    }
}
