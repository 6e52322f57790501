/*
 * Holds one untyped value that each invoke casts by kind. Kinds 0 and 1 treat it as a MutableState
 * for the drag-end and clear-dragging handlers, and any other kind treats it as a Context for
 * onLoginClick.
 */
package com.selroren.app.ui.home.composables;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateOrContextAction implements Function0 {
    public final int kind;
    /**
     * A value of the wrong type for its kind fails with ClassCastException inside invoke.
     */
    public final Object state;

    public StateOrContextAction(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FloatingGameButtonKt$DraggableFloatingButton$4$1.onDragEnd((MutableState) this.state);
            case 1:
                return FloatingGameButtonKt.clearDraggingState((MutableState) this.state);
            default:
                return MainDialogsAndModalsKt.onLoginClick((Context) this.state);
        }
    }
}
