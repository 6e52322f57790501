/*
 * Builds the product review form in Jetpack Compose and turns each user action into a
 * ReviewScreenUIEvents value sent to ReviewScreenViewModel.updateUIEvents. The screen reads one
 * uiState flow from the view model. Rating, comment and photos fill the form, and errorMessage,
 * showSuccessPopUp and showAddPhotoPopUp decide which popups are composed. Photos come from
 * ImagePicker intents that run through a single activity-result launcher, and onPhotoPickerResult
 * turns their result into an AddNewPhoto event. The consent links skip the view model: they write
 * the consent text into OrderDetailManager and then call onSuccess.
 */
package com.selroren.feature.orders.ui.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.github.dhaval2404.imagepicker.ImagePicker
import com.selroren.app.data.product.AddToPhotoCommentData
import com.selroren.app.managers.InformationManager
import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.model.InformationTextType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.popup.CustomPopUpSameButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.statusBarHeight

/**
 * Everything shown comes from model.uiState, and every input goes back through one of the helpers
 * below. onBackClick serves both the top bar back arrow and the dismissal of the success popup.
 * onSuccess is called only from the two consent links.
 */
@Composable
fun ReviewScreen(
    modifier: Modifier = Modifier,
    model: ReviewScreenViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onSuccess: () -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state value recomposes the screen, and that is how the popups below appear and disappear.
    val state by model.uiState.collectAsStateWithLifecycle()
    val localFocusManager = LocalFocusManager.current
    // When no consent text is stored, kvkkContent falls back to an empty string, and that string
    // is what the consent links store as kvkk.
    val consent = InformationManager.getInstance().getConsent(InformationTextType.text_permission)
    val kvkkContent = consent?.description ?: ""

    // The launcher is remembered across recompositions and shared by pickFromCamera and
    // pickFromGallery. Whichever source is used, the result comes back to onPhotoPickerResult.
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPhotoPickerResult(model, result)
    }

    // Error Popup
    state.errorMessage?.let { errorMessage ->
        CustomPopUp(
            onDismiss = { resetErrorState(model) },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = errorMessage,
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }

    // Success Popup
    if (state.showSuccessPopUp) {
        // Dismissing this popup leaves the screen through onBackClick. The showSuccessPopUp flag
        // is not reset here, so the popup stays composed for as long as the state keeps it true.
        CustomPopUp(
            onDismiss = { onBackClick() },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.review_received_title),
                description = stringResource(R.string.review_received_description),
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }

    // Add Photo Popup
    if (state.showAddPhotoPopUp) {
        // The first button opens the camera and the second opens the gallery. onDismiss only
        // hides the popup.
        CustomPopUpSameButton(
            onDismiss = { hideAddPhotoPopUp(model) },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.review_add_photo_title),
                description = stringResource(R.string.review_add_photo_description),
                firstButtonText = stringResource(R.string.review_take_photo),
                secondButtonText = stringResource(R.string.review_pick_from_gallery)
            ),
            onPrimaryClick = { pickFromCamera(context, photoPickerLauncher) },
            onSecondaryClick = { pickFromGallery(context, photoPickerLauncher) }
        )
    }
    // Tapping any empty area of the screen clears focus. The clickable covers the whole column, so
    // taps that children do not consume fall through to it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable { clearFocus(localFocusManager) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pushes the content below the status bar. The number returned by statusBarHeight is used
        // directly as a dp value.
        Spacer(modifier = Modifier.height(statusBarHeight(context.resources).dp))

        // The back arrow goes through invokeBackClick, which only forwards to onBackClick and
        // sends no event to the view model.
        TopBarView(
            model = TopBarComponentUIModel(
                title = stringResource(R.string.evaluate_the_product),
                shouldShowBackIcon = true
            ),
            onBack = { invokeBackClick(onBackClick) }
        )

        Separator()
        // This inner column is the scrolling part of the screen. spacedBy(16.dp) also puts 16dp
        // around each divider, because the dividers are children too.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Rating Component
            RatingContent(
                rating = state.rating,
                onRatingChange = { rating -> updateRating(model, rating) },
                label = state.productName,
                image = state.productImage
            )

            // The comment field below shows an empty string while state.comment is null. Each edit
            // is sent as UpdateComment, and the field only shows the new text once the state
            // reflects it.
            CustomHorizontalDivider()

            // Comment Component
            CommentContent(
                comment = state.comment ?: "",
                onCommentChange = { comment -> updateComment(model, comment) }
            )

            // In the photos row above, tapping a photo removes it at once through RemovePhoto,
            // with no confirmation. The add tile only sets the add-photo popup flag.
            CustomHorizontalDivider()

            // Photos Component
            ReviewPhotosComponent(
                list = state.photos,
                onAddClick = { showAddPhotoPopUp(model) },
                onPhotoClick = { photo -> removePhoto(model, photo) }
            )

            CustomHorizontalDivider()

            // Holds the consent texts and the send button with 16dp side padding. The padding is
            // applied here because the outer scrolling column has none.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val fullText = stringResource(R.string.comment_kvkk_full_text)
                // partialText is the linked phrase in both texts below. HighlightedText looks for
                // this exact string inside each full text, so both resources must contain it for a
                // link to appear.
                val partialText = stringResource(R.string.comment_kvkk_partial_text)
                
                // Tapping the linked phrase stores kvkkContent and calls onSuccess. No event
                // reaches the view model, so rating, comment and photos are not submitted by this
                // tap.
                HighlightedText(
                    text = fullText,
                    highlights = listOf(
                        Highlight(
                            text = partialText,
                            tag = ""
                        ) { acceptKvkkFull(kvkkContent, onSuccess, it) }
                    ),
                    highlightStyle = SpanStyle(
                        color = searchbar_text_color,
                        fontSize = 9.sp,
                        fontFamily = Type.workSansRegular,
                        textDecoration = TextDecoration.Underline
                    ),
                    textStyle = TextStyle(
                        color = searchbar_text_color,
                        fontSize = 9.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
                
                // The second text links the same partialText phrase. Its handler does the same as
                // the first: it stores the consent text and calls onSuccess.
                val newKvkkText = stringResource(R.string.comment_new_kvkk)
                HighlightedText(
                    text = newKvkkText,
                    highlights = listOf(
                        Highlight(
                            text = partialText,
                            tag = ""
                        ) { acceptKvkkPartial(kvkkContent, onSuccess, it) }
                    ),
                    highlightStyle = SpanStyle(
                        color = searchbar_text_color,
                        fontSize = 9.sp,
                        fontFamily = Type.workSansRegular,
                        textDecoration = TextDecoration.Underline
                    ),
                    textStyle = TextStyle(
                        color = searchbar_text_color,
                        fontSize = 9.sp,
                        fontFamily = Type.workSansRegular
                    )
                )

                // The button only sends OnContinueClick. The screen shows any outcome only through
                // state.showSuccessPopUp or state.errorMessage.
                CustomSelrorenButton(
                    outlined = false,
                    text = "Gönder",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onContinueClick(model) }
                )
            }

            // The 40dp bottom space lets the send button scroll clear of the bottom edge.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

// Helper Functions
fun onPhotoPickerResult(model: ReviewScreenViewModel, result: ActivityResult) {
    // A cancelled or failed pick returns a code other than RESULT_OK and adds nothing. The
    // add-photo popup is not hidden here either way.
    if(result.resultCode == Activity.RESULT_OK) {
        val data: Intent? = result.data
        // The picked image's Uri is read from the returned Intent's data. If there is no Uri, no
        // event is sent, and if the Uri has no path, the photo is stored with an empty path.
        val resultPath = data?.data
        resultPath?.let { uri ->
            val photoData = AddToPhotoCommentData(
                path = uri.path ?: "",
                isPhoto = true
            )
            // isPhoto = true marks the photo as a file picked on the device.
            model.updateUIEvents(ReviewScreenUIEvents.AddNewPhoto(photoData))
        }
    }
}
private fun resetErrorState(model: ReviewScreenViewModel) { model.updateUIEvents(ReviewScreenUIEvents.ResetErrorState) }
private fun invokeBackClick(onBackClick: () -> Unit) { onBackClick() }
private fun hideAddPhotoPopUp(model: ReviewScreenViewModel) { model.updateUIEvents(ReviewScreenUIEvents.ChangeAddPhotoPopUpState(false)) }
/**
 * Opens the camera only, with the chosen image cropped and then compressed to a target of 1024 KB.
 * The image is also scaled down to fit within 1080 by 1080 pixels. findActivity is used because
 * ImagePicker.with needs an Activity rather than a plain Context.
 */
private fun pickFromCamera(context: Context, photoPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    ImagePicker.with(context.findActivity())
        .crop()
        .cameraOnly()
        .compress(1024)
        .galleryMimeTypes(
            mimeTypes = arrayOf(
                "image/png",
                "image/jpg",
                "image/jpeg"
            )
        )
        .maxResultSize(1080, 1080)
        .createIntent { photoPickerLauncher.launch(it) }
}
/**
 * Uses the same settings as pickFromCamera but reads from the gallery only, where the PNG and JPEG
 * MIME filter applies.
 */
private fun pickFromGallery(context: Context, photoPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    ImagePicker.with(context.findActivity())
        .crop()
        .galleryOnly()
        .compress(1024)
        .galleryMimeTypes(
            mimeTypes = arrayOf(
                "image/png",
                "image/jpg",
                "image/jpeg"
            )
        )
        .maxResultSize(1080, 1080)
        .createIntent { photoPickerLauncher.launch(it) }
}
/**
 * Passing false asks for focus to be cleared without forcing it, so a focused element may keep
 * focus.
 */
private fun clearFocus(localFocusManager: FocusManager) { localFocusManager.clearFocus(false) }
/**
 * Public helpers like this one wrap a single event so that lambdas in the UI stay one-liners. The
 * view model decides how the value is applied.
 */
fun updateRating(model: ReviewScreenViewModel, rating: Float) { model.updateUIEvents(ReviewScreenUIEvents.UpdateRating(rating)) }
fun updateComment(model: ReviewScreenViewModel, comment: String) { model.updateUIEvents(ReviewScreenUIEvents.UpdateComment(comment)) }
private fun showAddPhotoPopUp(model: ReviewScreenViewModel) { model.updateUIEvents(ReviewScreenUIEvents.ChangeAddPhotoPopUpState(true)) }
fun removePhoto(model: ReviewScreenViewModel, photo: AddToPhotoCommentData) { model.updateUIEvents(ReviewScreenUIEvents.RemovePhoto(photo)) }
/**
 * Writes the screen's consent text into the shared OrderDetailManager instance before onSuccess
 * runs, so whatever onSuccess opens can already read kvkk. The tag argument is the value passed by
 * the Highlight callback.
 */
private fun acceptKvkkFull(kvkkContent: String, onSuccess: () -> Unit, tag: String) {
    OrderDetailManager.instance.kvkk = kvkkContent
    onSuccess()
}
private fun acceptKvkkPartial(kvkkContent: String, onSuccess: () -> Unit, tag: String) {
    OrderDetailManager.instance.kvkk = kvkkContent
    onSuccess()
}
/**
 * Sends the submit event. The view model's later state changes decide whether the success popup or
 * the error popup appears.
 */
private fun onContinueClick(model: ReviewScreenViewModel) { model.updateUIEvents(ReviewScreenUIEvents.OnContinueClick) }
