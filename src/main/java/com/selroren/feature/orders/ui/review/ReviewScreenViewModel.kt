/*
 * Drives a product review screen. At creation it copies the product code, name and image from the
 * shared order-detail manager into an immutable state model. updateUIEvents folds each screen
 * event into that model by copying it. On continue, it builds a FeedbackData from the current
 * state and the user account. It then collects the review use case's flow, turning loading, error
 * and success into state changes; success also marks the product as reviewed on the manager.
 */
package com.selroren.feature.orders.ui.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.product.AddToPhotoCommentData
import com.selroren.app.data.product.FeedbackData
import com.selroren.app.managers.OrderDetailManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.use_case.order.ReviewProductUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewScreenViewModel @Inject constructor(
    private val reviewProductUseCase: ReviewProductUseCase,
) : ViewModel() {

    private val orderDetailManager = OrderDetailManager.instance

    private val _uiState = MutableStateFlow(ReviewScreenUIStateModel())

    /**
     * Holds the most recent submission so OnContinueClick can ignore taps while one is still
     * running; it stays null until the first submit.
     */
    private var submitJob: Job? = null

    /**
     * Read-only view for the screen; every change is written to _uiState, which this flow mirrors
     * from viewModelScope.
     */
    val uiState: StateFlow<ReviewScreenUIStateModel> =
        _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, ReviewScreenUIStateModel())

    init {
        // Runs once per ViewModel instance, so later changes to the manager's review fields are
        // not picked up.
        initProductInfo()
    }

    private fun initProductInfo(){
        _uiState.value = _uiState.value.copy(
            productCode = orderDetailManager.reviewProductCode,
            productName = orderDetailManager.reviewProductName,
            productImage = orderDetailManager.reviewProductImage
        )
    }

    private fun submitReview(
        productCode: String,
        feedbackData: FeedbackData,
        photos: List<AddToPhotoCommentData>
    ){
        // Each submit replaces the stored job; collection is cancelled when viewModelScope is
        // cleared.
        submitJob = viewModelScope.launch {
            reviewProductUseCase(
                productCode = productCode,
                data = feedbackData,
                photos = photos
            ).collect {
                // Empty leaves the state untouched.
                when (it) {
                    is UIState.Empty -> {}
                    is UIState.Error -> {
                        // errorMessage becomes null when the exception or its message is null;
                        // ResetErrorState clears it after it has been shown.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = it.exception?.message
                        )
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = true
                        )
                    }

                    is UIState.Success -> {
                        _uiState.value = _uiState.value.copy(
                            showSuccessPopUp = true,
                            isLoading = false
                        )
                        // Runs only after the success state is published, recording the submitted
                        // code on the shared manager.
                        OrderDetailManager.instance.setReviewedProduct(productCode)
                    }
                }
            }
        }
    }

    private fun submitReviewClicked(){
        val model = UserAccountManager.getInstance()

        val state = _uiState.value
        // The headline is chosen by exact float match: 4f gives comment_star_four, while 0f or
        // 3.5f gives an empty string.
        val headline =
            if (state.rating == 1f) {
                AppContextProvider.getContext().getString(
                    com.selroren.core.resources.R.string.comment_star_one
                )
            } else if (state.rating == 2f) {
                AppContextProvider.getContext().getString(
                    com.selroren.core.resources.R.string.comment_star_two
                )
            } else if (state.rating == 3f) {
                AppContextProvider.getContext().getString(
                    com.selroren.core.resources.R.string.comment_star_three
                )
            } else if (state.rating == 4f) {
                AppContextProvider.getContext().getString(
                    com.selroren.core.resources.R.string.comment_star_four
                )
            } else if (state.rating == 5f) {
                AppContextProvider.getContext().getString(
                    com.selroren.core.resources.R.string.comment_star_five
                )
            } else {
                ""
            }
        val myFeedBack = FeedbackData()
        // Without a signed-in account, continue does nothing and the state does not change.
        if (model.userAccount != null) {
            // Falls back to "anonymous-" plus the device id when userUid is null.
            myFeedBack.email = model.userUid
                ?: ("anonymous-" + model.deviceId)
            myFeedBack.headline = headline
            myFeedBack.setFeedbackComment(state.comment)
            myFeedBack.setShowUserName(false)
            // toInt truncates, so 4.7f is sent as 4 stars even though its headline is empty.
            myFeedBack.setStarRating(state.rating.toInt())
            myFeedBack.setAlias(model.userAccount.userDisplayName)
            submitReview(
                productCode = state.productCode,
                feedbackData = myFeedBack,
                photos = state.photos
            )
        }
    }

    fun updateUIEvents(event: ReviewScreenUIEvents) {
        when (event) {
            is ReviewScreenUIEvents.UpdateComment -> {
                _uiState.value = _uiState.value.copy(
                    comment = event.comment
                )
            }

            is ReviewScreenUIEvents.UpdateRating -> {
                _uiState.value = _uiState.value.copy(
                    rating = event.rating
                )
            }

            is ReviewScreenUIEvents.AddNewPhoto -> {
                // Builds a new list rather than mutating the current one, so the previous state
                // value is never changed in place.
                val photos = _uiState.value.photos.toMutableList()
                photos.add(event.photo)
                _uiState.value = _uiState.value.copy(
                    photos = photos
                )
            }

            is ReviewScreenUIEvents.RemovePhoto -> {
                val photos = _uiState.value.photos.toMutableList()
                // Removes only the first equal photo and does nothing if the photo is not present.
                photos.remove(event.photo)
                _uiState.value = _uiState.value.copy(
                    photos = photos
                )
            }

            is ReviewScreenUIEvents.ChangeAddPhotoPopUpState -> {
                _uiState.value = _uiState.value.copy(
                    showAddPhotoPopUp = event.value
                )
            }

            ReviewScreenUIEvents.OnContinueClick -> {
                // Submits only when no job exists or the last one has finished, so repeated taps
                // during a request are dropped.
                if (submitJob?.isActive != true) this.submitReviewClicked()
            }

            ReviewScreenUIEvents.ResetErrorState -> {
                _uiState.value = _uiState.value.copy(
                    errorMessage = null
                )
            }
        }
    }
}
