// Stand-in for the activity-transition helper library that the app calls after super.onBackPressed().
// No registry serves that library; this plays a plain slide transition with the framework's animations.
package transition.library.animation.activity;

import android.app.Activity;

public class ActivityAnimator {

    public static void animate(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
