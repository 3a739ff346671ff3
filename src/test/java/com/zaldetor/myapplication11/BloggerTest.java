/*
 * Checks the post-list and post-detail screens against BloggerServer on a local port. Each test
 * starts the server, points HOST at it, and drives an activity until waitFor sees the expected
 * state, because loads run off the main thread and report back through the main looper. Helpers
 * lay lists out tall, fake a drag to the end to trigger paging, and wait for item counts. One test
 * swaps in a server that always answers 500, to check that a failed page leaves the list unchanged
 * and is requested again.
 */
package com.zaldetor.myapplication11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.zaldetor.stubs.BloggerServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BloggerTest {

    /**
     * System property that holds the server's base URL. Each test sets it, and stopServer clears
     * it so no later test sees a stopped server's port.
     */
    private static final String HOST = "server.www.googleapis.com";
    private HttpServer blogger;

    @Before
    public void startServer() throws Exception {
        blogger = BloggerServer.start(0);
        System.setProperty(HOST, "http://127.0.0.1:" + blogger.getAddress().getPort());
        // Registers Picasso's content provider, so Picasso has an application context for image
        // loads in this environment.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Robolectric empties every looper between tests, so an image load that an earlier test left
        // running never reports back; each test gets its own Picasso rather than waiting on that load.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    @After
    public void stopServer() {
        System.clearProperty(HOST);
        blogger.stop(0);
    }

    @Test
    public void guidelineListShowsThePostsWithTextAndSkipsAnIncompleteOne() {
        Blog3resiyear activity = Robolectric.buildActivity(Blog3resiyear.class).setup().get();
        RecyclerView list = loaded(activity, 2);

        View first = row(list, 0);
        assertEquals("Guideline: Sepsis", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("First hour bundle.", ((TextView) first.findViewById(R.id.descriptionTv)).getText().toString());
        assertEquals("Guideline: Asthma", ((TextView) row(list, 1).findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void postWithoutImageGetsThePlaceholderAndOneWithImageGetsIt() {
        Blog3resiyear activity = Robolectric.buildActivity(Blog3resiyear.class).setup().get();
        RecyclerView list = loaded(activity, 2);

        ImageView noImage = row(list, 1).findViewById(R.id.imageIv);
        // The row without an image already shows the instruc54 resource. The other row's image
        // arrives later through Picasso, so it is polled until its drawable comes from something
        // other than that placeholder.
        assertEquals(R.drawable.instruc54, shadowOf(noImage.getDrawable()).getCreatedFromResId());
        ImageView withImage = row(list, 0).findViewById(R.id.imageIv);
        waitFor(() -> withImage.getDrawable() != null
                && shadowOf(withImage.getDrawable()).getCreatedFromResId() != R.drawable.instruc54);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndTheLastPageEndsPaging() {
        Blog3tsheet activity = Robolectric.buildActivity(Blog3tsheet.class).setup().get();
        // Starts with 25 rows. The next scroll appends 2 more to reach 27, and a further scroll
        // only raises the end toast, so the count stays at 27.
        RecyclerView list = loaded(activity, 25);

        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 27);

        scrollToEnd(list);
        waitFor(() -> "No more posts...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(27, list.getAdapter().getItemCount());
        // Titles run from "Lecture Sheet 27" at row 0 down to 01 at row 26, the last row.
        assertEquals("Lecture Sheet 01", ((TextView) row(list, 26).findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void aTappedLectureSheetPostShowsItsTitleAndBody() {
        Blog3tsheet activity = Robolectric.buildActivity(Blog3tsheet.class).setup().get();
        // Row 0 of the first page is tapped, and the details screen is then built from the intent
        // that tap started.
        row(loaded(activity, 25), 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailsActivity1.class.getName(), details.getComponent().getClassName());

        PostDetailsActivity1 post = Robolectric.buildActivity(PostDetailsActivity1.class, details).setup().get();
        TextView title = post.findViewById(R.id.titleTv);
        // The title fills in only after the detail request answers, so it is polled.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Lecture Sheet 27", title.getText().toString());
        WebView body = post.findViewById(R.id.webView);
        // The body is loaded into the WebView as HTML through loadDataWithBaseURL, and is read
        // back from the shadow's last recorded call.
        assertEquals("<p>Lecture 27.</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void serverErrorLeavesTheListAndTheNextEndAsksForTheSamePage() throws Exception {
        Blog3tsheet activity = Robolectric.buildActivity(Blog3tsheet.class).setup().get();
        RecyclerView list = loaded(activity, 25);
        RecyclerView.Adapter<?> shown = list.getAdapter();

        AtomicInteger hits = new AtomicInteger();
        // A second server on a free port that counts its hits and replies 500 with no body, since
        // length -1 sends none.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            hits.incrementAndGet();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        try {
            System.setProperty(HOST, "http://127.0.0.1:" + failing.getAddress().getPort());
            scrollToEnd(list);
            // Waits until the failing server has been hit and the latest dialog is no longer
            // showing.
            waitFor(() -> hits.get() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            failing.stop(0);
        }
        // This is an identity check: the same adapter instance still holding 25 items shows the
        // error neither replaced nor cleared the list.
        assertTrue(list.getAdapter() == shown);
        assertEquals(25, shown.getItemCount());

        // Once HOST points back at the working server, another scroll reaches 27 rows, so the
        // failed page is requested again rather than skipped.
        System.setProperty(HOST, "http://127.0.0.1:" + blogger.getAddress().getPort());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 27);
    }

    @Test
    public void surgeryDashboardOpensTheBatchListsAndATappedPostShowsInDetails() {
        FcpssurgeryexmDashboard dashboard = Robolectric.buildActivity(FcpssurgeryexmDashboard.class).setup().get();
        // getNextStartedActivity consumes one recorded intent per call, so each click is checked
        // before the next button is pressed.
        dashboard.findViewById(R.id.buttonFcpssurgerycrushbt).performClick();
        assertEquals(Surcrushbt.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.buttonFcpssurgeryexmbt).performClick();
        Intent exam = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Surgeryexmbt.class.getName(), exam.getComponent().getClassName());

        Surgeryexmbt batch = Robolectric.buildActivity(Surgeryexmbt.class, exam).setup().get();
        RecyclerView list = loaded(batch, 2);
        row(list, 0).performClick();
        Intent details = shadowOf(batch).getNextStartedActivity();
        assertEquals(PostDetailsActivity1.class.getName(), details.getComponent().getClassName());
        // The post id travels as a string extra, "4002" for the first row of this batch.
        assertEquals("4002", details.getStringExtra("postId"));

        PostDetailsActivity1 post = Robolectric.buildActivity(PostDetailsActivity1.class, details).setup().get();
        TextView title = post.findViewById(R.id.titleTv);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Surgery Exam 02", title.getText().toString());
    }

    @Test
    public void postMissingAFieldShowsTheErrorToast() {
        // The intent carries only postId 9001. The server's reply for that post lacks a field the
        // screen reads, so the screen reports it in a toast and leaves the title empty.
        Intent intent = new Intent().putExtra("postId", "9001");
        PostDetailsActivity1 post = Robolectric.buildActivity(PostDetailsActivity1.class, intent).setup().get();
        waitFor(() -> "No value for url".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) post.findViewById(R.id.titleTv)).getText().toString());
    }

    /**
     * Polls until the postsRv adapter is set and holds exactly count items. A count that never
     * matches fails with "timed out".
     */
    private static RecyclerView loaded(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.postsRv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Lays the list out tall enough for the row and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        // A 20000-pixel height lets every loaded row be laid out at once, so
        // findViewHolderForAdapterPosition also finds rows far down the list, such as row 26 of
        // 27.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the list up by more than its length and lets go at rest, as a swipe to its end does. */
    private static void scrollToEnd(RecyclerView list) {
        // All events share one down time. The first 50-pixel move starts the drag and the next
        // jumps to -100000. The later events at +1000 and +2000 ms stay at the same spot, which
        // leaves no release velocity, so the list stops at its end instead of flinging.
        long down = SystemClock.uptimeMillis();
        touch(list, down, down, MotionEvent.ACTION_DOWN, 200);
        touch(list, down, down + 10, MotionEvent.ACTION_MOVE, 150);
        touch(list, down, down + 20, MotionEvent.ACTION_MOVE, -100000);
        touch(list, down, down + 1000, MotionEvent.ACTION_MOVE, -100000);
        touch(list, down, down + 2000, MotionEvent.ACTION_UP, -100000);
    }

    private static void touch(RecyclerView list, long down, long time, int action, float y) {
        // MotionEvent.obtain hands out pooled events, so each one is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(down, time, action, 100, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // A ten-second limit, enforced by the assert inside the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Moves the clock too, so delayed main-thread messages (Picasso's results) run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The sleep gives background threads, such as network loads, real time to finish
                // between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
