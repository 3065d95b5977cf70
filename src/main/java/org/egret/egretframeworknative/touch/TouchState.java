package org.egret.egretframeworknative.touch;

import android.view.MotionEvent;

/**
 * What a handler needs of one MotionEvent, copied so that the event can be recycled before the
 * handler runs.
 */
public class TouchState {

    public int actionIndex;

    public int[] ids;

    public float[] xs;

    public float[] ys;

    public void load(final MotionEvent event) {
        // This only picks a pointer for pointer down and pointer up. The other handlers ignore it.
        actionIndex = event.getActionIndex();
        int count = event.getPointerCount();
        // Fresh arrays on each load, so a handler still holding the previous arrays sees them
        // unchanged.
        ids = new int[count];
        xs = new float[count];
        ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }
    }

}
