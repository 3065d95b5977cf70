/*
 * Checks start-up in three parts. NetCheckerActivity starts Main and finishes only when a network
 * is active; otherwise it shows the loading view and a dialog whose button checks again. Main
 * hands the engine its options and native interfaces and shows the engine's view. The loading view
 * covers the display, and the game files are unpacked by the end of setup. network() swaps the
 * active connection that ConnectivityManager reports.
 */
package com.zalribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * false installs no active network at all, which the checker treats as offline.
     */
    private static void network(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService("connectivity");
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The first child of android.R.id.content, which is the view the activity set as its content.
     */
    private static View content(android.app.Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void withANetworkTheCheckerStartsMainAndFinishes() {
        network(true);
        NetCheckerActivity checker = Robolectric.buildActivity(NetCheckerActivity.class).setup().get();
        Intent started = shadowOf(checker).getNextStartedActivity();
        assertEquals(Main.class.getName(), started.getComponent().getClassName());
        assertTrue(checker.isFinishing());
    }

    @Test
    public void offlineTheCheckerShowsTheLoadingViewAndItsButtonChecksAgain() {
        network(false);
        NetCheckerActivity checker = Robolectric.buildActivity(NetCheckerActivity.class).setup().get();
        View loading = content(checker);
        assertTrue(loading instanceof GameLoadingView);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络不能使用，请检查网络！", shadowOf(first).getMessage().toString());

        // Retrying while still offline must replace the dialog with a new one, keep the same
        // loading view and start nothing.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets whatever the click posted run before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertSame(loading, content(checker));
        assertNull(shadowOf(checker).getNextStartedActivity());

        // Once the network is back, the same button must start Main and finish the checker.
        network(true);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Main.class.getName(), shadowOf(checker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(checker.isFinishing());
    }

    @Test
    public void mainGivesTheEngineItsOptionsAndInterfacesAndShowsItsView() {
        ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
        // The engine's first log line is expected to hold the option map Main passes in.
        String options = ShadowLog.getLogsForTag("EgretGameEngine").get(0).msg;
        String root = new File(main.get().getFilesDir(), "egret").getAbsolutePath();
        // The root is the egret folder under the app's files directory, the same folder whose
        // unpacked files the last test checks.
        assertTrue(options, options.contains("egret.runtime.egretRoot=" + root));
        assertTrue(options, options.contains("egret.runtime.gameId=local"));
        assertTrue(options, options.contains("egret.runtime.loaderUrl=game_code.zip"));
        // updateUrl must be empty, so its key is followed either by a comma or, as the last entry,
        // by the closing brace.
        assertTrue(options, options.contains("egret.runtime.updateUrl=,") || options.endsWith("egret.runtime.updateUrl=}"));
        View view = content(main.get());
        assertSame(Utils.ENGINE.game_engine_get_view(), view);
        // While the game loads, the engine view holds the loading view as its first child.
        assertTrue(((ViewGroup) view).getChildAt(0) instanceof GameLoadingView);
        int registered = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EgretGameEngine")) {
            registered += item.msg.startsWith("setRuntimeInterface ") ? 1 : 0;
        }
        // Each registered native interface logs one setRuntimeInterface line, and the test expects
        // 2 + 31 + 7 = 40 of them.
        assertEquals(2 + 31 + 7, registered);

        // Clearing the log first makes entries 0 and 1 the engine's pause and resume, which proves
        // Main forwards both in order.
        ShadowLog.clear();
        main.pause().resume();
        List<ShadowLog.LogItem> engine = ShadowLog.getLogsForTag("EgretGameEngine");
        assertEquals("game_engine_onPause", engine.get(0).msg);
        assertEquals("game_engine_onResume", engine.get(1).msg);
    }

    @Test
    public void theLoadingViewFillsTheScreenAndItsBarFollowsTheUnpacking() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        GameLoadingView loading = (GameLoadingView) ((ViewGroup) content(main)).getChildAt(0);
        BitmapDrawable background = (BitmapDrawable) ((ImageView) loading.getChildAt(0)).getDrawable();
        // The background bitmap is exactly the display's width and height.
        assertEquals(main.getWindowManager().getDefaultDisplay().getWidth(), background.getBitmap().getWidth());
        assertEquals(main.getWindowManager().getDefaultDisplay().getHeight(), background.getBitmap().getHeight());
        // Progress 100 shows unpacking has finished by the time setup returns.
        assertEquals(100, ((ProgressBar) loading.getChildAt(1)).getProgress());
        File root = new File(main.getFilesDir(), "egret");
        // These files must be extracted into the egret root, and the game_code.zip archive must
        // not be left there.
        for (String name : new String[] {"index.html", "manifest.json", "README.txt"}) {
            assertTrue(name, new File(root, name).isFile());
        }
        assertFalse(new File(root, "game_code.zip").exists());
    }
}
