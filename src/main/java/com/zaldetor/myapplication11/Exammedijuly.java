/*
 * Lists online exam entries in a RecyclerView and filters them from a search box in the action
 * bar. onCreate builds a fixed list of RoutineItem objects with buildItems and hands it to an
 * ExamListAdapter kept in a field. onCreateOptionsMenu, which the framework calls after onCreate,
 * connects the search text to that adapter's filter. Screen capture is blocked, and both the up
 * arrow and back leave the screen.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import transition.library.animation.activity.ActivityAnimator;

public class Exammedijuly extends AppCompatActivity {


    /**
     * Created in onCreate and used later by the search listener, so it is set before any text can
     * be typed.
     */
    private ExamListAdapter adapter;
    private RecyclerView recyclerView;


    /**
     * Builds 33 entries in display order: 24 subject entries followed by three mock exams with
     * three papers each, at positions 0 to 32. Each entry differs from the others only in the text
     * passed to setDate. Every entry uses the mocktest drawable, and description, details and note
     * get the same value for all of them.
     */
    private ArrayList<RoutineItem> buildItems() {
        final ArrayList<RoutineItem> items = new ArrayList<RoutineItem>();
        RoutineItem item = new RoutineItem();
        item.setDate("Endocrinology 01");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);

        // A fresh RoutineItem is needed for each entry because add stores the reference. Reusing
        // the previous object would put the same object in the list several times, all showing the
        // last text set.
        item = new RoutineItem();
        item.setDate("Endocrinology 02");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);

        item = new RoutineItem();
        item.setDate("Endocrinology 03");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);



        item = new RoutineItem();
        item.setDate("Psychiatry");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);




        item = new RoutineItem();
        item.setDate("Cardiology 01");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Cardiology 02");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Cardiology 03");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);



        item = new RoutineItem();
        item.setDate("Dermatology");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Biostatistics");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Toxicology & Nutritional Factor");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Neurology");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);

        item = new RoutineItem();
        item.setDate("Hepatology");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Hematology");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);

        item = new RoutineItem();
        item.setDate("GIT");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);

        item = new RoutineItem();
        item.setDate("Genetics");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Clinical Ethics & Clinical Decision Making");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Oncology & Environmental Disease");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Respiratory Medicine");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);

        item = new RoutineItem();
        item.setDate("Nephrology");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);



        item = new RoutineItem();
        item.setDate("Rheumatology");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Immunology");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Clinical Biochemistry");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Infectious disease");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Acute Medicine, Maternal Medicine, Clinical Therapeutics");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);




        // Mock entries are ordered by mock number and then paper number, from Mock 01 Paper 01
        // through Mock 03 Paper 03, which fills positions 24 to 32.
        item = new RoutineItem();
        item.setDate("Mock 01 (Paper 01 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 01 (Paper 02 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 01 (Paper 03 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 02 (Paper 01 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 02 (Paper 02 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 02 (Paper 03 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 03 (Paper 01 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 03 (Paper 02 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);
        item = new RoutineItem();
        item.setDate("Mock 03 (Paper 03 )");
        item.setDescription("");
        item.setDetails("");
        item.setNote("");
        item.setImage(R.drawable.mocktest);
        items.add(item);


        // The adapter receives the list in this order. Adding or moving an entry shifts the
        // position of every entry after it.
        return items;
    }
    /**
     * The default back handling runs first, and ActivityAnimator.animate is then called with this
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAnimator.animate(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exammedijuly);
        // FLAG_SECURE keeps the list out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


        // Shows the up arrow, whose home id onOptionsItemSelected turns into finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Online Exam");




        // Initialize recycler view
        recyclerView = (RecyclerView) findViewById(R.id.myRecycler);
        // LinearLayoutManager lays the items out as a vertical scrolling list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());







        // The adapter must exist before onCreateOptionsMenu runs, because the search listener
        // calls it without a null check.
        adapter = new ExamListAdapter(this, buildItems());
        recyclerView.setAdapter(adapter);


    }

    /**
     * Inflates the menu and connects its search item to the list filter. For this to work, the
     * item must carry a SearchView as its action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        // Filter the list as the search text changes
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // MenuItemCompat.getActionView returns the view set on the item, and it is cast here to
        // the framework SearchView, so the menu resource must use that class.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every change of text, including when the text is cleared, so the list
                // narrows or widens as the user types. Filter.filter works on a background thread
                // and publishes its results later.
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default handling of text changes in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {

                // Submitting adds nothing to the filtering that text changes already do. Returning
                // false lets the SearchView perform its default action.
                return false;
            }
        });


        // Returning true makes the inflated menu appear.
        return true;
    }
    /**
     * The home id comes from the up arrow enabled in onCreate and finishes the activity. super
     * still runs, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
