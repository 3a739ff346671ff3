/*
 * Shows one of 33 fixed web pages in a full-screen WebView, picked by the integer extra "key" of
 * the launching Intent, under an action bar with an up arrow that closes the screen. onCreate sets
 * up the window, the WebView settings, the storage permission request, the download handler, the
 * page-load callbacks and cookie acceptance, and only then starts the page load, so every handler
 * is in place before the first page arrives. The progressBar field is shared between onCreate and
 * the page callbacks: it is shown when a page starts and hidden when it finishes. Back presses
 * walk the WebView's history before leaving the activity.
 */
package com.zaldetor.myapplication11;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ExammedijulyLink extends AppCompatActivity {
ProgressBar progressBar;
    /**
     * Only warns with a toast when getActiveNetworkInfo returns null, meaning there is no active
     * default network; it does not stop onCreate from loading the page.
     */
    public void checkConnection(){
        final ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork == null)
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_SHORT).show();
    }

    /**
     * Assigned in onCreate; onBackPressed reads it, so it depends on onCreate having run first.
     */
    private WebView webView;
    @Override
    public void onBackPressed(){
        // Goes back through pages visited inside the WebView first, so Back leaves the activity
        // only once the WebView has no history left.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exammedijuly_link);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and shows it
        // blank in the recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and these calls would
        // then throw, so this layout needs an action-bar theme.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Online Exam");
        webView=(WebView)findViewById(R.id.webView1);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Initial scale 1 together with overview mode and wide viewport makes the page start
        // zoomed out to fit the screen width. Pinch zoom stays enabled while the on-screen zoom
        // buttons are hidden.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so a caller that passes no key gets the first
        // page in the chain below.
        int index = intent.getIntExtra("key", 0);
        progressBar = findViewById(R.id.progressBar);

        checkConnection();
        webView.loadUrl("javascript:window.location.reload(true)");
        // Runtime permission checks exist only from Android 6.0 (API 23). The request is
        // asynchronous, so onCreate goes on and the page loads without waiting for the user's
        // answer; request code 1 identifies the reply.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                Log.d("permission", "permission denied to WRITE_EXTERNAL_STORAGE - requesting it");
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, 1);
            }
        }

        // Hands every file link the page triggers to the system DownloadManager instead of opening
        // it in the WebView, so the download keeps going even if this activity closes.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                DownloadManager.Request request=new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimeType);
                // Copies the WebView's cookies for this URL onto the request, so DownloadManager
                // fetches the file with the same session the page used. The same user agent is
                // sent for the same reason.
                String cookies=CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie",cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading File...");
                // The file name is guessed from the URL, the Content-Disposition header and the
                // MIME type. The same three inputs are used for the destination below, so the
                // notification title and the saved file name match.
                request.setTitle(URLUtil.guessFileName(url,contentDisposition,mimeType));
                request.allowScanningByMediaScanner();
                // Keeps the system notification visible while downloading and after completion, so
                // the user can open the finished file from it.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,URLUtil.guessFileName(url,contentDisposition,mimeType));
                DownloadManager downloadManager=(DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // Before Android 10 the public Downloads folder needs the storage permission, and
                // enqueue refuses the request while it is denied.
                try {
                    downloadManager.enqueue(request);
                } catch (SecurityException e) {
                    // The method returns here, so the "Downloading File" toast appears only when
                    // the request was actually queued.
                    Toast.makeText(getApplicationContext(),"Storage permission denied", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getApplicationContext(),"Downloading File", Toast.LENGTH_LONG).show();
            }
        });
       // Replaces the plain WebViewClient set earlier. Links therefore still open inside this
       // WebView, and page start and finish now drive the progress bar.
       webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any exception from stopLoading is ignored so that the recovery steps below
                // always run.
                try{
                    view.stopLoading();
                } catch (Exception e) {}

                // When the failing page was reached from an earlier one, goBack is issued first;
                // the about:blank load that follows is then what the view ends on, so the
                // browser's error page is not left on screen.
                if (view.canGoBack()) {
                    view.goBack();
                }

                view.loadUrl("about:blank");
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
        // Lets the WebView store cookies, so a page session survives between loads and is
        // available to the download handler above.
        CookieManager.getInstance().setAcceptCookie(true);
        // From Android 5.0 (API 21) WebView blocks third-party cookies by default. This turns them
        // on for this view, so content from other domains inside the page can keep its own
        // cookies.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        }
        // Each index from 0 to 32 maps to exactly one fixed URL. Any other value matches no branch
        // and loads nothing, leaving the WebView empty; for example, key 33 or a negative key
        // shows a blank page.
        if(index==0){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScvMoU2KNN3Ds0hyNLPMsKjvMCVhU-mtUot09y052_23D5uEg/viewform?embedded=true");
        }
       else if(index==1){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdvGlSM4bcyp5RISxZtoExq5gKBItj46uC2ITt_UhimVnKF-g/viewform?embedded=true");
        }
        else if(index==2){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSe-E0HJlqyCIy8kSmHAoZNzG57K1Dyz92XfdijE3EfBt_IRLw/viewform?embedded=true");
        }
        else if(index==3){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdn0Du9tsjCfOV5Fl95YammaL6PcJYaRGEa3hO0IKv0pDMclQ/viewform?embedded=true");
        }
        else if(index==4){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScWByo9UPbZHR6VSLYDyzPe3_pT9_qP-o9oc2HVNeWzo1Ewzw/viewform?embedded=true");
        }
        else if(index==5){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSc-mQHBT-VdZPNs3OoVYmUSqFy2HCv0xrkPhioa8XWfkp1Xog/viewform?embedded=true");
        }
        else if(index==6){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSde4YN9_dNY1h39rb3xs4dECS28Q08TA1zpUmcDbbRAJsWwgQ/viewform?embedded=true");
        }
        else if(index==7){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdAMRZHtZ6J-0ExWZpIlHlk9jRP-v2Byvsyvd1hMtN6FQTVBg/viewform?embedded=true");
        }
        else if(index==8){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScSbbBnl_pEImGL67CVMesMe3CUnS6yGl9NrSFb6CKZKyqwDg/viewform?embedded=true");
        }
        else if(index==9){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeI3mkhuhT-g1F6y8_cAzMnEqq5gS3SedG06bFFnoAVSbqhbw/viewform?embedded=true");
        }
        else if(index==10){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSc8VW3UMYpYqCnhyiojxKTVdOOZliB5WHB6GtA89A22nfjXmA/viewform?embedded=true");
        }
        else if(index==11){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScGoZUoZUI1b3QvSSzzcprbCmYPWIAWfpm2UymuOjWek0ngjg/viewform?embedded=true");
        }
        else if(index==12){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf-szQnXkzUw6K-eInx7E_VGx9ljHW5G1mC_X5wEHRgFK0dNQ/viewform?embedded=true");
        }
        else if(index==13){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfTcIEqUxPEH_RoNDK1XszbXSekru6VdpOhpRijLVZsYzDylg/viewform?embedded=true");
        }
        else if(index==14){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSd4MOx3rwpZ-tmgjpkZZBE_-awos8EZMGvjYS_G93Szh7K3dQ/viewform?embedded=true");
        }
        else if(index==15){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeN-gVJVXedKpJJq1KX5QqFd9NEVJvcQQ3qvezbDV8_PuSV4Q/viewform?embedded=true");
        }
        else if(index==16){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSc5QFoOMdZv-qWs1H2PWqSNV243FmYsEQNEl6-YPE3pN8J2eA/viewform?embedded=true");
        }
        else if(index==17){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf8eviUsts8Sccvbp78uzECMzo5-r46mTYHkGJtxkgDWqR4YA/viewform?embedded=true");
        }
        else if(index==18){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfHLBjWzTIBFd4UhHecKrUbyrFySwoPiAc3hEOi8vzsap8B_Q/viewform?embedded=true");
        }
        else if(index==19){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdmJ1mYobXyY_-X21fuWdkMXkJvp_yPl63EYDcv0EGmgvRx3Q/viewform?embedded=true");
        }
        else if(index==20){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSefUHuxSqZE2rWRpqMtYV40FH4IJvOAxJ32Uw42huMXWrYN-w/viewform?embedded=true");
        }
        else if(index==21){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeIWGmWigurV-79fiaiOJnzwGRY5zCxqrUbOewAk-yPwWwBTg/viewform?embedded=true");
        }
        else if(index==22){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdY84NeySKlhXF01OYwJtCpOATgXzd95APIY5uP5XmzLILQgQ/viewform?embedded=true");
        }
        else if(index==23){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeoXpHhgsMBYiOD--YV6rXl0Th9FpJtmTGrTa0TdQmqsP7A7Q/viewform?embedded=true");
        }
        else if(index==24){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfsGduOhrKpyReQDxVKhjp4vI_ujjWTLxE1XoUT0CX03CZpqg/viewform?embedded=true");
        }
        else if(index==25){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfUi8aSpz8B74DnAsnzn8ftJa4ShbP8W0bvg9PMixRAv-00zA/viewform?embedded=true");
        }
        else if(index==26){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSc4ewQIs1qDnaHWWCkM4oM-ixRUFSwWVigjwO42khYVxBN3Sw/viewform?embedded=true");
        }
        else if(index==27){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScuJ3lP-QOJvMfpZpHsHexLdbfxlHFaJ2DAvCHAdVTnU5ySFg/viewform?embedded=true");
        }
        else if(index==28){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScr1UL1xNvfNp3cuj7TcwrLfu7rz9hxVmey1Ol2qcsUwNZHTQ/viewform?embedded=true");
        }
        else if(index==29){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScpJ63GoYpTqTHOk-UEwJEcjTqY30TD9Rk9B6Ze95-JQlv2kA/viewform?embedded=true");
        }
        else if(index==30){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSe89Z7-S_HtVKR2KcsPbo0u24ur-0yIoc280j-tUNxzwRGY5A/viewform?embedded=true");
        }
        else if(index==31){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfPI7JI1LjJeFmxyu6kKowAOcQxxBRxXO6GX8W-ec3r1ld1UA/viewform?embedded=true");
        }
        else if(index==32){
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSenD_Z-TXmYVEX-bpmthXH720Ici4OeYiGQut6sw2KQNpKDbg/viewform?embedded=true");
        }


    }
    /**
     * Handles the action-bar up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes this screen and returns to whatever activity launched it, rather than
            // navigating back through WebView history the way the Back button does.
            finish();
        }
        // The superclass result is returned even after finish, so other menu items still fall
        // through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
