/*
 * Binds a list of PostItem entries to RecyclerView rows. Each bind parses the item's HTML content
 * with Jsoup once and uses it twice. The first img link is loaded with Picasso, with a fixed
 * fallback drawable, and the text without markup becomes the description. Tapping a row starts
 * PostDetailsActivity1 with the item's post id as the "postId" extra.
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

public class BiologyPostAdapter extends RecyclerView.Adapter<BiologyPostAdapter.BiologyPostViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the rows follow the caller's list, and the caller must
     * notify the adapter after changing it.
     */
    private ArrayList<PostItem> items;

    public BiologyPostAdapter(Context context, ArrayList<PostItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BiologyPostViewHolder holder, int position) {
        PostItem item = items.get(position);
        String content = item.getContent();
        final  String postId = item.getPostId();
        String date = item.getDate();
        String title = item.getTitle();


        org.jsoup.nodes.Document descriptionDoc = org.jsoup.Jsoup.parse(content);
        try {
            // When the content has no img tag, get(0) on the empty selection throws. The catch
            // then puts the fallback drawable in the view, so a text-only post still gets an
            // image.
            String imgLink = descriptionDoc.select("img").get(0).attr("src");
            RequestCreator data = Picasso.get().load(imgLink);

            data.placeholder(R.drawable.onlinevideo);

            data.into(holder.imageView);

        }catch (Exception e){
            holder.imageView.setImageResource(R.drawable.onlinevideo);
        }



        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // A null or malformed date only prints a stack trace, and binding carries on with the
        // title and description.
        try {
            SimpleDateFormat pstFormat = new SimpleDateFormat("dd/MM/yyyy K:mm a");
            pstFormat.format(dateFormat.parse(date));
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.titleView.setText(title);

        // text() strips markup, so "<p>Cell <i>cycle</i></p>" is shown as "Cell cycle".
        holder.descriptionView.setText(descriptionDoc.text());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                intent.putExtra("postId",postId);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public BiologyPostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // applies the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_post3resisystembio,parent,false);
        return new BiologyPostViewHolder(view);
    }

    class BiologyPostViewHolder extends RecyclerView.ViewHolder{

        TextView titleView,descriptionView;
        ImageView imageView;

        public BiologyPostViewHolder(View view){
            super(view);


            titleView = (TextView) view.findViewById(R.id.titleTv);
            imageView = (ImageView) view.findViewById(R.id.imageIv);
            descriptionView = view.findViewById(R.id.descriptionTv);


        }
    }
}
