/*
 * Runs the app's quiz screens under Robolectric: the three mock tests scored by a shared answer
 * key and timed by a countdown, the question screen QuizActivity fed by QuizDbHelper, and the
 * launcher entry that opens it. Time passes only when a test idles the main looper, so every timer
 * assertion depends on how long the looper has been idled up to that point. The @Before hook
 * records every shadowed MediaPlayer in creation order, so lastSound and the player states show
 * which sounds played.
 */
package com.zaldetor.myapplication11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** The players SoundPlayer creates, in order. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * JUnit builds a new QuizTest for each test method, so players always starts empty, while the
     * create listener is static on ShadowMediaPlayer and is set again here before every test.
     */
    @Before
    public void acceptTheRawSounds() {
        // the shadowed MediaPlayer plays only sources it has media info for
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The listener fires once per MediaPlayer constructed, so index 0 is the first sound
        // played in the test and the last index is the most recent one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void mockTestSubmitScoresByKeyAndResultShowsIt() {
        // The same answers and expected score are checked on all three mock tests, because all of
        // them score by one key.
        for (Class<? extends Activity> quiz : new Class[]{TrueQuiz.class, TrueQuiz1.class, TrueQuiz2.class}) {
            Activity activity = Robolectric.buildActivity(quiz).setup().get();
            // key: A for 1, 3, 4, 7, 9; B for 2, 5, 6, 8, 10. Three right, two wrong, five unanswered.
            check(activity, R.id.optionOneA);
            check(activity, R.id.optionTwoB);
            check(activity, R.id.optionThreeA);
            check(activity, R.id.optionFourB);
            check(activity, R.id.optionFiveA);
            activity.findViewById(R.id.submitButton).performClick();

            Intent result = shadowOf(activity).getNextStartedActivity();
            assertEquals(ResultPlayAgain.class.getName(), result.getComponent().getClassName());
            // Three right answers give 0.6, so each right answer is worth 0.20, and wrong or blank
            // answers subtract nothing. The delta absorbs floating-point error in 3 × 0.20.
            assertEquals(0.6, result.getDoubleExtra("xscore", -1), 1e-9);
            assertTrue(activity.isFinishing());

            ResultPlayAgain shown = Robolectric.buildActivity(ResultPlayAgain.class, result).setup().get();
            // The expected text is built from the same double arithmetic, so it matches
            // Double.toString of the computed score rather than a rounded "0.6".
            assertEquals("Score: " + (3 * .20), ((TextView) shown.findViewById(R.id.resultScore)).getText().toString());
        }
    }

    @Test
    public void timerCountsDownAndTurnsRedBelowTenSeconds() {
        TrueQuiz activity = Robolectric.buildActivity(TrueQuiz.class).setup().get();
        TextView timer = activity.findViewById(R.id.triviTimer);
        // the ticks land a moment after whole seconds from the start, so a tick can show one second less
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5500));
        // After 5.5 s the display reads 01:04 or 01:05, so the countdown starts at roughly 70 s.
        assertTrue(timer.getText().toString().matches("Time: 01:0[45]"));
        assertEquals(ContextCompat.getColor(activity, R.color.black), timer.getCurrentTextColor());
        // No sound is played while more than ten seconds are left.
        assertTrue(players.isEmpty());

        // 65.5 s have now passed in total, so about 4 to 5 s remain. That is below ten, so the
        // text is red and the tick sound has played.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(timer.getText().toString().matches("Time: 00:0[45]"));
        assertEquals(ContextCompat.getColor(activity, R.color.red), timer.getCurrentTextColor());
        assertEquals(R.raw.timetick, lastSound());
    }

    @Test
    public void timesUpDialogClosesTheQuizUnlessPaused() {
        TrueQuiz activity = Robolectric.buildActivity(TrueQuiz.class).setup().get();
        // 71 s covers the whole countdown of about 70 s, plus a margin.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(71));
        assertEquals("Time: 00:00", ((TextView) activity.findViewById(R.id.triviTimer)).getText().toString());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Times up!", shadowOf(alert).getTitle().toString());
        assertFalse(activity.isFinishing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button's click is handled through the looper, so the finish only takes effect
        // after idling.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without this reset, getLatestAlertDialog would still return the first quiz's dialog, and
        // the null check below could not pass.
        ShadowAlertDialog.reset();
        // A quiz paused straight after setup gets no time-up dialog even after the full 71 s.
        ActivityController<TrueQuiz> paused = Robolectric.buildActivity(TrueQuiz.class).setup().pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(71));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(paused.get().isFinishing());
    }

    @Test
    public void aPausedMockTestGoesOnWithTheTimeLeftWhenResumed() {
        for (Class<? extends Activity> quiz : new Class[]{TrueQuiz.class, TrueQuiz1.class, TrueQuiz2.class}) {
            // Reset on every pass so that each quiz's time-up dialog is checked on its own.
            ShadowAlertDialog.reset();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(quiz).setup();
            TextView timer = controller.get().findViewById(R.id.triviTimer);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
            controller.pause();
            // The quiz runs for 30 s and then stays paused for 60 s. Those 60 s must not count
            // against it.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
            controller.resume();
            // about 40 seconds were left at the pause
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5500));
            // About 40 s were left, and 5.5 s have passed since the resume, which leaves 33 or 34
            // s. The actual text is the failure message.
            assertTrue(timer.getText().toString(), timer.getText().toString().matches("Time: 00:3[34]"));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // 35 s is more than the roughly 34.5 s left, so the dialog must appear now and not
            // before.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(35));
            assertEquals("Times up!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }

    @Test
    public void quizScreenScoresEachAnswerAndEndsWithTheResult() {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        TextView question = activity.findViewById(R.id.quizQuestion);
        // The first seeded question and its first option, trailing space included, are expected as
        // stored.
        assertEquals("Which one is the key stimulant of stomach acid secretion?", question.getText().toString());
        assertEquals("Acetylcholine ", ((Button) activity.findViewById(R.id.quizOption1)).getText().toString());
        assertEquals("Question: 1/5", ((TextView) activity.findViewById(R.id.quizQuestionCount)).getText().toString());

        // answers of the seeded questions: 1, 1, 3, 3, 4; here right, wrong, right, wrong, right
        answer(activity, R.id.quizOption1, "Score: 1");
        assertEquals(R.raw.correct, lastSound());
        assertEquals("Erosion of which artery is most common in duodenal ulcer?", question.getText().toString());
        answer(activity, R.id.quizOption2, "Score: 1");
        assertEquals(R.raw.wrong, lastSound());
        // each sound plays, and each player is released once its own sound has played through
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // Two seconds of looper time let both shadowed sounds run to completion, and each is then
        // released.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        assertEquals("Question: 3/5", ((TextView) activity.findViewById(R.id.quizQuestionCount)).getText().toString());
        answer(activity, R.id.quizOption3, "Score: 2");
        // Option 5 is wrong for the fourth question, whose answer is 3, so the score stays 2.
        answer(activity, R.id.quizOption5, "Score: 2");
        // No result screen opens before the fifth question is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        answer(activity, R.id.quizOption4, "Score: 3");

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultPlayAgain.class.getName(), result.getComponent().getClassName());
        // Here xscore is the plain count of right answers (3.0), not the fractional score the mock
        // tests send.
        assertEquals(3.0, result.getDoubleExtra("xscore", -1), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherQuizEntryShowsTimerDialogWhoseButtonStartsTheQuiz() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher's ListView is expected to be the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The position is looked up in SCREENS, so reordering the entries does not break this
        // test.
        int entry = Arrays.asList(MainActivity.SCREENS).indexOf(QuizActivity.class);
        list.performItemClick(null, entry, entry);
        // The entry opens a dialog first and starts nothing until its button is pressed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_timer).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(QuizActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quizDbHelperSeedsItsFiveQuestionsOnce() {
        QuizDbHelper first = new QuizDbHelper(RuntimeEnvironment.getApplication());
        ArrayList<Question> questions = first.getAllQuestions();
        first.close();
        assertEquals(5, questions.size());
        assertEquals("GIP", questions.get(0).getOption5());
        // The fifth seeded question's answer number is 4, which matches the option tapped last in
        // the quiz test.
        assertEquals(4, questions.get(4).getAnswerNr());

        // A second helper on the same database still finds five questions, so the seed rows are
        // not inserted twice.
        QuizDbHelper again = new QuizDbHelper(RuntimeEnvironment.getApplication());
        assertEquals(5, again.getAllQuestions().size());
        again.close();
    }

    private int lastSound() {
        // Throws IndexOutOfBoundsException if no player has been created in the test yet.
        return players.get(players.size() - 1).getSourceResId();
    }

    /**
     * Checks the radio button directly, without a click, so only the checked state is set before
     * submit reads it.
     */
    private static void check(Activity activity, int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
    }

    /** Taps an option, checks the score in the screen and the dialog, then moves on with its button. */
    private static void answer(QuizActivity activity, int option, String score) {
        activity.findViewById(option).performClick();
        assertEquals(score, ((TextView) activity.findViewById(R.id.quizScore)).getText().toString());
        // The latest dialog is the score dialog opened by this tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(score, ((TextView) dialog.findViewById(R.id.text_score)).getText().toString());
        // The dialog's button closes it and moves the quiz on to the next question, or to the
        // result after the last one.
        dialog.findViewById(R.id.bt_correct_dialog).performClick();
        assertFalse(dialog.isShowing());
    }
}
