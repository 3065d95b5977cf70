/*
 * A diagnostic run with no assertions, read by eye from its console output. It fakes the same
 * connected Wi-Fi that StartTest uses, but it builds Main from the intent the checker actually
 * sent, so Main sees exactly what it would at a real start.
 */
package com.zalribex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the program as Android would: with a network, NetCheckerActivity starts Main, which is
 * built with that intent. Prints the log of the start and what Main shows. Run it with
 * mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        // Set before any activity is built so the start-up log lines are printed as they happen.
        ShadowLog.stream = System.out;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService("connectivity");
        // Installed before the checker is set up because the checker reads the active network
        // then. Offline, it would start nothing, started would be null, and the print below would
        // throw.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        NetCheckerActivity checker = Robolectric.buildActivity(NetCheckerActivity.class).setup().get();
        Intent started = shadowOf(checker).getNextStartedActivity();
        System.out.println("NetCheckerActivity started " + started.getComponent().getClassName()
                + ", finishing: " + checker.isFinishing());
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, started).setup();
        // The first child of the content frame is the view Main passed as its content.
        View content = ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Main content view: " + content);
        // An identity comparison with the engine's view, which StartTest also requires Main to
        // show.
        System.out.println("  is the engine view: " + (content == Utils.ENGINE.game_engine_get_view()));
        print(content, "  ");
    }

    /**
     * Prints one line per view in depth-first order, indenting two more spaces per level and
     * adding the progress for ProgressBars.
     */
    private static void print(View view, String indent) {
        String progress = view instanceof ProgressBar ? " progress=" + ((ProgressBar) view).getProgress() : "";
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x"
                + view.getHeight() + progress);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
