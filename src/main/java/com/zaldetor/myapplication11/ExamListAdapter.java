/*
 * Shows a filterable list of exam items in a RecyclerView and opens ExammedijulyLink for the
 * tapped item. onCreateViewHolder inflates a row, and onBindViewHolder copies four text values and
 * an image resource from the RoutineItem at that position and attaches a click listener.
 * getItemCount reports the size of displayedItems. The click listener turns the item's getDate()
 * label into an integer "key" extra by exact string match. getFilter hands sourceItems and this
 * adapter to an ExamListFilter created on first use.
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

public class ExamListAdapter extends RecyclerView.Adapter<ExamViewHolder> implements Filterable {
    /**
     * Both lists get the same reference in the constructor. The filter is built from sourceItems,
     * while binding, click handling and the item count all read displayedItems.
     */
    ArrayList<RoutineItem>sourceItems;
    ArrayList<RoutineItem>displayedItems;
    Context context;
    /**
     * Created by getFilter on its first call and then reused, so every later call returns the same
     * instance, built from the sourceItems held at that first call.
     */
    ExamListFilter filter;

    public ExamListAdapter(Context c , ArrayList<RoutineItem> filteredItems)
    {
        this.context=c;
        // Only the reference is stored, so later changes to the caller's list appear here once the
        // adapter is told to refresh.
        this.displayedItems=filteredItems;
        this.sourceItems=filteredItems;
    }


    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view holder wraps this inflated row and supplies the text and image fields filled in
        // onBindViewHolder.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.modelexammedijuly,null);
        ExamViewHolder pd=new ExamViewHolder(v);

        return pd;
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        // nameText shows getDate(), and the same value drives the click dispatch below, so
        // changing what getDate() returns also changes which key is sent.
        holder.nameText.setText(displayedItems.get(position).getDate());
        holder.contactText.setText(displayedItems.get(position).getContent());
        // The pairing of holder fields to getters is fixed here: examText gets getTitle() and
        // studyLeaveText gets getLink().
        holder.examText.setText(displayedItems.get(position).getTitle());
        holder.studyLeaveText.setText(displayedItems.get(position).getLink());
        // getPosition() goes straight to setImageResource, so it must hold a drawable resource id,
        // not a list index.
        holder.playerImage.setImageResource(displayedItems.get(position).getPosition());
        // A new listener is created on every bind. It reads displayedItems at the pos it is given,
        // not at the position captured here, so it looks at whatever list is current when the tap
        // happens.
        holder.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // equals makes matching exact and case-sensitive, and a label that fits no branch
                // starts nothing. The branches differ only in the key, which rises by one in chain
                // order, from 0 here to 32 at the last branch.
                if(displayedItems.get(pos).getDate().equals("Endocrinology 01"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    // The key is the only extra this adapter puts on the intent. The three
                    // Endocrinology labels get 0, 1 and 2.
                    int key=0;
                    intent.putExtra("key",key);
                    // No FLAG_ACTIVITY_NEW_TASK is added, so this launch relies on the
                    // constructor's context being an Activity.
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Endocrinology 02"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=1;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Endocrinology 03"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=2;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Psychiatry"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=3;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Cardiology 01"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=4;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Cardiology 02"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=5;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Cardiology 03"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=6;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Dermatology"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=7;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Biostatistics"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=8;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Toxicology & Nutritional Factor"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=9;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Neurology"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=10;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Hepatology"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=11;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Hematology"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=12;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("GIT"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=13;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Genetics"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=14;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Clinical Ethics & Clinical Decision Making"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=15;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Oncology & Environmental Disease"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=16;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Respiratory Medicine"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=17;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Nephrology"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=18;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Rheumatology"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=19;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Immunology"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=20;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Clinical Biochemistry"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=21;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Infectious disease"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=22;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Acute Medicine, Maternal Medicine, Clinical Therapeutics"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=23;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 01 (Paper 01 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=24;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 01 (Paper 02 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=25;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 01 (Paper 03 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=26;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 02 (Paper 01 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=27;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 02 (Paper 02 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=28;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 02 (Paper 03 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=29;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 03 (Paper 01 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=30;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else if(displayedItems.get(pos).getDate().equals("Mock 03 (Paper 02 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=31;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }
                else  if(displayedItems.get(pos).getDate().equals("Mock 03 (Paper 03 )"))
                {
                    Intent intent=new Intent(context,ExammedijulyLink.class);
                    int key=32;
                    intent.putExtra("key",key);
                    context.startActivity(intent);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // This counts the same list that binding and clicks index, so the positions handed to
        // onBindViewHolder and onItemClick stay inside it.
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter==null){
            // The filter gets sourceItems rather than displayedItems, together with this adapter.
            filter=new ExamListFilter( sourceItems,this);
        }
        return filter;
    }
}
