/*
 * Shows the online exam menu, where each of two buttons starts its own activity,
 * FcpsmedicineexmDashboard or FcpssurgeryexmDashboard, on top of this screen. The action bar's Up
 * arrow closes the screen.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class OnlineexamDashboard extends AppCompatActivity {
    Button fcpsMedicineButton;
    Button fcpsSurgeryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineexam_dashboard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Online Exam");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both lookups need the layout set above; the views are kept in fields only so their click
        // listeners can be attached.
        fcpsMedicineButton = (Button) findViewById(R.id.buttonFcpsmedicineexm);
        fcpsSurgeryButton = (Button) findViewById(R.id.buttonFcpssurgeryexm);



        // startActivity leaves this screen on the back stack, so Back from an exam dashboard
        // returns here.
        fcpsMedicineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnlineexamDashboard.this, FcpsmedicineexmDashboard.class);
                startActivity(intent);
            }
        });
        fcpsSurgeryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnlineexamDashboard.this, FcpssurgeryexmDashboard.class);
                startActivity(intent);
            }
        });


    }
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow finishes this screen. Super still receives every item.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
