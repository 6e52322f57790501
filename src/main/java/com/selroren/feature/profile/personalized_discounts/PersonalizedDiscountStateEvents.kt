/*
 * Defines a sealed set of inputs for the personalized-discount screen, so a when over them can be
 * exhaustive. The filter events each carry one channel code, and both fields of the coupon error
 * event default to null.
 */
package com.selroren.feature.profile.personalized_discounts

sealed class PersonalizedDiscountStateEvents {

    data class GetPersonalizedDiscountInitial(val isCartPage: Boolean) : PersonalizedDiscountStateEvents()

    data class SelectedFilter(var channelCode: String) : PersonalizedDiscountStateEvents()

    data class UnSelectedFilter(var channelCode: String) : PersonalizedDiscountStateEvents()

    data class ErrorMessageForCouponCode(
        val couponCode: String? = null, val errorMessage: String? = null
    ) : PersonalizedDiscountStateEvents()

    data object RemoveAllFilters : PersonalizedDiscountStateEvents()
}
