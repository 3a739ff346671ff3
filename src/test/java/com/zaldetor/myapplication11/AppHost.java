/*
 * Runs the whole app against local HTTP servers and prints what its screens show, driven by system
 * properties rather than assertions. It starts BloggerServer and LoginServer on free ports,
 * publishes their addresses and a database file path as properties, registers Picasso's provider
 * and the sound files, and then lists the launcher entries. For each requested entry it follows
 * the started intent, or a dialog's button, to the target screen. It lets replies arrive,
 * optionally clicks a named view, and prints every visible non-empty text.
 */
package com.zaldetor.myapplication11;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.zaldetor.stubs.BloggerServer;
import com.zaldetor.stubs.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * The start command, `mvn test -Dtest=AppHost` (left out of the test run): the app in its host. Starts the
 * stand-in servers of stubs/ on this machine, points the app at them, launches MainActivity and prints what it
 * lists; with -Dopen=A,B it also taps those launcher entries (pressing the button of a dialog that an entry
 * shows) and prints the texts each opened screen shows, after clicking the button whose text -Dclick names,
 * where the screen has one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back from the
        // server's address.
        HttpServer blogger = BloggerServer.start(0);
        HttpServer login = LoginServer.start(0);
        System.setProperty("server.www.googleapis.com", "http://127.0.0.1:" + blogger.getAddress().getPort());
        System.setProperty("server.login-portal.example", "http://127.0.0.1:" + login.getAddress().getPort());
        System.setProperty("firebase.database.file", "stubs/data/firebase/database.json");
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Each sound's resource URI is registered with ShadowMediaPlayer, which otherwise rejects
        // an unknown data source when the app sets it.
        for (int sound : new int[]{R.raw.correct, R.raw.wrong, R.raw.timetick}) { // the shadowed MediaPlayer
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo());
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The launcher list is taken as the first child of the content frame.
            ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("Launcher (MainActivity) lists:");
            // A fixed-size list holding the adapter's items as strings. indexOf on it maps a
            // requested name to its row position.
            List<String> names = Arrays.asList(new String[list.getAdapter().getCount()]);
            for (int i = 0; i < names.size(); i++) {
                names.set(i, (String) list.getAdapter().getItem(i));
                System.out.println("  " + names.get(i));
            }
            for (String name : System.getProperty("open", "").split(",")) {
                // Names are trimmed, so "A, B" works, and a name the launcher does not list is
                // skipped.
                int position = names.indexOf(name.trim());
                if (position < 0) {
                    continue;
                }
                // performItemClick with a null view still calls the list's item-click listener
                // with that position and id.
                list.performItemClick(null, position, position);
                Intent intent = shadowOf(main).getNextStartedActivity();
                if (intent == null) { // the entry showed a dialog instead: press its button
                    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                    // The first Button found depth-first in the dialog's decor view is pressed.
                    find(dialog, view -> view instanceof Button).performClick();
                    intent = shadowOf(main).getNextStartedActivity();
                }
                // The target class is loaded from the intent's component name and built with that
                // same intent, so the screen sees the extras the entry sent.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                settle();
                String click = System.getProperty("click", "");
                // Finds the first TextView, Buttons included, whose text equals the click value,
                // and only a match is clicked.
                View button = find(screen.getWindow().getDecorView(),
                        view -> view instanceof TextView && ((TextView) view).getText().toString().equals(click));
                if (button != null) {
                    button.performClick();
                    settle();
                }
                System.out.println(name.trim() + " shows:");
                printTexts(screen.getWindow().getDecorView());
            }
        } finally {
            blogger.stop(0);
            login.stop(0);
        }
    }

    /**
     * About two seconds of settling: 100 rounds that run queued main-looper work and then sleep 20
     * ms, so server threads have time to answer.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) { // answers from the stand-in servers arrive on the main looper
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first pre-order search that returns the first matching view, or null. A view that is
     * not a ViewGroup just skips the loop.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A hidden or gone view is skipped together with its whole subtree. Visible TextViews with
     * text are printed, indented, in tree order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
