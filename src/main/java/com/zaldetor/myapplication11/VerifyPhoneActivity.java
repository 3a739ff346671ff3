/*
 * Shows the string extra "mobile" from the launching intent in textViewMobile, and does nothing
 * else.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the "mobile" number DesignPhone passed on.
 */
public class VerifyPhoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);

        TextView mobileView = (TextView) findViewById(R.id.textViewMobile);
        // If the extra is missing, getStringExtra returns null, and setText shows that as empty
        // text.
        mobileView.setText(getIntent().getStringExtra("mobile"));
    }
}
