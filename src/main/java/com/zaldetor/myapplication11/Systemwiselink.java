/*
 * Shows one of twenty-one fixed web forms in a WebView, chosen by the integer "key" extra of the
 * launching intent. onCreate sets up the view and a WebViewClient that shows the progress bar
 * while a page loads. On a load error that client blanks the page and shows a dialog whose Ok
 * button closes the activity. Pull-to-refresh reloads the page after a two-second pause, and the
 * back key steps through the WebView's history before leaving. The window is marked secure, so its
 * content is kept out of screenshots and non-secure displays.
 */
package com.zaldetor.myapplication11;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class Systemwiselink extends AppCompatActivity {

    /**
     * Assigned in onCreate and read later by onBackPressed and the refresh runnable, so both rely
     * on onCreate having run first.
     */
    private WebView webView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Shown when each page starts and hidden when it finishes, so it tracks every load, including
     * reloads from pull-to-refresh.
     */
    ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Back first pops the WebView's own page history; only when no earlier page remains does
        // the activity take the back press.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systemwiselink);

        // FLAG_SECURE blocks screenshots and screen recording and shows the window blank in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Assumes the theme supplies an action bar, since getSupportActionBar() returns null
        // without one; the up arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Systemwise");

        webView = (WebView)findViewById(R.id.webView1);
        // A WebViewClient keeps link navigation inside this view instead of passing it to a
        // browser; the client set further down replaces this one.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // With overview mode and a wide viewport, this smallest initial scale makes a page open
        // zoomed out to its full width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();
        // When the extra is missing, key defaults to 0 and the first form loads.
        int key = intent.getIntExtra("key", 0);

        progressBar = findViewById(R.id.progressBar);

        // Returning true consumes every long press, so no text-selection or context menu appears.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

//Set the WebView to not be long clickable
        webView.setLongClickable(false);

        webView.loadUrl("javascript:window.location.reload(true)");

        // This client replaces the plain one set above, and its three callbacks run on the UI
        // thread.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);

            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            // On a load error the code stops loading, steps back if it can, blanks the view and
            // then asks the user to exit. The dialog is not made non-cancelable, so dismissing it
            // with back leaves the blank page on screen.
            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                // An exception from stopLoading is swallowed so that the dialog still appears.
                try {
                    view.stopLoading();
                } catch (Exception e) {
                }

                if (view.canGoBack()) {
                    view.goBack();
                }

                // Loading an empty page replaces the failed content, so the WebView's built-in
                // error page is not left showing.
                view.loadUrl("about:blank");
                AlertDialog alertDialog = new AlertDialog.Builder(Systemwiselink.this).create();
                alertDialog.setTitle("No Internet Connection!!");
                alertDialog.setMessage("Please connect to internet.Press ok to exit.");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();

                            }
                        });

                alertDialog.show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // Cookies are accepted for every page. The per-WebView switch for third-party cookies
        // exists only from API 21, hence the version check.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);


        // Each key from 0 to 20 loads its own fixed form URL; for example, key 3 loads the fourth
        // URL in this chain. Any other key loads no form. A new form needs another branch here and
        // a caller that passes the new key.
        if(key==0)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdp5dLKfuoRMCHiZ8VEIpQ-X-qdT-R3_WEhdj4SZbwVvjWEEg/viewform?usp=sf_link");
        else if(key==1)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfIv1v1KArjZG9GcySgKJju3qcX88XUj162mi3EycF_Jye7TQ/viewform?usp=sf_link");
        else if(key==2)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScd8z59Lr3EVnG5mO6MitN1l7Rbf2AUC3cVvH3PHESfPJsWwA/viewform?usp=sf_link");
        else if(key==3)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSctXYd2OhMAhW57Yr2zFAj4OuxAAzx9SJFK44fXEDm1Hx3xZg/viewform?usp=sf_link");
        else if(key==4)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScX2NLCxVVo8U2FN-b1iNLvCNyll3_Pu7YdSus8y9z94yLqYA/viewform?usp=sf_link");
        else if(key==5)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf2BMkqoEceEW-HMByjbTVgQc3CeLFrNa23ZY4P4ZwPY9kRSg/viewform?usp=sf_link");
        else if(key==6)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf_sWnYobU8PH6TRU_FSI0n6GkUCRJ_WlbFfjnENMEvs-8G9A/viewform?usp=sf_link");
        else if(key==7)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScGyshGo8k2Saki2p_cPKQ6u4JyseajOcBQEyvgfjYYZ7Y1Fg/viewform?usp=sf_link");
        else if(key==8)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScsm6uVdX_43-st2Y5As6sev9H757Nm26dv0KylauvhHOMP_A/viewform?usp=sf_link");
        else if(key==9)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSceZTnrITnSfEukmsH32bdUxacjoh-aWN3HJM14r43qYkgX-A/viewform?usp=sf_link");
        else if(key==10)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf5SNPCOY-9xUzceFbHT0eIheSTcSm6kyRNZOCFZdqnfHljlA/viewform?usp=sf_link");
        else if(key==11)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfQ8eTMdQWf62vmV75Vcsg1s4r4BFXr0ZT_b4D2L5pfuCk4bg/viewform?usp=sf_link");
        else if(key==12)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSd79vf8JyY1rh1Ap40lARFtdiW9cX1tsuzqXH4qFDaMcvIrDA/viewform?usp=sf_link");
        else if(key==13)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfm5er4fGB6LILSzJf-y-i562H-H0hUADXZOcn5FbmgEXRZnw/viewform?usp=sf_link");
        else if(key==14)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScpjCoQZpHKqJ1fGvpeYEHGGEXvlrIL97seoOh7p-BJuRiwrQ/viewform?usp=sf_link");
        else if(key==15)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScZlMHaPwLRzkX09kk8SnULIR9QK0BKUMTvUcvoGGGVPumc7Q/viewform?usp=sf_link");
        else if(key==16)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdakG6fUDz0HaBkA0MZg-8G7TOgfBIKNDSwh6PP6AODMyTrng/viewform?usp=sf_link");
        else if(key==17)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf7l7azIP66r9wxuMfXcWpZH2zmSMONS_Vu4K8YE4oP1Qz4zg/viewform?usp=sf_link");
        else if(key==18)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdb97e_Wn0vbjBrkiLyk0OizsErjyHi2Mrv1bt5FarG6JzLDg/viewform?usp=sf_link");
        else if(key==19)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfCJ4XY1wSbsGtI2GUCtVZ0sDt1kwgzFB7zBZVUaW60QGSv5g/viewform?usp=sf_link");
        else if(key==20)
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSc0zfOi8jEzeqhxDLK_D69VP2pk2Bpofnes0JT0C8lqjknLjw/viewform?usp=sf_link");

        swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.swipe);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                              @Override
                                              public void onRefresh() {
                                                  // The refresh spinner stays on for 2000 ms. The
                                                  // runnable then clears it and reloads, and the
                                                  // progress bar takes over while the page loads
                                                  // again.
                                                  swipeRefresh.setRefreshing(true);

                                                  (new Handler()).postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          swipeRefresh.setRefreshing(false);
                                                          webView.reload();
                                                      }
                                                  }, 2000);
                                              }

                                          }

        );

        // The refresh spinner cycles through these four colours in this order.
        swipeRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_dark),getResources().getColor(android.R.color.holo_orange_dark),getResources().getColor(android.R.color.holo_green_dark),getResources().getColor(android.R.color.holo_red_dark));

    }

    /**
     * The up arrow finishes the activity at once, ignoring the WebView history that the back key
     * walks.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
