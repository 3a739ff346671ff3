/*
 * Displays SyllabusItem rows in a RecyclerView through the modelcrushmedi layout and
 * ExamViewHolder. On a click it starts ExammediLink with an int extra from 0 to 28, chosen by an
 * exact string match. onBindViewHolder copies four text fields and one image from the item at the
 * bound position and sets a new click listener on the holder. getItemCount returns the size of
 * items. items and filteredItems begin as one caller-owned list, which getFilter wraps in a single
 * YearlyFilter created on first use.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over SyllabusItem rows. getDate() is both the shown name and the key that
 * selects the ExammediLink index on click.
 */
public class CrushmediAdapter extends  RecyclerView.Adapter<ExamViewHolder> implements Filterable
{

    /**
     * Used to start ExammediLink from the click listener.
     */
    Context context;
    /**
     * The list read by binding, clicking and getItemCount; its positions are the ones the
     * RecyclerView and the holder report.
     */
    ArrayList<SyllabusItem>items;
    /**
     * Same list object as items after construction; this is what YearlyFilter receives.
     */
    ArrayList<SyllabusItem> filteredItems;
    /**
     * Created lazily by getFilter and then reused.
     */
    YearlyFilter filter;
    /**
     * Stores the caller's list itself in both fields, so edits made through either field or by the
     * caller are seen everywhere.
     */
    public CrushmediAdapter(Context context, ArrayList<SyllabusItem>items) {

        this.context = context;
        this.items = items;
        this.filteredItems = items;

    }

    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's root layout width and height are not applied as
        // params at this point and the RecyclerView supplies default ones.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.modelcrushmedi,null);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position)
    {
        // Every bind rewrites all five views, so a recycled holder shows nothing left over from
        // its previous row.
        holder.nameText.setText(items.get(position).getDate());
        holder.contactText.setText(items.get(position).getContent());
        holder.examText.setText(items.get(position).getTitle());
        holder.studyLeaveText.setText(items.get(position).getLink());
        // getPosition() is passed to setImageResource as a drawable resource id and must hold a
        // valid one.
        holder.playerImage.setImageResource(items.get(position).getPosition());

        // Opens ExammediLink with the index that belongs to the clicked topic
        holder.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position)
            {
                Intent intent;
                // Exact, case-sensitive comparison; a null getDate() throws before any branch is
                // tried.
                if (items.get(position).getDate().equals("Cardiology - 01")) {
                    // Each branch creates its own intent to the same activity and varies only the
                    // "key" extra; for example "Dermatology" gives 5 and "Paper - 3(Final)" gives
                    // 28.
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",0);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Cardiology - 02")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",1);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Endocrinology & DM - 01")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",2);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Endocrinology & DM - 02")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",3);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Psychiatry, Geriatric disease")) {
                    // The comma-joined topics form one title, so a row titled only "Psychiatry"
                    // matches no branch.
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",4);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Dermatology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",5);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Nephrology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",6);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Neurology - 01")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",7);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Neurology - 02")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",8);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Hepatology, Nutritional factor")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",9);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Gastroenterology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",10);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Hematology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",11);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Clinical Genetics, Poisoning")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",12);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Environmental medicine, Immunology, Oncology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",13);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Acute medicine, Maternal medicine, Clinical therapeutics & good prescribing")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",14);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Rheumatology 01")) {
                    // This title has no dash, unlike "Cardiology - 01", so a stored "Rheumatology
                    // - 01" would not match.
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",15);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Rheumatology 02")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",16);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Statistics")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",17);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Respiratory medicine")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",18);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Principle of infectious disease, Infectious disease 1")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",19);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Infectious disease")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",20);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("CVS Physiology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",21);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Endocrine Physiology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",22);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Respiratory Physiology, Renal Physiology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",23);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("GIT Physiology")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",24);
                    context.startActivity(intent);
                }

                else if (items.get(position).getDate().equals("Nueroanatomy, Neurophysiology")) {
                    // The stored title must match this string letter for letter, spelling
                    // included, to reach index 25.
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",25);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Paper - 1(Final)")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",26);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Paper - 2(Final)")) {
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",27);
                    context.startActivity(intent);
                }
                else if (items.get(position).getDate().equals("Paper - 3(Final)")) {
                    // Last of the 29 branches; a title matching none of them starts no activity
                    // and the click has no effect.
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",28);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of items, which is also the list the filter holds unless a field is reassigned.
        return items.size();
    }

    @Override
    public Filter getFilter()
    {
        // Whatever filteredItems refers to at the first call is the list the filter keeps; later
        // reassignment of the field does not reach it.
        if (filter == null) {
            filter  = new YearlyFilter(filteredItems,this);
        }
        return filter;
    }
}
