/*
 * Checks that MainActivity lists every entry of its SCREENS array and that tapping a row starts
 * the matching activity, using Notepad at position 10 as the example.
 */
package com.zaldetor.myapplication11;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsEveryScreenAndOpensTheOneTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ListView is taken as the first child of the content frame, so the activity must set
        // it as its content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(MainActivity.SCREENS.length, list.getAdapter().getCount());
        assertEquals("Notepad", list.getAdapter().getItem(10));

        // A null view is passed: the click listener must work from the position alone, and id 10
        // equals the position here.
        list.performItemClick(null, 10, 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Notepad.class.getName(), started.getComponent().getClassName());
    }
}
