/*
 * Bundles two MutableState objects and a selector into a Function1. It passes both states plus its
 * single argument to updateSizeSelection for selector 0, or to applyRotatedLayer for any other
 * selector.
 */
package com.selroren.core.ui.custom.view.drawer;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeStickyKt;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

public final class DrawerStateCallback implements Function1 {
    public final MutableState $bodyRotation;
    public final MutableState $state;
    public final int $switch_field;

    /**
     * The first MutableState goes to $bodyRotation and the second to $state, and both are
     * forwarded in that order whichever branch runs.
     */
    public DrawerStateCallback(MutableState mutableState, MutableState mutableState2, int i) {
        this.$switch_field = i;
        this.$bodyRotation = mutableState;
        this.$state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$switch_field) {
            case 0:
                return CustomModalDrawerKt.updateSizeSelection(this.$bodyRotation, this.$state, (ModalDrawerUIModel) obj);
            default:
                return DiscountCodeStickyKt.applyRotatedLayer(this.$bodyRotation, this.$state, (GraphicsLayerScope) obj);
        }
    }
}
