/*
 * Drives five list screens built on R.id.myRecycler through their real action-bar SearchView. tap
 * scrolls a row into view, lets layout run on the main looper, clicks the row and returns the
 * started intent. search waits for the menu to appear, sets the query and polls until the row
 * count matches. shownLabels reads one text view from each laid-out child. Each test checks keys
 * at both ends of its list, a mixed-case query, and an empty query that restores the full count.
 */
package com.zaldetor.myapplication11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The five searchable lists: a tap opens the row's keyed page, and the action-bar search box
 * narrows the rows case-insensitively while an empty query brings them all back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamListsTest {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.myRecycler);
    }

    /** Taps the row at position (scrolled into view) and returns the activity it started. */
    private static Intent tap(Activity activity, int position) {
        RecyclerView recyclerView = list(activity);
        // scrollToPosition only requests a layout. Idling the main looper runs it, so the holder
        // for a far position such as 28 exists before the click.
        recyclerView.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> page, int key) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getIntExtra("key", -1));
    }

    /** Types the query into the SearchView that the activity put in its action bar. */
    private static void search(Activity activity, String query, int expectedRows) throws Exception {
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // The toolbar's menu is filled after a posted invalidation. The loop advances the clock in
        // 20 ms steps, at most 100 times, until the search item exists.
        for (int i = 0; i < 100 && bar.getMenu().findItem(R.id.action_search) == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        SearchView searchView = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // With submit set to false, only the query-text-change listener fires.
        searchView.setQuery(query, false);
        RecyclerView recyclerView = list(activity);
        // Up to 250 rounds of idling plus 20 ms sleeps, about five seconds, allow for a filter
        // running off the main thread. The loop exits without failing, so the test's own asserts
        // catch a wrong count.
        for (int i = 0; i < 250 && recyclerView.getAdapter().getItemCount() != expectedRows; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle lets the RecyclerView lay out the new rows before their labels are read.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> shownLabels(Activity activity, int labelId) {
        RecyclerView recyclerView = list(activity);
        List<String> labels = new ArrayList<>();
        // Only children currently laid out are read, so the labels reflect the visible window
        // rather than every adapter item.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            labels.add(((TextView) recyclerView.getChildAt(i).findViewById(labelId)).getText().toString());
        }
        return labels;
    }

    @Test
    public void examBatchRowsOpenTheirFormsAndSearchNarrows() throws Exception {
        Exammedi activity = Robolectric.buildActivity(Exammedi.class).setup().get();
        assertOpens(tap(activity, 0), ExammediLink.class, 0);
        // Position 28 is the last of 29 rows, and here a row's key equals its position.
        assertOpens(tap(activity, 28), ExammediLink.class, 28);

        search(activity, "cArDiO", 2);
        assertEquals(Arrays.asList("Cardiology - 01", "Cardiology - 02"), shownLabels(activity, R.id.nameTxt));
        // A tap on the narrowed list opens the tapped row's own form.
        assertOpens(tap(activity, 1), ExammediLink.class, 1);

        search(activity, "", 29);
        assertEquals(29, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void crushBatchRowsOpenTheSameFormsAndSearchNarrows() throws Exception {
        Crushmedi activity = Robolectric.buildActivity(Crushmedi.class).setup().get();
        assertOpens(tap(activity, 0), ExammediLink.class, 0);
        assertOpens(tap(activity, 28), ExammediLink.class, 28);

        // "pApEr" keeps the three final papers, which shows the match ignores case.
        search(activity, "pApEr", 3);
        assertEquals(Arrays.asList("Paper - 1(Final)", "Paper - 2(Final)", "Paper - 3(Final)"),
                shownLabels(activity, R.id.nameTxt));

        // an exam comes three days after its class
        search(activity, "nueroanatomy", 1);
        assertEquals(Arrays.asList("Class: 17/12/21(7:30 PM)"), shownLabels(activity, R.id.contactTxt));
        assertEquals(Arrays.asList("Exam: 20/12/21(06:00 PM)"), shownLabels(activity, R.id.examTxt));

        search(activity, "", 29);
        assertEquals(29, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void onlineExamRowsShowTheirLabelsOpenTheirFormsAndSearchNarrows() throws Exception {
        Exammedijuly activity = Robolectric.buildActivity(Exammedijuly.class).setup().get();
        assertEquals("Endocrinology 01", shownLabels(activity, R.id.nameTxt).get(0));
        assertOpens(tap(activity, 0), ExammedijulyLink.class, 0);
        // This list has 33 rows, so positions 0 and 32 are its two ends.
        assertOpens(tap(activity, 32), ExammedijulyLink.class, 32);

        search(activity, "mOcK 03", 3);
        assertEquals(Arrays.asList("Mock 03 (Paper 01 )", "Mock 03 (Paper 02 )", "Mock 03 (Paper 03 )"),
                shownLabels(activity, R.id.nameTxt));

        search(activity, "", 33);
        assertEquals(33, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void resultRowsOpenTheirSheetsAndSearchNarrows() throws Exception {
        Exammedijulyresult activity = Robolectric.buildActivity(Exammedijulyresult.class).setup().get();
        assertOpens(tap(activity, 0), ExammedijulyLinkresult.class, 0);
        assertOpens(tap(activity, 32), ExammedijulyLinkresult.class, 32);

        search(activity, "eNdOcRiNo", 3);
        assertEquals(Arrays.asList("Endocrinology 01", "Endocrinology 02", "Endocrinology 03"),
                shownLabels(activity, R.id.nameTxt));

        search(activity, "", 33);
        assertEquals(33, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void bookRowsOpenTheirPagesAndSearchNarrows() throws Exception {
        Book activity = Robolectric.buildActivity(Book.class).setup().get();
        // "Highlighted Davidson" has its own branch and key; "500 SBA in medicine" keeps key 2.
        assertOpens(tap(activity, 0), BookLink.class, 23);
        assertOpens(tap(activity, 3), BookLink.class, 2);
        // Row 23, the last of 24, opens key 22, so keys here do not follow positions.
        assertOpens(tap(activity, 23), BookLink.class, 22);

        // The match finds "davidson" anywhere in a title regardless of case, so the lower-case
        // "1000 mcq of davidson" is kept along with the two capitalised titles.
        search(activity, "dAvIdSoN", 3);
        assertEquals(Arrays.asList("Highlighted Davidson", "Davidson 23rd", "1000 mcq of davidson"),
                shownLabels(activity, R.id.titleText));

        search(activity, "", 24);
        assertEquals(24, list(activity).getAdapter().getItemCount());
    }
}
