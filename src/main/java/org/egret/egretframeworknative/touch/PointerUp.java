package org.egret.egretframeworknative.touch;

/**
 * A finger up while others stay: the renderer ends the touch of the pointer at the action's index.
 */
public class PointerUp extends TouchHandler {

    @Override
    protected void handle(TouchState state) {
        // On a pointer up, the lifted pointer is still in the arrays, at actionIndex.
        renderer.touchEnd(state.ids[state.actionIndex], state.xs[state.actionIndex], state.ys[state.actionIndex]);
    }

}
