/*
 * Shows one product's name, rating, price and image, all taken from the extras of the launching
 * Intent. The image string is handed to Glide, which loads it into the ImageView.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

public class DetailedProductsActivity extends AppCompatActivity {

    private ActionBar actionBar;
    private TextView priceView, nameView, ratingView;
    private ImageView image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_products);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

            image = (ImageView)findViewById(R.id.image_view);
            priceView = (TextView)findViewById(R.id.price);
            ratingView = (TextView)findViewById(R.id.rating);
            nameView = (TextView)findViewById(R.id.name);

            actionBar = getSupportActionBar();

        Intent in = getIntent();

            // Missing numeric extras fall back to 0, so a price that was never sent displays as
            // "0.0". The string extras come back null when absent.
            double price = in.getDoubleExtra("price", 0);
            float ratings = in.getFloatExtra("rate", 0);
            String name = in.getStringExtra("title");
            String img = in.getStringExtra("image");

            if(in!=null){
                if (actionBar != null) {
                    // The product name doubles as the action-bar title when an action bar exists.
                    actionBar.setTitle(name);
                }
                nameView.setText(name);
                // A "rate" extra of 1.5 produces "Rating :1.5 /2".
                ratingView.setText("Rating :" + ratings + " /2");
                priceView.setText(String.valueOf(price));
                // Glide loads the image asynchronously, scoped to this activity's lifecycle.
                Glide.with(this).load(img).into(image);
            }

    }
}
