/*
 * A single Function1 type that carries a PersonalizedDiscountViewModel. By variant, it routes a
 * CouponsAndCampaignsData.Channel to either applyChannel or updateChannel in
 * PersonalizedDiscountScreenKt.
 */
package com.selroren.feature.profile.personalized_discounts;

import com.selroren.core.data.response.crm.CouponsAndCampaignsData;

import kotlin.jvm.functions.Function1;

public final class ChannelActionLambda implements Function1 {
  public final int variant;
  public final PersonalizedDiscountViewModel viewModel;

  public ChannelActionLambda(PersonalizedDiscountViewModel personalizedDiscountViewModel, int i) {
    this.variant = i;
    this.viewModel = personalizedDiscountViewModel;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Variant 0 picks applyChannel, and every other value, such as 1, falls through to
    // updateChannel. The argument is cast without a check, so a non-Channel input throws
    // ClassCastException.
    switch (this.variant) {
      case 0:
        return PersonalizedDiscountScreenKt.applyChannel(viewModel, (CouponsAndCampaignsData.Channel) obj);
      default:
        return PersonalizedDiscountScreenKt.updateChannel(viewModel, (CouponsAndCampaignsData.Channel) obj);
    }
  }
}
