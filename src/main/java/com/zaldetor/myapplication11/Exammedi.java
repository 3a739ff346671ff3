/*
 * Lists a fixed set of exam-batch entries in a RecyclerView and lets the user narrow them with an
 * action-bar SearchView. buildItems creates the entries in display order, and onCreate hands them
 * to ExammediAdapter. Each query change is passed to the adapter's Filter. The window is marked
 * secure, and both the Up button and the back key end the activity, with only the back key adding
 * the ActivityAnimator call.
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

public class Exammedi extends AppCompatActivity {

    /**
     * Assigned in onCreate and used later by the search listener, so search relies on onCreate
     * having run first.
     */
    private ExammediAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {

            // The Up button finishes the activity without the ActivityAnimator call used on back;
            // super still runs for the same item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns 29 entries in the order they appear on screen. Only the date field differs between
     * entries, holding the topic label. Content, title and link are empty strings, and position
     * holds the same drawable resource id for every entry. To add an entry, copy one block and
     * change its label; its place in this method is its adapter position.
     */
    private ArrayList<FilesItem> buildItems() {

        ArrayList<FilesItem> data = new ArrayList<>();
        FilesItem filesItemsa = new FilesItem();
        filesItemsa.setDate("Cardiology - 01");
        filesItemsa.setContent("");
        filesItemsa.setTitle("");
        filesItemsa.setLink("");
        // setPosition receives a drawable resource id here, not a list index.
        filesItemsa.setPosition(R.drawable.mocktest);
        // Index 0, the first row shown.
        data.add(filesItemsa);

        FilesItem filesItemsb = new FilesItem();
        filesItemsb.setDate("Cardiology - 02");
        filesItemsb.setContent("");
        filesItemsb.setTitle("");
        filesItemsb.setLink("");
        filesItemsb.setPosition(R.drawable.mocktest);
        data.add(filesItemsb);

        // Index 2, first of the two endocrinology entries.
        FilesItem filesItemsc = new FilesItem();
        filesItemsc.setDate("Endocrinology & DM - 01");
        filesItemsc.setContent("");
        filesItemsc.setTitle("");
        filesItemsc.setLink("");
        filesItemsc.setPosition(R.drawable.mocktest);
        data.add(filesItemsc);

        FilesItem filesItemsd = new FilesItem();
        filesItemsd.setDate("Endocrinology & DM - 02");
        filesItemsd.setContent("");
        filesItemsd.setTitle("");
        filesItemsd.setLink("");
        filesItemsd.setPosition(R.drawable.mocktest);
        data.add(filesItemsd);

        // Index 4 puts two topics in one label, separated by a comma, so a search for either word
        // can match it.
        FilesItem filesItemse = new FilesItem();
        filesItemse.setDate("Psychiatry, Geriatric disease");
        filesItemse.setContent("");
        filesItemse.setTitle("");
        filesItemse.setLink("");
        filesItemse.setPosition(R.drawable.mocktest);
        data.add(filesItemse);

        FilesItem filesItemsf = new FilesItem();
        filesItemsf.setDate("Dermatology");
        filesItemsf.setContent("");
        filesItemsf.setTitle("");
        filesItemsf.setLink("");
        filesItemsf.setPosition(R.drawable.mocktest);
        data.add(filesItemsf);

        FilesItem filesItemsg = new FilesItem();
        filesItemsg.setDate("Nephrology");
        filesItemsg.setContent("");
        filesItemsg.setTitle("");
        filesItemsg.setLink("");
        filesItemsg.setPosition(R.drawable.mocktest);
        data.add(filesItemsg);

        FilesItem filesItemsh = new FilesItem();
        filesItemsh.setDate("Neurology - 01");
        filesItemsh.setContent("");
        filesItemsh.setTitle("");
        filesItemsh.setLink("");
        filesItemsh.setPosition(R.drawable.mocktest);
        data.add(filesItemsh);

        // Index 8, second neurology entry.
        FilesItem filesItemsi = new FilesItem();
        filesItemsi.setDate("Neurology - 02");
        filesItemsi.setContent("");
        filesItemsi.setTitle("");
        filesItemsi.setLink("");
        filesItemsi.setPosition(R.drawable.mocktest);
        data.add(filesItemsi);

        FilesItem filesItemsj = new FilesItem();
        filesItemsj.setDate("Hepatology, Nutritional factor");
        filesItemsj.setContent("");
        filesItemsj.setTitle("");
        filesItemsj.setLink("");
        filesItemsj.setPosition(R.drawable.mocktest);
        data.add(filesItemsj);

        FilesItem filesItemsk = new FilesItem();
        filesItemsk.setDate("Gastroenterology");
        filesItemsk.setContent("");
        filesItemsk.setTitle("");
        filesItemsk.setLink("");
        filesItemsk.setPosition(R.drawable.mocktest);
        data.add(filesItemsk);

        FilesItem filesItemsl = new FilesItem();
        filesItemsl.setDate("Hematology");
        filesItemsl.setContent("");
        filesItemsl.setTitle("");
        filesItemsl.setLink("");
        filesItemsl.setPosition(R.drawable.mocktest);
        data.add(filesItemsl);

        FilesItem filesItemsm = new FilesItem();
        filesItemsm.setDate("Clinical Genetics, Poisoning");
        filesItemsm.setContent("");
        filesItemsm.setTitle("");
        filesItemsm.setLink("");
        filesItemsm.setPosition(R.drawable.mocktest);
        data.add(filesItemsm);

        FilesItem filesItemsn = new FilesItem();
        filesItemsn.setDate("Environmental medicine, Immunology, Oncology");
        filesItemsn.setContent("");
        filesItemsn.setTitle("");
        filesItemsn.setLink("");
        filesItemsn.setPosition(R.drawable.mocktest);
        data.add(filesItemsn);

        // Index 14 carries the longest label, three topics in one entry.
        FilesItem filesItemso = new FilesItem();
        filesItemso.setDate("Acute medicine, Maternal medicine, Clinical therapeutics & good prescribing");
        filesItemso.setContent("");
        filesItemso.setTitle("");
        filesItemso.setLink("");
        filesItemso.setPosition(R.drawable.mocktest);
        data.add(filesItemso);

        FilesItem filesItemsp = new FilesItem();
        filesItemsp.setDate("Rheumatology 01");
        filesItemsp.setContent("");
        filesItemsp.setTitle("");
        filesItemsp.setLink("");
        filesItemsp.setPosition(R.drawable.mocktest);
        data.add(filesItemsp);

        FilesItem filesItemsq = new FilesItem();
        filesItemsq.setDate("Rheumatology 02");
        filesItemsq.setContent("");
        filesItemsq.setTitle("");
        filesItemsq.setLink("");
        filesItemsq.setPosition(R.drawable.mocktest);
        data.add(filesItemsq);

        // Index 17.
        FilesItem filesItemsr = new FilesItem();
        filesItemsr.setDate("Statistics");
        filesItemsr.setContent("");
        filesItemsr.setTitle("");
        filesItemsr.setLink("");
        filesItemsr.setPosition(R.drawable.mocktest);
        data.add(filesItemsr);

        FilesItem filesItemss = new FilesItem();
        filesItemss.setDate("Respiratory medicine");
        filesItemss.setContent("");
        filesItemss.setTitle("");
        filesItemss.setLink("");
        filesItemss.setPosition(R.drawable.mocktest);
        data.add(filesItemss);

        FilesItem filesItemst = new FilesItem();
        filesItemst.setDate("Principle of infectious disease, Infectious disease 1");
        filesItemst.setContent("");
        filesItemst.setTitle("");
        filesItemst.setLink("");
        filesItemst.setPosition(R.drawable.mocktest);
        data.add(filesItemst);

        FilesItem filesItemsu = new FilesItem();
        filesItemsu.setDate("Infectious disease");
        filesItemsu.setContent("");
        filesItemsu.setTitle("");
        filesItemsu.setLink("");
        filesItemsu.setPosition(R.drawable.mocktest);
        data.add(filesItemsu);

        // Index 21 begins the run of physiology entries that ends at index 25.
        FilesItem filesItemsv = new FilesItem();
        filesItemsv.setDate("CVS Physiology");
        filesItemsv.setContent("");
        filesItemsv.setTitle("");
        filesItemsv.setLink("");
        filesItemsv.setPosition(R.drawable.mocktest);
        data.add(filesItemsv);

        FilesItem filesItemsw = new FilesItem();
        filesItemsw.setDate("Endocrine Physiology");
        filesItemsw.setContent("");
        filesItemsw.setTitle("");
        filesItemsw.setLink("");
        filesItemsw.setPosition(R.drawable.mocktest);
        data.add(filesItemsw);

        FilesItem filesItemsx = new FilesItem();
        filesItemsx.setDate("Respiratory Physiology, Renal Physiology");
        filesItemsx.setContent("");
        filesItemsx.setTitle("");
        filesItemsx.setLink("");
        filesItemsx.setPosition(R.drawable.mocktest);
        data.add(filesItemsx);

        FilesItem filesItemsy = new FilesItem();
        filesItemsy.setDate("GIT Physiology");
        filesItemsy.setContent("");
        filesItemsy.setTitle("");
        filesItemsy.setLink("");
        filesItemsy.setPosition(R.drawable.mocktest);
        data.add(filesItemsy);

        FilesItem filesItemsz = new FilesItem();
        filesItemsz.setDate("Nueroanatomy, Neurophysiology");
        filesItemsz.setContent("");
        filesItemsz.setTitle("");
        filesItemsz.setLink("");
        filesItemsz.setPosition(R.drawable.mocktest);
        data.add(filesItemsz);

        // Indexes 26 to 28 are the three final papers, the last rows in the list.
        FilesItem filesItemsaa = new FilesItem();
        filesItemsaa.setDate("Paper - 1(Final)");
        filesItemsaa.setContent("");
        filesItemsaa.setTitle("");
        filesItemsaa.setLink("");
        filesItemsaa.setPosition(R.drawable.mocktest);
        data.add(filesItemsaa);

        FilesItem filesItemsbb = new FilesItem();
        filesItemsbb.setDate("Paper - 2(Final)");
        filesItemsbb.setContent("");
        filesItemsbb.setTitle("");
        filesItemsbb.setLink("");
        filesItemsbb.setPosition(R.drawable.mocktest);
        data.add(filesItemsbb);

        FilesItem filesItemscc = new FilesItem();
        filesItemscc.setDate("Paper - 3(Final)");
        filesItemscc.setContent("");
        filesItemscc.setTitle("");
        filesItemscc.setLink("");
        filesItemscc.setPosition(R.drawable.mocktest);
        data.add(filesItemscc);

        // The list holds 29 entries at this point.
        return data;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed() has begun finishing the activity.
        ActivityAnimator.animate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exammedi);
        // FLAG_SECURE blocks screenshots and keeps this window's content out of screen recordings
        // and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Assumes the theme supplies an action bar; getSupportActionBar() is used without a null
        // check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Exam Batch");
        recyclerView = (RecyclerView) findViewById(R.id.myRecycler);
        // A vertical linear layout, so entries appear top to bottom in buildItems order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list is rebuilt on each onCreate and handed straight to the adapter.
        adapter = new ExammediAdapter(this, buildItems());

        recyclerView.setAdapter(adapter);


    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Reads the action view of the search item inflated from R.menu.menu. The cast requires
        // that view to be an android.widget.SearchView, matching the import.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false lets the SearchView apply its default submit handling, because filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter.filter does the matching on a worker thread and publishes results on the
                // main thread, so the list updates shortly after typing. An empty query goes
                // through the same call.
                adapter.getFilter().filter(newText);
                // false lets the SearchView continue its default handling of the text change.
                return false;
            }
        });
        // true makes the inflated menu visible.
        return true;
    }
}
