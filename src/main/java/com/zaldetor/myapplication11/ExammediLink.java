/*
 * Shows one web form in a WebView, chosen by the integer extra "key" from the starting Intent.
 * onCreate sets up the window, the action bar and the WebView, and warns when no network is
 * active. On Android 6.0 and later it also asks for storage permission. It then installs a
 * download handler that passes files to the system DownloadManager, and a client that drives the
 * progress bar and recovers from load errors. The WebView field is shared with onBackPressed,
 * which walks the WebView's history before leaving the activity.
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

import androidx.appcompat.app.AppCompatActivity;

public class ExammediLink extends AppCompatActivity {


    /**
     * Set in onCreate and read by onBackPressed, so back handling relies on onCreate having run
     * first.
     */
    private WebView webView;
    /**
     * Made visible when a page starts loading and hidden when it finishes, by the client installed
     * in onCreate.
     */
    ProgressBar progressBar;


    /**
     * Only warns. getActiveNetworkInfo returns null when no network is active, and then a short
     * toast is shown. The caller is not told, and page loading goes on either way.
     */
    public void checkConnection(){
        ConnectivityManager connMgr = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null)
        {
            Toast.makeText(this,"No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Back first steps through the WebView's own history, so the user leaves the activity only
     * when no earlier page remains.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exammedi_link);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Exam Batch");

        webView = findViewById(R.id.webView1);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // An initial scale of 1, together with overview mode and a wide viewport, starts the page
        // zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();
        // A missing extra defaults to 0, and the activity then opens the first form. The value
        // picks the page in the if-else chain at the end of onCreate.
        int url = intent.getIntExtra("key",0);
        progressBar = findViewById(R.id.progressBar);

        checkConnection();

        webView.loadUrl("javascript:window.location.reload(true)");
        // Storage is a runtime permission only from Android 6.0; on older versions it is granted
        // at install. The request uses code 1, and the download handler does not wait for the
        // answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Check if we're running on Android 6.0 (M) or higher
            int permissionCheck = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                Log.d("permission", "permission denied to WRITE_EXTERNAL_STORAGE - requesting it");
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, 1);
            }
        }



        // The WebView calls this when a link leads to a file rather than a page, and the file is
        // then fetched by the system DownloadManager instead of the WebView.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);
                // The WebView's cookies for this URL and its user agent are copied into the
                // request, so the server sees the same session as the page that offered the file.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading File...");
                // The file name is guessed from the URL, the Content-Disposition header and the
                // MIME type. The same name is used for the title and for the file in the public
                // Downloads folder.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                request.allowScanningByMediaScanner();
                // The notification stays visible while the download runs and after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // Before Android 10 the public Downloads folder needs the storage permission, and
                // enqueue refuses the request while it is denied.
                try {
                    dm.enqueue(request);
                } catch (SecurityException e) {
                    Toast.makeText(getApplicationContext(), "Storage permission denied", Toast.LENGTH_LONG).show();
                    return;
                }
                // Reached only when enqueue succeeded, because the permission failure returns
                // early.
                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();

            }
        });
        // Replaces the plain client set earlier. It must be in place before the form URL is loaded
        // below, so that the progress bar follows that load.
        webView.setWebViewClient(new WebViewClient(){

            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
            // On a load error, stops the load and steps back in history when possible. It then
            // loads about:blank, so the failed page is not left on screen. Exceptions from
            // stopLoading are swallowed so that these steps still run.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try{
                    view.stopLoading();
                }catch(Exception e){}

                if(view.canGoBack()){
                    view.goBack();
                }

                view.loadUrl("about:blank");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });




        // Cookies must be accepted so the site's session lasts across pages and can be forwarded
        // to downloads by the handler above.
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Android 5.0, so the call is guarded by the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Maps the key to one form URL. Keys 0 to 28 each have a branch, and any other value
        // matches none, so no form is loaded. For example, key 3 loads the fourth URL in the chain
        // and key 29 loads nothing.
        if (url == 0) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeuWYiDE2cK3aqzbkzlh7WSmHyto7y-UIS51voiR_99-8lQSg/viewform?usp=sf_link");
        } else if (url == 1) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSel0LqDJQLwQzW5wAq2DxDn39Wz1M6ZNvwVLGYFORAJvdv1jw/viewform?usp=sf_link");
        } else if (url == 2) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSft7qBYwd9lL40bl_27eWh9j5VAXSJVNXdOQVBKByjCPGo71A/viewform?usp=sf_link");
        } else if (url == 3) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScBAwgwqyEqjOGd3GH0wcttce5PXw-wqcpxjEgC_xTVdANe9g/viewform?usp=sf_link");
        } else if (url == 4) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdtFD5YBFXtz3aRtjoTwrpFg_vnwMsTb0R6kFz8en8dQYd7hQ/viewform?usp=sf_link");
        }
        else if (url == 5) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScU_Saz07WXiVnIfFaWE8GB-LbXM1fA6XuAZ2nfJ2J6R5MBqA/viewform?usp=sf_link");
        }
        else if (url == 6) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScc28wK24XTw0Gp8W8wonC6rcmAB5hcbjuBvqBALS_vZhI7LA/viewform?usp=sf_link");
        }
        else if (url == 7) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdMAMZ5KYv1CPQVDhqSyGJCOhR49iiTI8iU6Q8EA9CwdbbAAw/viewform?usp=sf_link");
        }
        else if (url == 8) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfP9OZsNy5dRY_3RxtxeWzQuW8VmPWKP_aDImB9lBIJImjwog/viewform?usp=sf_link");
        }
        else if (url == 9) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfyZcLMaJ_RKWgViovU4h1TCi5pm1Js24P6RzEVyZEiMHDbeg/viewform?usp=sf_link");
        }
        else if (url == 10) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScLGinmZakmrZtAuXWvwjTUtqu_8-ULKmZNxkZa5PsaMyyimA/viewform?usp=sf_link");
        }
        else if (url == 11) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdRDunuAbpyQaaqOVIv_RdXn2tnR4IcFR7qtI8s3K6eMKppVw/viewform?usp=sf_link");
        }
        else if (url == 12) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSefFd7qC_tRPmcihF1VxQ8CGXsG3B6oRKyp-A9rV3g-U0c95g/viewform?usp=sf_link");
        }
        else if (url == 13) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdBCoqf4O9Gq2L11BILQ2foU8IL_tgpIwYHkT5mrvJFkHHWVw/viewform?usp=sf_link");
        }
        else if (url == 14) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeoXpHhgsMBYiOD--YV6rXl0Th9FpJtmTGrTa0TdQmqsP7A7Q/viewform?usp=sf_link");
        }
        else if (url == 15) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfOHzkbPTOVQdAG8NRBqxuLoi7w3dHBeB2ADDjExyCcDk4qWw/viewform?usp=sf_link");
        }
        else if (url == 16) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeav5jwG-AdoU9WWoan_n9U5UObDY15S1dfhveACS60MBU06g/viewform?usp=sf_link");
        }
        else if (url == 17) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfa1escL2dXSsAYo_5ZlImlUkzy9mJgx0pHehgXLB5tXRHc4A/viewform?usp=sf_link");
        }
        else if (url == 18) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSd4vEZoluU0wF02YNYYBUYLeve3gVzmzL2rveOAkhYWN3D5GQ/viewform?usp=sf_link");
        }
        else if (url == 19) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf_rfcITgPO8WlbaibN82crkmfF_tk2XO-0LjCITLmfmzeElA/viewform?usp=sf_link");
        }

        else if (url == 20) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSfLMoW2hfZLdgWOAJGFevrYuRxsHmVx1YfilP9msVq07iX-4A/viewform?usp=sf_link");
        }
        else if (url == 21) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSf9-QmGiKj0BNoeGFtK6b1QIQOa6o7vJZGpgetV415E689xHA/viewform?usp=sf_link");
        }
        else if (url == 22) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSc3wwuowTCqvqyJ_iQspTRg7DnUngJrDGGrp25q1NmofZR1uQ/viewform?usp=sf_link");
        }

        else if (url == 23) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSd4vEZoluU0wF02YNYYBUYLeve3gVzmzL2rveOAkhYWN3D5GQ/viewform?usp=sf_link");
        }
        else if (url == 24) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSeoCrnnXnsooM_ZSuePonLVYEarPauwFPG9zcGLp7LpLKM81Q/viewform?usp=sf_link");
        }

        else if (url == 25) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScYiVrBLU8see0_Qr-F3ZKy4SsuwT3NwYRTdNH_v532ovJoLQ/viewform?usp=sf_link");
        }
        else if (url == 26) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLScgk6vDv1L7ozdomWSipyGIey4-bfHwkIExBMkXXknhpnrOfA/viewform?usp=sf_link");
        }

        else if (url == 27) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSexYzqp_JcwfaDxHMRSINCE9-lUx0F1CLWdtUS9p9EhsgDTOw/viewform?usp=sf_link");
        }
        else if (url == 28) {
            webView.loadUrl("https://docs.google.com/forms/d/e/1FAIpQLSdZVnqZ3FcYinfus8-lYsoKmyfP1cnjoXyIcP2s20QRclRZxw/viewform?usp=sf_link");
        }

    }

    /**
     * The action bar's up arrow closes this activity. super is still called, and its result is
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
