/*
 * Feeds a list view of InstructionRecord rows showing title, description and icon, and narrows
 * them with a text filter. The constructor keeps the caller's list as tests, the rows shown, and
 * copies every entry into allTests, the full set. filter rebuilds tests from allTests and calls
 * notifyDataSetChanged, so getCount, getItem and getView then read the new contents. A row click
 * maps the record's exact title to an integer key from 0 to 10 and opens QuizActivity with it
 * under "key".
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelTestAdapter extends BaseAdapter {

    Context context;
    /**
     * This is the caller's own list object; filter clears and refills it, so the caller sees the
     * filtered contents too.
     */
    List<InstructionRecord> tests;
    /**
     * Snapshot taken at construction; later edits to the caller's list do not reach it, and filter
     * always restores from it.
     */
    ArrayList<InstructionRecord> allTests;
    LayoutInflater inflater;


public ModelTestAdapter(Context context, List<InstructionRecord> tests) {
    this.context = context;
    this.tests = tests;
    inflater = LayoutInflater.from(context);
    this.allTests = new ArrayList<>();
    this.allTests.addAll(tests);
}
    /**
     * Stored as the row view's tag so a recycled row skips the findViewById lookups.
     */
    public class ModelTestViewHolder {

        TextView titleText;
        TextView descriptionText;
        ImageView iconView;
    }
    public void filter(String characterText){
        // Matching is a case-insensitive substring test on the title, using the default locale on
        // both sides. Example: "card" keeps "Cardiology", and an empty string restores every
        // record in its first order. A null argument throws here, before the list is cleared.
        characterText = characterText.toLowerCase(Locale.getDefault());
        tests.clear();

        if(characterText.length()==0){
            tests.addAll(allTests);
        }
        else {
            for(InstructionRecord test: allTests){
                if (test.getTitle().toLowerCase(Locale.getDefault()).contains(characterText)){
                    tests.add(test);
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return tests.size();
    }

    @Override
    public Object getItem(int i) {
        return tests.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so a record's id changes whenever filtering changes what
        // comes before it.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
    ModelTestViewHolder holder;
        if(view==null){
            holder = new ModelTestViewHolder();
            // Inflated with no parent, so layout_ attributes on the row layout's root are not
            // applied.
            view = inflater.inflate(R.layout.modeltestrow, null);
            holder.titleText = (TextView)view.findViewById(R.id.mainTitle);
            holder.descriptionText = (TextView)view.findViewById(R.id.mainDesc);
            holder.iconView = (ImageView) view.findViewById(R.id.mainIcon);
            view.setTag(holder);
        } else {
            holder = (ModelTestViewHolder) view.getTag();
        }
        holder.titleText.setText(tests.get(position).getTitle());
        holder.descriptionText.setText(tests.get(position).getDescription());
        holder.iconView.setImageResource(tests.get(position).getIconRes());
        // A new listener is set on every getView, replacing the one from the row's previous
        // position; it reads tests at click time using the position captured here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Titles are compared exactly and case-sensitively, and the first match picks the
                // key; for example "Hematology" sends 4. A title matching none of the eleven
                // strings makes the click do nothing.
                if(tests.get(position).getTitle().equals("Cardiology")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 0;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Respiratory")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 1;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Gastrointestinal")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 2;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Dermatology")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 3;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Hematology")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 4;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Infectious")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 5;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Neurology")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 6;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Oncology")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 7;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Renal")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 8;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Rheumatology")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 9;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(tests.get(position).getTitle().equals("Endo")) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    int key = 10;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }
}
