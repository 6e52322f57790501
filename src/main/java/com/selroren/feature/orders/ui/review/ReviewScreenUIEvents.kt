/*
 * Closed set of actions the review screen can emit, each data class carrying its payload; sealing
 * lets a when over them be exhaustive.
 */
package com.selroren.feature.orders.ui.review

import com.selroren.app.data.product.AddToPhotoCommentData

sealed class ReviewScreenUIEvents {
    data class UpdateComment(val comment: String) : ReviewScreenUIEvents()
    data class UpdateRating(val rating: Float) : ReviewScreenUIEvents()
    data class AddNewPhoto(val photo: AddToPhotoCommentData) : ReviewScreenUIEvents()
    data class RemovePhoto(val photo: AddToPhotoCommentData) : ReviewScreenUIEvents()
    data class ChangeAddPhotoPopUpState(val value: Boolean) : ReviewScreenUIEvents()
    /**
     * Actions without a payload are singleton data objects, so equality and toString need no
     * fields.
     */
    data object ResetErrorState : ReviewScreenUIEvents()
    data object OnContinueClick : ReviewScreenUIEvents()
}
