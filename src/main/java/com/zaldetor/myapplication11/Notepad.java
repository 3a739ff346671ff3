package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Notepad extends androidx.appcompat.app.AppCompatActivity implements RankingAdapter.OnRowClickListener, AdapterView.OnItemSelectedListener{
    Spinner spinner;
    FloatingActionButton fab;
    RecyclerView recyclerView;
    MyDatabase database;
    RankingAdapter adapter;
    /**
     * Filled only by seedSampleNotes; the displayed list lives in the adapter, not here.
     */
    ArrayList<ModelItem> notes = new ArrayList<>();
    private String[] subjectNames = {"All", "Paper I", "Paper II", "Paper III", "My Notes", "Anatomy", "Physiology", "Biochemistry", "Microbiology", "Pharmacology", "Pathology","Medicine","Surgery", "Gynae"};
    /**
     * Backs the spinner adapter, so spinner positions equal these indexes: position 0 is "All" and
     * means no filter, and any other entry's text is passed as the subject to query.
     */
    ArrayList<String> subjectFilters = new ArrayList<>(Arrays.asList(subjectNames));
    /**
     * Builds four notes whose url field holds one of the spinner's subject labels, three under
     * "Paper I" and one under "Paper III", and writes them in a single background insert.
     */
    private void seedSampleNotes() {
        ModelItem item_1 = new ModelItem();
        item_1.title = "Neurology";
        item_1.detail = "♦ Right hemiplegia with right facial nerve palsy ( mouth deviates to left)\n" +
                "\n" +
                "Lesion in internal capsule ✔\n" +
                "\n" +
                "➢ Facial lesion n truncal LOSS on same side (uncrossed lesion) = UMN lesion ✔\n" +
                "\n" +
                "♦right sided hemiplegia with left facial palsy (mouth deviate to right) = lesion in pons\n" +
                "\n" +
                "➢ Facia lesion opposite to TRUNKAL LOSS (crossed Hemiplegia) = LMNL Pons ✔\n" +
                "\n" +
                "♦ hemiplegia + pinpoint pupil = lesion in pons";
        item_1.url = "Paper I";
        notes.add(item_1);
        ModelItem item_2 = new ModelItem();
        item_2.title = "Neurology";
        item_2.detail = "♠Early fall H/O +postural drop+[autonomic Feature]+ No cognitive impairmment+Bad prognosis + No response Dopa = MSA( Multiple Systemic Atrophy)\n" +
                "\n" +
                "♠ h/o late fall + [NO Autonomic Feature]+ response to Dopa+Good prognosis= PD ( Parkinson's disease)\n" +
                "\n" +
                "♠Early fall+cognitive impairment + [NO autonomic Feature ]+ No response to Dopa +[vertical saccade] +Bad prognosis = PSP";
        item_2.url = "Paper I";
        notes.add(item_2);
        ModelItem item_3 = new ModelItem();
        item_3.title = "Neurology";
        item_3.detail = "♠♣ Non infective cause of meningitis ♣\n" +
                "\n" +
                "বিবি লিলিকে বেহসেট স্যার লুপাসের চিকিৎসা দিল\n" +
                "\n" +
                "বি = breast cancer\n" +
                "বি = bronchial cancer\n" +
                "লি = leukaemia\n" +
                "লি = lymphoma\n" +
                "\n" +
                "বেহসেট = Behcet disease\n" +
                " স্যার = sarcoidosis\n" +
                "লুপাস = SLE ";
        item_3.url = "Paper I";
        notes.add(item_3);

        ModelItem item_4 = new ModelItem();
        item_4.title = "Renal";
        item_4.detail = "♣ Extra renal manifestation of AD polycystic kidney disease:\n" +
                "\n" +
                "♦ দিবাকর নামে আমাদের এক ফ্রেন্ড আছে। তাকে সবাই আদর করে ডিব্বা ডাকে\n" +
                "\n" +
                "ব♦ ডিব্বা ছেলেটাকে এমনভাবে মারল লিভার আর ব্রেইনে ফোস্কা \u09aa\u09dc\u09c7 গেল, পেট ফুটা \u09b9\u09df\u09c7 গেল।\n" +
                "♦ডিব্বা >> colonic diverticula\n" +
                "♦মারল >> mitral regurgitation\n" +
                "ল\n" +
                "♦লিভার >> hepatic cyst (30%, most common)=> leads to hepatomegaly\n" +
                "♦আর >> AR(Aortic regurgitation)\n" +
                "♦ব্রেইন >> berry aneurysm (5%)\n" +
                "♦পেট ফুটা >> abdominal hernia";
        item_4.url = "Paper III";
        notes.add(item_4);
        // AsyncTask.execute runs tasks one after another, so this insert completes before the list
        // load that the spinner queues later in onCreate.
        saveNotes(notes);

    }
    /**
     * Seeds only when the "firstTime" flag in the "SharedPrefs" file is missing or still true.
     */
    private void seedOnFirstRun() {
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        boolean firstTime = sharedPreferences.getBoolean("firstTime", true);
        if (firstTime) {
            // Clearing the flag first means each later launch reads false and skips seeding.
            sharedPreferences.edit().putBoolean("firstTime", false).apply();
            seedSampleNotes();
        }
    }
    /**
     * Fetches one note by id off the main thread, as Room requires without allowMainThreadQueries,
     * and appends it to the adapter instead of reloading the list.
     */
    private void loadNoteById(int id) {
        new AsyncTask<Integer, Void, ModelItem>() {
            @Override
            protected ModelItem doInBackground(Integer... integers) {
                int id = integers[0];
               return database.noteDao().getNoteById(id);
            }
            @Override
            protected void onPostExecute(ModelItem item) {
                adapter.addItem(item);
            }
        }.execute(id);
    }
    /**
     * Must run after setContentView, because each lookup needs the inflated layout; RankingAdapter
     * receives this activity, which implements its OnRowClickListener.
     */
    private void initViews() {
        fab = findViewById(R.id.fab);
        spinner = findViewById(R.id.spinner);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subjectFilters);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankingAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inserts the whole list in one insertAll call on a background thread.
     */
    private void saveNotes(List<ModelItem> notes) {
        new AsyncTask<List<ModelItem>, Void, Void>() {
            @Override
            protected Void doInBackground(List<ModelItem>... lists) {
                List<ModelItem> items= lists[0];
                database.noteDao().insertAll(items);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(notes);
    }
/**
 * Replaces the adapter's contents with every stored note; used for the "All" filter and after a
 * note is edited or deleted.
 */
private void loadAllNotes() {
    new AsyncTask<String, Void, List<ModelItem>>() {
        @Override
        protected List<ModelItem> doInBackground(String... strings) {

            return database.noteDao().getAllNotes();
        }

        @Override
        protected void onPostExecute(List<ModelItem> modelItems) {

            adapter.setItems(modelItems);
        }
    }.execute();
}

/**
 * Replaces the adapter's contents with the DAO's notes for one subject label, for example "Paper
 * III" when spinner position 3 is chosen.
 */
private void loadNotesBySubject(String subjectName) {
    new AsyncTask<String, Void, List<ModelItem>>() {
        @Override
        protected List<ModelItem> doInBackground(String... subjects) {
            String subject  = subjects[0];
            List<ModelItem> list =database.noteDao().getNotesBySubject(subject);
           return list;
        }

        @Override
        protected void onPostExecute(List<ModelItem> modelItems) {
            adapter.setItems(modelItems);
        }
    }.execute(subjectName);
}

    @Override
    public void onRowClick(int id) {
        // The note's id travels in the "id" extra, and request code 300 marks the result as an
        // edit or a delete.
        Intent intent = new Intent(this, TodoNoteActivity.class);
        intent.putExtra("id", id);
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Resets the filter to "All" so the refreshed list is not narrowed to a subject; if
            // the spinner was on another position, this also fires onItemSelected.
            spinner.setSelection(0);

            if(requestCode==200) {
                    // A missing "id" extra yields -1; the long row id is narrowed to int for the
                    // lookup.
                    long rowId = data.getLongExtra("id", -1);
                Toast.makeText(getApplicationContext(), "Row inserted", Toast.LENGTH_SHORT).show();

                loadNoteById((int) rowId);
                }
            else if (requestCode==300) // need to check whether updated or deleted
                {
                    // Absent extras read as false and -1, so a result without a count shows "-1
                    // rows updated".
                    boolean isDeleted = data.getBooleanExtra("isDeleted", false);
                    int rows = data.getIntExtra("number", -1);
                    if (isDeleted) {
                        Toast.makeText(getApplicationContext(), rows+" rows deleted", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), rows+" rows updated", Toast.LENGTH_SHORT).show();
                    }
                    // A full reload covers both cases: a deleted note must vanish and an edited
                    // one must show its new text.
                    loadAllNotes();
                }
        }
        else {
            // Any other result code, such as the user backing out, only shows a toast and leaves
            // the list as it was.
            Toast.makeText(getApplicationContext(), "No action done by user", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notepad);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notes");
        initViews();
        // The database must be built before seedOnFirstRun, because seeding writes through it;
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing stored
        // notes, when the schema version changes without a migration.
        RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(this.getApplicationContext(), MyDatabase.class, "app_db");
        builder.fallbackToDestructiveMigration();
        database = builder.build();
        seedOnFirstRun();
        // Once the listener is attached, the spinner's selection of position 0 triggers
        // onItemSelected and so the first list load.
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(0);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notepad.this, TodoNoteActivity.class);
                // Request code 200 marks a new note, so onActivityResult appends it by its
                // returned id.
                startActivityForResult(intent, 200);
            }
        });
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == 0) {
            loadAllNotes();
        } else {
            String subjectName = adapterView.getItemAtPosition(position).toString();
            loadNotesBySubject(subjectName);
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow closes this screen. The item is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }



}
