/*
 * Shows the FCPS Medicine dashboard with two buttons, each starting its own screen, while the up
 * arrow closes the dashboard.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class FcpsmedicineexmDashboard extends AppCompatActivity {

    Button examButton;
    Button crushButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcpsmedicineexm_dashboard);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("FCPS Medicine");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Both ids must exist in activity_fcpsmedicineexm_dashboard, or the listener calls below
        // fail on null.
        examButton = findViewById(R.id.buttonFcpsmedicineexmbt);
        crushButton = findViewById(R.id.buttonFcpsmedicinecrushbt);

        examButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts Exammedi on top of this screen; the dashboard stays on the back stack, so
                // back returns here.
                Intent intent = new Intent(FcpsmedicineexmDashboard.this,Exammedi.class);
                startActivity(intent);

            }
        });

        crushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern for Crushmedi, with no extras in the intent.
                Intent intent = new Intent(FcpsmedicineexmDashboard.this, Crushmedi.class);
                startActivity(intent);

            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up finishes the dashboard instead of navigating to a declared parent; super's result is
        // still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
