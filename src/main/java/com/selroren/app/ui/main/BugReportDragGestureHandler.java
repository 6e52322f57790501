/*
 * Adapts a two-argument drag callback: it passes each pointer change and drag delta to
 * BugReportFloatingButtonKt$BugReportFloatingEntry$7$1.onDrag, along with the two limits, the edge
 * margin and the two offset states captured at construction.
 */
package com.selroren.app.ui.main;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

public final class BugReportDragGestureHandler implements Function2 {
    public final float limitX;
    public final float limitY;
    public final float edgeMargin;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;

    /**
     * The constructor takes offsetX before edgeMargin, but invoke passes edgeMargin before
     * offsetX, so keep both orders in mind when adding or moving arguments.
     */
    public BugReportDragGestureHandler(float limitX, float limitY, MutableFloatState offsetX, float edgeMargin, MutableFloatState offsetY) {
        this.limitX = limitX;
        this.limitY = limitY;
        this.edgeMargin = edgeMargin;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a PointerInputChange and obj2 an Offset, or the casts throw
        // ClassCastException.
        return BugReportFloatingButtonKt$BugReportFloatingEntry$7$1.onDrag(this.limitX, this.limitY, this.edgeMargin, this.offsetX, this.offsetY, (PointerInputChange) obj, (Offset) obj2);
    }
}
