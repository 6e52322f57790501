/*
 * Holds one untyped target whose real type depends on kind. For kind 0 it is a MutableState,
 * handed with an Offset to the drag-start handler; for any other kind it is a ClipboardManager,
 * handed with a String to copyErrorMessage.
 */
package com.selroren.app.ui.home.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.ClipboardManager;

import kotlin.jvm.functions.Function1;

public final class OffsetOrClipboardAction implements Function1 {
    public final int kind;
    /**
     * Declared as Object because the two kinds need different types. The casts in invoke throw
     * ClassCastException if the target does not match its kind.
     */
    public final Object target;

    public OffsetOrClipboardAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatingGameButtonKt$DraggableFloatingButton$4$1.onDragStart((MutableState) this.target, (Offset) obj);
            default:
                return MainDialogsAndModalsKt.copyErrorMessage((ClipboardManager) this.target, (String) obj);
        }
    }
}
