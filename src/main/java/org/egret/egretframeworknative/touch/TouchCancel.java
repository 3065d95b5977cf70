package org.egret.egretframeworknative.touch;

/**
 * A cancelled gesture: the renderer cancels every pointer.
 */
public class TouchCancel extends TouchHandler {

    @Override
    protected void handle(TouchState state) {
        // The arrays that TouchState holds are passed as they are, not copied.
        renderer.touchCancel(state.ids, state.xs, state.ys);
    }

}
