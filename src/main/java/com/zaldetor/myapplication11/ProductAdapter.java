/*
 * Lists ProductItem entries in a RecyclerView with a name, a price text and an image loaded by
 * Glide. Tapping the row's container opens DetailedProductsActivity with the item's name, image
 * and price. The constructor's list replaces the field's initial empty list, so the adapter reads
 * the caller's list directly.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    private Context context;

    public ProductAdapter(Context context, List<ProductItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Field initializers run before the constructor body wherever they sit in the source, so the
     * constructor's argument always overwrites this empty list.
     */
    private List<ProductItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final ProductItem item = items.get(position);
        // Price 250 shows as "Ksh 250.0".
        holder.priceView.setText("Ksh " + item.getPrice());
        holder.nameView.setText(item.getName());
        // Glide.with(context) ties the load to that context's lifecycle; the image is fetched
        // asynchronously and set when ready.
        Glide.with(context).load(item.getImage()).into(holder.imageView);
        // Only the product_container layout takes the click. item is final, so the listener keeps
        // the item bound in this call.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailedProductsActivity.class);
                // Extras title, image and price carry the name, image and price.
                intent.putExtra("title",item.getName());

                intent.putExtra("image",item.getImage());
                intent.putExtra("price",item.getPrice());
                context.startActivity(intent);
            }
        });



    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)

                .inflate(R.layout.products_list_item_layout, parent, false);

        return new ProductViewHolder(itemView);
    }



    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView priceView;

        private ImageView imageView;
        private LinearLayout containerView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder fills t1 with the name and t2 with the price.
            nameView = (TextView) itemView.findViewById(R.id.t1);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            priceView = (TextView) itemView.findViewById(R.id.t2);
            containerView = (LinearLayout) itemView.findViewById(R.id.product_container);

        }
    }
}
