/*
 * Packs one of two click callbacks into a single no-argument Kotlin function. Each constructor
 * stores its seven arguments and fixes the selector, and invoke later casts the stored objects
 * back to the types that constructor took and forwards them to the matching top-level function.
 * The String-first constructor yields selector 0 and the Boolean-first one selector 1, so the
 * casts in invoke line up with what was stored.
 */
package com.selroren.app.ui.product.guide.screens.sizes;

import androidx.compose.runtime.MutableState;

import com.selroren.core.data.model.ProductsItem;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda holder: selector 0 is the size guide continue action, 1 the collection buy option action.
public final class GuideSizeResultAction implements Function0 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the buy
     * option path.
     */
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Function fifthArg;
    public final Object sixthArg;
    public final Function seventhArg;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // Arguments go out in the same order the selector-0 constructor received them,
                // which is why fifthArg sits second here; reordering either side would hand values
                // to the wrong parameters and fail the casts.
                GuideSizeResultScreenKt.onContinueClick((String) firstArg, (Function1) fifthArg, (String) secondArg, (String) thirdArg, (Function1) sixthArg, (String) fourthArg, (Function1) seventhArg);
                return Unit.INSTANCE;
            default:
                return CollectionsDetailProductsContentKt.onBuyOptionSelected((Boolean) firstArg, (MutableState) secondArg, (Function0) thirdArg, (Function0) fourthArg, (Function2) fifthArg, (ProductsItem) sixthArg, (Function0) seventhArg);
        }
    }

    public GuideSizeResultAction(String firstArg, Function1 fifthArg, String secondArg, String thirdArg, Function1 sixthArg, String fourthArg, Function1 seventhArg) {
        this.selector = 0;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.sixthArg = sixthArg;
        this.fourthArg = fourthArg;
        this.seventhArg = seventhArg;
    }

    public GuideSizeResultAction(Boolean firstArg, MutableState secondArg, Function0 thirdArg, Function0 fourthArg, Function2 fifthArg, ProductsItem sixthArg, Function0 seventhArg) {
        this.selector = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }
}
