/*
 * Lists the posts of a second Blogger blog, fetched page by page from the Blogger v3 API through
 * Volley and shown with PostAdapter2. onCreate builds the screen, marks the window secure and
 * requests the first page. A scroll listener requests each further page whenever the list stops at
 * its bottom. nextPageToken links one response to the next request: empty means the first page,
 * "end" means the last page has been read, and any other value is passed back to the server. Every
 * response adds its posts to one growing list and sets a new adapter over it; the shared request
 * queue is stopped when the activity is destroyed.
 */
package com.zaldetor.myapplication11;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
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

public class Blog3tsheet extends AppCompatActivity {

    /**
     * Posts are only ever added, so after three pages the list holds all three pages in order.
     */
    private ArrayList<BlogPost> posts;
    /**
     * A new PostAdapter2 is made for each response that parses.
     */
    private PostAdapter2 adapter;
    private RecyclerView postsRecycler;
    private ProgressDialog progressDialog;
    /**
     * Recomputed at the start of every loadPosts call.
     */
    private String postsUrl = "";
    /**
     * Only onResponse writes this after onCreate, either with the server's token or with "end".
     */
    private String nextPageToken = "";
    // one queue serves every page request of this screen
    private RequestQueue requestQueue;


    /**
     * Picks the URL from nextPageToken and hands a GET to the queue. The parsed posts are added
     * later in onResponse, not here. Runs at start-up and whenever the list is scrolled to its
     * end.
     */
    private void loadPosts() {
        //show progress dialog while loading posts
        progressDialog.show();

        //empty token means the first page is requested
        if (nextPageToken.equals("")) {
            Log.d("MAIN_TAG", "loadPosts: Next Page token is empty, no more posts");
            // No pageToken is sent, so the server starts from its first page, limited to 25 posts.
            postsUrl = "https://www.googleapis.com/blogger/v3/blogs/YOUR_LECTURE_SHEET_BLOG_ID/posts?maxResults=25&key=YOUR_API_KEY";
        } else if (nextPageToken.equals("end")) {
            Log.d("MAIN_TAG", "loadPosts: Next Token is empty/end, no more posts");
            // After the last page this shows a toast, hides the dialog just shown and sends
            // nothing.
            Toast.makeText(this, "No more posts...", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            return;
        } else {
            Log.d("MAIN_TAG", "loadPosts: Next token: " + nextPageToken);
            // The server's token from the previous page selects the next page.
            postsUrl = "https://www.googleapis.com/blogger/v3/blogs/YOUR_LECTURE_SHEET_BLOG_ID/posts?maxResults=25&pageToken=" + nextPageToken + "&key=YOUR_API_KEY";
        }
        //the API key is left out of the log
        Log.d("MAIN_TAG", "loadPosts: URL: " + postsUrl.substring(0, postsUrl.indexOf("&key=")));

        //volley request get json response
        StringRequest request = new StringRequest(Request.Method.GET, ServerSettings.resolve(postsUrl), new Response.Listener<String>() {
            // Runs on the main thread after a successful response. The dialog is hidden before
            // parsing so that a parse failure does not leave it on screen.
            @Override
            public void onResponse(String s) {
                //json parsing and load posts
                progressDialog.dismiss();

                // Any failure to read the body as JSON, or a missing "items" array, is swallowed
                // here and the list is left unchanged.
                try {
                    //add response json format to json
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when "nextPageToken" is missing, which marks the last page
                    // as "end". Because this happens before "items" is read, the token is updated
                    // even if the items cannot be read.
                    try {
                        //get next page
                        nextPageToken = jsonObject.getString("nextPageToken");
                        Log.d("MAIN_TAG", "onResponse:NextPageToken: " + nextPageToken);
                    } catch (Exception e) {
                        //if next page not found, put end
                        nextPageToken = "end";
                    }

                    //get all posts here
                    JSONArray jsonArray = jsonObject.getJSONArray("items");

                    //loop
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A post lacking any of these fields or the author object is dropped
                        // alone, and the remaining posts of the page are still added.
                        try {
                            //get json object at index i
                            JSONObject jsonObject_user = jsonArray.getJSONObject(i);

                            //get data from objects
                            String id = jsonObject_user.getString("id");
                            String title = jsonObject_user.getString("title");
                            String content = jsonObject_user.getString("content");
                            String published = jsonObject_user.getString("published");
                            String updated = jsonObject_user.getString("updated");
                            String url = jsonObject_user.getString("url");
                            String selfLink = jsonObject_user.getString("selfLink");

                            //get data from/in author object
                            JSONObject authorObject = jsonObject_user.getJSONObject("author");
                            // The author's display name is read from the nested author object.
                            String authorName = authorObject.getString("displayName");

                            //prepare model
                            BlogPost modelPost = new BlogPost(
                                    "" + authorName,
                                    "" + content,
                                    "" + id,
                                    "" + published,
                                    "" + selfLink,
                                    "" + title,
                                    "" + updated,
                                    "" + url
                            );

                            //add model to list
                            posts.add(modelPost);
                        } catch (Exception e) {
                        }
                    }
                    //setup adapter
                    adapter = new PostAdapter2(Blog3tsheet.this, posts);
                    //set adapter to recycler
                    postsRecycler.setAdapter(adapter);
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            // Only the dialog is hidden. With nextPageToken unchanged, the next time the list
            // rests at its bottom the same page is requested again.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //dismiss progress
                progressDialog.dismiss();
            }
        });
        //add to queue
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // Created lazily on the first request and reused for every following page.
        requestQueue.add(request);
    }

    /**
     * Shows a toast naming the connection type, or saying there is none. It does not influence
     * whether posts are requested.
     */
    public void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // Null when no network is active.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (null != info) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                Toast.makeText(Blog3tsheet.this, "Wifi Enabled", Toast.LENGTH_SHORT).show();
            }
            // A network that is neither Wi-Fi nor mobile gets no toast.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                Toast.makeText(Blog3tsheet.this, "Mobile Data Enabled", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Blog3tsheet.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Halts the queue's dispatchers when the activity is destroyed. The queue may still be null if
     * loadPosts never reached the point of queuing a request.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes through the default back handling, then passes the activity to
        // ActivityAnimator.
        super.onBackPressed();
        transition.library.animation.activity.ActivityAnimator.animate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog3tsheet);
        // FLAG_SECURE makes the system treat this window's content as secure, which blocks
        // screenshots and showing it on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that has one.
        ActionBar actionBar = getSupportActionBar();
        // Set up Action Bar.
        actionBar.setTitle("Lecture Sheet");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        postsRecycler = findViewById(R.id.postsRv);
        // Each time the list comes to rest at its end, the next page is asked for.
        postsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped and canScrollVertically(1) reports no more
                // content below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadPosts();
                }
            }
        });

        checkConnection();

        //setup progress dialog
        progressDialog = new ProgressDialog(this);
        // Both the dialog and the list are created before the loadPosts call below, because that
        // call shows the dialog and its response adds to the list.
        progressDialog.setTitle("Please wait...");

        //init list array
        posts = new ArrayList<>();
        //clear list before adding items
        posts.clear();

        //load data
        loadPosts();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen when Up is tapped, still returning the superclass result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
