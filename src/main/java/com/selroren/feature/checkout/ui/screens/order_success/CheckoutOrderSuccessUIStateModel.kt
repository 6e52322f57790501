/*
 * Immutable value of products, a survey flag, optional popup payloads and an error; every field
 * defaults to empty, false or null, and changes go through copy.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import com.selroren.core.data.ui_model.combine.ProductUIModel

data class CheckoutOrderSuccessUIStateModel(
    val isLoading: Boolean = false,
    val purchaseProducts: List<ProductUIModel> = emptyList(),
    val isSurveyVisible: Boolean = false,
    val showCollectionPopup: ProductUIModel? = null,
    val showAddedCollectionPopup: AddCollectionData? = null,
    val errorMessage: String? = null,
)
