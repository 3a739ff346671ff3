/*
 * Sets up a WebView for the post body in onCreate, then calls loadPostDetails, which sends one
 * Volley GET and, on success, parses the JSON reply to fill in the title and load the HTML
 * content. FLAG_SECURE keeps the window out of screen captures, and long presses on the page are
 * swallowed. If loading fails, a custom WebViewClient blanks the page and shows an exit dialog.
 * VideoChromeClient shows embedded video full screen by laying its view over the window, and later
 * restores the system UI flags and orientation it saved.
 */
package com.zaldetor.myapplication11;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Shows one blog post fetched from the Blogger API, by its selfLink where one is given and else by
 * id from YOUR_BLOG_ID, with the title in a TextView and the HTML body in a WebView.
 */
public class PostDetailsActivity1 extends AppCompatActivity {
    private WebView webView;
    private TextView titleView;
    /**
     * Both come from the launching intent, and either may be null.
     */
    private String postId;
    private String selfLink;
    // get the publishDate and authorName if you need
    private void loadPostDetails() {
        // Get the API Key from Google Console and paste here
        String baseUrl = "https://www.googleapis.com/blogger/v3/blogs/YOUR_BLOG_ID/posts/" + postId;
        // A list that hands on the post's own API address names the blog the post is in.
        if (selfLink != null) {
            // With no selfLink, the path ends in /posts/ followed by postId; with one, that
            // address is used unchanged and only the key query is appended.
            baseUrl = selfLink;
        }
        String url = baseUrl + "?key=" + "YOUR_API_KEY";
        // the key is left out of the log
        Log.d("POST_DETAILS_TAG", "loadPostDetails: URL" + baseUrl);
        // The URL passes through ServerSettings.resolve before sending; Volley calls both
        // listeners on the main thread, so the views can be updated directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                ServerSettings.resolve(url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("POST_DETAILS_TAG", "onResponse: " + response);
                        // response in JSON object, parse the data
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString and getJSONObject throw when a key is absent, so a reply
                            // lacking title, published, content, url or author lands in the catch
                            // below and nothing is shown.
                            String title = jsonObject.getString("title");
                            String publishedDate = jsonObject.getString("published");
                            String postContent = jsonObject.getString("content");
                            String postUrl = jsonObject.getString("url");

                            JSONObject authorObject = jsonObject.getJSONObject("author");
                            String authorName = authorObject.getString("displayName");

                            titleView.setText(title);
                            // With a null base URL, relative links and images in the post resolve
                            // against about:blank.
                            webView.loadDataWithBaseURL(null,postContent, "text/html", "UTF-8", null);


                        } catch (Exception e) {
                            Log.d("POST_DETAILS_TAG", "onResponse:" + e.getMessage());
                            // in case of error show toast
                            Toast.makeText(PostDetailsActivity1.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures end here with a fixed message, and the title
                        // and page stay empty.
                        Toast.makeText(PostDetailsActivity1.this, "Could not load the post", Toast.LENGTH_SHORT).show();
                    }
                });

        // queue the request
        Volley.newRequestQueue(this).add(stringRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details1);
        // FLAG_SECURE keeps this window out of screenshots, screen recordings and the recent-apps
        // preview.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        titleView = findViewById(R.id.titleTv);
        webView =findViewById(R.id.webView);
        // post id sent via intent
        postId = getIntent().getStringExtra("postId");
        selfLink = getIntent().getStringExtra("selfLink");
        Log.d("POST_DETAILS_TAG", "onCreate: " + postId);
        webView.setWebViewClient(new WebViewClient());
        // Full-screen video needs this client, because the player's full-screen button hands its
        // view to onShowCustomView.
        webView.setWebChromeClient(new VideoChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A scale of 1, together with overview mode and a wide viewport, starts the page zoomed
        // out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        WebSettings webSettings= webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }

        // A WebView holds one client, so this one replaces the plain client set earlier.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String url) {
                // Runs after each page load, including the post body, and removes the first
                // element whose role is toolbar.
                webView.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove(); })()");
                super.onPageFinished(webView, url);
            }

            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            // Stops the load, steps back if history allows, then loads a blank page so no browser
            // error page shows; the dialog's Ok button closes the activity.
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                try {
                    webView.stopLoading();
                } catch (Exception e) {
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                webView.loadUrl("about:blank");
                AlertDialog alertDialog = new AlertDialog.Builder(PostDetailsActivity1.this).create();
                alertDialog.setTitle("No Internet Connection!!!");
                alertDialog.setMessage("Please connect to internet. Press ok to exit.");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        PostDetailsActivity1.this.finish();
                    }
                });
                alertDialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });
        // Consuming every long press, together with setLongClickable(false), stops the text
        // selection and link menus from opening.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.setLongClickable(false);
        // Called last, so the title view and WebView are fully set up before the reply can arrive.
        loadPostDetails();
    }
    private class VideoChromeClient extends WebChromeClient {
        private View customView;
        private WebChromeClient.CustomViewCallback customViewCallback;
        private int originalOrientation;
        private int originalSystemUiVisibility;

        VideoChromeClient() {
        }

        /**
         * Returns no poster while no full-screen view is showing, and the video_poster drawable
         * otherwise.
         */
        public Bitmap getDefaultVideoPoster() {
            if (this.customView == null) {
                return null;
            }
            // placeholder drawable for the video poster
            return BitmapFactory.decodeResource(PostDetailsActivity1.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView: detaches the view, restores the saved UI flags and orientation,
         * then tells the WebView through its callback; it needs the stored callback, so it only
         * works after onShowCustomView.
         */
        public void onHideCustomView() {
            ((FrameLayout) PostDetailsActivity1.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            PostDetailsActivity1.this.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            PostDetailsActivity1.this.setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second request while a view is already showing closes the current one instead of
            // showing the new view.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The current UI flags and orientation are saved before they change, so
            // onHideCustomView can put them back.
            this.originalSystemUiVisibility = PostDetailsActivity1.this.getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = PostDetailsActivity1.this.getRequestedOrientation();
            this.customViewCallback = callback;
            PostDetailsActivity1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            ((FrameLayout) PostDetailsActivity1.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The immersive flags hide the status and navigation bars and let the video lay out
            // beneath them.
            PostDetailsActivity1.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // method being used to move back when back arrow pressed
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
