/*
 * Shows a searchable list of twelve subjects in a ListView backed by SubjectAdapter, pairing each
 * subject with a paper label and an image. onCreate builds SubjectItem objects from three parallel
 * arrays and hands the list to the adapter. onCreateOptionsMenu wires the action-bar SearchView so
 * that each change of query text calls the adapter's filter. The adapter and listView fields are
 * shared by these callbacks, so the menu listener relies on onCreate having assigned them first.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class DavidsonList extends AppCompatActivity {
    SubjectAdapter adapter;
    String[] subjectNames;
    String[] paperNames;
    int[] imageIds;
    ListView listView;
    /**
     * Backing list handed to the adapter; filled once in onCreate.
     */
    ArrayList<SubjectItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_davidsonlist);
        // Assumes the theme supplies an action bar, since getSupportActionBar() is dereferenced
        // without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Davidson Class");

        // The three arrays are parallel: index i of each describes one row, so they must stay in
        // step and the same length (12). For example, index 2 yields "Respiratory" with "Third
        // paper".
        subjectNames = new String[]{"Cardiology", "Endocrinology",
                "Respiratory", "Nephrology",
                "Neurology", "Rheumatology",
                "Dermatology", "Phychiatry","Oncology","Infectious Disease","Immunology","General Principle"};

        paperNames = new String[]{"Second paper", "Second paper",
                "Third paper", "Third paper",
                "First paper", "Third paper",
                "Second paper", "Second paper", "First paper", "Third paper", "Third paper", "First paper"};

        imageIds = new int[]{R.drawable.class53, R.drawable.class53,
                R.drawable.class53, R.drawable.class53,
                R.drawable.class53, R.drawable.class53,
                R.drawable.class53, R.drawable.class53, R.drawable.class53, R.drawable.class53, R.drawable.class53, R.drawable.class53};

        listView = (ListView) findViewById(R.id.listView);


        // The loop bound comes from subjectNames, so a shorter paperNames or imageIds would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < subjectNames.length; i++) {
            SubjectItem item = new SubjectItem(subjectNames[i], paperNames[i], imageIds[i]);
            items.add(item);
        }
        adapter = new SubjectAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.davidsonlistmenu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty or null query resets the adapter with "" and also clears any text
                // filter set on the ListView itself.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                }
                else {
                    adapter.filter(newText);
                }
                // true tells the SearchView the change was handled here.
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) { finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
