/*
 * Keeps one boolean flag in a private SharedPreferences file so the app can tell a first launch
 * from later ones. The editor is created once and reused for every write.
 */
package com.zaldetor.myapplication11;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchPrefs {
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;

    public FirstLaunchPrefs(Context context){
        this.context = context;
        prefs = context.getSharedPreferences("androidhive-welcome", mode);
        editor = prefs.edit();
    }

    public boolean isFirstTimeLaunch() {
        // Returns true until setFirstTimeLaunch(false) has been committed, because true is the
        // default for a missing key.
        return prefs.getBoolean("IsFirstTimeLaunch", true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
        editor.commit();
    }
}
