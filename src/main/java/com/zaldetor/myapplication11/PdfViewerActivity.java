/*
 * Downloads a PDF from a web address and shows it under a file-name title, in a window that blocks
 * screenshots. onCreate reads the "filename" and "fileurl" intent extras and starts
 * PdfDownloadTask. The task shows a blocking progress dialog and opens the HTTP connection off the
 * main thread. Back on the main thread, it hands the stream to PDFView and dismisses the dialog.
 * The task and onDestroy share progressDialog.
 */
package com.zaldetor.myapplication11;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewerActivity extends AppCompatActivity {
    private PDFView pdfView;
    private String fileUrl;
ProgressDialog progressDialog;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpdf);
        // FLAG_SECURE keeps the window out of screenshots and recent-apps previews and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Details");
        pdfView = findViewById(R.id.pdfView);
        titleView = findViewById(R.id.titleTv);
        String title = getIntent().getStringExtra("filename");
        titleView.setText(title);


        fileUrl = getIntent().getStringExtra("fileurl");

        // The download starts on every onCreate, so a configuration change that recreates the
        // activity fetches the file again.
        new PdfDownloadTask().execute(fileUrl);
    }


    @Override
    protected void onDestroy() {
        // A download still running when the screen goes leaves its dialog to be closed here.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen with finish(); other items go only to
        // the default handling.
        if(item.getItemId()==android.R.id.home)
        {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private class PdfDownloadTask extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... params) {
            InputStream inputStream = null;
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Only an HTTP 200 response gives a stream. Any other code, or an IOException from
                // the address or connection, leaves the result null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream result) {
            // A null result means no stream was obtained, and the user gets a short toast.
            if (result == null) {
                Toast.makeText(PdfViewerActivity.this, "Could not load the file", Toast.LENGTH_SHORT).show();
            }
            pdfView.fromStream(result).load();
          progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before doInBackground runs, and made non-cancelable so
            // the user cannot close it while the file loads. onPostExecute or onDestroy dismisses
            // it.
            progressDialog = new ProgressDialog(PdfViewerActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

}
