package org.egret.egretframeworknative.touch;

/**
 * A move: the renderer gets every pointer.
 */
public class TouchMove extends TouchHandler {

    @Override
    protected void handle(TouchState state) {
        // One move may report several pointers at once, so all of them are passed.
        renderer.touchMove(state.ids, state.xs, state.ys);
    }

}
