/*
 * Starts the app the way the launcher would and prints what ends up in front; there are no
 * assertions, only output. It resolves the package's launcher activity and builds it with the
 * launch intent. It then pumps the main looper until that activity starts another one, and builds
 * that one with its intent. Finally it prints the second activity's simple name and the text of
 * every Button in its view tree.
 */
package com.telvatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: `mvn -q test -Dtest=StartApp`. Robolectric is the host.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity can return null when nothing matches; the next line would then throw.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        Class<? extends Activity> splashClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();

        Intent next;
        // Both idling the looper and sleeping real time let the start happen whether it comes from
        // the looper or from another thread. The loop has no limit, so it never ends if nothing is
        // started.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Passing next keeps its extras, such as a level, for the activity it opens.
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("In front: " + front.getClass().getSimpleName());
        printButtons(front.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first in child order, printing each Button's text without looking
     * inside it and recursing into every other ViewGroup.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
