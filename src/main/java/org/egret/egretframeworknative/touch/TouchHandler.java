/*
 * Turns Android touch events into queued runnable handlers: dispatch picks a subclass by action
 * type, begin records the event into a new TouchState with the renderer, and TouchQueue receives
 * the handler, whose run later passes that state to handle.
 */
package org.egret.egretframeworknative.touch;

import android.view.MotionEvent;

import org.egret.egretframeworknative.MyRenderer;
import org.egret.egretframeworknative.TouchQueue;

public abstract class TouchHandler implements Runnable {

    /**
     * Returns null for any action not listed, such as hover events, so dispatch drops them.
     */
    private static TouchHandler create(final MotionEvent event) {

        TouchHandler ret = null;

        // Masking removes the pointer-index bits, so a second finger's pointer-down still matches
        // ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                ret = new TouchDown();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                ret = new PointerDown();
                break;

            case MotionEvent.ACTION_MOVE:
                ret = new TouchMove();
                break;

            case MotionEvent.ACTION_UP:
                ret = new TouchUp();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                ret = new PointerUp();
                break;

            case MotionEvent.ACTION_CANCEL:
                ret = new TouchCancel();
                break;

        }

        return ret;

    }

    public static void dispatch(final MyRenderer renderer, final MotionEvent event) {

        TouchHandler handler = create(event);

        if (handler != null) {

            // begin must come before queuing, because run does nothing while touchState or
            // renderer is null.
            handler.begin(event, renderer);

            TouchQueue.add(handler);
        }

    }


    /**
     * Receives the state captured in begin, not the live event.
     */
    protected abstract void handle(TouchState state);


    protected TouchState touchState;

    protected MyRenderer renderer;

    public final void begin(final MotionEvent event, final MyRenderer renderer) {

        this.touchState = new TouchState();
        this.touchState.load(event);

        this.renderer = renderer;
    }

    @Override
    public void run() {
        // Only handle the event once the queue is ready and the handler was initialised via begin().
        if (TouchQueue.ready && touchState != null && renderer != null) {
            handle(touchState);
        }
    }

}
