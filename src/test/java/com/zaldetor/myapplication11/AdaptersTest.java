/*
 * Exercises list adapters and their keyed screens under Robolectric. Each test builds an activity,
 * binds an adapter to a RecyclerView or ListView, and measures and lays it out so rows exist as
 * child views. It then narrows the list through its filter or search box, taps the first visible
 * row, and checks the started intent's class and its int "key" extra. Often it also launches that
 * intent to see the key shown. Filters that work off the main thread are polled on the main looper
 * until the count settles.
 */
package com.zaldetor.myapplication11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * DavidsonList, the list adapters that no screen hosts (bound here in a plain activity), the keyed
 * screens they open, and the preference base class.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * An empty subclass, so Robolectric has a concrete activity class to build from
     * DelegatingPreferenceActivity with no added behavior.
     */
    public static class PrefScreen extends DelegatingPreferenceActivity {
    }

    /**
     * Measures exactly at 1080 by 1920 and lays out at that size. Without a layout pass a list has
     * no child views, so getChildAt(0) would return null.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A RecyclerView with no layout manager lays out no rows, so a vertical LinearLayoutManager is
     * set before the adapter. The list then becomes the activity's whole content and is laid out.
     */
    private static RecyclerView host(RecyclerView.Adapter<?> adapter, Activity activity) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        layOut(recyclerView);
        return recyclerView;
    }

    /**
     * ListView counterpart of the RecyclerView host. Java picks the overload from the adapter's
     * static type.
     */
    private static ListView host(android.widget.ListAdapter adapter, Activity activity) {
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        activity.setContentView(listView);
        layOut(listView);
        return listView;
    }

    /**
     * A bare framework Activity, created, started and resumed by setup(), serves as both host and
     * context for the adapter under test.
     */
    private static Activity plainActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs an android.widget.Filter query and waits for its result to reach the adapter. */
    private static void filterAndWait(android.widget.Filter filter, String query, RecyclerView.Adapter<?> adapter,
                                      int expectedCount) throws InterruptedException {
        // Filter.filter runs performFiltering off the main thread and posts the result to the main
        // looper. The loop therefore alternates idling the looper with 20 ms sleeps until the
        // count matches or five seconds pass, and the final assert reports a timeout as a count
        // mismatch.
        filter.filter(query);
        long end = System.currentTimeMillis() + 5000;
        while (adapter.getItemCount() != expectedCount && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expectedCount, adapter.getItemCount());
    }

    /**
     * Clicks the row and returns the next intent the shadowed activity recorded as started, or
     * null if the click started nothing.
     */
    private static Intent tap(View row, Activity activity) {
        row.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The keyed screen opened with the intent a tap sent shows the key it carries. */
    private static void assertShowsKey(Class<? extends Activity> screen, Intent started, String key) {
        // Launches the screen with the exact intent the tap produced, so the key it reads is the
        // one the adapter put there.
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(key, ((TextView) activity.findViewById(R.id.keyText)).getText().toString());
    }

    @Test
    public void davidsonListSearchNarrowsAndTapOpensDavidsonWithItsKey() {
        DavidsonList activity = Robolectric.buildActivity(DavidsonList.class).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        assertEquals(12, listView.getAdapter().getCount());

        // Builds a menu directly and lets the activity inflate into it, which gives the test the
        // SearchView the activity configured for this list.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // With submit set to false, setQuery fires only the text-change callback. The asserts
        // follow without idling the looper, so the narrowing takes effect inside that callback.
        searchView.setQuery("ology", false);
        assertEquals(8, listView.getAdapter().getCount());
        searchView.setQuery("", false);
        assertEquals(12, listView.getAdapter().getCount());

        searchView.setQuery("resp", false);
        assertEquals(1, listView.getAdapter().getCount());
        // A second layout is needed after filtering so that the single remaining row exists as
        // child 0 before it is tapped.
        layOut(listView);
        Intent started = tap(listView.getChildAt(0), activity);
        assertEquals(Davidson.class.getName(), started.getComponent().getClassName());
        // The row sits at filtered position 0 yet carries key 2, so the key is tied to the row
        // itself rather than to where it appears after filtering.
        assertEquals(2, started.getIntExtra("key", -1));
        assertShowsKey(Davidson.class, started, "2");
    }

    @Test
    public void qbankFilterThenTapOpensQbanksurgerylinkWithNameKey() throws Exception {
        ArrayList<GuidelineRecord> items = new ArrayList<>();
        // Four titles that differ only in month and year, so "july" keeps exactly two of them.
        for (String name : new String[]{"FCPS January- 2022", "FCPS July- 2021", "FCPS July- 2019", "FCPS- 2018"}) {
            GuidelineRecord record = new GuidelineRecord();
            record.setTitle(name);
            record.setDescription("paper");
            record.setIconRes(R.drawable.class53);
            items.add(record);
        }
        Activity activity = plainActivity();
        QbankAdapter adapter = new QbankAdapter(activity, items);
        RecyclerView recyclerView = host(adapter, activity);

        // The query is lower-case while the titles are capitalised. The two matches keep their
        // input order, so child 0 is the 2021 paper.
        filterAndWait(adapter.getFilter(), "july", adapter, 2);
        layOut(recyclerView);
        assertEquals("FCPS July- 2021", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.nameTxt)).getText().toString());

        Intent started = tap(recyclerView.getChildAt(0), activity);
        assertEquals(Qbanksurgerylink.class.getName(), started.getComponent().getClassName());
        // Key 100 belongs to the tapped title, not to its filtered position 0.
        assertEquals(100, started.getIntExtra("key", -1));
        assertShowsKey(Qbanksurgerylink.class, started, "100");
    }

    @Test
    public void systemwiseFilterThenTapOpensSystemwiselinkWithNameKey() throws Exception {
        ArrayList<InstructionRecord> items = new ArrayList<>();
        for (String name : new String[]{"Cardiology", "Endocrinology", "Hepatology", "Hematology"}) {
            InstructionRecord record = new InstructionRecord();
            record.setTitle(name);
            record.setDescription("system");
            record.setIconRes(R.drawable.class53);
            items.add(record);
        }
        Activity activity = plainActivity();
        SystemwiseAdapter adapter = new SystemwiseAdapter(activity, items);
        RecyclerView recyclerView = host(adapter, activity);

        // Upper-case "HEPA" matches only "Hepatology", because "Hematology" shares just "He". Key
        // 5 is neither its filtered position 0 nor its input index 2.
        filterAndWait(adapter.getFilter(), "HEPA", adapter, 1);
        layOut(recyclerView);
        Intent started = tap(recyclerView.getChildAt(0), activity);
        assertEquals(Systemwiselink.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("key", -1));
    }

    @Test
    public void yearlyFilterNarrowsAndRestoresThenTapOpensYearlylinkWithNameKey() throws Exception {
        ArrayList<ListItem> items = new ArrayList<>();
        // The titles mix "July - 2021" with "July- 2019" spacing. "2021" keeps two rows, while
        // "january - 2021" must match the spaced form and keeps one.
        for (String name : new String[]{"FCPS January- 2022", "FCPS July - 2021", "FCPS January - 2021", "FCPS July- 2019"}) {
            ListItem item = new ListItem();
            item.setTitle(name);
            item.setSubtitle("paper");
            item.setCount(R.drawable.class53);
            items.add(item);
        }
        Activity activity = plainActivity();
        YearlyAdapter adapter = new YearlyAdapter(activity, items);
        RecyclerView recyclerView = host(adapter, activity);

        filterAndWait(adapter.getFilter(), "2021", adapter, 2);
        // The empty query brings back all four rows, so the next query again starts from the full
        // list rather than the narrowed one.
        filterAndWait(adapter.getFilter(), "", adapter, 4);
        filterAndWait(adapter.getFilter(), "january - 2021", adapter, 1);
        layOut(recyclerView);
        Intent started = tap(recyclerView.getChildAt(0), activity);
        assertEquals(Yearlylink.class.getName(), started.getComponent().getClassName());
        assertEquals(10, started.getIntExtra("key", -1));
        assertShowsKey(Yearlylink.class, started, "10");
    }

    @Test
    public void guidelineListFilterThenTapOpensBlog3resiyearWithTitleKey() {
        ArrayList<GuidelineRecord> items = new ArrayList<>();
        for (String title : new String[]{"Why FCPS?", "Study Smartly", "Exam System"}) {
            GuidelineRecord item = new GuidelineRecord();
            item.setTitle(title);
            item.setDescription("guideline");
            item.setIconRes(R.drawable.instruc54);
            items.add(item);
        }
        Activity activity = plainActivity();
        GuidelineListAdapter adapter = new GuidelineListAdapter(activity, items);
        ListView listView = host(adapter, activity);

        // filter is called directly and the count is checked right after, so this adapter narrows
        // on the calling thread. "SMART" matches "Study Smartly" regardless of case.
        adapter.filter("SMART");
        assertEquals(1, adapter.getCount());
        layOut(listView);
        Intent started = tap(listView.getChildAt(0), activity);
        assertEquals(Blog3resiyear.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("key", -1));
    }

    @Test
    public void motivationFilterThenTapOpensMotivationWithTitleKey() {
        ArrayList<MenuRow> rows = new ArrayList<>();
        for (String title : new String[]{"If you wanna successfull?", "Difficulties", "Solution to difficulties"}) {
            rows.add(new MenuRow(title, "motivation", R.drawable.instruc54));
        }
        Activity activity = plainActivity();
        MotivationAdapter adapter = new MotivationAdapter(activity, rows);
        ListView listView = host(adapter, activity);

        // Lower-case "solution" keeps only "Solution to difficulties", the third title, which
        // opens key 2.
        adapter.filter("solution");
        assertEquals(1, adapter.getCount());
        layOut(listView);
        Intent started = tap(listView.getChildAt(0), activity);
        assertEquals(Motivation.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("key", -1));
        assertShowsKey(Motivation.class, started, "2");
    }

    @Test
    public void preferenceBaseRoutesSetContentViewThroughItsDelegate() {
        PrefScreen activity = Robolectric.buildActivity(PrefScreen.class).setup().get();

        // A preference screen's layout must hold the list, as the framework's list_content does.
        activity.setContentView(android.R.layout.list_content);

        // Through the delegate the layout sits in AppCompat's content frame under its action bar.
        ViewParent parent = activity.getListView().getParent();
        // The walk stops at the first ContentFrameLayout or at the root, where getParent returns
        // null and the assert below fails.
        while (parent != null && !(parent instanceof ContentFrameLayout)) {
            parent = parent.getParent();
        }
        assertNotNull(parent);
        // A non-null support action bar shows the delegate also installed its own decor.
        assertNotNull(activity.getSupportActionBar());
    }
}
