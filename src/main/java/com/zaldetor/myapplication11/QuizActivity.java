/*
 * Loads every question once, then shows them one at a time, with questionCounter marking the next
 * one. score and currentQuestion are fields shared by the option click handlers. checkAnswer never
 * advances; moving on is left to CorrectDialog, which receives this activity.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Quiz over the questions in QuizDbHelper: one question at a time with its five options. Tapping an
 * option checks it, plays the right or wrong sound and shows the score in CorrectDialog, whose
 * button moves on. After the last question the score goes to ResultPlayAgain as "xscore".
 */
public class QuizActivity extends AppCompatActivity {

    TextView questionView;
    TextView scoreView;
    TextView questionCountView;
    Button[] optionButtons;

    ArrayList<Question> questionList;
    /**
     * This counts the questions already shown, so it is one past the index of the current
     * question. For example, with 10 questions it reads 1 while the first is on screen, which
     * shows "Question: 1/10".
     */
    int questionCounter = 0;
    Question currentQuestion;
    int score = 0;

    private SoundPlayer soundPlayer;
    private CorrectDialog correctDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        questionView = (TextView) findViewById(R.id.quizQuestion);
        scoreView = (TextView) findViewById(R.id.quizScore);
        questionCountView = (TextView) findViewById(R.id.quizQuestionCount);
        optionButtons = new Button[]{
                (Button) findViewById(R.id.quizOption1),
                (Button) findViewById(R.id.quizOption2),
                (Button) findViewById(R.id.quizOption3),
                (Button) findViewById(R.id.quizOption4),
                (Button) findViewById(R.id.quizOption5)};

        for (int i = 0; i < optionButtons.length; i++) {
            // Copied into a final local so that each listener keeps its own 1-based number; the
            // button at index 2 reports answer 3.
            final int answerNr = i + 1;
            optionButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkAnswer(answerNr);
                }
            });
        }

        soundPlayer = new SoundPlayer(this);
        correctDialog = new CorrectDialog(this);

        QuizDbHelper dbHelper = new QuizDbHelper(this);
        questionList = dbHelper.getAllQuestions();
        dbHelper.close();
        scoreView.setText("Score: " + score);
        // With an empty question list this goes straight to finishQuiz, with a score of 0.
        showNextQuestion();
    }

    private void checkAnswer(int answerNr) {
        // A right answer adds one and a wrong one changes nothing, so the score equals the number
        // of right taps. The dialog shows the score after either outcome.
        if (answerNr == currentQuestion.getAnswerNr()) {
            score++;
            soundPlayer.playFeedback(1);
        } else {
            soundPlayer.playFeedback(2);
        }
        scoreView.setText("Score: " + score);
        correctDialog.showCorrectDialog(score, this);
    }

    public void showNextQuestion() {
        if (questionCounter < questionList.size()) {
            currentQuestion = questionList.get(questionCounter);
            questionView.setText(currentQuestion.getQuestion());
            optionButtons[0].setText(currentQuestion.getOption1());
            optionButtons[1].setText(currentQuestion.getOption2());
            optionButtons[2].setText(currentQuestion.getOption3());
            optionButtons[3].setText(currentQuestion.getOption4());
            optionButtons[4].setText(currentQuestion.getOption5());
            questionCounter++;
            questionCountView.setText("Question: " + questionCounter + "/" + questionList.size());
        } else {
            finishQuiz();
        }
    }

    private void finishQuiz() {
        Intent scoreIntent = new Intent(QuizActivity.this, ResultPlayAgain.class);
        Bundle bundle = new Bundle();
        // The int score is widened to a double because ResultPlayAgain reads it with
        // getDoubleExtra. For example, 7 arrives as 7.0 and is shown as "Score: 7.0".
        bundle.putDouble("xscore", score);
        scoreIntent.putExtras(bundle);
        startActivity(scoreIntent);
        // Finishing removes the quiz from the back stack, so Back from the result screen does not
        // return to a quiz that is already used up.
        finish();
    }
}
