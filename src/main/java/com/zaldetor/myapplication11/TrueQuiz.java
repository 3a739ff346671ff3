/*
 * Runs a timed quiz of ten questions, each answered with one of two radio buttons, and passes the
 * score to ResultPlayAgain. onResume starts a 70-second countdown with one-second ticks and
 * onPause cancels it; the time left is kept in the static remainingTime, so a resume goes on from
 * the last tick. In the last ten seconds each tick turns the timer red and plays a feedback sound,
 * and at zero a dialog whose button closes the activity appears. submitQuiz runs the ten scoring
 * methods, which add to correctCount, then sends correctCount times 0.20 under "xscore" and
 * finishes.
 */
package com.zaldetor.myapplication11;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Timed two-option quiz activity that scores the answers and shows the result.
 */
public class TrueQuiz extends AppCompatActivity {
    /**
     * Each flag becomes true when its scoring method finds either option of that question checked;
     * they are only written during submitQuiz.
     */
    boolean questionOneAnswered, questionTwoAnswered, questionThreeAnswered,
            questionFourAnswered, questionFiveAnswered, questionSixAnswered, questionSevenAnswered,
            questionEightAnswered, questionNineAnswered, questionTenAnswered;
    /**
     * Ranges from 0.0 with no right answers to 2.0 with all ten right.
     */
    double score;

    int warningLevel = 0;
    /**
     * Only ever incremented and never reset, so the ten scoring methods run once per submission;
     * running them again would count the same answers a second time.
     */
    int correctCount = 0;
    // bool to check if timer was paused
    boolean paused = false;


    // support for timer
    CountDownTimer quizTimer;
    CountDownTimer backupTimer;
    /**
     * Static, so one value is shared by every instance of this activity class; it holds the time
     * left at the last tick and is zeroed when the countdown ends.
     */
    static long remainingTime;

    TextView timerView;

    // provides access to sound bytes
    private SoundPlayer soundPlayer;

    public TrueQuiz() {
        new Handler();
    }

    // methods for scoring each individual question
    public void scoreQuestionOne() {


        // Option A earns the point here; checking B still marks the question answered, and a blank
        // or wrong question adds nothing.
        boolean q1A = ((RadioButton) findViewById(R.id.optionOneA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionOneB)).isChecked();

        questionOneAnswered = q1A || q1B;
        if (q1A) {
            correctCount++;
        }
    }


    /**
     * Scored like question one, but option B earns the point, as it does for questions 5, 6, 8 and
     * 10, while 3, 4, 7 and 9 reward A.
     */
    public void scoreQuestionTwo() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionTwoA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionTwoB)).isChecked();

        questionTwoAnswered = q1A || q1B;
        if (q1B) {
            correctCount++;
        }
    }
    public void scoreQuestionThree() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionThreeA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionThreeB)).isChecked();

        questionThreeAnswered = q1A || q1B;
        if (q1A) {
            correctCount++;
        }
    }
    public void scoreQuestionFour() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionFourA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionFourB)).isChecked();

        questionFourAnswered = q1A || q1B;
        if (q1A) {
            correctCount++;
        }
    }
    public void scoreQuestionFive() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionFiveA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionFiveB)).isChecked();

        questionFiveAnswered = q1A || q1B;
        if (q1B) {
            correctCount++;
        }
    }
    public void scoreQuestionSix() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionSixA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionSixB)).isChecked();

        questionSixAnswered = q1A || q1B;
        if (q1B) {
            correctCount++;
        }
    }

    public void scoreQuestionSeven() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionSevenA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionSevenB)).isChecked();

        questionSevenAnswered = q1A || q1B;
        if (q1A) {
            correctCount++;
        }
    }
    public void scoreQuestionEight() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionEightA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionEightB)).isChecked();

        questionEightAnswered = q1A || q1B;
        if (q1B) {
            correctCount++;
        }
    }

    public void scoreQuestionNine() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionNineA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionNineB)).isChecked();

        questionNineAnswered = q1A || q1B;
        if (q1A) {
            correctCount++;
        }
    }
    public void scoreQuestionTen() {


        boolean q1A = ((RadioButton) findViewById(R.id.optionTenA)).isChecked();
        boolean q1B = ((RadioButton) findViewById(R.id.optionTenB)).isChecked();

        questionTenAnswered = q1A || q1B;
        if (q1B) {
            correctCount++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before findViewById can return the timer view and the radio
        // buttons the scoring methods read.
        setContentView(R.layout.activity_true_quiz);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Mock Test- 01");

        // use this later for updating timer view
        timerView = (TextView) findViewById(R.id.triviTimer);
        // instantiate the object for access to sounds
        soundPlayer = new SoundPlayer(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the quiz without scoring; the item is still handed to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            // Get back to prev activity
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops ticks while the activity is not in front; paused is set only when a
        // countdown existed, so onResume then restarts from remainingTime rather than 70 seconds.
        if (quizTimer != null) {
            quizTimer.cancel();
            paused = true;
        }

        if (backupTimer != null) {
            backupTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume starts a 70-second countdown with one-second ticks; a resume after a
        // pause goes on with the time that was left, unless the time was already up.
        if (!paused || remainingTime > 0) {

            // setup a timer for the quiz
            quizTimer = new CountDownTimer(paused ? remainingTime : 70000, 1000) {
                // The time left is saved on every tick, before the display is updated, so a pause
                // at any moment resumes from the latest value.
                public void onTick(long millisUntilFinished) {
                    // update the instance variable
                    remainingTime = millisUntilFinished;

                    // Example: 65432 ms is 65 whole seconds, giving minutes 1 and seconds 5, shown
                    // as "Time: 01:05".
                    int minutes = (int) ((millisUntilFinished / 1000) / 60);

                    int seconds = (int) ((millisUntilFinished / 1000) % 60);
                    String currentTime = String.format(Locale.getDefault(), "Time: %02d:%02d", minutes, seconds);
                    // update timer view
                    timerView.setText(currentTime);

                    // change color of timer to indicate time is almost up (10 seconds)
                    if (remainingTime < 10000) {
                        // From the first tick under 10000 ms, every tick sets red again and plays
                        // level-3 feedback, so the sound repeats about once a second until the
                        // end.
                        timerView.setTextColor(ContextCompat.getColor(TrueQuiz.this, R.color.red));
                        warningLevel = 3;
                        soundPlayer.playFeedback(warningLevel);
                    } else {
                        timerView.setTextColor(ContextCompat.getColor(TrueQuiz.this, R.color.black));

                    }

                }

                public void onFinish() {
                    timerView.setText("Time: 00:00");
                    // With the shared time at zero and paused set, a later onResume starts no new
                    // countdown.
                    remainingTime = 0;
                    AlertDialog alert = new AlertDialog.Builder(TrueQuiz.this).create();
                    alert.setTitle("Times up!");
                    alert.setMessage("Please, submit your answer sheet before the time is over.");
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Ok closes the quiz without calling submitQuiz, so no score
                                    // reaches ResultPlayAgain.
                                    finish();
                                }
                            });
                    alert.show();
                }
            }.start();

        }

    }




    /**
     * correctCount is built by the ten calls below, so they have to run before the score is
     * computed.
     */
    public void submitQuiz(View view) {

        // invoke each scoring method
        scoreQuestionOne();
        scoreQuestionTwo();
        scoreQuestionThree();
        scoreQuestionFour();
        scoreQuestionFive();
        scoreQuestionSix();
        scoreQuestionSeven();
        scoreQuestionEight();
        scoreQuestionNine();
        scoreQuestionTen();

        if (!questionOneAnswered || !questionTwoAnswered || !questionThreeAnswered
                || !questionFourAnswered || !questionFiveAnswered || !questionSixAnswered
                || !questionSevenAnswered || !questionEightAnswered || !questionNineAnswered
                || !questionTenAnswered) {
            // nothing is done for unanswered questions
        }




        // create the transition to ResultPlayAgain
        Intent scoreIntent = new Intent(TrueQuiz.this, ResultPlayAgain.class);
        Bundle bundle = new Bundle();
        // Each right answer is worth 0.20; for example 7 right gives 7 * .20, about 1.4 as a
        // double, and 10 right gives 2.0.
        score = correctCount * .20;
        bundle.putDouble("xscore", score);

        scoreIntent.putExtras(bundle);

        // The result screen is started first; the finish that follows takes this quiz off the back
        // stack and, through onPause, cancels its countdown.
        startActivity(scoreIntent);

        // close the question activity when transitioning to the score activity
        finish();

    }

}
