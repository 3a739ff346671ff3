/*
 * Creates, edits or deletes one note row in the Room database app_db. It opens in create mode
 * unless the caller passes an "id" extra. Each database call runs in an AsyncTask off the UI
 * thread. Its onPostExecute then either fills the form (load) or puts extras on the launching
 * intent, sets RESULT_OK and finishes. The chosen subject is stored in ModelItem.url as the
 * spinner's text.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;

public class TodoNoteActivity extends AppCompatActivity {
    Spinner spinner;
    EditText titleInput, descriptionInput;
    Button doneButton, deleteButton;
    /**
     * Built in onCreate; every instance of this activity builds its own handle to app_db.
     */
    MyDatabase database;
    /**
     * Null until loadNote's background read returns; the update and delete paths both check it, so
     * taps that come earlier are ignored.
     */
    ModelItem currentNote;
    boolean isNew = false;
    /**
     * Spinner choices. A stored subject must match an entry exactly for loadNote to select it
     * again.
     */
    private String[] subjects = {"Paper I", "Paper II", "Paper III", "My Notes","Anatomy","Physiology","Biochemistry",
            "Microbiology","Pharmacology","Pathology","Medicine","Surgery","Gynae"};
    public ArrayList<String> subjectList = new ArrayList<>(Arrays.asList(subjects));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_note);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add Note");

        spinner = (Spinner) findViewById(R.id.spinner);
        titleInput=(EditText)findViewById(R.id.inTitle);
        descriptionInput=(EditText)findViewById(R.id.inDescription);
        doneButton=(Button)findViewById(R.id.btnDone);
        deleteButton=(Button)findViewById(R.id.btnDelete);

        ArrayAdapter subjectAdapter;
        subjectAdapter = new ArrayAdapter(TodoNoteActivity.this, android.R.layout.simple_spinner_item,subjectList);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(subjectAdapter);

        // Room rejects queries on the main thread by default, which is why every DAO call below
        // runs inside an AsyncTask.
        database= Room.databaseBuilder(getApplicationContext(), MyDatabase.class, "app_db").build();

        Intent selectedIntent=getIntent();
        // -100 means no id was passed, so a new note is being created
        int idNumber=selectedIntent.getIntExtra("id",-100);

        // Only an existing note loads its data and shows the delete button.
        if(idNumber==-100) isNew=true;
        if(!isNew){
            loadNote(idNumber);
            deleteButton.setVisibility(View.VISIBLE);
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an existing note, currentNote is set only after loadNote's background read
                // returns; a tap before that does nothing.
                if(isNew){
                    ModelItem newNote=new ModelItem();
                    newNote.title=titleInput.getText().toString();
                    newNote.detail=descriptionInput.getText().toString();
                    // The subject text goes into the url field; loadNote reads it back from there
                    // to set the spinner.
                    newNote.url=spinner.getSelectedItem().toString();
                    insertNote(newNote);
                }
                else if(currentNote!=null){
                    currentNote.title=titleInput.getText().toString();
                    currentNote.detail=descriptionInput.getText().toString();
                    currentNote.url=spinner.getSelectedItem().toString();
                    updateNote(currentNote);
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentNote!=null) deleteNote(currentNote);
            }
        });
    }
    private void loadNote(int noteId){
        new AsyncTask<Integer, Void, ModelItem>(){
            @Override
            protected ModelItem doInBackground(Integer... params) {
                return database.itemDao().getById(params[0]);
            }

            @Override
            protected void onPostExecute(ModelItem modelItem) {
                super.onPostExecute(modelItem);
                titleInput.setText(modelItem.title);
                descriptionInput.setText(modelItem.detail);
                // The subject's position in subjectList picks the spinner row; for example,
                // "Surgery" selects position 11.
                spinner.setSelection(subjectList.indexOf(modelItem.url));
                // Assigned last, after the form is filled, so an update or delete acts only on a
                // note that has finished loading.
                currentNote=modelItem;
            }
        }.execute(noteId);

    }

    private void insertNote(ModelItem item){
        new AsyncTask<ModelItem, Void, Long>(){
            @Override
            protected Long doInBackground(ModelItem... items) {
                // The Long returned by the DAO is sent back as a long "id" extra, together with
                // isNew set to true.
                return database.itemDao().insert(items[0]);
            }

            @Override
            protected void onPostExecute(Long id) {
                super.onPostExecute(id);
                // getIntent() reuses the launching intent, so the result carries the caller's
                // original extras plus the ones added here.
                Intent successIntent=getIntent();
                successIntent.putExtra("isNew",true).putExtra("id",id);
                setResult(RESULT_OK, successIntent);
                finish();
            }
        }.execute(item);
    }

    private void updateNote(ModelItem item){
        new AsyncTask<ModelItem, Void, Integer>(){
            @Override
            protected Integer doInBackground(ModelItem... items) {
                // The Integer from the DAO goes back as "number", with isNew set to false.
                return database.itemDao().update(items[0]);
            }

            @Override
            protected void onPostExecute(Integer number) {
                super.onPostExecute(number);
                Intent successIntent=getIntent();
                successIntent.putExtra("isNew",false).putExtra("number",number);
                setResult(RESULT_OK,successIntent);
                finish();
            }
        }.execute(item);
    }

    private void deleteNote(ModelItem item){
        new AsyncTask<ModelItem, Void, Integer>(){
            @Override
            protected Integer doInBackground(ModelItem... items) {
                // A delete result carries isDeleted set to true and "number", but no isNew extra.
                return database.itemDao().delete(items[0]);
            }

            @Override
            protected void onPostExecute(Integer number) {
                super.onPostExecute(number);
                Intent successIntent=getIntent();
                successIntent.putExtra("isDeleted",true).putExtra("number",number);
                setResult(RESULT_OK,successIntent);
                finish();
            }
        }.execute(item);
    }

    /**
     * Leaving by the up arrow calls no setResult, so the caller receives RESULT_CANCELED and no
     * note extras.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
