/*
 * Fetches a blog's posts page by page. onCreate sets up the list, the progress dialog and the
 * empty post list, then asks for the first page, and the scroll listener asks for each later one.
 * Each reply is parsed into BlogPost objects that are appended to posts, and a new adapter from
 * createAdapter is set over the whole list. nextPageToken carries the paging state between calls,
 * and subclasses change only blogId, title and createAdapter.
 */
package com.zaldetor.myapplication11;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import transition.library.animation.activity.ActivityAnimator;

/**
 * The Surgery Exam Batch posts of one blog, paged 25 at a time from the Blogger API and shown with
 * SurgeryPostAdapter2 rows.
 */
public class Surgeryexmbt extends AppCompatActivity {

    /**
     * This list grows across pages and is never cleared, so each adapter gets every post loaded so
     * far.
     */
    private ArrayList<BlogPost> posts;
    private RecyclerView postsRecycler;
    private ProgressDialog progressDialog;
    private String postsUrl = "";
    private String nextPageToken = "";
    // one queue serves every page request of this screen
    private RequestQueue requestQueue;
    /**
     * It is protected so that Surcrushbt can overwrite it in its constructor, before loadPosts
     * builds a URL from it.
     */
    protected String blogId = "YOUR_SURGERY_EXAM_BATCH_BLOG_ID";
    protected String title = "Surgery Exam Batch";

    /**
     * Loads the next page of up to 25 posts. nextPageToken is "" before the first page and "end"
     * once a reply came without a token.
     */
    private void loadPosts() {
        progressDialog.show();

        // The token decides the URL. An empty token asks for the first page, and any other value
        // except "end" is sent as pageToken to get the page that follows.
        if (nextPageToken.equals("")) {
            postsUrl = "https://www.googleapis.com/blogger/v3/blogs/" + blogId + "/posts?maxResults=25&key=YOUR_API_KEY";
        } else if (nextPageToken.equals("end")) {
            Toast.makeText(this, "No more posts...", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            return;
        } else {
            postsUrl = "https://www.googleapis.com/blogger/v3/blogs/" + blogId + "/posts?maxResults=25&pageToken=" + nextPageToken + "&key=YOUR_API_KEY";
        }
        //the API key is left out of the log
        Log.d("MAIN_TAG", "loadPosts: URL: " + postsUrl.substring(0, postsUrl.indexOf("&key=")));

        // ServerSettings.resolve may replace the host with a configured base. The URL logged above
        // is the unresolved one.
        StringRequest request = new StringRequest(Request.Method.GET, ServerSettings.resolve(postsUrl), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                progressDialog.dismiss();
                // Each page is appended to the one list; a reply that is not JSON or has no
                // "items" leaves the list as it was.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    try {
                        // getString throws when the key is absent, and that is the only way the
                        // last page is detected. The token then becomes "end", so the next scroll
                        // to the end only shows the toast.
                        nextPageToken = jsonObject.getString("nextPageToken");
                    } catch (Exception e) {
                        nextPageToken = "end";
                    }

                    // This is read after the token, so a reply that has a token but no items still
                    // moves the paging forward while adding no posts.
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A post missing a field is skipped on its own.
                        try {
                            JSONObject jsonObject_user = jsonArray.getJSONObject(i);
                            String id = jsonObject_user.getString("id");
                            String title = jsonObject_user.getString("title");
                            String content = jsonObject_user.getString("content");
                            String published = jsonObject_user.getString("published");
                            String updated = jsonObject_user.getString("updated");
                            String url = jsonObject_user.getString("url");
                            String selfLink = jsonObject_user.getString("selfLink");
                            JSONObject authorObject = jsonObject_user.getJSONObject("author");
                            String authorName = authorObject.getString("displayName");

                            posts.add(new BlogPost(authorName, content, id, published, selfLink, title, updated, url));
                        } catch (Exception e) {
                        }
                    }
                    // On every page a new adapter over the whole list replaces the old one,
                    // instead of the existing adapter being notified.
                    postsRecycler.setAdapter(createAdapter(posts));
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            // The token is left unchanged, so a later call asks for the same page again.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
            }
        });
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    protected RecyclerView.Adapter<?> createAdapter(ArrayList<BlogPost> posts) {
        return new SurgeryPostAdapter2(this, posts);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers, so no further page requests are processed once the
        // activity ends.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAnimator.animate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surgeryexmbt);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        postsRecycler = findViewById(R.id.postsRv);
        // Each time the list comes to rest at its end, the next page is asked for.
        postsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false only when the list cannot move further down.
                // Checking it only when scrolling comes to rest sends one request per stop at the
                // end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadPosts();
                }
            }
        });

        // This is created before the first loadPosts, which shows it at once.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait...");

        posts = new ArrayList<>();
        // The first page is requested at once, with nextPageToken still empty.
        loadPosts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
