/*
 * Adapts a placement step to a Function1. The instance captures a TextFieldCoreModifierNode, an
 * index, a Placeable and a MeasureScope. invoke forwards them, together with the placement scope
 * it receives, to a static method of TextFieldCoreModifierNode and returns that method's result: b
 * when branch is 0, c for any other value.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    // Selects which placement body this instance runs.
    public final int branch;
    public final TextFieldCoreModifierNode node;
    public final int index;
    public final Placeable placeable;
    public final MeasureScope measureScope;

    public q_2(TextFieldCoreModifierNode textFieldCoreModifierNode, int index, Placeable placeable, MeasureScope measureScope, int branch) {
        this.branch = branch;
        this.node = textFieldCoreModifierNode;
        this.index = index;
        this.placeable = placeable;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object placementScope) {
        switch (this.branch) {
            case 0:
                // The argument must be a Placeable.PlacementScope, or the cast throws
                // ClassCastException.
                return TextFieldCoreModifierNode.b(this.node, this.index, this.placeable, this.measureScope, (Placeable.PlacementScope) placementScope);
            default:
                return TextFieldCoreModifierNode.c(this.node, this.index, this.placeable, this.measureScope, (Placeable.PlacementScope) placementScope);
        }
    }
}
