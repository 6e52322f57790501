/*
 * Adapts three bottom-sheet recompose functions to Compose's two-argument form of a Composer and
 * an integer, capturing two actions and a flags value. invoke unpacks the Composer and the integer
 * and passes them, after primaryAction, secondaryAction and flags, to the function the variant
 * chooses.
 */
package com.selroren.app.ui.product.combine.bikini;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.my_sizes.MySizesBottomModalKt;
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BikiniSheetComposable implements Function2 {
    public final int variant;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int flags;

    /**
     * flags comes third and the variant last, so callers must not swap the two int parameters.
     */
    public BikiniSheetComposable(Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = (Integer) obj2;
        int i = this.flags;
        int i2 = this.variant;
        Function0 function0 = this.secondaryAction;
        Function0 function02 = this.primaryAction;
        switch (i2) {
            case 0:
                return BikiniCombineScreenKt.recomposeBikiniBottomSheet(function02, function0, i, composer, intValue);
            case 1:
                return MySizesBottomModalKt.recomposeMySizesBottomModal(function02, function0, i, composer, intValue);
            default:
                return FavoriteAddedBottomSheetKt.recomposeFavoriteAddedBottomSheet(function02, function0, i, composer, intValue);
        }
    }
}
