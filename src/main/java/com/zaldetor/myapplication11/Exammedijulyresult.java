/*
 * Lists exam subjects and mock papers as a searchable RecyclerView on a secure screen.
 * createExamList builds the rows in memory, and onCreate hands them to an ExamAdapter. The search
 * field in the action bar passes every change of its text to that adapter's filter. Row order is
 * fixed by the order of the add calls in createExamList. Back runs the default handling and then
 * the library's activity animation, and the up arrow closes the screen.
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

public class Exammedijulyresult extends AppCompatActivity {
    /**
     * Set once in onCreate and read by the search listener on every text change, so it must be
     * assigned before any query is typed.
     */
    private ExamAdapter adapter;

    private RecyclerView recyclerView;


    /**
     * Builds 33 rows in list order: 24 subject entries at positions 0 to 23, then three mock sets
     * of three papers at 24 to 32. Each row puts its label in the date field and an image resource
     * in the sequence field, with title, content and post id as empty strings. The count matches
     * the 33 keys, 0 to 32, that ExammedijulyLinkresult maps to spreadsheets, so adding or
     * reordering rows here calls for the same change there.
     */
    private ArrayList<PostItem> createExamList() {
        ArrayList<PostItem> arrayList = new ArrayList<>();

        PostItem postItem = new PostItem();
        // The subject name goes into the date field, not the title, so whatever reads these rows
        // for display or search must look at date.
        postItem.setDate("Endocrinology 01");

        // Empty rather than null, so code reading these fields gets an empty string.
        postItem.setTitle("");

        postItem.setContent("");
        postItem.setPostId("");


        // Stores a drawable resource id; every row uses the same mocktest image.
        postItem.setSequence(R.drawable.mocktest);
        // Position 0; each add appends, so the order of these blocks is the order of the list
        // handed to the adapter.
        arrayList.add(postItem);


        PostItem postItem2 = new PostItem();
        postItem2.setDate("Endocrinology 02");
        postItem2.setTitle("");
        postItem2.setContent("");
        postItem2.setPostId("");


        postItem2.setSequence(R.drawable.mocktest);
        arrayList.add(postItem2);


        // Variable suffixes skip numbers; position comes only from add order, so postItem6 sits at
        // index 2.
        PostItem postItem6 = new PostItem();
        postItem6.setDate("Endocrinology 03");
        postItem6.setTitle("");
        postItem6.setContent("");
        postItem6.setPostId("");


        postItem6.setSequence(R.drawable.mocktest);
        arrayList.add(postItem6);

        // Psychiatry follows the three endocrinology rows at index 3.
        PostItem postItem7 = new PostItem();
        postItem7.setDate("Psychiatry");
        postItem7.setTitle("");
        postItem7.setContent("");
        postItem7.setPostId("");


        postItem7.setSequence(R.drawable.mocktest);
        arrayList.add(postItem7);


        // The three cardiology rows take indices 4 to 6.
        PostItem postItem8 = new PostItem();
        postItem8.setDate("Cardiology 01");
        postItem8.setTitle("");
        postItem8.setContent("");
        postItem8.setPostId("");


        postItem8.setSequence(R.drawable.mocktest);
        arrayList.add(postItem8);


        PostItem postItem9 = new PostItem();
        postItem9.setDate("Cardiology 02");
        postItem9.setTitle("");
        postItem9.setContent("");
        postItem9.setPostId("");


        postItem9.setSequence(R.drawable.mocktest);
        arrayList.add(postItem9);


        PostItem postItem10 = new PostItem();
        postItem10.setDate("Cardiology 03");
        postItem10.setTitle("");
        postItem10.setContent("");
        postItem10.setPostId("");


        postItem10.setSequence(R.drawable.mocktest);
        arrayList.add(postItem10);



        // No postItem11 exists; Dermatology follows Cardiology 03 directly at index 7.
        PostItem postItem12 = new PostItem();
        postItem12.setDate("Dermatology");
        postItem12.setTitle("");
        postItem12.setContent("");
        postItem12.setPostId("");


        postItem12.setSequence(R.drawable.mocktest);
        arrayList.add(postItem12);

        PostItem postItem13 = new PostItem();
        postItem13.setDate("Biostatistics");
        postItem13.setTitle("");
        postItem13.setContent("");
        postItem13.setPostId("");


        postItem13.setSequence(R.drawable.mocktest);
        arrayList.add(postItem13);

        PostItem postItem14 = new PostItem();
        postItem14.setDate("Toxicology & Nutritional Factor");
        postItem14.setTitle("");
        postItem14.setContent("");
        postItem14.setPostId("");


        postItem14.setSequence(R.drawable.mocktest);
        arrayList.add(postItem14);

        PostItem postItem15 = new PostItem();
        postItem15.setDate("Neurology");
        postItem15.setTitle("");
        postItem15.setContent("");
        postItem15.setPostId("");


        postItem15.setSequence(R.drawable.mocktest);
        arrayList.add(postItem15);

        PostItem postItem16 = new PostItem();
        postItem16.setDate("Hepatology");
        postItem16.setTitle("");
        postItem16.setContent("");
        postItem16.setPostId("");


        postItem16.setSequence(R.drawable.mocktest);
        arrayList.add(postItem16);

        PostItem postItem17 = new PostItem();
        postItem17.setDate("Hematology");
        postItem17.setTitle("");
        postItem17.setContent("");
        postItem17.setPostId("");


        postItem17.setSequence(R.drawable.mocktest);
        arrayList.add(postItem17);

        PostItem postItem18 = new PostItem();
        postItem18.setDate("GIT");
        postItem18.setTitle("");
        postItem18.setContent("");
        postItem18.setPostId("");

        postItem18.setSequence(R.drawable.mocktest);
        arrayList.add(postItem18);


        PostItem postItem19 = new PostItem();
        postItem19.setDate("Genetics");
        postItem19.setTitle("");
        postItem19.setContent("");
        postItem19.setPostId("");


        postItem19.setSequence(R.drawable.mocktest);
        arrayList.add(postItem19);
        PostItem postItem20 = new PostItem();
        postItem20.setDate("Clinical Ethics & Clinical Decision Making");
        postItem20.setTitle("");
        postItem20.setContent("");
        postItem20.setPostId("");

        postItem20.setSequence(R.drawable.mocktest);
        arrayList.add(postItem20);


        PostItem postItem21 = new PostItem();
        postItem21.setDate("Oncology & Environmental Disease");
        postItem21.setTitle("");
        postItem21.setContent("");
        postItem21.setPostId("");


        postItem21.setSequence(R.drawable.mocktest);
        arrayList.add(postItem21);
        // postItem31 comes right after postItem21, so Respiratory Medicine sits at index 17, not
        // 31.
        PostItem postItem31 = new PostItem();
        postItem31.setDate("Respiratory Medicine");
        postItem31.setTitle("");
        postItem31.setContent("");
        postItem31.setPostId("");


        postItem31.setSequence(R.drawable.mocktest);
        arrayList.add(postItem31);
        PostItem postItem32 = new PostItem();
        postItem32.setDate("Nephrology");
        postItem32.setTitle("");
        postItem32.setContent("");
        postItem32.setPostId("");


        postItem32.setSequence(R.drawable.mocktest);
        arrayList.add(postItem32);
        PostItem postItem33 = new PostItem();
        postItem33.setDate("Rheumatology");
        postItem33.setTitle("");
        postItem33.setContent("");
        postItem33.setPostId("");


        postItem33.setSequence(R.drawable.mocktest);
        arrayList.add(postItem33);
        PostItem postItem34 = new PostItem();
        postItem34.setDate("Immunology");
        postItem34.setTitle("");
        postItem34.setContent("");
        postItem34.setPostId("");


        postItem34.setSequence(R.drawable.mocktest);
        arrayList.add(postItem34);
        PostItem postItem35 = new PostItem();
        postItem35.setDate("Clinical Biochemistry");
        postItem35.setTitle("");
        postItem35.setContent("");
        postItem35.setPostId("");


        postItem35.setSequence(R.drawable.mocktest);
        arrayList.add(postItem35);
        PostItem postItem36 = new PostItem();
        postItem36.setDate("Infectious disease");
        postItem36.setTitle("");
        postItem36.setContent("");
        postItem36.setPostId("");


        postItem36.setSequence(R.drawable.mocktest);
        arrayList.add(postItem36);
        // Last subject entry, at index 23.
        PostItem postItem37 = new PostItem();
        postItem37.setDate("Acute Medicine, Maternal Medicine, Clinical Therapeutics");
        postItem37.setTitle("");
        postItem37.setContent("");
        postItem37.setPostId("");


        postItem37.setSequence(R.drawable.mocktest);
        arrayList.add(postItem37);

        // First of the nine mock papers, at index 24. The sets run Paper 01 to 03 in turn, so Mock
        // 02 (Paper 01) is 24 + 3 = 27 and Mock 03 (Paper 03) is 32.
        PostItem postItem38 = new PostItem();
        postItem38.setDate("Mock 01 (Paper 01 )");
        postItem38.setTitle("");
        postItem38.setContent("");
        postItem38.setPostId("");


        postItem38.setSequence(R.drawable.mocktest);
        arrayList.add(postItem38);

        PostItem postItem39 = new PostItem();
        postItem39.setDate("Mock 01 (Paper 02 )");
        postItem39.setTitle("");
        postItem39.setContent("");
        postItem39.setPostId("");


        postItem39.setSequence(R.drawable.mocktest);
        arrayList.add(postItem39);
        PostItem postItem40 = new PostItem();
        postItem40.setDate("Mock 01 (Paper 03 )");
        postItem40.setTitle("");
        postItem40.setContent("");
        postItem40.setPostId("");


        postItem40.setSequence(R.drawable.mocktest);
        arrayList.add(postItem40);
        PostItem postItem41 = new PostItem();
        postItem41.setDate("Mock 02 (Paper 01 )");
        postItem41.setTitle("");
        postItem41.setContent("");
        postItem41.setPostId("");


        postItem41.setSequence(R.drawable.mocktest);
        arrayList.add(postItem41);
        PostItem postItem42 = new PostItem();
        postItem42.setDate("Mock 02 (Paper 02 )");
        postItem42.setTitle("");
        postItem42.setContent("");
        postItem42.setPostId("");


        postItem42.setSequence(R.drawable.mocktest);
        arrayList.add(postItem42);
        PostItem postItem43 = new PostItem();
        postItem43.setDate("Mock 02 (Paper 03 )");
        postItem43.setTitle("");
        postItem43.setContent("");
        postItem43.setPostId("");


        postItem43.setSequence(R.drawable.mocktest);
        arrayList.add(postItem43);
        PostItem postItem44 = new PostItem();
        postItem44.setDate("Mock 03 (Paper 01 )");
        postItem44.setTitle("");
        postItem44.setContent("");
        postItem44.setPostId("");


        postItem44.setSequence(R.drawable.mocktest);
        arrayList.add(postItem44);
        PostItem postItem45 = new PostItem();
        postItem45.setDate("Mock 03 (Paper 02 )");
        postItem45.setTitle("");
        postItem45.setContent("");
        postItem45.setPostId("");


        postItem45.setSequence(R.drawable.mocktest);
        arrayList.add(postItem45);
        PostItem postItem46 = new PostItem();
        postItem46.setDate("Mock 03 (Paper 03 )");
        postItem46.setTitle("");
        postItem46.setContent("");
        postItem46.setPostId("");


        postItem46.setSequence(R.drawable.mocktest);
        arrayList.add(postItem46);


        // A new list is built on each call; onCreate calls it once per creation, so recreating the
        // activity rebuilds it.
        return arrayList;

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the exit animation comes after it.
        super.onBackPressed();
        ActivityAnimator.animate(this);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exammedijulyresult);
        // Keeps the list out of screenshots, screen recordings and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Needs a theme with an action bar, since getSupportActionBar returns null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Result");
        recyclerView = findViewById(R.id.myRecycler);
        // A vertical LinearLayoutManager shows the rows in list order, one per line.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the freshly built list, and the search listener's filtering works
        // through this same adapter.
        this.adapter = new ExamAdapter(this, createExamList());
        recyclerView.setAdapter(this.adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.menu, which must contain the action_search item used next.
        getMenuInflater().inflate(R.menu.menu, menu);



        // The item's action view must be an android.widget.SearchView, matching the import; an
        // AppCompat SearchView or a missing item makes this line or the next throw.
        SearchView searchView =(SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView carry out its default submit action;
                // filtering has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke, including clearing the field to an empty string, goes to the
                // adapter's Filter, which filters asynchronously; what an empty query shows
                // depends on that filter.
                Exammedijulyresult.this.adapter.getFilter().filter(newText);
                return false;
            }
        });
        // Returning true makes the menu and its search field appear.
        return true;



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up calls finish, so the activity below on the back stack shows again; the exit animation
        // from onBackPressed is not applied on this path.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
