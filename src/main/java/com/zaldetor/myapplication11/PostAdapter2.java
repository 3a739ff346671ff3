/*
 * Binds BlogPost entries to row_post3tsheet rows in a RecyclerView. Each bind parses the post's
 * HTML content with Jsoup once and uses that document twice: Picasso loads the first img src as
 * the thumbnail, and the document's text becomes the description. The items list passed to the
 * constructor is read on every count and bind, so callers change that list and then notify the
 * adapter.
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists BlogPost items. Each body is parsed as HTML to get an image and plain text, and a tap
 * opens PostDetailsActivity1 with the post id and selfLink.
 */
public class PostAdapter2 extends RecyclerView.Adapter<PostAdapter2.PostViewHolder> {

    private Context context;
    private ArrayList<BlogPost> items;

    public PostAdapter2(Context context, ArrayList<BlogPost> items) {
        this.context = context;
        this.items = items;
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        BlogPost post = items.get(position);

        String author= post.getAuthorName();
        final String body  = post.getContent();
        final String postId    = post.getId();
        final String published = post.getPublished();
        String selfLink     = post.getSelfLink();
        final String title = post.getTitle();
        String updated = post.getUpdated();
        String url= post.getUrl();

        Document document = Jsoup.parse(body);

        try{
            // If the body holds no img, the selection is empty and get(0) throws
            // IndexOutOfBoundsException, which lands in the catch below.
            String imageSrc = document.select("img").get(0).attr("src");
            RequestCreator requestCreator = Picasso.get().load(imageSrc);
            // Picasso shows files while the image downloads.
            requestCreator.placeholder(R.drawable.files);
            requestCreator.into(holder.imageView);
        }
        catch (Exception e){
            //If no image found, add a placeholder
            holder.imageView.setImageResource(R.drawable.files);
        }
        // parse reads from the start of published and stops after the seconds, so any fraction or
        // offset that follows is ignored; it uses the default time zone.
        SimpleDateFormat postFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String newDatstring = published;
        // K is the hour within AM or PM, counted 0 to 11, so 13:05:00 becomes 1:05 PM and 12:30:00
        // becomes 0:30 PM.
        SimpleDateFormat finalPublished = new SimpleDateFormat("dd/MM/yyyy K:mm a");
        String nowAsISO = null;
        // A null or malformed published value only prints a stack trace and leaves nowAsISO null.
        try {
            Date date = postFormat.parse(newDatstring);
            nowAsISO = finalPublished.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.titleView.setText(title);
        // text() gives the body's visible text with tags removed and whitespace collapsed.
        holder.descriptionView.setText(document.text());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                // The detail screen receives the id, under the key postId, and the post's own API
                // address, under selfLink.
                intent.putExtra("postId", postId);
                intent.putExtra("selfLink", selfLink);
                context.startActivity(intent);
            }
        });


    }

    @Override

    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to parent here; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_post3tsheet, parent, false);

        return new PostViewHolder(itemView);
    }

    class PostViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, descriptionView;
        ImageView imageView;


        public PostViewHolder(View holderView) {
            super(holderView);

            // Looked up once per holder and reused on every bind.
            titleView = (TextView) holderView.findViewById(R.id.titleTv);
            imageView = (ImageView) holderView.findViewById(R.id.imageIv);
            descriptionView = (TextView) holderView.findViewById(R.id.descriptionTv);


        }

    }



}
