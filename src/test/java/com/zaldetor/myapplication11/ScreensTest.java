/*
 * Drives the app's other screens under Robolectric: the phone form and its verify screen, the
 * Discussion page's file chooser, refresh and load-error handling, the dashboards' navigation, the
 * answer-key screen, the product list and detail pair, and the Fcps subject lists. Navigation is
 * asserted by popping the next started intent from the shadow activity, so each tap is checked
 * before the next one. Web behaviour is exercised by calling the WebChromeClient and WebViewClient
 * that the activity installed, obtained through ShadowWebView, instead of loading pages. Delayed
 * work runs only when the main looper is idled.
 */
package com.zaldetor.myapplication11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports only the screen
     * started since the previous call. It gives null when nothing was started.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void assertUpCloses(AppCompatActivity activity) {
        // Simulates the action bar's Up item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void designPhoneRejectsShortNumbersAndPassesOnTheTrimmedOne() {
        DesignPhone activity = Robolectric.buildActivity(DesignPhone.class).setup().get();
        EditText mobile = activity.findViewById(R.id.editTextMobile);

        // Nine digits with surrounding spaces are rejected with an error on the field, and nothing
        // is started.
        mobile.setText("  123456789  ");
        activity.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Enter a valid mobile", String.valueOf(mobile.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Ten digits are accepted, and the spaces are trimmed before the number is passed on as
        // the "mobile" extra.
        mobile.setText(" 0123456789 ");
        activity.findViewById(R.id.buttonContinue).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0123456789", intent.getStringExtra("mobile"));

        // The verify screen is built from the forwarded intent, so it reads the same extra.
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        assertEquals("0123456789", ((TextView) verify.findViewById(R.id.textViewMobile)).getText().toString());
    }

    /**
     * Keeps the last value delivered and the number of deliveries, so a test can tell a delivered
     * null from no delivery at all.
     */
    private static class Callback implements ValueCallback<Uri[]> {
        Uri[] value;
        int calls;

        @Override
        public void onReceiveValue(Uri[] value) {
            this.value = value;
            calls++;
        }
    }

    @Test
    public void discussionGalleryPickReachesThePageCallback() {
        Discussion activity = Robolectric.buildActivity(Discussion.class).setup().get();
        WebView webView = activity.findViewById(R.id.webId1);
        ShadowWebView shadowWebView = Shadow.extract(webView);
        Callback callback = new Callback();

        // Returning true means the client has taken over the pick. The file chooser params are
        // passed as null.
        assertTrue(shadowWebView.getWebChromeClient().onShowFileChooser(webView, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The gallery request is wrapped inside the chooser as its EXTRA_INTENT.
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        // receiveResult matches the chooser intent that was started and feeds the result back into
        // the activity's onActivityResult with request code 1.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/7")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/external/images/7")}, callback.value);
        assertEquals(1, callback.calls);
    }

    @Test
    public void discussionCameraShotReachesThePageCallbackAndCancelGivesNull() {
        Discussion activity = Robolectric.buildActivity(Discussion.class).setup().get();
        // Registers a fake camera app so that ACTION_IMAGE_CAPTURE resolves. The test then expects
        // a capture intent as the chooser's first initial intent.
        ResolveInfo camApp = new ResolveInfo();
        camApp.activityInfo = new ActivityInfo();
        camApp.activityInfo.packageName = "cam.era";
        camApp.activityInfo.name = "cam.era.Shoot";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camApp);
        WebView webView = activity.findViewById(R.id.webId1);
        ShadowWebView shadowWebView = Shadow.extract(webView);

        Callback shot = new Callback();
        shadowWebView.getWebChromeClient().onShowFileChooser(webView, shot, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent carries the output location, and a later RESULT_OK with no data must
        // hand the page that file as a file: URI.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.parse("file:" + output.getPath())}, shot.value);

        Callback cancelled = new Callback();
        shadowWebView.getWebChromeClient().onShowFileChooser(webView, cancelled, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Cancelling still calls the callback exactly once, with null, so the page is never left
        // waiting for an answer.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, cancelled.calls);
        assertNull(cancelled.value);
    }

    @Test
    public void discussionRefreshReloadsAfterTwoSeconds() {
        Discussion activity = Robolectric.buildActivity(Discussion.class).setup().get();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        ShadowWebView shadowWebView = Shadow.extract(activity.findViewById(R.id.webId1));

        // SwipeRefreshLayout has no getter for its listener, so it is read from the private field
        // mListener. This breaks if the library renames that field.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        assertTrue(swipe.isRefreshing());
        // At 1999 ms there has been no reload yet, and the next millisecond triggers it. This pins
        // the delay at exactly two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, shadowWebView.getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, shadowWebView.getReloadInvocations());
        // The refresh spinner is turned off together with the reload.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void discussionLoadErrorBlanksThePageAndOkCloses() {
        Discussion activity = Robolectric.buildActivity(Discussion.class).setup().get();
        WebView webView = activity.findViewById(R.id.webId1);
        ShadowWebView shadowWebView = Shadow.extract(webView);

        // Calls the client's four-argument onReceivedError directly, with an arbitrary error code
        // and URL.
        shadowWebView.getWebViewClient().onReceivedError(webView, -2, "net::ERR", "https://m.facebook.com/groups/x");
        assertEquals("about:blank", shadowWebView.getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click is handled through the looper, so it must be idled before the finish shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void courseDashboardOpensBothBatchesAndUpCloses() {
        CourseDashboard activity = Robolectric.buildActivity(CourseDashboard.class).setup().get();
        // The action bar title is "Courses".
        assertEquals("Courses", activity.getSupportActionBar().getTitle());
        activity.findViewById(R.id.buttonLongBt).performClick();
        // Each started() call pops one intent, so the two taps are checked separately and in
        // order.
        assertEquals(Crushmedi.class.getName(), started(activity));
        activity.findViewById(R.id.buttonExamBt).performClick();
        assertEquals(Exammedi.class.getName(), started(activity));
        assertUpCloses(activity);
    }

    @Test
    public void onlineExamDashboardOpensBothDashboardsAndUpCloses() {
        OnlineexamDashboard activity = Robolectric.buildActivity(OnlineexamDashboard.class).setup().get();
        activity.findViewById(R.id.buttonFcpsmedicineexm).performClick();
        assertEquals(FcpsmedicineexmDashboard.class.getName(), started(activity));
        activity.findViewById(R.id.buttonFcpssurgeryexm).performClick();
        assertEquals(FcpssurgeryexmDashboard.class.getName(), started(activity));
        assertUpCloses(activity);
    }

    @Test
    public void medicineDashboardOpensExamAndCrushBatchesAndUpCloses() {
        FcpsmedicineexmDashboard activity = Robolectric.buildActivity(FcpsmedicineexmDashboard.class).setup().get();
        activity.findViewById(R.id.buttonFcpsmedicineexmbt).performClick();
        assertEquals(Exammedi.class.getName(), started(activity));
        activity.findViewById(R.id.buttonFcpsmedicinecrushbt).performClick();
        assertEquals(Crushmedi.class.getName(), started(activity));
        assertUpCloses(activity);
    }

    @Test
    public void tfAnsShowsTheMockTestsAnswerKey() {
        TfAns activity = Robolectric.buildActivity(TfAns.class).setup().get();
        // The key is expected two levels down: the content root holds a container whose children
        // are the answer lines, in order.
        ViewGroup key = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        key = (ViewGroup) key.getChildAt(0);
        String[] lines = new String[key.getChildCount()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = ((TextView) key.getChildAt(i)).getText().toString();
        }
        // the key that TrueQuiz, TrueQuiz1 and TrueQuiz2 score by
        assertArrayEquals(new String[]{"1. A", "2. B", "3. A", "4. A", "5. B", "6. B", "7. A", "8. B", "9. A", "10. B"},
                lines);
    }

    @Test
    public void productTapOpensDetailsShowingItsExtras() throws Exception {
        TfAns host = Robolectric.buildActivity(TfAns.class).setup().get();
        // Resolves against the working directory, so the test must run from the module folder for
        // the image file to exist.
        String image = new File("src/main/res/drawable/atlas.png").getAbsolutePath();
        // TfAns serves only as a host activity. Its content is replaced by a one-row RecyclerView
        // for the adapter under test.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new ProductAdapter(host, Arrays.asList(new ProductItem("Stethoscope", 250, image))));
        host.setContentView(list);
        // Idling lets the RecyclerView lay out, so that the row at position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // A price of 250 is shown as "Ksh 250.0".
        assertEquals("Ksh 250.0", ((TextView) row.itemView.findViewById(R.id.t2)).getText().toString());
        row.itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailedProductsActivity.class.getName(), intent.getComponent().getClassName());

        DetailedProductsActivity details = Robolectric.buildActivity(DetailedProductsActivity.class, intent)
                .setup().get();
        assertEquals("Stethoscope", ((TextView) details.findViewById(R.id.name)).getText().toString());
        assertEquals("Stethoscope", details.getSupportActionBar().getTitle());
        // The item is built without a rating, so the detail screen shows 0.0.
        assertEquals("Rating :0.0 /2", ((TextView) details.findViewById(R.id.rating)).getText().toString());
        assertEquals("250.0", ((TextView) details.findViewById(R.id.price)).getText().toString());
        ImageView imageView = details.findViewById(R.id.image_view);
        // The image is set asynchronously, so this polls for up to ten seconds. Each pass idles
        // the main looper so posted results are applied, then sleeps 20 ms, and the assertion
        // fails only if no drawable appears in time.
        long end = System.currentTimeMillis() + 10000;
        while (imageView.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(imageView.getDrawable());
    }

    @Test
    public void fcpsShowsTheRowsOfItsThreeSubjectFragments() {
        Fcps activity = Robolectric.buildActivity(Fcps.class).setup().get();
        // Each row holds the RecyclerView id, the ids of the name and marks views inside a row,
        // and the expected number of rows.
        int[][] lists = {
                {R.id.first_recyclerview, R.id.name_first, R.id.id_first, 8},
                {R.id.second_recyclerview, R.id.name_second, R.id.id_second, 7},
                {R.id.third_recyclerview, R.id.name_third, R.id.id_third, 7}};
        String[][] firstRows = {{"Neurology", "Marks: 30"}, {"Cardiology", "Marks: 30"},
                {"Infectious disease", "Marks: 30"}};
        for (int i = 0; i < 3; i++) {
            RecyclerView list = activity.findViewById(lists[i][0]);
            // getChildCount counts only the row views laid out, so these counts hold only while
            // every row fits on the screen.
            assertEquals(lists[i][3], list.getChildCount());
            assertEquals(firstRows[i][0], ((TextView) list.getChildAt(0).findViewById(lists[i][1])).getText().toString());
            assertEquals(firstRows[i][1], ((TextView) list.getChildAt(0).findViewById(lists[i][2])).getText().toString());
        }
    }
}
