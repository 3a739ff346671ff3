/*
 * Feeds a list view of SubjectItem rows showing title, description and icon, and narrows them with
 * a text filter. The constructor keeps the caller's list as subjects, the rows shown, and copies
 * every entry into allSubjects, the full set. filter rebuilds subjects from allSubjects and calls
 * notifyDataSetChanged, so getCount, getItem and getView read the new contents. A row click maps
 * the subject's exact title to an integer key from 0 to 11 and opens Davidson with it under "key".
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

public class SubjectAdapter extends BaseAdapter {

    Context context;
    /**
     * This is the list object the caller passed; filter clears and refills it in place, so the
     * caller's list also ends up filtered.
     */
    List<SubjectItem> subjects;
    /**
     * Copied once at construction and never changed afterwards; filter always rebuilds from it,
     * and later edits to the caller's list are not seen here.
     */
    ArrayList<SubjectItem> allSubjects;
    LayoutInflater inflater;


public SubjectAdapter(Context context, List<SubjectItem> subjects) {
    this.context = context;
    this.subjects = subjects;
    inflater = LayoutInflater.from(context);
    this.allSubjects = new ArrayList<>();
    this.allSubjects.addAll(subjects);
}
    /**
     * Attached to the row view as its tag so a recycled row reuses these references instead of
     * searching the layout again.
     */
    public class SubjectViewHolder {

        TextView titleText;
        TextView descriptionText;
        ImageView iconView;
    }
    public void filter(String characterText){
        // Both the query and each title are lower-cased in the default locale, then tested with
        // contains. Example: "neuro" keeps "Neurology", while an empty string puts every subject
        // back in its first order. A null argument throws here, before subjects is cleared.
        characterText = characterText.toLowerCase(Locale.getDefault());
        subjects.clear();

        if(characterText.length()==0){
            subjects.addAll(allSubjects);
        }
        else {
            for(SubjectItem subject: allSubjects){
                if (subject.getTitle().toLowerCase(Locale.getDefault()).contains(characterText)){
                    subjects.add(subject);
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Object getItem(int i) {
        return subjects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it shifts for a subject whenever filtering changes the
        // rows before it.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
    SubjectViewHolder holder;
        if(view==null){
            holder = new SubjectViewHolder();
            // Inflated without a parent, so layout_ attributes on the row layout's root are
            // ignored.
            view = inflater.inflate(R.layout.row, null);
            holder.titleText = (TextView)view.findViewById(R.id.mainTitle);
            holder.descriptionText = (TextView)view.findViewById(R.id.mainDesc);
            holder.iconView = (ImageView) view.findViewById(R.id.mainIcon);
            view.setTag(holder);
        } else {
            holder = (SubjectViewHolder) view.getTag();
        }
        holder.titleText.setText(subjects.get(position).getTitle());
        holder.descriptionText.setText(subjects.get(position).getDescription());
        holder.iconView.setImageResource(subjects.get(position).getIconRes());
        // getView sets a fresh listener each time, replacing the one from the row's previous
        // position; the listener looks up subjects at click time with the position captured here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Titles must match exactly, including case, and the first match picks the key;
                // for example "Nephrology" sends 3. A title outside these twelve strings makes the
                // click do nothing.
                if(subjects.get(position).getTitle().equals("Cardiology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 0;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Endocrinology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 1;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Respiratory")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 2;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Nephrology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 3;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Neurology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 4;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Rheumatology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 5;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Dermatology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 6;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Phychiatry")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 7;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Oncology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 8;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Infectious Disease")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 9;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("Immunology")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 10;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
                else  if(subjects.get(position).getTitle().equals("General Principle")) {
                    Intent intent = new Intent(context, Davidson.class);
                    int key = 11;
                    intent.putExtra("key", key);
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }
}
