/*
 * Exercises three Firebase-backed screens under Robolectric: the Testing screen that shows one
 * member's four fields, the myadapter list of book files, and PdfViewerActivity downloading a PDF.
 * The database tests write a JSON tree to a temporary file and point the "firebase.database.file"
 * system property at it before any screen is built. The viewer tests start a loopback HttpServer
 * and pass its address as the "fileurl" extra. Each wait loop repeatedly idles the main looper and
 * sleeps until the expected views appear or a deadline passes. tearDown clears the property and
 * stops the server so that no test sees another test's data.
 */
package com.zaldetor.myapplication11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Testing and myadapter against the Realtime Database stand-in (a tree the test writes), and
 * PdfViewerActivity against a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

    /** Two page objects, so a viewer that got these bytes counts 2 pages. */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards. Because newFile
     * fails when the name already exists, writeTree can only be called once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only serve assigns this field, so it stays null in tests that never start a server, and
     * tearDown checks for that.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Cleared after every test, so a later test that does not call writeTree never reads the
        // tree left by an earlier test.
        System.clearProperty("firebase.database.file");
        // stop(0) closes the listener at once, without waiting for any exchanges still open.
        if (server != null) server.stop(0);
    }

    /**
     * Writes the tree as UTF-8 and publishes its path through the system property. Tests call this
     * before building any screen that queries the database.
     */
    private void writeTree(String json) throws Exception {
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /**
     * One idle runs the tasks already queued on the main looper. The 20 ms sleep gives background
     * threads time to post their callbacks before the next idle. With the 5000 ms deadlines used
     * below, a loop runs at most about 250 rounds.
     */
    private static void idle() throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Assumes the view with this id is a TextView. Any other view type makes the cast throw.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens Testing, presses Load and waits until the name has come; returns the screen's views. */
    private static View loadMember1() throws InterruptedException {
        Testing activity = Robolectric.buildActivity(Testing.class).setup().get();
        activity.findViewById(R.id.btnload).performClick();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 5000;
        // Stops as soon as nameview has any text, or after 5 s. The root is returned even on
        // timeout, so the caller's assertions then fail on the empty text instead of hanging.
        while (text(root, R.id.nameview).isEmpty() && System.currentTimeMillis() < end) {
            idle();
        }
        return root;
    }

    @Test
    public void testingShowsTheFourFieldsOfMember1() throws Exception {
        // Member "2" is included so the test shows that only child "1" is read. The number 27 must
        // appear as "27" and 5.4 as "5.4".
        writeTree("{\"Member\": {\"1\": {\"name\": \"Nadia\", \"age\": 27, \"ht\": 5.4, \"ph\": \"01811\"},"
                + " \"2\": {\"name\": \"Other\", \"age\": 40, \"ht\": 6, \"ph\": \"0\"}}}");
        View root = loadMember1();
        assertEquals("Nadia", text(root, R.id.nameview));
        assertEquals("27", text(root, R.id.ageview));
        assertEquals("5.4", text(root, R.id.htview));
        assertEquals("01811", text(root, R.id.phview));
    }

    @Test
    public void aFieldThatMember1LacksLeavesItsViewEmpty() throws Exception {
        // Member "1" has no "ht" key, so htview must stay empty. The fields that are present must
        // still be filled.
        writeTree("{\"Member\": {\"1\": {\"name\": \"Nadia\", \"age\": 27, \"ph\": \"01811\"}}}");
        View root = loadMember1();
        assertEquals("Nadia", text(root, R.id.nameview));
        assertEquals("", text(root, R.id.htview));
        assertEquals("01811", text(root, R.id.phview));
    }

    @Test
    public void myadapterBindsTheFilesAndAThumbnailOpensTheViewer() throws Exception {
        // Two children under "books". The assertions below expect row 0 to bind f1 and row 1 to
        // bind f2.
        writeTree("{\"books\": {"
                + "\"f1\": {\"fileName\": \"Anatomy notes\", \"fileUrl\": \"http://127.0.0.1/a.pdf\","
                + " \"viewCount\": 12, \"likeCount\": 5, \"dislikeCount\": 1},"
                + "\"f2\": {\"fileName\": \"Surgery cases\", \"fileUrl\": \"http://127.0.0.1/s.pdf\","
                + " \"viewCount\": 30, \"likeCount\": 9, \"dislikeCount\": 2}}}");
        // A bare Activity is enough here: it only provides a context and a window to host the
        // RecyclerView.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FirebaseRecyclerOptions<BookFile> options = new FirebaseRecyclerOptions.Builder<BookFile>()
                .setQuery(FirebaseDatabase.getInstance().getReference().child("books"), BookFile.class)
                .build();
        myadapter adapter = new myadapter(options);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // Without startListening the adapter receives no snapshots, and getItemCount stays 0 until
        // the deadline.
        adapter.startListening();
        long end = System.currentTimeMillis() + 5000;
        while (adapter.getItemCount() < 2 && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(2, adapter.getItemCount());
        // Robolectric does not lay views out by itself. This exact 1080×1920 measure and layout
        // makes the RecyclerView create and bind its rows; before it, getChildAt returns null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);

        View first = recyclerView.getChildAt(0);
        assertEquals("Anatomy notes", text(first, R.id.header));
        assertEquals("12", text(first, R.id.textviewbook));
        assertEquals("5", text(first, R.id.textlike));
        assertEquals("1", text(first, R.id.textdislike));
        View second = recyclerView.getChildAt(1);
        assertEquals("Surgery cases", text(second, R.id.header));
        assertEquals("30", text(second, R.id.textviewbook));

        // The click goes to the second row's thumbnail. Robolectric records the started intent
        // instead of launching the viewer.
        second.findViewById(R.id.img1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Surgery cases", started.getStringExtra("filename"));
        assertEquals("http://127.0.0.1/s.pdf", started.getStringExtra("fileurl"));
        // Detaches the adapter's listeners so they do not outlive the test.
        adapter.stopListening();
    }

    /** Serves PDF under /book.pdf with the given status, and returns that address. */
    private String serve(int status) throws Exception {
        return serve(ex -> {
            // The body is always the two-page PDF, even when the status is 404. A viewer that gets
            // no pages therefore rejected the status, not the bytes.
            ex.sendResponseHeaders(status, PDF.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(PDF);
            }
        });
    }

    /** Answers /book.pdf with the given handler, and returns that address. */
    private String serve(HttpHandler handler) throws Exception {
        // Port 0 makes the OS pick a free port. Backlog 0 lets the server use its default queue
        // size.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/book.pdf", handler);
        server.start();
        // Built from the port actually bound, which is only known after create.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/book.pdf";
    }

    private static PdfViewerActivity openViewer(String url) throws InterruptedException {
        Intent intent = new Intent().putExtra("filename", "Anatomy notes").putExtra("fileurl", url);
        // The title must come from the "filename" extra.
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        assertEquals("Anatomy notes", ((TextView) activity.findViewById(R.id.titleTv)).getText().toString());
        // Takes the most recently shown dialog, which is expected to be the viewer's progress
        // dialog shown during setup.
        Dialog progress = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s while the download runs on another thread.
        while (progress.isShowing() && System.currentTimeMillis() < end) {
            idle();
        }
        // Fails here if the dialog was still showing when the 10 s ran out.
        assertFalse(progress.isShowing());
        return activity;
    }

    @Test
    public void closingTheViewerDuringTheDownloadClosesItsDialog() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        // The handler blocks on the "closed" latch, so the download stays in flight while the
        // activity is torn down.
        String url = serve(ex -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A length of -1 sends the headers with no body at all.
            ex.sendResponseHeaders(404, -1);
            ex.close();
            // Signals that the handler has returned, so the finally block below can wait for it
            // before tearDown stops the server.
            answered.countDown();
        });
        // Only "fileurl" is given. The title is not asserted in this test.
        Intent intent = new Intent().putExtra("fileurl", url);
        try {
            ActivityController<PdfViewerActivity> viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // The activity goes through its full teardown while the request is still unanswered.
            // The progress dialog must be dismissed by that teardown, not by the download
            // finishing.
            viewer.pause().stop().destroy();
            assertFalse(progress.isShowing());
        } finally {
            // Runs even if an assertion failed, so the handler thread is never left blocked on the
            // latch.
            closed.countDown();
            answered.await(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void theViewerHandsTheDownloadedFileToPdfView() throws Exception {
        PdfViewerActivity activity = openViewer(serve(200));
        // Two pages, matching the two page objects in PDF.
        assertEquals(2, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
    }

    @Test
    public void aNon200AnswerHandsOnNoStream() throws Exception {
        PdfViewerActivity activity = openViewer(serve(404));
        // The body is a valid PDF, yet the page count must be 0, because a non-200 status must
        // keep it from reaching PDFView.
        assertEquals(0, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
    }
}
