/*
 * Immutable state for a points-spending screen: balance, selected amount, cart total and limits,
 * plus loading, error and navigation flags, with locale-formatted point figures.
 */
package com.selroren.core.data.ui_model

import java.text.NumberFormat
import java.util.Locale

data class PointsUIStateModel(
    val friendUIModel: FriendUIModel? = null,
    val selectedPointAmount: Int = 0,
    val totalPoint: Int = 0,
    val totalPriceAmount: Float = 0f,
    val maxRatioforCartTotal : Float = 0.5f,
    val multiplesOfPoint: Int = 0,
    val useableCrmPoint: Float = 0f,
    val endDate: String? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isError: Boolean = false,
    val openCartsScreen: Boolean = false,
) {
    /**
     * Built on each read with the default locale's number grouping, so 12345 reads 12,345 in US
     * English.
     */
    val totalPointFormatted: String
        get() = NumberFormat.getNumberInstance(Locale.getDefault()).format(totalPoint) ?: ""

    val useablePointFormatted: String
        get() = NumberFormat.getNumberInstance(Locale.getDefault()).format(useableCrmPoint) ?: ""
}
