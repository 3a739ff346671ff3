/*
 * Builds a ListView in code, with no layout file, whose rows are the simple class names in
 * SCREENS. A tap uses the row position as an index back into the same array, so each name stays
 * matched to its target only because both come from SCREENS.
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: lists the screens that no other screen opens, and opens the one tapped (the quiz through
 * TimerDialog).
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order of this array is the order on screen, and adding a class adds a row. Each class
     * must be a declared activity for startActivity to succeed.
     */
    static final Class<?>[] SCREENS = {loginthree.class, CourseDashboard.class, OnlineexamDashboard.class,
            Exammedijulyresult.class, Book.class, Blog3resiyear.class, Blog3tsheet.class, DavidsonList.class,
            DesignPhone.class, Discussion.class, Notepad.class, Testing.class, TrueQuiz.class, TrueQuiz1.class,
            TrueQuiz2.class, QuizActivity.class, Fcps.class, TfAns.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new String[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++) {
            names[i] = SCREENS[i].getSimpleName();
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The quiz opens through its start dialog, whose button starts it.
                if (SCREENS[position] == QuizActivity.class) {
                    new TimerDialog(MainActivity.this).show();
                    return;
                }
                // Every other row starts its class directly with no extras, so each screen runs on
                // its own defaults.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
        setContentView(listView);
    }
}
