/*
 * Reads the score with a default of 0, so without the extra the screen shows "Score: 0.0". A
 * passed 7 shows as "Score: 7.0", because concatenating a double always keeps a decimal part.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the score a quiz hands over as the double "xscore".
 */
public class ResultPlayAgain extends AppCompatActivity {

    TextView scoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_play_again);

        scoreView = (TextView) findViewById(R.id.resultScore);
        double score = getIntent().getDoubleExtra("xscore", 0);
        scoreView.setText("Score: " + score);
    }
}
