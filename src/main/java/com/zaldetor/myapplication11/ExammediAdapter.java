/*
 * Displays FilesItem rows in a RecyclerView with the modelexammedi layout and ExamViewHolder, and
 * on a click starts ExammediLink with an int extra picked by comparing the row's getDate() text
 * with fixed titles. Binding fills the holder's four texts and one image from the row at the bound
 * position and sets a fresh click listener. getItemCount returns the size of items. items and
 * filteredItems point to one list supplied by the caller, and getFilter builds one ExammediFilter
 * over it on its first call and returns that same object afterwards.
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

public class ExammediAdapter extends  RecyclerView.Adapter<ExamViewHolder> implements Filterable
{

    /**
     * Context that the click listener uses to build and start each ExammediLink intent.
     */
    Context context;
    /**
     * Indexed by binding, clicking and getItemCount, so its order decides which row sits at each
     * position.
     */
    ArrayList<FilesItem>items;
    /**
     * Shares the list object with items from the constructor on; passed to ExammediFilter.
     */
    ArrayList<FilesItem> filteredItems;
    /**
     * Stays null until getFilter first runs.
     */
    ExammediFilter filter;
    /**
     * No copy is made, so the adapter and its caller see the same list and the same changes.
     */
    public ExammediAdapter(Context context, ArrayList<FilesItem>items) {

        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root leaves the layout root's width and height unapplied here, so the
        // RecyclerView gives the row default layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.modelexammedi,null);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position)
    {
        // All five views are overwritten on each bind, which keeps a reused holder from showing
        // stale data.
        holder.nameText.setText(items.get(position).getDate());
        holder.contactText.setText(items.get(position).getContent());
        holder.examText.setText(items.get(position).getTitle());
        holder.studyLeaveText.setText(items.get(position).getLink());
        // getPosition() must hold a drawable resource id, since it goes straight to
        // setImageResource.
        holder.playerImage.setImageResource(items.get(position).getPosition());
        // Opens ExammediLink with the index that belongs to the clicked topic
        holder.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position)
            {
                Intent intent;
                // equals is case-sensitive and exact; if getDate() returns null this line throws.
                if (items.get(position).getDate().equals("Cardiology - 01")) {
                    intent = new Intent(context, ExammediLink.class);
                    // These are the same titles and indexes, 0 to 28, as CrushmediAdapter, which
                    // opens ExammediLink too. The strings are distinct and matched whole,
                    // so branch order does not change the result.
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
                    // One title made of two comma-joined topics; either topic alone would fall
                    // through.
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
                    // Written without a dash, so it differs from the "Cardiology - 01" pattern and
                    // must be stored that way.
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
                    // Matching is letter for letter, so the stored title must use this exact
                    // spelling to open index 25.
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
                    // Final branch; any title outside these 29 strings is ignored and nothing is
                    // started.
                    intent = new Intent(context, ExammediLink.class);
                    intent.putExtra("key",28);
                    context.startActivity(intent);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns the size of items, the same list the filter holds while the fields are not
        // reassigned.
        return items.size();
    }

    @Override
    public Filter getFilter()
    {
        // The filter keeps the list filteredItems refers to now; reassigning that field later does
        // not affect the existing filter.
        if (filter == null) {
            filter  = new ExammediFilter(filteredItems,this);
        }
        return filter;
    }
}
