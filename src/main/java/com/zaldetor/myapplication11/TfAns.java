package com.zaldetor.myapplication11;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a fixed layout, the mock tests' answer key, and holds no logic of its own.
 */
public class TfAns extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tf_ans);
    }
}
