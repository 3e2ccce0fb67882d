/*
 * Launches the manifest's entry point under Robolectric and dumps the result: the package gets a
 * signing certificate first, the launch intent is resolved to an Activity class and driven through
 * setup, then the view tree and every captured log line are printed, the log even when the launch
 * fails.
 */
package com.spark.eloquence;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityOverridePlayerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a phone does, with Robolectric as the host: the manifest's Application, then
 * its MAIN/LAUNCHER activity taken to resumed. Prints the app's log and the view tree. Not part
 * of the default test run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            UnityOverridePlayerActivityTest.signPackage(app);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher class is loaded by name; a class that is not an Activity makes
            // asSubclass throw ClassCastException.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Resumed " + activity.getLocalClassName() + ":");
            print(activity.getWindow().getDecorView(), "  ");
        } finally {
            System.out.println("App log:");
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    private static void print(View view, String indent) {
        // Each line is the class name, the content description in brackets, quoted text for a
        // TextView, then width x height, such as View [Splash] 480x800.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String label = view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + label + text
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            // Recurses with two more spaces of indent per level.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
