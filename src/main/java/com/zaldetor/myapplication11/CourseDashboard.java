/*
 * Shows a screen with two buttons that each open another activity: one opens the Crushmedi list,
 * the other opens Exammedi. This screen stays on the back stack, so returning from either one
 * lands here again.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class CourseDashboard extends AppCompatActivity {
    Button longButton, examButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_dashboard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Courses");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        longButton = findViewById(R.id.buttonLongBt);
        examButton = findViewById(R.id.buttonExamBt);



        longButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CourseDashboard.this, Crushmedi.class);
                startActivity(intent);
            }
        });


        examButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CourseDashboard.this, Exammedi.class);
                startActivity(intent);
            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes this screen; every item still goes on to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
