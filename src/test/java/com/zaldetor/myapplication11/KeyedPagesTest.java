/*
 * Checks the WebView screens that choose their page from an int "key" extra: ExammediLink,
 * ExammedijulyLink, ExammedijulyLinkresult, Systemwiselink and BookLink. Each screen is started
 * with a key, and its WebView is read through ShadowWebView, which records loaded URLs, history,
 * the installed WebViewClient and the DownloadListener. The tests call the client and listener
 * callbacks directly, so no network is used. Back must consume WebView history first and only then
 * finish. Load errors must go back and show about:blank, and Systemwiselink must also show a
 * dialog. Downloads must become DownloadManager requests that carry the page's cookies and user
 * agent.
 */
package com.zaldetor.myapplication11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * The keyed pages: the page a key names is loaded, Back walks the page history before leaving, a
 * load error ends on a blank page, and a file download goes to DownloadManager with the cookies.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyedPagesTest {

    /**
     * Two distinct page addresses. They are pushed as a two-entry history in the Back and error
     * tests, and EXAM_FORM_0 is also what ExammediLink loads for key 0.
     */
    private static final String EXAM_FORM_0 = "https://docs.google.com/forms/d/e/1FAIpQLSeuWYiDE2cK3aqzbkzlh7WSmHyto7y-UIS51voiR_99-8lQSg/viewform?usp=sf_link";
    private static final String EXAM_FORM_1 = "https://docs.google.com/forms/d/e/1FAIpQLSel0LqDJQLwQzW5wAq2DxDn39Wz1M6ZNvwVLGYFORAJvdv1jw/viewform?usp=sf_link";

    /**
     * The key travels as an int extra. setup() drives the activity through create, start and
     * resume, so the initial loadUrl has already happened on return.
     */
    private static <T extends Activity> T open(Class<T> page, int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("key", key);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * Every keyed screen is expected to use the same webView1 id.
     */
    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.webView1);
    }

    /**
     * getLastLoadedUrl reports the argument of the most recent loadUrl call.
     */
    private static String loaded(Class<? extends Activity> page, int key) {
        return shadowOf(web(open(page, key))).getLastLoadedUrl();
    }

    @Test
    public void eachKeyLoadsThePageItNames() {
        // Covers keys from 0 up to 32 across five screens, so both low and high entries of each
        // table are checked.
        assertEquals(EXAM_FORM_0, loaded(ExammediLink.class, 0));
        assertEquals("https://docs.google.com/forms/d/e/1FAIpQLSdZVnqZ3FcYinfus8-lYsoKmyfP1cnjoXyIcP2s20QRclRZxw/viewform?usp=sf_link",
                loaded(ExammediLink.class, 28));
        assertEquals("https://docs.google.com/forms/d/e/1FAIpQLSc-mQHBT-VdZPNs3OoVYmUSqFy2HCv0xrkPhioa8XWfkp1Xog/viewform?embedded=true",
                loaded(ExammedijulyLink.class, 5));
        assertEquals("https://docs.google.com/spreadsheets/d/1I5scy_3WPAVC5lTGOuohJRfrmWUk0hsUJiy0xPbIuto/edit?usp=sharing",
                loaded(ExammedijulyLinkresult.class, 32));
        assertEquals("https://docs.google.com/forms/d/e/1FAIpQLSc0zfOi8jEzeqhxDLK_D69VP2pk2Bpofnes0JT0C8lqjknLjw/viewform?usp=sf_link",
                loaded(Systemwiselink.class, 20));
        // Highlighted Davidson's folder and 500 SBA in medicine's file: two books, two addresses.
        assertEquals("https://drive.google.com/drive/folders/129OC1NEfXDIwSFox-65x6k0yibepqNQG",
                loaded(BookLink.class, 23));
        assertEquals("https://drive.google.com/file/d/1UbjjT9d-KNjhAdCUOcgmgvdI4wWBnKFA/view?usp=drivesdk",
                loaded(BookLink.class, 2));
    }

    /**
     * With two history entries, the first Back must step to EXAM_FORM_0 and leave the screen open.
     * The second Back has nothing left to go back to, so it must finish the activity.
     */
    @Test
    public void backWalksThePageHistoryBeforeLeaving() {
        ExammediLink activity = open(ExammediLink.class, 0);
        ShadowWebView webView = shadowOf(web(activity));
        webView.pushEntryToHistory(EXAM_FORM_0);
        webView.pushEntryToHistory(EXAM_FORM_1);

        activity.onBackPressed();
        assertEquals(EXAM_FORM_0, web(activity).getUrl());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorStepsBackAndShowsABlankPage() {
        ExammedijulyLink activity = open(ExammedijulyLink.class, 0);
        WebView webView = web(activity);
        shadowOf(webView).pushEntryToHistory(EXAM_FORM_0);
        shadowOf(webView).pushEntryToHistory(EXAM_FORM_1);
        // The test uses the client the activity installed and calls its callbacks directly.
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The page's progress bar shows while a page loads and hides when it ends.
        client.onPageStarted(webView, EXAM_FORM_1, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // Uses the four-argument onReceivedError form with a host-lookup code, which is what the
        // activity's client must react to.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", EXAM_FORM_1);

        // Exactly one goBack: the failed entry is left once, not the whole history.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // After stepping back, the blank page is loaded so no error page stays visible.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        // Nothing really loads in Robolectric, so the test completes the blank load itself. The
        // progress bar must then be hidden.
        client.onPageFinished(webView, "about:blank");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void loadErrorOnSystemwisePageShowsTheNoConnectionDialogWhoseOkLeaves() {
        Systemwiselink activity = open(Systemwiselink.class, 0);
        WebView webView = web(activity);
        // Passes the URL the screen actually loaded as the failing URL.
        String page = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient()
                .onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", page);

        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection!!", shadowOf(dialog).getTitle().toString());
        // The dialog's OK button must finish the screen. The idle runs anything the click posted
        // before isFinishing is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadGoesToDownloadManagerWithThePageCookies() {
        BookLink activity = open(BookLink.class, 0);
        String file = "https://drive.google.com/uc?export=download&id=1aLGmmswPIGn1tF3S2AxhsjK2aBHVy0JX";
        // The cookie is set for the exact download URL, so the activity's cookie lookup for that
        // URL returns "session=abc".
        CookieManager.getInstance().setCookie(file, "session=abc");

        shadowOf(web(activity)).getDownloadListener()
                .onDownloadStart(file, "TestAgent", "attachment; filename=\"davidson.pdf\"", "application/pdf", 1024);

        ShadowDownloadManager manager = shadowOf((DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request: a single onDownloadStart must not enqueue twice.
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(0);
        assertEquals(file, shadowOf(request).getUri().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType().toString());
        assertEquals("davidson.pdf", shadowOf(request).getTitle().toString());
        List<Pair<String, String>> headers = shadowOf(request).getRequestHeaders();
        // The header name is matched exactly, so it must be lowercase "cookie".
        assertTrue(headers.contains(Pair.create("cookie", "session=abc")));
        assertTrue(headers.contains(Pair.create("User-Agent", "TestAgent")));
    }
}
