/*
 * Turns each BlogPost into a row_postsurcrushbt row. A bind parses the post's HTML content once
 * with Jsoup and uses that document twice: Picasso loads the first img src as the thumbnail, and
 * the document's text becomes the description. The constructor's items list is read directly for
 * the count and for each bind, so additions appear after the caller notifies the adapter.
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
 * Lists BlogPost posts. Each HTML body gives a thumbnail and a text description, and a
 * tap opens PostDetailsActivity1.
 */
public class SurcrushbtPostAdapter extends RecyclerView.Adapter<SurcrushbtPostAdapter.SurcrushbtViewHolder> {

    private Context context;
    private ArrayList<BlogPost> items;

    public SurcrushbtPostAdapter(Context context, ArrayList<BlogPost> items) {
        this.context = context;
        this.items = items;
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SurcrushbtViewHolder holder, int position) {
        BlogPost modelPostsurcrushbt = items.get(position);

        String author= modelPostsurcrushbt.getAuthorName();
        final String body  = modelPostsurcrushbt.getContent();
        final String postId    = modelPostsurcrushbt.getId();
        final String published = modelPostsurcrushbt.getPublished();
        String selfLink     = modelPostsurcrushbt.getSelfLink();
        final String title = modelPostsurcrushbt.getTitle();
        String updated = modelPostsurcrushbt.getUpdated();
        String url= modelPostsurcrushbt.getUrl();

        Document document = Jsoup.parse(body);

        try{
            // With no img in the body, get(0) throws IndexOutOfBoundsException and control drops
            // to the catch.
            String imageSrc = document.select("img").get(0).attr("src");
            RequestCreator requestCreator = Picasso.get().load(imageSrc);
            // mocktest is shown until Picasso finishes the download.
            requestCreator.placeholder(R.drawable.mocktest);
            requestCreator.into(holder.imageView);
        }
        catch (Exception e){
            //If no image found, add a placeholder
            holder.imageView.setImageResource(R.drawable.mocktest);
        }
        // Only the leading part of published must match: parse stops after the seconds and ignores
        // whatever follows, using the default time zone.
        SimpleDateFormat postFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String newDatstring = published;
        // K counts hours from 0 to 11, so an input time of 00:15:00 gives 0:15 AM and 18:40:00
        // gives 6:40 PM.
        SimpleDateFormat finalPublished = new SimpleDateFormat("dd/MM/yyyy K:mm a");
        String nowAsISO = null;
        // Any failure, including a null published value, only prints the stack trace, and nowAsISO
        // then stays null.
        try {
            Date date = postFormat.parse(newDatstring);
            nowAsISO = finalPublished.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.titleView.setText(title);
        // text() returns the readable text of the body with all markup removed.
        holder.descriptionView.setText(document.text());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                // The post id travels to the detail screen under postId, its API address under selfLink.
                intent.putExtra("postId", postId);
                intent.putExtra("selfLink", selfLink);
                context.startActivity(intent);
            }
        });


    }

    @Override

    public SurcrushbtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching, because RecyclerView adds it
        // itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_postsurcrushbt, parent, false);

        return new SurcrushbtViewHolder(itemView);
    }

    class SurcrushbtViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, descriptionView;
        ImageView imageView;


        public SurcrushbtViewHolder(View holderView) {
            super(holderView);

            // Found once per holder, so binding only sets content.
            titleView = (TextView) holderView.findViewById(R.id.titleTv);
            imageView = (ImageView) holderView.findViewById(R.id.imageIv);
            descriptionView = (TextView) holderView.findViewById(R.id.descriptionTv);


        }

    }



}
