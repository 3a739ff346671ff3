/*
 * Shows the integer passed in the launching intent as text, and the action bar's Up arrow closes
 * the screen. Motivation and Qbanksurgerylink inherit this behaviour unchanged.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keyed page opened with the int extra "key". The pages behind the keys are not in the project, so
 * it shows the key it was opened for.
 */
public class Davidson extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_davidson);

        // getSupportActionBar returns null when the theme has no action bar, so these calls need
        // an action-bar theme.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // With no extra the key is 0, as in the sibling keyed screens.
        int key = intent.getIntExtra("key", 0);

        TextView keyText = (TextView) findViewById(R.id.keyText);
        keyText.setText(String.valueOf(key));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Menu items other than Up fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
