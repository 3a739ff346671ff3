/*
 * Shows a list of PostItem records as RecyclerView rows with the post title, the plain text of its
 * HTML body and the first image found in that body. onCreateViewHolder inflates
 * row_post3pmedicine, and MedicineViewHolder looks up the row's views once. onBindViewHolder
 * parses the body with Jsoup for each row, loads the image through Picasso with a drawable
 * fallback, and sets a click that opens PostDetailsActivity1 for the post id. The items list is
 * kept by reference, not copied.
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

public class MedicinePostAdapter extends RecyclerView.Adapter<MedicinePostAdapter.MedicineViewHolder> {

    private ArrayList<PostItem> items;
    private Context context;

    public MedicinePostAdapter(Context context,ArrayList<PostItem> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MedicineViewHolder holder, int position) {


        final PostItem item = items.get(position);

        final String body = item.getContent();
        final String id = item.getPostId();
        String timestamp = item.getDate();
        String title = item.getTitle();

        // The parsed document serves both the image lookup and the description text, so the body
        // is parsed once per bind.
        org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(body);
        //get first image from post body
        try{

            // get(0) throws when the body has no img element; that, or any failure building the
            // Picasso request, lands in the catch, which shows mocktest. The same drawable is the
            // placeholder while a remote image loads.
            String imageSrc = document.select("img").get(0).attr("src");
            RequestCreator requestCreator = Picasso.get().load(imageSrc);
            requestCreator.placeholder(R.drawable.mocktest);
            requestCreator.into(holder.imageView);
        }
        catch (Exception e){
            holder.imageView.setImageResource(R.drawable.mocktest);
        }

        // changing time format
        String inFormat= "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat inputDate = new SimpleDateFormat(inFormat);
        String outFormat= "dd/MM/yyyy K:mm a";
        SimpleDateFormat outputDate = new SimpleDateFormat(outFormat);

        try {
            // Example: "2021-03-05T14:30:00" parses and formats as "05/03/2021 2:30 PM", since K
            // is the 0 to 11 hour. A timestamp in any other shape throws, is only logged, and
            // binding goes on.
            Date date = inputDate.parse(timestamp);
            String output = outputDate.format(date);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }

// setting data
        holder.titleText.setText(title);
        // text() drops the HTML tags, leaving the body's plain text.
        holder.descriptionText.setText(document.text());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PostDetailsActivity1.class);
                // The id is captured at bind time, and each rebind replaces this listener, so a
                // recycled row opens its current post.
                intent.putExtra("postId",id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MedicineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_post3pmedicine, parent, false);
        return new MedicineViewHolder(view);
    }

    class MedicineViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, descriptionText;
        ImageView imageView;

        public MedicineViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.titleTv);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageIv);
            this.descriptionText = (TextView) itemView.findViewById(R.id.descriptionTv);
        }
    }
}
