/*
 * Holds keys and small helpers shared by the activities. The three activity-name strings are
 * simple class names in com.telvatec, the form ResultActivity resolves. INIT_KEY names the
 * start-value extra.
 */
package com.telvatec.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.widget.Toast;

public class Utils {
    public static final String EA_KEY ="EasyActivity";
    public static final String MA_KEY ="MediumActivity";
    public static final String HA_KEY ="HardActivity";
    public static final String INIT_KEY ="init";

    public static void setOrientation(Activity activity) {
        // Only on Android 8.0 (API 26) is orientation left free. Every other version locks the
        // screen to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Both of ResultActivity's loading messages go through here.
     */
    public static void mToast(Activity activity, String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
