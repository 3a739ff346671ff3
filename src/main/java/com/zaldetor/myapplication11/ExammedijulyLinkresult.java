/*
 * Opens one of a fixed set of shared spreadsheets in a full-screen WebView, chosen by the integer
 * passed under the intent extra "key". onCreate configures the view and installs two handlers: a
 * download listener that hands file links to the system DownloadManager, and a WebViewClient that
 * drives the progress bar and recovers from load errors. Loading the chosen address is its last
 * step. Back first walks the WebView's history before leaving, and the action bar's up arrow
 * closes the screen. The window is marked secure so its contents stay out of screenshots and the
 * recent-apps preview.
 */
package com.zaldetor.myapplication11;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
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

public class ExammedijulyLinkresult extends AppCompatActivity {
    /**
     * Set from the layout in onCreate; onBackPressed reads its history, so it must be assigned
     * before any back press reaches this activity.
     */
    private WebView webView;
    /**
     * Shown by onPageStarted and hidden by onPageFinished; its visibility before the first page
     * starts comes from the layout.
     */
    ProgressBar progressBar;

    /**
     * Only warns: with no active network it shows a short toast, but onCreate carries on and the
     * page load still goes ahead.
     */
    public void checkConnection() {
        // A null result means there is no default network; a network that is up but has no working
        // internet still counts as present and passes silently.
        if (((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            Toast.makeText(ExammedijulyLinkresult.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exammedijuly_linkresult);
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // getSupportActionBar returns null when the theme has no action bar, so these three calls
        // need a theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Result");
        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Scale 1 together with overview mode and a wide viewport starts the page zoomed out so a
        // wide sheet fits the screen width; the user then zooms with pinch gestures, since
        // built-in zoom is on but its on-screen buttons are hidden.
        this.webView.setInitialScale(1);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        // Scrollbars are drawn over the content at the edge and never fade, so the position in a
        // long sheet stays visible.
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setJavaScriptEnabled(true);

        // Selects the spreadsheet loaded at the end of onCreate; a missing extra reads as 0, so
        // the first sheet is the default.
        int intExtra = getIntent().getIntExtra("key", 0);
        progressBar = findViewById(R.id.progressBar);
        checkConnection();
        this.webView.loadUrl("javascript:window.location.reload(true)");
        // Runtime permission requests exist only from API 23. The request is asynchronous and its
        // result is not awaited here, so a download can start while the permission is still
        // denied, a case the catch in onDownloadStart handles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            Log.d("permission", "permission denied to WRITE_EXTERNAL_STORAGE - requesting it");
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Runs when the page hands over a URL it does not render itself, such as a file export,
        // and passes it to the system DownloadManager so the transfer continues outside the
        // WebView.
        this.webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimeType);
                // Copies the WebView's cookies for this URL into the request, because
                // DownloadManager makes its own HTTP request and would otherwise fetch the file
                // without the page's session.
                request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading File...");
                // The same guess serves as the title and, below, as the saved file name; it takes
                // the name from Content-Disposition when present, otherwise from the URL, with an
                // extension suited to the MIME type.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                request.allowScanningByMediaScanner();
                // Keeps the notification visible during the download and after it completes, so
                // the user can open the file from it.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                // Before Android 10 the public Downloads folder needs the storage permission, and
                // enqueue refuses the request while it is denied.
                try {
                    ((DownloadManager) ExammedijulyLinkresult.this.getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                } catch (SecurityException e) {
                    Toast.makeText(ExammedijulyLinkresult.this.getApplicationContext(), "Storage permission denied", Toast.LENGTH_LONG).show();
                    return;
                }
                // Confirms only that the request was queued, not that the file arrived; the
                // completion notification reports that.
                Toast.makeText(ExammedijulyLinkresult.this.getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
            }
        });
        // Replaces the plain client set earlier, so links keep opening inside this WebView and the
        // three callbacks below take effect.
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any exception from stopLoading is swallowed so the recovery steps below still
                // run.
                try {
                    view.stopLoading();
                } catch (Exception e) {
                }
                // Steps back when there is a previous page, then loads about:blank so the
                // WebView's own error page is not left on screen.
                if (view.canGoBack()) {
                    view.goBack();
                }
                view.loadUrl("about:blank");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Cookies must be accepted for the spreadsheet site to keep a session; third-party cookies
        // are enabled per WebView, and that method exists only from API 21.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        // Each key from 0 to 32 loads one fixed sheet; for example, key 5 takes the sixth branch.
        // Any other value matches no branch, so nothing is loaded and the WebView stays empty.
        if (intExtra == 0) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1eVztNGoKWUkkG3jlJmCjtguc47ufPRRKxc5mi6yiqz4/edit?usp=sharing");
        } else if (intExtra == 1) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/13naSkuKaR7rCCOWYzVoQBx2WwFPtvwJCKb6he7XejSM/edit?usp=sharing");
        } else if (intExtra == 2) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1F3AKpbu8pVViJqV3Wgeoh_i-y1lhtKYAUOj_G76SXoQ/edit?usp=sharing");
        } else if (intExtra == 3) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1cgn3l2fl-sYDVs0lRsyzGFd1X0mZ1OJkd113FirzLhk/edit?usp=sharing");
        } else if (intExtra == 4) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1Ulkolm4faoovl08jeA4xVWuHkJ6O0q10k48UfdY8azg/edit?usp=sharing");
        } else if (intExtra == 5) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1cAODGBlXVZxkxrg_wb55vm3Vlf78nKEhxn-R-kaltuc/edit?usp=sharing");
        } else if (intExtra == 6) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1vVjOKtqO8HivuTUGVpQqd5VvM_FoKw5VHAr9MbCd5rE/edit?usp=sharing");
        } else if (intExtra == 7) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1dQO08iGa60N7w-IbUTk8aubSQLcG0hn4uvIaf69Gn4M/edit?usp=sharing");
        } else if (intExtra == 8) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1RrB0LUUo-8QZawA4U32GezVGjbxGzVoffiKYcWVt3Fo/edit?usp=sharing");
        } else if (intExtra == 9) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1LRn5tx6ZElAnvD1xRE6L9peltjIS-5SGQPqqdwVHBnY/edit?usp=sharing");
        } else if (intExtra == 10) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/145O065tg8OCowFysj2YDBEkeyAeiMJ9UC-Ih4ixOfgc/edit?usp=sharing");
        } else if (intExtra == 11) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1M1hxJBbrB1mYfogPiidobnhffPV2hirUpumEeLe4Fng/edit?usp=sharing");
        } else if (intExtra == 12) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1c_CjxnjDKTZaUhH_4RsVh7IJ2I0uxqGq45ND8IpWnvI/edit?usp=sharing");
        } else if (intExtra == 13) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1ZQEvSS8nZOowuJglps0ggH5fr33ZCiQrNXOwxbcqS3k/edit?usp=sharing");
        } else if (intExtra == 14) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1PJmECmV8DeyXPQjIPL0dD_c0iAkNobwu2qyX724qZo0/edit?usp=sharing");
        } else if (intExtra == 15) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/18F4WOyQuE1vzAaXu4SQV4PikShKpliav2XtC4GGcwx0/edit?usp=sharing");
        } else if (intExtra == 16) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1qpxAVOeXV3-SW4Qyw_pK4MGPZCAJe3x_pQsAJrdwWwY/edit?usp=sharing");
        } else if (intExtra == 17) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1bmEyqJrrgs23fmgLiumVvwvhAykSLy_DKsaGA3va1eI/edit?usp=sharing");
        } else if (intExtra == 18) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1oc1-mIypAfMLP-stHH8Go_99569ZgseLAOjjdsuFyRA/edit?usp=sharing");
        } else if (intExtra == 19) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1jK-bD7_XjFvJmKWNvGmynkrld-C7Jd3aHoZNhF0un1Y/edit?usp=sharing");
        } else if (intExtra == 20) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/10Wh5lPlkL2o4MN4seJVbfHF9nZZK9lbttVXItOhSVHU/edit?usp=sharing");
        } else if (intExtra == 21) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1-ttyofJ4af-s5j1LQFB6qxaxBLK8M40lNjKG3DJUOGk/edit?usp=sharing");
        } else if (intExtra == 22) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1xsnZTWhalujm9c5CBrdWV_28mq8YdCHQPUnQlr_KIvI/edit?usp=sharing");
        } else if (intExtra == 23) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1SKOjW_GFQumkI7iskwoaSckBHA-TiMqEouHxIKD_r_U/edit?usp=sharing");
        } else if (intExtra == 24) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1EQXCpzWl7eKEDcUDCrI3v1BfK03w3bLxUzMg_RaMNp0/edit?usp=sharing");
        } else if (intExtra == 25) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1pEkkB1FXSK-BDghjKkOWDn5mokKt-hXePX_4x_-I3Dc/edit?usp=sharing");
        } else if (intExtra == 26) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1iuAIcPy2aOG3ZLlzysJUpeZojEQLhRWRj0SouP_MjoU/edit?usp=sharing");
        } else if (intExtra == 27) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1D0mC1Pt-URgmybEgW0o9UZl2OXxXEGfvQc3F9qG8_Pw/edit?usp=sharing");
        } else if (intExtra == 28) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1qKOkhDo3c-17MiZiC0Uj6rKjld7kHcmKUnb-Zy06V8I/edit?usp=sharing");
        } else if (intExtra == 29) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/146is42_PaKrgTU8hADzgzcnBkEc0S4KWl-e0hHSFedI/edit?usp=sharing");
        } else if (intExtra == 30) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1kywA5QqK1-IA7U0GRw3IwLUCibuNerNSINUi4-rsNNk/edit?usp=sharing");
        } else if (intExtra == 31) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1kvG_PTqmUR8joeuSrhAPqh8zofaSYucGT4vC8lfUPZk/edit?usp=sharing");
        } else if (intExtra == 32) {
            this.webView.loadUrl("https://docs.google.com/spreadsheets/d/1I5scy_3WPAVC5lTGOuohJRfrmWUk0hsUJiy0xPbIuto/edit?usp=sharing");
        }

    }

    /**
     * Back moves through the WebView history first, one page per press; only when no history is
     * left does the activity close normally.
     */
    @Override
    public void onBackPressed() {


        if (webView.canGoBack())
        {
            webView.goBack();
        }


        else{
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes this screen directly instead of navigating to a declared parent;
        // super is still called and its result returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
