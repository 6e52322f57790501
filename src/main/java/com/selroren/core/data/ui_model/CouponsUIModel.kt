/*
 * Holds the coupons to display, with an empty list by default; every Coupon field is nullable, so
 * callers must handle missing values.
 */
package com.selroren.core.data.ui_model

data class CouponsUIModel(
    val coupons: List<Coupon> = arrayListOf()
) {
    data class Coupon(
        val id: String?,
        val name: String?,
        val description: String?,
        val badge: String?,
        val howManyDaysLeft: Int?,
        val isActive: Boolean?,
        val isUsed: Boolean?,
        val isPercentCoupon: Boolean?,
        val isExpired: Boolean?,
        val endDate: String?
    )
}
