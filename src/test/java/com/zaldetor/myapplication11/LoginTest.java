/*
 * Drives the loginthree screen against a local LoginServer started fresh before every test and
 * stopped after it. Its base URL is published through a system property. Each test builds the
 * activity, fills email, password and the remember box, and presses login. It then polls the main
 * looper until a toast carries the server's answer. The outcome is checked in three places: the
 * status saved in the "UserInfothree" preferences, the next started activity, and whether the
 * screen finishes. Further tests cover a stored login that skips the form, the notice dialog that
 * stays hidden once its box is ticked, and the register link.
 */
package com.zaldetor.myapplication11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.zaldetor.stubs.LoginServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * loginthree against the stand-in login server (stubs/data/login/accounts.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The name of the system property that holds the login server's base URL.
     */
    private static final String HOST_PROPERTY = "server.login-portal.example";

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets LoginServer bind any free port, so tests never collide on a fixed port.
        server = LoginServer.start(0);
        System.setProperty(HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so a later test cannot reach this server once it is stopped.
        System.clearProperty(HOST_PROPERTY);
        if (server != null) server.stop(0);
    }

    /**
     * Returns null when the status has never been written. The failure tests rely on that to show
     * nothing was stored.
     */
    private static String status() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences("UserInfothree", 0)
                .getString(context.getString(R.string.prefStatus), null);
    }

    /**
     * Only fills the form and clicks. It does not wait, so the request may still be running when
     * it returns.
     */
    private static loginthree login(String email, String password, boolean remember) {
        loginthree activity = Robolectric.buildActivity(loginthree.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_email)).setText(email);
        ((EditText) activity.findViewById(R.id.ed_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(remember);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** Waits for the server's answer to be toasted. */
    private static String awaitToast() throws InterruptedException {
        // Returns null if no toast appeared within 10 s, so the caller's assertEquals reports the
        // missing answer.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyFieldsAreAskedForAndNothingIsSent() {
        // An empty email must be rejected locally, even when the password is valid.
        login("", "exam2024", false);
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast());

        login("student@example.com", "", false);
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        // The latest dialog may be the notice alert. The check only rules out a ProgressDialog,
        // which would mean a request had started.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }

    @Test
    public void rightCredentialsStoreTheRememberChoiceAndOpenExammedijuly() throws Exception {
        // The email has spaces around it, and login must still succeed, so they must not take part
        // in the match.
        loginthree remembered = login(" student@example.com ", "exam2024", true);
        assertEquals("logged in successfully", awaitToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the box ticked, the stored status is "loggedinthree"; unticked, it is
        // "loggedoutthree", as checked below.
        assertEquals("loggedinthree", status());
        Intent next = shadowOf(remembered).getNextStartedActivity();
        assertEquals(Exammedijuly.class.getName(), next.getComponent().getClassName());
        assertTrue(remembered.isFinishing());

        // Clears the first toast so awaitToast waits for the second login's answer instead of
        // returning the old one at once.
        ShadowToast.reset();
        loginthree notRemembered = login("student@example.com", "exam2024", false);
        assertEquals("logged in successfully", awaitToast());
        assertEquals("loggedoutthree", status());
        assertEquals(Exammedijuly.class.getName(),
                shadowOf(notRemembered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCredentialsAreToastedAndTheScreenStays() throws Exception {
        loginthree activity = login("student@example.com", "wrong", true);
        assertEquals("Invalid email or password", awaitToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Null status: a rejected login writes nothing to the preferences.
        assertNull(status());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNetworkErrorIsToasted() throws Exception {
        // Stopping the server before the request makes the connection fail. Setting it to null
        // keeps stopServer from stopping it twice.
        server.stop(0);
        server = null;
        login("student@example.com", "exam2024", true);
        String toast = awaitToast();
        assertNotNull(toast);
        // The toast must include the exception's class name. Passing it as the assertion message
        // shows the actual text if it does not.
        assertTrue(toast, toast.contains("ConnectException"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(status());
    }

    @Test
    public void aStoredLoginSkipsToTheOnlineExam() {
        Context context = RuntimeEnvironment.getApplication();
        // Written with commit so the value is on disk before the activity reads it during setup.
        context.getSharedPreferences("UserInfothree", 0).edit()
                .putString(context.getString(R.string.prefStatus), "loggedinthree").commit();
        // With a stored "loggedinthree", setup alone must start Exammedijuly and finish, with no
        // form input.
        loginthree activity = Robolectric.buildActivity(loginthree.class).setup().get();
        assertEquals(Exammedijuly.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNoticeStaysHiddenOnceItsBoxWasTicked() {
        Robolectric.buildActivity(loginthree.class).setup();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // The first launch shows the notice: its decor view is visible.
        assertEquals(View.VISIBLE, first.getWindow().getDecorView().getVisibility());
        ((CheckBox) first.findViewById(R.id.checkBox)).setChecked(true);
        // Ticking the dialog's box must immediately store item=true in "CheckItem".
        SharedPreferences checkItem = RuntimeEnvironment.getApplication().getSharedPreferences("CheckItem", 0);
        assertTrue(checkItem.getBoolean("item", false));

        Robolectric.buildActivity(loginthree.class).setup();
        Dialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != first);
        // The second launch still creates a new dialog, but with item already true its decor view
        // must be GONE.
        assertEquals(View.GONE, second.getWindow().getDecorView().getVisibility());
    }

    @Test
    public void theRegisterLinkOpensDiscussion() {
        loginthree activity = Robolectric.buildActivity(loginthree.class).setup().get();
        // The register button must open Discussion and finish this screen.
        activity.findViewById(R.id.btn_registration).performClick();
        assertEquals(Discussion.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
