/*
 * Binds a string and a no-argument callback into a Function0. Its invoke forwards both to one of
 * four screen-level functions, chosen by id, and returns whatever that function returns.
 */
package com.selroren.feature.cart.ui.content.discounts;

import com.selroren.feature.orders.ui.review.ReviewPhotosComponentKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function0;

/* Shared lambda class; id selects which screen callback is invoked. */
public final class DiscountNamedAction implements Function0 {
    public final int id;
    public final String text;
    public final Function0 function;

    public DiscountNamedAction(int id, String text, Function0 function) {
        this.id = id;
        this.text = text;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 target the discount codes screen and 2 the review photos component. Any
        // other value, including out-of-range ones, lands in the personalized discount default.
        switch (this.id) {
            case 0:
                return DiscountCodesScreenKt.saveConsentAndInvokeDetailCallback(this.text, this.function);
            case 1:
                return DiscountCodesScreenKt.invokeCallbackForCode(this.text, this.function);
            case 2:
                return ReviewPhotosComponentKt.invokePhotoCallback(this.text, this.function);
            default:
                return PersonalizedDiscountScreenKt.invokeDiscountCallback(this.text, this.function);
        }
    }
}
