/*
 * Wraps a string label and a selector as a Kotlin two-argument function with the Compose
 * content-lambda shape (a Composer and an int). On invoke it passes the stored label, the Composer
 * and the int to one of twelve fixed functions chosen by the selector. Both values are fixed when
 * the object is constructed, so a single class can serve many call sites that differ only in which
 * target they need.
 */
package com.selroren.core.ui.custom.view.product_listing.selected_sizes;

import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.picker.CustomPickerKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBarKt;

import kotlin.jvm.functions.Function2;

public final class ComposableStringLambda implements Function2 {
    // Chooses which composable invoke() delegates to.
    public final int selector;
    /**
     * Passed unchanged as the first argument to every target, whichever selector is set.
     */
    public final String label;

    public ComposableStringLambda(String label, int i) {
        this.selector = i;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.selector;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                return ProductListingSelectedSizesKt.c(this.label, composer, intValue);
            case 1:
                return CustomTextInputFieldKt.l0(this.label, composer, intValue);
            case 2:
                return CustomTextInputFieldKt.C(this.label, composer, intValue);
            case 3:
                return CustomTextInputFieldKt.x(this.label, composer, intValue);
            case 4:
                return CustomTextInputFieldKt.L(this.label, composer, intValue);
            case 5:
                return CustomTextInputFieldKt.b0(this.label, composer, intValue);
            case 6:
                return CustomTextInputFieldKt.h(this.label, composer, intValue);
            case 7:
                return CustomTextInputFieldKt.Z(this.label, composer, intValue);
            case 8:
                return CustomTextInputFieldKt.g0(this.label, composer, intValue);
            case 9:
                return CustomTextInputFieldKt.k(this.label, composer, intValue);
            case 10:
                return CustomPickerKt.a(this.label, composer, intValue);
            // Catches selector 11 and every value outside 0–10, so -1 and 42 both end up at
            // CollapsingToolBarKt.a.
            default:
                return CollapsingToolBarKt.a(this.label, composer, intValue);
        }
    }
}
