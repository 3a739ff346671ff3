/*
 * Shows the activity_fcps layout on creation and has no other behaviour or state.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Fcps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcps);
    }
}
