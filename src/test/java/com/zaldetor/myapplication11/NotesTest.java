package com.zaldetor.myapplication11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * The expected "#order|title|subject" rows after seeding, in list order: three Neurology notes
     * for Paper I, then one Renal note for Paper III.
     */
    private static final List<String> SAMPLES = Arrays.asList(
            "#1|Neurology|Paper I", "#2|Neurology|Paper I", "#3|Neurology|Paper I", "#4|Renal|Paper III");

    /**
     * Robolectric's spinner otherwise calls onItemSelected inside every setSelection, even for the
     * entry already selected; a device (and this switch) reports a change at the next layout.
     */
    @Before
    public void spinnerSelectsAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void clearSpinnerSwitch() {
        // Cleared so other test classes get Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Idles the main looper until the AsyncTask / Room work behind cond has come back. */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            // Unlike a plain polling loop, this fails the test with "timed out" once 10 s pass,
            // rather than returning.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lays the list out tall enough for every row and reads "#order|title|subject" of each. */
    private static List<String> rows(Notepad notepad) {
        RecyclerView list = notepad.findViewById(R.id.recyclerView);
        // 50000 px tall so the RecyclerView binds every row, not just those that fit a screen.
        // Laying out again on each call also picks up adapter changes since the last read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.txtNo) + "|" + text(row, R.id.txtName) + "|" + text(row, R.id.txtCategory));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Notepad startSeeded() throws InterruptedException {
        Notepad notepad = Robolectric.buildActivity(Notepad.class).setup().get();
        // Returns only after the four sample notes are listed.
        waitFor(() -> rows(notepad).size() == 4);
        return notepad;
    }

    private static void select(Notepad notepad, int position, int expectedRows) throws InterruptedException {
        ((Spinner) notepad.findViewById(R.id.spinner)).setSelection(position);
        // Waits for the expected row count, since filtering only shows up after the query's result
        // comes back.
        waitFor(() -> rows(notepad).size() == expectedRows);
    }

    private static TodoNoteActivity open(Intent intent) {
        return Robolectric.buildActivity(TodoNoteActivity.class, intent).setup().get();
    }

    /** Opens the note in row `row` and waits until its fields are filled from the database. */
    private static TodoNoteActivity openRow(Notepad notepad, int row, String title) throws InterruptedException {
        RecyclerView list = notepad.findViewById(R.id.recyclerView);
        // Called once first so the rows exist as child views before one is clicked.
        rows(notepad);
        list.getChildAt(row).performClick();
        // The click only records the intent, so the note screen is built from it here.
        TodoNoteActivity todo = open(shadowOf(notepad).getNextStartedActivity());
        // currentNote is filled asynchronously from the database. Until then the fields are empty.
        waitFor(() -> todo.currentNote != null);
        assertEquals(title, todo.titleInput.getText().toString());
        return todo;
    }

    private static void finishInto(Notepad notepad, Activity todo) throws InterruptedException {
        // Done, Delete and Home all end by finishing the note screen.
        waitFor(todo::isFinishing);
        Intent started = todo.getIntent();
        // Robolectric does not return results on its own. The note screen's own intent is passed
        // as the request, together with its result code and data, so Notepad handles them as a
        // returned result.
        shadowOf(notepad).receiveResult(started, shadowOf(todo).getResultCode(), shadowOf(todo).getResultIntent());
    }

    // Job 1: the first start seeds the four sample notes, a later start does not seed again.
    @Test
    public void firstStartSeedsTheSampleNotesOnceAndListsThem() throws InterruptedException {
        Notepad notepad = startSeeded();
        assertEquals(SAMPLES, rows(notepad));
        View first = ((RecyclerView) notepad.findViewById(R.id.recyclerView)).getChildAt(0);
        assertTrue(text(first, R.id.txtDesc).startsWith("\u2666 Right hemiplegia with right facial nerve palsy"));
        // The first start must store firstTime=false, and that flag is what stops the second start
        // from seeding again.
        assertFalse(notepad.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE).getBoolean("firstTime", true));

        Notepad again = Robolectric.buildActivity(Notepad.class).setup().get();
        waitFor(() -> !rows(again).isEmpty());
        // The second Notepad must show the same four rows, not eight.
        assertEquals(SAMPLES, rows(again));
    }

    // Job 2: another subject shows only its notes, "All" shows every note again.
    @Test
    public void subjectSpinnerFiltersTheListAndAllShowsEveryNote() throws InterruptedException {
        Notepad notepad = startSeeded();
        // Position 3 must leave only the Renal note. Position 0 ("All") must bring back all four.
        select(notepad, 3, 1);
        assertEquals(Arrays.asList("#4|Renal|Paper III"), rows(notepad));
        select(notepad, 0, 4);
        assertEquals(SAMPLES, rows(notepad));
    }

    // The subject rule: a note belongs to a subject only when its url is that exact label.
    @Test
    public void subjectFilterMatchesTheWholeLabel() throws InterruptedException {
        Notepad notepad = startSeeded();
        select(notepad, 1, 3);
        assertEquals(SAMPLES.subList(0, 3), rows(notepad));
        // Position 2 matches no seeded subject, so waitFor passes only when the list is empty.
        select(notepad, 2, 0);
    }

    // Job 3: the add button opens an empty note; Done inserts it and Notepad appends it.
    @Test
    public void addButtonOpensANewNoteAndDoneInsertsIt() throws InterruptedException {
        Notepad notepad = startSeeded();
        notepad.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(notepad).getNextStartedActivity();
        assertEquals(TodoNoteActivity.class.getName(), started.getComponent().getClassName());
        TodoNoteActivity todo = open(started);
        // A new note has nothing to delete, so the Delete button is hidden.
        assertEquals(View.GONE, todo.findViewById(R.id.btnDelete).getVisibility());

        ((EditText) todo.findViewById(R.id.inTitle)).setText("Cardiology");
        ((EditText) todo.findViewById(R.id.inDescription)).setText("AF: rate or rhythm");
        ((Spinner) todo.findViewById(R.id.spinner)).setSelection(todo.subjectList.indexOf("Medicine"));
        todo.findViewById(R.id.btnDone).performClick();
        waitFor(todo::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(todo).getResultCode());
        // Ids 1–4 belong to the seeded notes, so the insert must return 5, sent back as a long
        // extra.
        assertEquals(5L, shadowOf(todo).getResultIntent().getLongExtra("id", -1));

        finishInto(notepad, todo);
        // Notepad shows this toast once it receives an insert result.
        assertEquals("Row inserted", ShadowToast.getTextOfLatestToast());
        waitFor(() -> rows(notepad).size() == 5);
        // The new note is appended as the fifth row, with its id as the order.
        assertEquals("#5|Cardiology|Medicine", rows(notepad).get(4));
    }

    // Job 4: a tapped note opens filled in; Done saves the edit and Notepad reloads.
    @Test
    public void tappedNoteOpensFilledAndDoneUpdatesIt() throws InterruptedException {
        Notepad notepad = startSeeded();
        TodoNoteActivity todo = openRow(notepad, 1, "Neurology");
        // Row 1 is the second seeded note. The opening intent carries its id as an int, whereas
        // the insert result above carries a long.
        assertEquals(2, todo.getIntent().getIntExtra("id", -1));
        // The spinner must be preset to the stored subject.
        assertEquals("Paper I", ((Spinner) todo.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals(View.VISIBLE, todo.findViewById(R.id.btnDelete).getVisibility());

        todo.titleInput.setText("Movement disorders");
        ((Spinner) todo.findViewById(R.id.spinner)).setSelection(todo.subjectList.indexOf("Medicine"));
        ((Button) todo.findViewById(R.id.btnDone)).performClick();
        finishInto(notepad, todo);
        // Notepad reports how many rows the update touched: one.
        assertEquals("1 rows updated", ShadowToast.getTextOfLatestToast());
        // Waits until the reload shows the edited title and subject in place.
        waitFor(() -> rows(notepad).get(1).equals("#2|Movement disorders|Medicine"));
    }

    // Job 4: Delete removes the opened note and Notepad reloads without it.
    @Test
    public void deleteRemovesTheOpenedNote() throws InterruptedException {
        Notepad notepad = startSeeded();
        // Row 3 is the Renal note, the only Paper III one.
        TodoNoteActivity todo = openRow(notepad, 3, "Renal");
        todo.findViewById(R.id.btnDelete).performClick();
        finishInto(notepad, todo);
        assertEquals(Activity.RESULT_OK, shadowOf(todo).getResultCode());
        // Notepad reports one row deleted, and the reload must drop only that note.
        assertEquals("1 rows deleted", ShadowToast.getTextOfLatestToast());
        waitFor(() -> rows(notepad).size() == 3);
        assertEquals(SAMPLES.subList(0, 3), rows(notepad));
    }

    // Done and Delete tapped before the opened note has come back from the database do nothing.
    @Test
    public void doneAndDeleteBeforeTheNoteHasLoadedDoNothing() throws InterruptedException {
        Notepad notepad = startSeeded();
        RecyclerView list = notepad.findViewById(R.id.recyclerView);
        // The row is clicked before the executor is swapped, so only work started by the note
        // screen is held.
        list.getChildAt(3).performClick();
        List<Runnable> held = new ArrayList<>();
        // From here on, every AsyncTask the code starts is added to held instead of running.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        TodoNoteActivity todo = open(shadowOf(notepad).getNextStartedActivity());
        // Both clicks happen while currentNote is still null.
        todo.findViewById(R.id.btnDone).performClick();
        todo.findViewById(R.id.btnDelete).performClick();
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Only the note's load task was queued: Done and Delete started no database work.
        assertEquals(1, held.size());
        // Runs the held load on the real pool so the note can arrive.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(held.get(0));
        waitFor(() -> todo.currentNote != null);
        assertEquals("Renal", todo.titleInput.getText().toString());
        // After loading, the screen must still be open, because neither early click took effect
        // later.
        assertFalse(todo.isFinishing());
    }

    // Job 5: leaving the note screen without Done reports that nothing was done.
    @Test
    public void leavingWithoutDoneReportsNoAction() throws InterruptedException {
        Notepad notepad = startSeeded();
        notepad.findViewById(R.id.fab).performClick();
        TodoNoteActivity todo = open(shadowOf(notepad).getNextStartedActivity());
        // The toolbar Home item leaves without Done. The result must be RESULT_CANCELED, and the
        // list must keep its four rows.
        shadowOf(todo).clickMenuItem(android.R.id.home);
        finishInto(notepad, todo);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(todo).getResultCode());
        assertEquals("No action done by user", ShadowToast.getTextOfLatestToast());
        assertEquals(4, rows(notepad).size());
    }
}
