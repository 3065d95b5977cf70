package org.egret.egretframeworknative.touch;

/**
 * The first finger down: the renderer begins a touch for the first pointer.
 */
public class TouchDown extends TouchHandler {

    @Override
    protected void handle(TouchState state) {
        // On the first down only one pointer exists, so index 0 is that pointer.
        renderer.touchBegin(state.ids[0], state.xs[0], state.ys[0]);
    }

}
