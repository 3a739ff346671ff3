/*
 * Inherits all loading and paging from Surgeryexmbt. The constructor overwrites blogId and title
 * before onCreate reads them, and createAdapter swaps only the row adapter.
 */
package com.zaldetor.myapplication11;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The Surgery Crush Batch posts: the Surgery Exam Batch list over its own blog, shown with
 * SurcrushbtPostAdapter rows.
 */
public class Surcrushbt extends Surgeryexmbt {

    public Surcrushbt() {
        blogId = "YOUR_SURGERY_CRUSH_BATCH_BLOG_ID";
        title = "Surgery Crush Batch";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<BlogPost> posts) {
        return new SurcrushbtPostAdapter(this, posts);
    }
}
