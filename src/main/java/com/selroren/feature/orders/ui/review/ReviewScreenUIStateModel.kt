/*
 * Immutable review-screen state: product details, draft comment and rating, photos, pop-up and
 * loading flags, and an optional error.
 */
package com.selroren.feature.orders.ui.review

import com.selroren.app.data.product.AddToPhotoCommentData

/**
 * Every field has a default, so the no-argument constructor yields an empty starting state.
 */
data class ReviewScreenUIStateModel(
    val productCode: String = "",
    val productName: String = "",
    val productImage: String = "",
    val comment: String = "",
    val rating: Float = 0f,
    val photos: List<AddToPhotoCommentData> = emptyList(),
    val showAddPhotoPopUp: Boolean = false,
    val showSuccessPopUp: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
