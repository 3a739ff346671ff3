/*
 * Feeds BlogPost entries into row_postsurexmbt rows for a RecyclerView. Each bind parses the HTML
 * body with Jsoup and takes the first img src for a Picasso thumbnail, with mocktest as both
 * placeholder and fallback. It then shows the body's plain text below the title. Counting and
 * binding read the constructor's list itself, not a copy.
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
 * Lists BlogPost posts with an HTML-derived thumbnail and text. A tap opens
 * PostDetailsActivity1.
 */
public class SurgeryPostAdapter2 extends RecyclerView.Adapter<SurgeryPostAdapter2.SurgeryViewHolder> {

    private Context context;
    private ArrayList<BlogPost> items;

    public SurgeryPostAdapter2(Context context, ArrayList<BlogPost> items) {
        this.context = context;
        this.items = items;
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SurgeryViewHolder holder, int position) {
        BlogPost modelPostsurgeryexmbt = items.get(position);

        String author= modelPostsurgeryexmbt.getAuthorName();
        final String body  = modelPostsurgeryexmbt.getContent();
        final String postId    = modelPostsurgeryexmbt.getId();
        final String published = modelPostsurgeryexmbt.getPublished();
        String selfLink     = modelPostsurgeryexmbt.getSelfLink();
        final String title = modelPostsurgeryexmbt.getTitle();
        String updated = modelPostsurgeryexmbt.getUpdated();
        String url= modelPostsurgeryexmbt.getUrl();

        // One parsed document serves both the image lookup and the description, so the body is
        // parsed once per bind.
        Document document = Jsoup.parse(body);

        try{
            // A body without img leaves the selection empty, so get(0) throws and the catch sets
            // the fallback drawable.
            String imageSrc = document.select("img").get(0).attr("src");
            RequestCreator requestCreator = Picasso.get().load(imageSrc);
            requestCreator.placeholder(R.drawable.mocktest);
            requestCreator.into(holder.imageView);
        }
        catch (Exception e){
            //If no image found, add a placeholder
            holder.imageView.setImageResource(R.drawable.mocktest);
        }
        // The pattern uses the device's default time zone and locale. Parsing consumes the date
        // and time up to the seconds and ignores any text after them.
        SimpleDateFormat postFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String newDatstring = published;
        // With K, 12:00:00 becomes 0:00 PM and 09:07:00 becomes 9:07 AM.
        SimpleDateFormat finalPublished = new SimpleDateFormat("dd/MM/yyyy K:mm a");
        String nowAsISO = null;
        // On a parse error or null input, the exception is printed and nowAsISO remains null.
        try {
            Date date = postFormat.parse(newDatstring);
            nowAsISO = finalPublished.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.titleView.setText(title);
        // Tags are stripped, so the row shows only the post's text.
        holder.descriptionView.setText(document.text());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                // The detail screen gets the post id, keyed postId, and its API address, keyed selfLink.
                intent.putExtra("postId", postId);
                intent.putExtra("selfLink", selfLink);
                context.startActivity(intent);
            }
        });


    }

    @Override

    public SurgeryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView handles adding the row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_postsurexmbt, parent, false);

        return new SurgeryViewHolder(itemView);
    }

    class SurgeryViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, descriptionView;
        ImageView imageView;


        public SurgeryViewHolder(View holderView) {
            super(holderView);

            // Cached here so each bind only assigns content to these three views.
            titleView = (TextView) holderView.findViewById(R.id.titleTv);
            imageView = (ImageView) holderView.findViewById(R.id.imageIv);
            descriptionView = (TextView) holderView.findViewById(R.id.descriptionTv);


        }

    }



}
