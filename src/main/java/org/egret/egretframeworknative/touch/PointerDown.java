package org.egret.egretframeworknative.touch;

/**
 * Another finger down: the renderer begins a touch for the pointer at the action's index.
 */
public class PointerDown extends TouchHandler {

    @Override
    protected void handle(TouchState state) {
        // actionIndex picks the pointer that went down, because index 0 may be another finger.
        renderer.touchBegin(state.ids[state.actionIndex], state.xs[state.actionIndex], state.ys[state.actionIndex]);
    }

}
