/*
 * Shows a fixed list of 24 books in a vertical RecyclerView and filters it from a search box in
 * the action bar. buildBookList creates every entry in code, and onCreate passes that list to a
 * single BookAdapter. The SearchView listener set up in onCreateOptionsMenu sends every change of
 * the query text to that adapter's filter, so the adapter and the menu depend on each other
 * through the bookAdapter field. The list is rebuilt each time the activity is created, and both
 * back and Up leave the screen.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import transition.library.animation.activity.ActivityAnimator;

public class Book extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Kept as a field because the search listener in onCreateOptionsMenu must reach the same
     * adapter that onCreate set on the list.
     */
    private BookAdapter bookAdapter;

    /**
     * Returns a new list on each call, holding the entries in the order they are added here. Each
     * entry puts the book's name in setDate, a size text in setTitle, the label "Download" in
     * setContent, and two drawable ids in setPosition and setCount. How these are shown is decided
     * by BookAdapter.
     */
    private ArrayList<OnlineVideoItem> buildBookList() {

        ArrayList<OnlineVideoItem> list = new ArrayList<>();

        // Every entry is a separate object filled the same way: name, size text, label, background
        // drawable, then cover drawable.
        final  OnlineVideoItem items = new OnlineVideoItem();
        items.setDate("Highlighted Davidson");
        // The only entry whose size text is empty.
        items.setTitle("");
        items.setContent("Download");
        // Every entry passes container_bg here, so only the cover drawable differs between them.
        items.setPosition(R.drawable.container_bg);
        // The first two entries pass the same cover drawable.
        items.setCount(R.drawable.davidson);

        list.add(items);

        final  OnlineVideoItem items2 = new OnlineVideoItem();
        items2.setDate("Davidson 23rd");
        // Sizes are plain text, so "337 MB" is never parsed as a number.
        items2.setTitle("Size: 337 MB");
        items2.setContent("Download");
        items2.setPosition(R.drawable.container_bg);
        items2.setCount(R.drawable.davidson);

        list.add(items2);

        final  OnlineVideoItem items3 = new OnlineVideoItem();
        items3.setDate("1000 mcq of davidson");
        items3.setTitle("Size: 32 MB");
        items3.setContent("Download");
        items3.setPosition(R.drawable.container_bg);
        items3.setCount(R.drawable.hundredmcq);

        list.add(items3);

        final  OnlineVideoItem items4 = new OnlineVideoItem();
        items4.setDate("500 SBA in medicine");
        items4.setTitle("Size: 1.33 MB");
        items4.setContent("Download");
        items4.setPosition(R.drawable.container_bg);
        items4.setCount(R.drawable.fivehunsba);

        list.add(items4);

        final  OnlineVideoItem items5 = new OnlineVideoItem();
        items5.setDate("500 SBA surgery");
        items5.setTitle("Size: 16.14 MB");
        items5.setContent("Download");
        items5.setPosition(R.drawable.container_bg);
        items5.setCount(R.drawable.fivehunsbasurgery);

        list.add(items5);

        final  OnlineVideoItem items6 = new OnlineVideoItem();
        items6.setDate("SBAs for the MRCS Part A a Bailey & Love revision guide");
        items6.setTitle("Size: 3.31 MB");
        items6.setContent("Download");
        items6.setPosition(R.drawable.container_bg);
        items6.setCount(R.drawable.sbabailey);

        list.add(items6);

        final  OnlineVideoItem items7 = new OnlineVideoItem();
        items7.setDate("Macleod's Clinical Exam 14e");
        items7.setTitle("Size: 62 MB");
        items7.setContent("Download");
        items7.setPosition(R.drawable.container_bg);
        items7.setCount(R.drawable.clinicalexam);

        list.add(items7);

        final  OnlineVideoItem items8 = new OnlineVideoItem();
        items8.setDate("Short case Abdullah 6e");
        items8.setTitle("Size: 115 MB");
        items8.setContent("Download");
        items8.setPosition(R.drawable.container_bg);
        items8.setCount(R.drawable.shortcases);

        list.add(items8);

        final  OnlineVideoItem items9 = new OnlineVideoItem();
        items9.setDate("Long case Abdullah 2 e");
        items9.setTitle("Size: 11 MB");
        items9.setContent("Download");
        items9.setPosition(R.drawable.container_bg);
        items9.setCount(R.drawable.longcases);

        list.add(items9);

        final  OnlineVideoItem items10 = new OnlineVideoItem();
        items10.setDate("Kumar clark 9 e");
        // "Size:? MB" is passed as literal text. Four entries use it: this one, the next one and
        // the last two.
        items10.setTitle("Size:? MB");
        items10.setContent("Download");
        items10.setPosition(R.drawable.container_bg);
        items10.setCount(R.drawable.kumarclerk);

        list.add(items10);

        final  OnlineVideoItem items11 = new OnlineVideoItem();
        items11.setDate("Robbins 10 e");
        items11.setTitle("Size:? MB");
        items11.setContent("Download");
        items11.setPosition(R.drawable.container_bg);
        items11.setCount(R.drawable.robbins);

        list.add(items11);

        final  OnlineVideoItem items12 = new OnlineVideoItem();
        items12.setDate("Pathoma 2021");
        items12.setTitle("Size: 12 MB");
        items12.setContent("Download");
        items12.setPosition(R.drawable.container_bg);
        items12.setCount(R.drawable.pathoma);

        list.add(items12);

        final  OnlineVideoItem items13 = new OnlineVideoItem();
        items13.setDate("Goljan rapid review of pathology");
        items13.setTitle("Size: 422 MB");
        items13.setContent("Download");
        items13.setPosition(R.drawable.container_bg);
        items13.setCount(R.drawable.goljan);

        list.add(items13);

        final  OnlineVideoItem items14 = new OnlineVideoItem();
        items14.setDate("Lange 15th");
        items14.setTitle("Size: 87 MB");
        items14.setContent("Download");
        items14.setPosition(R.drawable.container_bg);
        items14.setCount(R.drawable.lange);

        list.add(items14);

        final  OnlineVideoItem items15 = new OnlineVideoItem();
        items15.setDate("Ganong 26 e");
        items15.setTitle("Size: 59 MB");
        items15.setContent("Download");
        items15.setPosition(R.drawable.container_bg);
        items15.setCount(R.drawable.ganog);

        list.add(items15);

        final  OnlineVideoItem items16 = new OnlineVideoItem();
        items16.setDate("First aid for USMLE step 1");
        items16.setTitle("Size: 70 MB");
        items16.setContent("Download");
        items16.setPosition(R.drawable.container_bg);
        items16.setCount(R.drawable.usmile2021);

        list.add(items16);

        final  OnlineVideoItem items17 = new OnlineVideoItem();
        // The embedded newline puts a line break into the name text itself. Five entries carry
        // one.
        items17.setDate("Harrison's Principal of\nInternal Medicine 20e");
        items17.setTitle("Size: 224 MB");
        items17.setContent("Download");
        items17.setPosition(R.drawable.container_bg);
        items17.setCount(R.drawable.harisonsmedi);

        list.add(items17);

        final  OnlineVideoItem items18 = new OnlineVideoItem();
        items18.setDate("Hutchinson's Clinical Method");
        items18.setTitle("Size: 25 MB");
        items18.setContent("Download");
        items18.setPosition(R.drawable.container_bg);
        items18.setCount(R.drawable.hutchinson);

        list.add(items18);

        final  OnlineVideoItem items19 = new OnlineVideoItem();
        // The name is passed exactly as written, including the spacing between the words.
        items19.setDate("Bailey & Love's Short  Practice\nof Surgery 27e");
        items19.setTitle("Size: 94 MB");
        items19.setContent("Download");
        items19.setPosition(R.drawable.container_bg);
        items19.setCount(R.drawable.bailey);

        list.add(items19);

        final  OnlineVideoItem items20 = new OnlineVideoItem();
        items20.setDate("The ECG Made Easy (Jhon R\nHampton) 8e");
        items20.setTitle("Size: 10 MB");
        items20.setContent("Download");
        items20.setPosition(R.drawable.container_bg);
        items20.setCount(R.drawable.ecgmade);

        list.add(items20);

        final  OnlineVideoItem items21 = new OnlineVideoItem();
        items21.setDate("Atlas of clinical Diagnosis");
        items21.setTitle("Size: 70 MB");
        items21.setContent("Download");
        items21.setPosition(R.drawable.container_bg);
        items21.setCount(R.drawable.atlas);

        list.add(items21);

        final  OnlineVideoItem items22 = new OnlineVideoItem();
        items22.setDate("Oxford Handbook of Clinical\nMedicine 10e");
        items22.setTitle("Size: 110 MB");
        items22.setContent("Download");
        items22.setPosition(R.drawable.container_bg);
        items22.setCount(R.drawable.oxford);

        list.add(items22);

        final  OnlineVideoItem items23 = new OnlineVideoItem();
        // Second to last entry; the size text is unknown here as well.
        items23.setDate("CMDT (Current Medical\nDiagnosis & Treatment) 2020");
        items23.setTitle("Size:? MB");
        items23.setContent("Download");
        items23.setPosition(R.drawable.container_bg);
        items23.setCount(R.drawable.cmdt);

        list.add(items23);

        final  OnlineVideoItem items24 = new OnlineVideoItem();
        items24.setDate("ECG Abdullah");
        items24.setTitle("Size:? MB");
        items24.setContent("Download");
        items24.setPosition(R.drawable.container_bg);
        items24.setCount(R.drawable.ecgg);

        list.add(items24);

        // Holds 24 entries, from the highlighted edition down to the ECG entry added last.
        return list;
    }

    @Override
    public void onBackPressed() {
        // Finishes through the default back handling, then passes the activity to
        // ActivityAnimator.
        super.onBackPressed();
        ActivityAnimator.animate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        //add back button
        ActionBar actionbar = getSupportActionBar();
        // Relies on the theme providing an action bar, since getSupportActionBar returns null
        // otherwise.
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        //change text bar
        getSupportActionBar().setTitle("PDF Books");

        // The cast narrows the result of findViewById to RecyclerView, and the layout must give
        // this id to a RecyclerView.
        recyclerView = (RecyclerView) findViewById(R.id.myRecycler);
        // A LinearLayoutManager built from only a context lays items out vertically, one under
        // another.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Animates items being added, removed or changed in the list.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The list is built once per onCreate. bookAdapter must be set before any query text
        // arrives, because the listener below uses it without a null check.
        bookAdapter = new BookAdapter(this, buildBookList());
        recyclerView.setAdapter(bookAdapter);

    }
    /**
     * Inflates the menu and wires its search item to the adapter's filter, then returns true so
     * that the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast requires R.id.action_search to have an android.widget.SearchView as its action
        // view; any other class throws ClassCastException.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returns false, so the SearchView's default submit handling still runs. Filtering
                // has already happened keystroke by keystroke in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every change, including clearing the box to an empty string. Which
                // entries match a given text is decided inside BookAdapter's filter.
                bookAdapter.getFilter().filter(newText);
                return false;
            }
        });


        return true;
    }



    /**
     * Up finishes the screen, and the call still goes on to the superclass for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
