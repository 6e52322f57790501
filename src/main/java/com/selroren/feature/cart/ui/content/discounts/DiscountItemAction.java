/*
 * Packages a one-argument callback and a coupon item into a no-argument handler, whose invoke
 * passes both to a screen-level function picked by id.
 */
package com.selroren.feature.cart.ui.content.discounts;

import com.selroren.core.data.response.crm.CouponsAndCampaignsData;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Shared lambda class; id selects which screen callback is invoked. */
public final class DiscountItemAction implements Function0 {
    public final int id;
    public final Function1 function;
    public final CouponsAndCampaignsData.Item item;

    public DiscountItemAction(Function1 function, CouponsAndCampaignsData.Item item, int id) {
        this.id = id;
        this.function = function;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 goes to the discount codes screen. Any other id, negative ones included, falls to
        // the personalized discount screen, so a new variant needs its own case above default.
        switch (this.id) {
            case 0:
                return DiscountCodesScreenKt.emitCouponCode(this.function, this.item);
            default:
                return PersonalizedDiscountScreenKt.emitPersonalizedCouponCode(this.function, this.item);
        }
    }
}
