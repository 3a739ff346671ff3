/*
 * Builds and shows a modal dialog with a score. When its button is tapped, the dialog closes
 * itself and tells the quiz activity to show the next question. showCorrectDialog creates a fresh
 * dialog on each call and stores it in the field that displayScore reads, so displayScore must run
 * only after the dialog exists and its layout is set.
 */
package com.zaldetor.myapplication11;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CorrectDialog {
    private Context context;
    private Dialog dialog;

    public CorrectDialog(Context context) {
        this.context = context;
    }

    /**
     * Writes the score into the text_score view; for example, a score of 7 shows "Score: 7".
     */
    private void displayScore(int score) {
        TextView textView = dialog.findViewById(R.id.text_score1);
        TextView textView2 = dialog.findViewById(R.id.text_score);
        textView2.setText("Score: " + String.valueOf(score));
    }

    public void showCorrectDialog(int score, QuizActivity quizActivity) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.correct_dialog);
        Button bt = dialog.findViewById(R.id.bt_correct_dialog);
        displayScore(score);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                quizActivity.showNextQuestion();
            }
        });

        dialog.show();
        // Since the dialog cannot be cancelled by back or by an outside touch, the button is the
        // only way to dismiss it and advance the quiz.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
