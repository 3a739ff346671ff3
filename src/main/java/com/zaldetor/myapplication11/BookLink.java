/*
 * Shows a remote document chosen by an integer extra in an embedded web view, and hands any
 * download the page starts to the system download manager. onCreate sets up the toolbar and the
 * view, warns if no network is active, and asks for storage write permission on API 23 and later.
 * It then installs the download and page-loading listeners, enables cookies, and loads the address
 * picked by the "key" extra. The progress bar and web view fields are shared by onCreate, the page
 * callbacks and back handling, so both are assigned before any page loads. Back presses walk the
 * web view's history before the activity is left.
 */
package com.zaldetor.myapplication11;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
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
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BookLink extends AppCompatActivity {
    /**
     * Shown while a page loads and hidden when it finishes, by the client installed later in
     * onCreate. It is looked up before that client is set, so the callbacks never see it
     * unassigned.
     */
    ProgressBar progressBar;

    /**
     * Only warns: when there is no active network it shows a short toast, but onCreate still goes
     * on to load the page, so the actual failure reaches the web view's error callback.
     */
    public void checkConnection () {
        ConnectivityManager con_manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo network_info = con_manager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network, and that is the only
        // case tested; a network that exists but is not yet connected does not trigger the
        // warning.
        if (network_info == null) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Assigned in onCreate and read by onBackPressed, so back handling relies on onCreate having
     * run.
     */
    private WebView webView;

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the web view and leaves the activity only
        // once that history is empty.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_link);


        // Shows the up arrow; tapping it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Books");

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // Initial scale 1, together with overview mode and a wide viewport, makes the page open
        // zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setJavaScriptEnabled(true);

        // A missing extra yields 0, so a launch without "key" opens the entry for key 0. Values
        // outside 0..23 match no branch below, and no page address is loaded for them.
        int key = getIntent().getIntExtra("key", 0);
        String video;


        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Runs after the view is configured but before any listener is attached, so the toast is
        // the only effect of a missing network here.
        checkConnection ();

        webView.loadUrl("javascript:window.location.reload(true)");

        // Runtime permission checks exist from API 23 on; below that the manifest grant applies.
        // requestPermissions is asynchronous and onCreate does not wait for the answer, so a
        // download started before the user responds can still reach the SecurityException path
        // below.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            int hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                Log.d("permission", "permission denied to WRITE_EXTERNAL_STORAGE - requesting it");
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // 1 is the request code that identifies this request in the permission result
                // callback.
                requestPermissions(permissions, 1);
            }
        }

        // Called when the page asks to download a resource rather than display it. The file is
        // then fetched by the system download service, outside the web view.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimeType);
                // Copies the web view's cookies for this address onto the request, because the
                // download service makes its own connection and would otherwise arrive without the
                // page's session.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading File...");
                // The name is guessed from the address, the Content-Disposition header and the
                // MIME type. The same guess is used as the saved file name below, so the title and
                // the file name match.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                request.allowScanningByMediaScanner();
                // The notification stays visible while the download runs and remains after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // Before Android 10 the public Downloads folder needs the storage permission, and
                // enqueue refuses the request while it is denied.
                try {
                    dm.enqueue(request);
                } catch (SecurityException e) {
                    Toast.makeText(getApplicationContext(), "Storage permission denied", Toast.LENGTH_LONG).show();
                    // Returning here skips the "Downloading File" toast, so when nothing was
                    // queued the user sees only the denial message.
                    return;
                }
                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();

            }
        });

        // setWebViewClient replaces the plain client set near the top of onCreate, so this
        // subclass is the one whose callbacks run for every page load.
        webView.setWebViewClient(new WebViewClient() { //Show loader on url load
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar after every finished load, including the about:blank page loaded
                // by the error handler, so the bar does not stay up after a failure.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // Any exception from stopLoading is swallowed so the recovery steps below
                    // still run.
                    view.stopLoading();
                } catch (Exception e) {
                }

                if (view.canGoBack()) {
                    view.goBack();
                }

                // Loads an empty page so the view shows blank content instead of the error page.
                view.loadUrl("about:blank");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });


        // Turns on cookie acceptance for the process's web views; the cookie copy in the download
        // listener depends on this to have anything to forward.
        CookieManager.getInstance().setAcceptCookie(true);


        // setAcceptThirdPartyCookies exists only from API 21, so older versions skip it.
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // Each key selects one fixed address and loads it. Because the tested values are all
        // distinct, the order of the tests does not change the result; for example, key 5 falls
        // through every earlier test and loads only its own address.
        if (key == 23) {
            video = "https://drive.google.com/drive/folders/129OC1NEfXDIwSFox-65x6k0yibepqNQG";
            webView.loadUrl(video);
        }

        else if (key == 0) {
            video = "https://drive.google.com/file/d/1aLGmmswPIGn1tF3S2AxhsjK2aBHVy0JX/view?usp=drivesdk";
            // This is also the default case, since key 0 is what getIntExtra returns when the
            // extra is absent.
            webView.loadUrl(video);
        }

        else if (key == 1) {
            video = "https://drive.google.com/file/d/1y-Kq3yN__-HTy5EXG1chVWi-7ccgSwg1/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 2) {
            video = "https://drive.google.com/file/d/1UbjjT9d-KNjhAdCUOcgmgvdI4wWBnKFA/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 3) {
            video = "https://drive.google.com/file/d/1W32zHXOIBCme0MUBUlH7auRZTr3t2Vod/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 4) {
            video = "https://drive.google.com/file/d/1W1dPlGGt7RckG62NppncXvKgsW3AXurD/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 5) {
            video = "https://drive.google.com/file/d/1VVeNJvLTMTRUYcY9vFPIUjTe71Ng5Xri/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 6) {
            video = "https://drive.google.com/file/d/1ISt3mOQl90WBtNMV5HE0M7nyHld0ptpz/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 7) {
            video = "https://drive.google.com/file/d/1VORm5rhq-G1sFGKA_lVvW0g230OCgZk-/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 8) {
            video = "https://drive.google.com/file/d/1WaBPl-xU_kPMsVSFi-qc5hHiT2YJLdYk/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 9 ){
            video = "https://drive.google.com/file/d/1Hf9HhiCAxsGK7M53T0eH-qyYRNOgjjh-/view?usp=drivesdk";
            webView.loadUrl(video);

        }
        else if (key == 10) {
            video = "https://drive.google.com/file/d/1-SyNNDSdmnztPY_2wVqGfwOMCj3reI5N/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 11) {
            video = "https://drive.google.com/file/d/0B02ZCBdtmhfyMnE2RThkWlJLSlE/view?usp=drivesdk&resourcekey=0-uVVRh0S4T6HoaSHl6FQ1wQ";
            webView.loadUrl(video);
        }

        else if (key == 12) {
            video = "https://drive.google.com/file/d/1FJ7rtFDTIybJsKqIRsNckvQeh00uZqgV/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 13) {
            video = "https://drive.google.com/file/d/1HUbkk9gCcsl7B557oP6aaiUMm22e6dxS/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 14) {
            video = "https://drive.google.com/file/d/1u7LPz4NAKaO6soRhHeoVcOvwwp5KqwJf/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 15) {
            video = "https://drive.google.com/file/d/1VWkwx7LgJUmO5O-3eBBZa0yLP8eqbZKy/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 16) {
            video = "https://drive.google.com/file/d/1Wp6XWNEnjhyhS9E_XkjvoBePWI7P-gop/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 17) {
            video = "https://drive.google.com/file/d/1FJfEkD7tEJL2XXUCucSj30Zatqlkpb9S/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 18) {
            video = "https://drive.google.com/file/d/1WoWMLNbK9tVCz3rHi8APDOwJ58YwoozP/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 19) {
            video = "https://drive.google.com/file/d/1Wf58jf45bxHHoTGmszQ3wQgSyEnlIaNi/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 20) {
            video = "https://drive.google.com/file/d/1AFQVJGlkT_tSAgMw_yodrfROov12M9_g/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 21) {
            video = "https://drive.google.com/file/d/12CxqGTMvQ_o6z1zNcRk-85qSiIrDybuV/view?usp=drivesdk";
            webView.loadUrl(video);
        }

        else if (key == 22) {
            video = "https://drive.google.com/file/d/1R3qStLB_Ri8URrIrOBJPO3P3WdpcPha4/view?usp=drivesdk";
            webView.loadUrl(video);
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity, but the item is still passed to the superclass and
        // its result returned.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
