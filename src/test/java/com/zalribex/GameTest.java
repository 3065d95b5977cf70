/*
 * Base for tests that run a real Main under Robolectric and play the game's side by calling native
 * interfaces on the shared engine. Before each test the login flag is reset, Main is built and set
 * up, and the log is cleared, so set-up lines never reach a test's assertions. After each test,
 * Main is torn down unless the test already destroyed it. Tests read results as log messages
 * grouped by tag.
 */
package com.zalribex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalribex.sdk.yj.LoginHelperYJ;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** A started Main, with the game's part played through the engine, and the log to read. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<Main> main;

    @Before
    public void startMain() {
        // LoginHelperYJ is a process-wide singleton, so a login left by an earlier test must be
        // cleared before Main starts.
        LoginHelperYJ.instance().setLogin(false);
        main = Robolectric.buildActivity(Main.class).setup();
        ShadowLog.clear();
    }

    @After
    public void destroyMain() {
        if (!main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** What the game's JavaScript does when it calls a native interface. */
    protected static void call(String name, String message) {
        Utils.ENGINE.callRuntimeInterface(name, message);
        // Idling after every call runs whatever the call posted to the main looper, so tests can
        // assert right away.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> lines(String tag) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Java's calls to JavaScript, as "name message". */
    protected static List<String> replies() {
        List<String> replies = new ArrayList<String>();
        // Only engine lines starting with callEgretInterface count as replies. Everything else
        // under that tag, such as interface registrations, is dropped.
        for (String line : lines("EgretGameEngine")) {
            if (line.startsWith("callEgretInterface ")) {
                replies.add(line.substring("callEgretInterface ".length()));
            }
        }
        return replies;
    }
}
