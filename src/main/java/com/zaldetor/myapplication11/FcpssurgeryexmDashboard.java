/*
 * A hub with two buttons. Each click builds an explicit intent with no extras and starts that post
 * list on top of this screen, so Back from the list returns here. The Up arrow finishes this
 * dashboard instead.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dashboard for the surgery section. One button opens the surgery exam batch posts (Surgeryexmbt)
 * and the other the surgery crush batch posts (Surcrushbt).
 */
public class FcpssurgeryexmDashboard extends AppCompatActivity {

    Button examButton;
    Button crushButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcpssurgeryexm_dashboard);

        // These action bar calls assume the theme provides one; getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("FCPS Surgery");

        examButton = findViewById(R.id.buttonFcpssurgeryexmbt);
        crushButton = findViewById(R.id.buttonFcpssurgerycrushbt);

        // No extras are passed, so each target screen fixes its own blog and title. Surcrushbt
        // sets them in its constructor, and Surgeryexmbt uses its field defaults.
        examButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FcpssurgeryexmDashboard.this, Surgeryexmbt.class);
                startActivity(intent);
            }
        });

        crushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FcpssurgeryexmDashboard.this, Surcrushbt.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
