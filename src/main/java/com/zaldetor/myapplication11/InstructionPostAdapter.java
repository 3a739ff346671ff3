/*
 * Binds a list of BlogPost entries to RecyclerView rows. Each bind parses the post's HTML content
 * with jsoup. It uses the first image's src as a Picasso-loaded thumbnail and the document's plain
 * text as the description. It also sets a click listener that opens PostDetailsActivity1 with the
 * post id and self link as extras.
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

public class InstructionPostAdapter extends RecyclerView.Adapter<InstructionPostAdapter.InstructionViewHolder> {

    private Context context;
    private ArrayList<BlogPost> items;

    public InstructionPostAdapter(Context context, ArrayList<BlogPost> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(InstructionViewHolder holder, int position) {
        final BlogPost post = items.get(position);

        String content = post.getContent();
        final String postId = post.getId();
        String date = post.getPublished();
        String title = post.getTitle();


        // The HTML is parsed once per bind; both the thumbnail lookup and the description text
        // come from this document.
        org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(content);


        // When the content has no img tag, get(0) throws and the catch shows the fixed drawable
        // instead; while a found URL is loading, the same drawable serves as the placeholder.
        try {
            String imgUrl = document.select("img").get(0).attr("src");
            RequestCreator requestCreator = Picasso.get().load(imgUrl);
            requestCreator.placeholder(R.drawable.instruc54);
            requestCreator.into(holder.imageView);


        }catch (Exception e){
            holder.imageView.setImageResource(R.drawable.instruc54);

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
        // text() strips all tags, so the row shows only the post's readable text.
        holder.descriptionView.setText(document.text());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's post, and a later bind replaces it, so a
                // recycled row never opens an older post.
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                intent.putExtra("postId", postId);
                intent.putExtra("selfLink", post.getSelfLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public InstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.row_post3resiyear, parent, false);
        InstructionViewHolder redViewHolder = new InstructionViewHolder(view);
        return redViewHolder;
    }

    class InstructionViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, descriptionView;
        ImageView imageView;


        public InstructionViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            imageView = (ImageView) itemView.findViewById(R.id.imageIv);
            descriptionView = (TextView) itemView.findViewById(R.id.descriptionTv);

        }
    }
}
