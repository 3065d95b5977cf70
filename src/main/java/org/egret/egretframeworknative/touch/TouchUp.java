package org.egret.egretframeworknative.touch;

/**
 * The last finger up: the renderer ends the touch of the first pointer.
 */
public class TouchUp extends TouchHandler {

    @Override
    protected void handle(TouchState state) {
        // On the last up only one pointer is left, at index 0.
        renderer.touchEnd(state.ids[0], state.xs[0], state.ys[0]);
    }

}
