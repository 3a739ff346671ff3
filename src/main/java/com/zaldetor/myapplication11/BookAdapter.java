/*
 * Shows OnlineVideoItem rows in a RecyclerView and, when a row is clicked, starts BookLink with an
 * int extra picked by matching the row's getDate() text against fixed titles. onCreateViewHolder
 * inflates the modelbook layout into a BookViewHolder. onBindViewHolder fills that holder's text
 * and image views, plays a slide-in animation and installs a click listener, and getItemCount
 * reports the size of books. The constructor points books and filteredBooks at one list object.
 * getFilter wraps that list in a single SearchableItemFilter, built lazily, so the filter and the
 * display share a list unless one of the fields is later reassigned.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BookAdapter extends  RecyclerView.Adapter<BookViewHolder> implements Filterable
{
    /**
     * Used both to load the row animation and to build and start every BookLink intent from the
     * click listener.
     */
    Context context;
    /**
     * The list that binding, clicking and getItemCount all index by position, so it must stay in
     * step with what the RecyclerView was last told about; changing it without notifying the
     * adapter leaves positions mismatched.
     */
    ArrayList<OnlineVideoItem> books;
    /**
     * Refers to the same list object as books after construction; it is the list handed to the
     * filter in getFilter.
     */
    ArrayList<OnlineVideoItem> filteredBooks;
    /**
     * Null until the first getFilter call, then the one instance returned on every later call.
     */
    SearchableItemFilter filter;
    /**
     * Both list fields keep the caller's list reference rather than a copy, so later edits to that
     * list show up here and in the filter alike.
     */
    public BookAdapter(Context context, ArrayList<OnlineVideoItem>books) {
        this.context = context;
        this.books = books;
      this.filteredBooks = books;
    }


    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the width and height declared on the layout's root are not turned into
        // layout params here, so the RecyclerView falls back to default params for the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modelbook,null);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position)
    {

        OnlineVideoItem book = books.get(position);
        // The text set into titleText is the same getDate() string the click listener compares
        // later, so the visible title and the opened index come from one value.
        holder.titleText.setText(books.get(position).getDate());
        holder.subtitleText.setText(books.get(position).getTitle());
        holder.extraText.setText(books.get(position).getContent());
        // The ints from getPosition() and getCount() are used directly as drawable resource ids,
        // so each item must carry valid R.drawable values for these two calls to succeed.
        holder.backgroundImage.setImageResource(books.get(position).getPosition());
        holder.bookImage.setImageResource(books.get(position).getCount());
        // Loaded and started on every bind, so a recycled row slides in again each time it is
        // rebound, for example when scrolling back to it.
        Animation animation = AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);
        holder.itemView.startAnimation(animation);

        // Opens BookLink with the index that belongs to the clicked title
        holder.setListener(new ItemClickListener() {
            // This position parameter shadows the bound one, so the lookup uses whatever index the
            // holder passes at click time, and that index must be within books.size() or get
            // throws.
            @Override
            public void onItemClick(View v, int position)
            {
                Intent intent;
                // equals is exact and case-sensitive, and a null getDate() would throw here before
                // any branch runs.
                if (!books.get(position).getDate().equals("Highlighted Davidson")) {
                    if (books.get(position).getDate().equals("Davidson 23rd")) {
                        // Every branch builds a fresh intent for the same BookLink class and
                        // differs only in the int under "key"; "Davidson 23rd" gives 0, "Ganong 26
                        // e" gives 13 and "ECG Abdullah" gives 22.
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",0);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("1000 mcq of davidson")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",1);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("500 SBA in medicine")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",2);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("500 SBA surgery")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",3);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("SBAs for the MRCS Part A a Bailey & Love revision guide")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",4);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Macleod's Clinical Exam 14e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",5);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Short case Abdullah 6e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",6);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Long case Abdullah 2 e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",7);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Kumar clark 9 e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",8);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Robbins 10 e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",9);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Pathoma 2021")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",10);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Goljan rapid review of pathology")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",11);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Lange 15th")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",12);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Ganong 26 e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",13);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("First aid for USMLE step 1")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",14);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Harrison's Principal of\nInternal Medicine 20e")) {
                        // The embedded \n is part of the title, so a stored title with a space in
                        // place of the line break matches no branch and opens nothing.
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",15);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Hutchinson's Clinical Method")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",16);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Bailey & Love's Short  Practice\nof Surgery 27e")) {
                        // The two spaces in "Short  Practice" and the \n must both be present in
                        // the stored title for index 17 to be chosen.
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",17);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("The ECG Made Easy (Jhon R\nHampton) 8e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",18);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Atlas of clinical Diagnosis")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",19);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("Oxford Handbook of Clinical\nMedicine 10e")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",20);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("CMDT (Current Medical\nDiagnosis & Treatment) 2020")) {
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",21);
                        context.startActivity(intent);
                    }
                    else if (books.get(position).getDate().equals("ECG Abdullah")) {
                        // Last inner branch; a title that matches none of these 23 strings and is
                        // not the outer excluded one falls through and starts no activity.
                        intent = new Intent(context, BookLink.class);
                        intent.putExtra("key",22);
                        context.startActivity(intent);
                    }
                }
                else {
                    // The title excluded by the outer check opens index 23, after the inner ones.
                    intent = new Intent(context, BookLink.class);
                    intent.putExtra("key",23);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts books rather than filteredBooks; the two refer to one list unless a field is
        // reassigned.
        return books.size();
    }

    @Override
    public Filter getFilter()
    {
        // The filter is bound to whatever filteredBooks refers to on the first call; pointing
        // filteredBooks at another list afterwards does not reach the filter already built.
        if (filter == null) {
            filter  = new SearchableItemFilter(filteredBooks,this);
        }
        return filter;
    }
}
