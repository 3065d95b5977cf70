/*
 * Checks that touches dispatched to the activity's content view reach the renderer as MyRenderer
 * lines, in order. The touch helper builds one MotionEvent from (id, x, y) triples and dispatches
 * it to the first child of android.R.id.content. It then recycles the event and calls idle before
 * the next step. A begin or an end reports only the pointer that went down or up, a move reports
 * every pointer, and ACTION_OUTSIDE or any touch after main.pause() gives no line.
 */
package org.egret.egretframeworknative.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalribex.GameTest;

import java.util.Arrays;

import org.junit.Test;

public class TouchTest extends GameTest {

    /** One event with a pointer for each (id, x, y). */
    private void touch(int action, float... pointers) {
        // Integer division drops a trailing one or two values; for example, six floats give two
        // pointers.
        int count = pointers.length / 3;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) pointers[3 * i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = pointers[3 * i + 1];
            coords[i].y = pointers[3 * i + 2];
        }
        // The arguments after coords are metaState, buttonState, x and y precision of 1, deviceId,
        // edgeFlags, source and flags, all zero apart from the precisions.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        View content = ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
        content.dispatchTouchEvent(event);
        // Dispatch runs synchronously, so the event can go back to the pool before idle.
        event.recycle();
        idle();
    }

    @Test
    public void twoFingersReachTheRendererInOrder() {
        touch(MotionEvent.ACTION_DOWN, 0, 10, 20);
        // 1 shifted by ACTION_POINTER_INDEX_SHIFT marks index 1, so only pointer id 1 begins here.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 10, 20, 1, 30, 40);
        touch(MotionEvent.ACTION_MOVE, 0, 11, 21, 1, 31, 41);
        // With no index bits set, the index is 0, so pointer id 0 is the one that ends.
        touch(MotionEvent.ACTION_POINTER_UP, 0, 11, 21, 1, 31, 41);
        touch(MotionEvent.ACTION_UP, 1, 31, 41);
        // Floats print with one decimal, so x = 10 shows as "10.0".
        assertEquals(Arrays.asList("touchBegin 0(10.0,20.0)", "touchBegin 1(30.0,40.0)",
                "touchMove 0(11.0,21.0) 1(31.0,41.0)", "touchEnd 0(11.0,21.0)", "touchEnd 1(31.0,41.0)"),
                lines("MyRenderer"));
    }

    @Test
    public void anotherActionOrAPausedEngineReachesNothing() {
        // This runs before the pause, so ACTION_OUTSIDE must be dropped even while the engine
        // runs.
        touch(MotionEvent.ACTION_OUTSIDE, 0, 10, 20);
        main.pause();
        touch(MotionEvent.ACTION_DOWN, 0, 10, 20);
        touch(MotionEvent.ACTION_CANCEL, 0, 10, 20);
        assertTrue(lines("MyRenderer").isEmpty());
    }
}
