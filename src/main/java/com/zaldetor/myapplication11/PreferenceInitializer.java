/*
 * Its constructor looks up the default SharedPreferences for the given context in a local
 * variable, and the class keeps no state of its own.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceInitializer {

    public PreferenceInitializer(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(context);
    }
}
