/*
 * Hosts a JavaScript-enabled WebView on a fixed group page and adds browser-like extras: a
 * progress bar, back through web history, pull-to-refresh, an offline dialog and image upload.
 * When the page asks for a file, onShowFileChooser stores the WebView's callback and prepares an
 * optional camera file path. It then starts a chooser with request code 1. onActivityResult
 * matches that code, picks either the camera file or the chosen content URI, and answers the
 * stored callback before clearing it.
 */
package com.zaldetor.myapplication11;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.IOException;

public class Discussion extends AppCompatActivity {

    private WebView webView;
    ProgressBar progressBar;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Callback for the single-URI upload path below Lollipop; consumed and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Pending upload callback from onShowFileChooser. It must be answered once, with a result or
     * null, and then cleared.
     */
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * "file:" URI string of the photo file the camera was asked to write; read when the chooser
     * result carries no data.
     */
    private String cameraImagePath;
    /**
     * The log tag is MainActivity's simple name, not this class's.
     */
    private static final String LOG_TAG = MainActivity.class.getSimpleName();
    private Uri cameraUri = null;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Code for Android versions prior to 5.0 Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && requestCode == 1)
        {
            if (filePathCallback == null) return;
            Uri result = null;

            try
            {
                if (resultCode == RESULT_OK)
                {
                    // null means result is from camera, else it is from file chooser
                    result = (intent == null) ? cameraUri : intent.getData();
                }
            }
            catch (Exception e)
            {
                Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
            }

            // Delivered even when result is null, such as on cancel, so the page is not left
            // waiting. It is then cleared so it is not answered twice.
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }

        // Code for Android versions after 5.0 Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Other request codes, or a result with no pending callback, go to the default
            // handling.
            if (requestCode != 1 || filePathCallbackLollipop == null)
            {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }

            Uri[] results = null;

            if (resultCode == RESULT_OK)
            {
                // A missing Intent or data URI is treated as a camera result and answered with the
                // photo path prepared in onShowFileChooser. If no path was prepared, results stays
                // null.
                if (intent == null || intent.getData() == null)
                {
                    // camera image
                    if (cameraImagePath != null)
                    {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                }
                else
                {
                    // file chooser image
                    String dataString = intent.getDataString();

                    if (dataString != null)
                    {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // results is null on cancel or when nothing usable came back; it is still passed so
            // the upload request completes.
            filePathCallbackLollipop.onReceiveValue(results);
            filePathCallbackLollipop = null;
        }
    }
    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and leaves the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webId1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://m.facebook.com/groups/000000000000000?ref=share");
        // Runs a script URL that forces a reload of the current page.
        webView.loadUrl("javascript:window.location.reload(true)");

    // This client replaces the plain WebViewClient set above. Either one keeps link navigation
    // inside this WebView.
    webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the spinner once a page finishes, pairing with onPageStarted below.
            progressBar.setVisibility(view.GONE);
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(view.VISIBLE);
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                // Any exception from stopLoading is ignored so the recovery steps below still run.
                view.stopLoading();
            } catch (Exception e) {
            }

            if (view.canGoBack()) {
                view.goBack();
            }

            // Blanks the view so the failed page's error content does not show behind the dialog.
            view.loadUrl("about:blank");
            AlertDialog alertDialog = new AlertDialog.Builder(Discussion.this).create();
            alertDialog.setTitle("No Internet Connection!!");
            alertDialog.setMessage("Please connect to internet.Press ok to exit.");
            // Pressing Ok closes this activity instead of retrying.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });




            alertDialog.show();
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    });


    swipeLayout = (SwipeRefreshLayout)

    findViewById(R.id.swipe);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Keeps the spinner visible for a fixed 2000 ms (2 s) and then reloads. The delayed
            // task, not the reload, clears the spinner.
            swipeLayout.setRefreshing(true);
            (new Handler()).

        postDelayed(new Runnable() {

            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                webView.reload();



            }
        },2000);
    }
});

        // Colours the refresh spinner cycles through, read from framework resources.
        swipeLayout.setColorSchemeColors(getResources().

        getColor(android.R.color.holo_blue_dark),

        getResources().

        getColor(android.R.color.holo_orange_dark),

        getResources().

        getColor(android.R.color.holo_green_dark),

        getResources().

        getColor(android.R.color.holo_red_dark)

        );
        // FileChooserChromeClient declares nothing of its own, so the upload behaviour lives
        // entirely in this anonymous subclass.
        webView.setWebChromeClient(new FileChooserChromeClient()
        {
            private File createImageFile() throws IOException {
                // Photos go to a subfolder of the shared public Pictures directory, created on
                // first use.
                File imagesDirectory = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "DirectoryNameHere");
                if (!imagesDirectory.exists())
                {
                    imagesDirectory.mkdirs();
                }
                // The name embeds the current time in milliseconds, giving IMG_<millis>.jpg.
                File image = new File(imagesDirectory + File.separator + "IMG_" + String
                        .valueOf(System
                                .currentTimeMillis
                                        ()) + ".jpg");
                return image;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                    fileChooserParams) {
                // A chooser still pending from an earlier request is answered with null first,
                // because the WebView expects every callback to be answered.
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                }
                filePathCallbackLollipop = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera option is offered only when some activity can handle image capture
                // and the target file was created.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null)
                {
                    // create the file where the photo should go
                    File photoFile = null;
                    try
                    {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                    }
                    catch (IOException ex)
                    {
                        Log.e(LOG_TAG, "Unable to create Image File", ex);
                    }
                    // continue only if the file has been created
                    if (photoFile != null)
                    {
                        // Saved so onActivityResult can return this photo when the result has no
                        // data.
                        cameraImagePath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    }
                    else
                    {
                        takePictureIntent = null;
                    }
                }

                // Picker restricted to openable image content.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null)
                {
                    intentArray = new Intent[]{takePictureIntent};
                }
                else
                {
                    // Without a usable camera intent, the chooser lists only the content picker.
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.image_chooser));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Code 1 routes the result to the Lollipop branch of onActivityResult.
                startActivityForResult(chooserIntent, 1);
                // true tells the WebView this activity has taken over the callback and will answer
                // it.
                return true;

            }
        }
        );

}

    private class FileChooserChromeClient extends WebChromeClient {
    }
}
