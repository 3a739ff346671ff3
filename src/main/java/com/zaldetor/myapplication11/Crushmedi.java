/*
 * Displays a fixed, searchable list of course sessions in a vertical list. buildCourseList creates
 * every entry in code, the adapter wraps that list, and the toolbar's search field forwards each
 * change of its text to the adapter's filter. The search listener uses the adapter field set in
 * onCreate, which runs before the options menu is built. Back and the up arrow both close the
 * activity, but only back also runs the imported transition animation.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import transition.library.animation.activity.ActivityAnimator;

public class Crushmedi extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CrushmediAdapter adapter;

    /**
     * Returns 29 entries in insertion order, which is the order the list shows. The variable names
     * do not follow that order; for example, course7 is added second.
     */
    private ArrayList<SyllabusItem> buildCourseList() {
        // create an empty array
        ArrayList<SyllabusItem> courseList = new ArrayList<>();

        // Each entry is a new object, filled in completely before it is added, so the list holds
        // only finished items.
        SyllabusItem course = new SyllabusItem();
        // The topic text is stored through setDate, the class line through setContent and the exam
        // line through setTitle. What the adapter shows for each field comes from these slots, not
        // from the setter names.
        course.setDate("Cardiology - 01");
        course.setContent("Class: 03/10/21(7:30 PM)");
        course.setTitle("Exam: 06/10/21(06:00 PM)");
        // Every entry gets an empty link and the same drawable resource id through setPosition.
        course.setLink("");
        course.setPosition(R.drawable.mocktest);
        // Each add appends, so moving a block moves its row; nothing in this class sorts the list
        // afterwards.
        courseList.add(course);

        // Added second, right after course, although it is named course7.
        SyllabusItem course7 = new SyllabusItem();
        course7.setDate("Cardiology - 02");
        course7.setContent("Class: 06/10/21(7:30 PM)");
        course7.setTitle("Exam: 09/10/21(06:00 PM)");
        course7.setLink("");
        course7.setPosition(R.drawable.mocktest);
        courseList.add(course7);

        SyllabusItem course1 = new SyllabusItem();
        course1.setDate("Endocrinology & DM - 01");
        course1.setContent("Class: 09/10/21(7:30 PM)");
        course1.setTitle("Exam: 12/10/21(06:00 PM)");
        course1.setLink("");
        course1.setPosition(R.drawable.mocktest);
        courseList.add(course1);

        SyllabusItem course2 = new SyllabusItem();
        course2.setDate("Endocrinology & DM - 02");
        course2.setContent("Class: 12/10/21(7:30 PM)");
        course2.setTitle("Exam: 15/10/21(06:00) PM");
        course2.setLink("");
        course2.setPosition(R.drawable.mocktest);
        courseList.add(course2);

        SyllabusItem course3 = new SyllabusItem();
        course3.setDate("Psychiatry, Geriatric disease");
        course3.setContent("Class: 15/10/21(7:30 PM)");
        course3.setTitle("Exam: 18/10/21(06:00 PM)");
        course3.setLink("");
        course3.setPosition(R.drawable.mocktest);
        courseList.add(course3);

        SyllabusItem course4 = new SyllabusItem();
        course4.setDate("Dermatology");
        course4.setContent("Class: 18/10/21(7:30 PM)");
        course4.setTitle("Exam: 21/10/21(06:00 PM)");
        course4.setLink("");
        course4.setPosition(R.drawable.mocktest);
        courseList.add(course4);

        SyllabusItem course5 = new SyllabusItem();
        course5.setDate("Nephrology");
        course5.setContent("Class: 21/10/21(7:30 PM)");
        course5.setTitle("Exam: 24/10/21(06:00 PM)");
        course5.setLink("");
        course5.setPosition(R.drawable.mocktest);
        courseList.add(course5);

        SyllabusItem course6 = new SyllabusItem();
        course6.setDate("Neurology - 01");
        course6.setContent("Class: 24/10/21(7:30 PM)");
        course6.setTitle("Exam: 27/10/21(06:00 PM)");
        course6.setLink("");
        course6.setPosition(R.drawable.mocktest);
        courseList.add(course6);

        // The remaining topic entries follow the same pattern: topic, class line, exam line, empty
        // link and the shared drawable.
        SyllabusItem course6a = new SyllabusItem();
        course6a.setDate("Neurology - 02");
        course6a.setContent("Class: 27/10/21(7:30 PM)");
        course6a.setTitle("Exam: 30/10/21(06:00 PM)");
        course6a.setLink("");
        course6a.setPosition(R.drawable.mocktest);
        courseList.add(course6a);


        SyllabusItem course7a = new SyllabusItem();
        course7a.setDate("Hepatology, Nutritional factor");
        course7a.setContent("Class: 30/10/21(7:30 PM)");
        course7a.setTitle("Exam: 02/11/21(06:00 PM)");
        course7a.setLink("");
        course7a.setPosition(R.drawable.mocktest);
        courseList.add(course7a);

        SyllabusItem course8a = new SyllabusItem();
        course8a.setDate("Gastroenterology");
        course8a.setContent("Class: 02/11/21(7:30 PM)");
        course8a.setTitle("Exam: 05/11/21(06:00 PM)");
        course8a.setLink("");
        course8a.setPosition(R.drawable.mocktest);
        courseList.add(course8a);

        SyllabusItem course9a = new SyllabusItem();
        course9a.setDate("Hematology");
        course9a.setContent("Class: 05/11/21(7:30 PM)");
        course9a.setTitle("Exam: 08/11/21(06:00 PM)");
        course9a.setLink("");
        course9a.setPosition(R.drawable.mocktest);
        courseList.add(course9a);

        SyllabusItem course10a = new SyllabusItem();
        course10a.setDate("Clinical Genetics, Poisoning");
        course10a.setContent("Class: 08/11/21(7:30 PM)");
        course10a.setTitle("Exam: 11/11/21(06:00 PM)");
        course10a.setLink("");
        course10a.setPosition(R.drawable.mocktest);
        courseList.add(course10a);

        SyllabusItem course11a = new SyllabusItem();
        course11a.setDate("Environmental medicine, Immunology, Oncology");
        course11a.setContent("Class: 11/11/21(7:30 PM)");
        course11a.setTitle("Exam: 14/11/21(06:00 PM)");
        course11a.setLink("");
        course11a.setPosition(R.drawable.mocktest);
        courseList.add(course11a);

        SyllabusItem course12a = new SyllabusItem();
        course12a.setDate("Acute medicine, Maternal medicine, Clinical therapeutics & good prescribing");
        course12a.setContent("Class: 14/11/21(7:30 PM)");
        course12a.setTitle("Exam: 17/11/21(06:00 PM)");
        course12a.setLink("");
        course12a.setPosition(R.drawable.mocktest);
        courseList.add(course12a);

        SyllabusItem course13a = new SyllabusItem();
        course13a.setDate("Rheumatology 01");
        course13a.setContent("Class: 17/11/21(7:30 PM)");
        course13a.setTitle("Exam: 20/11/21(06:00 PM)");
        course13a.setLink("");
        course13a.setPosition(R.drawable.mocktest);
        courseList.add(course13a);

        SyllabusItem course14a = new SyllabusItem();
        course14a.setDate("Rheumatology 02");
        course14a.setContent("Class: 20/11/21(7:30 PM)");
        course14a.setTitle("Exam: 23/11/21(06:00 PM)");
        course14a.setLink("");
        course14a.setPosition(R.drawable.mocktest);
        courseList.add(course14a);

        SyllabusItem course15a = new SyllabusItem();
        course15a.setDate("Statistics");
        course15a.setContent("Class: 23/11/21(7:30 PM)");
        course15a.setTitle("Exam: 26/11/21(06:00 PM)");
        course15a.setLink("");
        course15a.setPosition(R.drawable.mocktest);
        courseList.add(course15a);

        SyllabusItem course16a = new SyllabusItem();
        course16a.setDate("Respiratory medicine");
        course16a.setContent("Class: 26/11/21(7:30 PM)");
        course16a.setTitle("Exam: 29/11/21(06:00 PM)");
        course16a.setLink("");
        course16a.setPosition(R.drawable.mocktest);
        courseList.add(course16a);

        SyllabusItem course17a = new SyllabusItem();
        course17a.setDate("Principle of infectious disease, Infectious disease 1");
        course17a.setContent("Class: 29/11/21(7:30 PM)");
        course17a.setTitle("Exam: 02/12/21(06:00 PM)");
        course17a.setLink("");
        course17a.setPosition(R.drawable.mocktest);
        courseList.add(course17a);

        SyllabusItem course18a = new SyllabusItem();
        course18a.setDate("Infectious disease");
        course18a.setContent("Class: 02/12/21(7:30 PM)");
        course18a.setTitle("Exam: 05/12/21(06:00 PM)");
        course18a.setLink("");
        course18a.setPosition(R.drawable.mocktest);
        courseList.add(course18a);

        SyllabusItem course19a = new SyllabusItem();
        course19a.setDate("CVS Physiology");
        course19a.setContent("Class: 05/12/21(7:30 PM)");
        course19a.setTitle("Exam: 08/12/21(06:00 PM)");
        course19a.setLink("");
        course19a.setPosition(R.drawable.mocktest);
        courseList.add(course19a);

        SyllabusItem course20a = new SyllabusItem();
        course20a.setDate("Endocrine Physiology");
        course20a.setContent("Class: 08/12/21(7:30 PM)");
        course20a.setTitle("Exam: 11/12/21(06:00 PM");
        course20a.setLink("");
        course20a.setPosition(R.drawable.mocktest);
        courseList.add(course20a);

        SyllabusItem course21a = new SyllabusItem();
        course21a.setDate("Respiratory Physiology, Renal Physiology");
        course21a.setContent("Class: 11/12/21(7:30 PM)");
        course21a.setTitle("Exam: 14/12/21(06:00 PM)");
        course21a.setLink("");
        course21a.setPosition(R.drawable.mocktest);
        courseList.add(course21a);

        SyllabusItem course22a = new SyllabusItem();
        course22a.setDate("GIT Physiology");
        course22a.setContent("Class: 14/12/21(7:30 PM)");
        course22a.setTitle("Exam: 17/12/21(06:00 PM)");
        course22a.setLink("");
        course22a.setPosition(R.drawable.mocktest);
        courseList.add(course22a);

        SyllabusItem course23a = new SyllabusItem();
        course23a.setDate("Nueroanatomy, Neurophysiology");
        course23a.setContent("Class: 17/12/21(7:30 PM)");
        course23a.setTitle("Exam: 20/12/21(06:00 PM)");
        course23a.setLink("");
        course23a.setPosition(R.drawable.mocktest);
        courseList.add(course23a);

        // The three final-paper entries use the slots differently: setContent holds the exam line
        // and setTitle holds a time line.
        SyllabusItem course24a = new SyllabusItem();
        course24a.setDate("Paper - 1(Final)");
        course24a.setContent("Exam: 27/12/21");
        course24a.setTitle("Time: 06:00 PM");
        course24a.setLink("");
        course24a.setPosition(R.drawable.mocktest);
        courseList.add(course24a);

        SyllabusItem course25a = new SyllabusItem();
        course25a.setDate("Paper - 2(Final)");
        course25a.setContent("Exam: 28/12/21");
        course25a.setTitle("Time: 06:00 PM");
        course25a.setLink("");
        course25a.setPosition(R.drawable.mocktest);
        courseList.add(course25a);

        SyllabusItem course26a = new SyllabusItem();
        course26a.setDate("Paper - 3(Final)");
        course26a.setContent("Exam: 29/12/21");
        course26a.setTitle("Time: 06:00 PM");
        course26a.setLink("");
        course26a.setPosition(R.drawable.mocktest);
        courseList.add(course26a);

        // A new list is built on every call, so each onCreate, including one after the activity is
        // recreated, starts from the full unfiltered list.
        return courseList;
    }

    /**
     * Finishes the activity first and then runs the ActivityAnimator transition for the exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAnimator.animate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crushmedi);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Crush Batch");

        // The list is drawn in this recycler view from the activity_crushmedi layout.
        recyclerView = findViewById(R.id.myRecycler);

        // use a linear layout manager for the recycler view.  Each item in the list will occupy
        // a single row in the recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Animates the row changes that the adapter reports, such as those caused by filtering.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Kept in a field because the search listener created in onCreateOptionsMenu calls its
        // filter.
        adapter = new CrushmediAdapter(this, buildCourseList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Relies on R.menu.menu containing an item action_search whose action view is an
        // android.widget.SearchView, since the cast and the listener setup below assume both.
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        // The listener reads the adapter field when each text change arrives, so it always filters
        // the adapter that onCreate stored.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the default SearchView handling; the
                // filtering has already happened while the user typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every change, including when the text is cleared back to
                // empty, so the adapter's filter receives each intermediate string.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow closes the activity here, and it does so without the transition
        // animation that back uses; every item still reaches the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
