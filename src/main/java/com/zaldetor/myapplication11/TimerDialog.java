/*
 * Wraps a fixed dialog that stands before QuizActivity. The dialog cannot be closed by back or an
 * outside tap, so its button is the only way out, and that button always opens the quiz.
 */
package com.zaldetor.myapplication11;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

/**
 * Each show() builds a new dialog. Its one button dismisses it and starts QuizActivity from the
 * stored context.
 */
public class TimerDialog {

    /**
     * Used both to build the Dialog and to start QuizActivity, so it must be an Activity context
     * that can show a window.
     */
    private Context  context;
    private Dialog dialog;

    public TimerDialog(Context context) {
        this.context = context;
    }

    public void  show(){
        dialog=new Dialog(context);
        dialog.setContentView(R.layout.timer_dialog);

        Button button=(Button)dialog.findViewById(R.id.bt_timer);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();


                Intent intent=new Intent(context,QuizActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.show();
        // Back and taps outside now do nothing, so the button is the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame; the window exists here because show() has already run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));




    }
}
