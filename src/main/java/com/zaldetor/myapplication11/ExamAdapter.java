/*
 * Feeds a RecyclerView with exam rows from a list of PostItem and opens a detail screen when a row
 * is tapped. Each bind copies name, contact, exam and study-leave text and an image resource into
 * an ExamViewHolder, then attaches a click listener. The listener compares the row's name with a
 * fixed set of titles and launches ExammedijulyLinkresult with an int extra "key" for the title
 * that matches. Search goes through a lazily created ExamFilter that receives the original list
 * and this adapter. Counting, binding and clicks all read the items field, so whatever list that
 * field holds is what is shown and clicked.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ExamAdapter extends RecyclerView.Adapter<ExamViewHolder> implements Filterable {

    /**
     * The list currently shown; getItemCount, onBindViewHolder and the click handler all index
     * into it, so replacing it changes what appears and what a tap resolves to.
     */
    ArrayList<PostItem> items;
    /**
     * Set to the same list instance as items in the constructor and handed to ExamFilter, so the
     * filter keeps a reference to the full list even if items is later reassigned.
     */
    ArrayList<PostItem> filteredItems;
    /**
     * Used to build each launch Intent and to call startActivity.
     */
    Context context;
    /**
     * Null until getFilter is first called; after that one instance serves every later search.
     */
    ExamFilter filter;

    /**
     * No copy is made: items and filteredItems both alias the caller's list, so changes the caller
     * makes to that list are read directly by getItemCount and binding.
     */
    public ExamAdapter(Context context, ArrayList<PostItem> items) {

        this.context = context;
        this.items=items;
        this.filteredItems = items;
    }
    /**
     * Creates the filter over filteredItems only once; because it is cached, it keeps the list
     * reference it received at that first call.
     */
    public Filter getFilter() {

        if (filter==null){

            filter=new ExamFilter(filteredItems,this);
        }
        return filter;



    }

    @Override
    public int getItemCount() {
        // Counts items, not filteredItems, so after a search the row count follows whatever list
        // has been stored into items.
        return items.size();

    }


    @Override
    public void onBindViewHolder(ExamViewHolder holder,final int position) {

        // Copies the element's name, contact, exam and study-leave text and its image resource id;
        // all five views are set on every bind, so a recycled holder shows nothing from its
        // previous row.
        holder.nameText.setText(items.get(position).getName());
        holder.contactText.setText(items.get(position).getContact());
        holder.examText.setText(items.get(position).getExam());
        holder.studyLeaveText.setText(items.get(position).getStudyLeave());
        holder.playerImage.setImageResource(items.get(position).getImage());

        // A new listener object is created on every bind, and it reads items when the click
        // happens, not when the row was bound.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View vieww, int position) {

                // The position used here is the onItemClick argument supplied by the holder, which
                // hides the bound position. Names are compared with equals, so case, spacing and
                // punctuation must match exactly, and a name that matches no branch starts
                // nothing.
                if (items.get(position).getName().equals("Endocrinology 01")) {

                    // Every branch launches the same activity and differs only in the int extra
                    // "key"; "Endocrinology 01" gets 0, and the keys run 0 to 32 in branch order
                    // across 33 titles.
                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",0);
                    context.startActivity(intent);

                }


                else if (items.get(position).getName().equals("Endocrinology 02")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",1);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Endocrinology 03")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",2);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Psychiatry")) {

                    // Example: a row named "Psychiatry" fails the three Endocrinology checks and
                    // starts the activity with key 3.
                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",3);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Cardiology 01")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",4);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Cardiology 02")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",5);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Cardiology 03")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",6);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Dermatology")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",7);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Biostatistics")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",8);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Toxicology & Nutritional Factor")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",9);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Neurology")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",10);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Hepatology")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",11);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Hematology")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",12);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("GIT")) {

                    // Short titles such as "GIT" still need an exact match; a row named "Git"
                    // would fall through every branch.
                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",13);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Genetics")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",14);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Clinical Ethics & Clinical Decision Making")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",15);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Oncology & Environmental Disease")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",16);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Respiratory Medicine")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",17);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Nephrology")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",18);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Rheumatology")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",19);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Immunology")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",20);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Clinical Biochemistry")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",21);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Infectious disease")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",22);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Acute Medicine, Maternal Medicine, Clinical Therapeutics")) {

                    // The match covers the whole comma-separated title, so a row holding only
                    // "Acute Medicine" would not match.
                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",23);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Mock 01 (Paper 01 )")) {

                    // The mock-paper titles have a space before the closing parenthesis, and
                    // equals requires that space too; these nine entries take keys 24 through 32,
                    // three per mock.
                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",24);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Mock 01 (Paper 02 )")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",25);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Mock 01 (Paper 03 )")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",26);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Mock 02 (Paper 01 )")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",27);
                    context.startActivity(intent);

                }

                else if (items.get(position).getName().equals("Mock 02 (Paper 02 )")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",28);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Mock 02 (Paper 03 )")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",29);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Mock 03 (Paper 01 )")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",30);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Mock 03 (Paper 02 )")) {

                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",31);
                    context.startActivity(intent);

                }
                else if (items.get(position).getName().equals("Mock 03 (Paper 03 )")) {

                    // Last branch, key 32; no else follows, so any other name ends the handler
                    // without starting an activity.
                    Intent intent = new Intent(context, ExammedijulyLinkresult.class);
                    intent.putExtra("key",32);
                    context.startActivity(intent);

                }


            }
        });
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the inflater attaches no parent layout params; viewType is
        // ignored and every row uses this one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modelexammedijulyresult,null);
        ExamViewHolder viewHolder1 = new ExamViewHolder(view);
        return viewHolder1;

    }




}
