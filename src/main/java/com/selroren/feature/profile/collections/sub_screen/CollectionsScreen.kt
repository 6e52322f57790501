/*
 * Renders a product's collection picker as a lazy list: a button that expands into a form for
 * naming a new collection, followed by one row per cached collection that toggles whether the
 * given product belongs to it. Each row decides membership through getCollectionByProductId and,
 * on tap, sends an add or remove event to CollectionViewModel through updateEvents. The create
 * path also goes through updateEvents, wrapped as a CreateCollection event. NewCollectionAddButton
 * keeps its open or closed state locally and swaps itself for NewCollectionAddForm, which checks
 * the typed name before calling the supplied callback and shows a popup when it rejects the name.
 * Rows share no state with each other; they reflect whatever collectionsData and productId the
 * caller passes on each recomposition.
 */
package com.selroren.feature.profile.collections.sub_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.data.collection.CacheCollectionsData.CacheCollectionsDetails
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.theme.Pinkfa5372
import com.selroren.core.ui.theme.ProductPriceBgColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.profile.collections.CollectionViewModel

/**
 * Declared as a ColumnScope extension, so it can only be called from inside a Column's content
 * lambda. productId may be null and is handed unchanged to getCollectionByProductId for every row.
 */
@Composable
fun ColumnScope.CollectionsScreen(
    productId: String?,
    collectionsData: List<CacheCollectionsDetails>,
    createNewCollection: (String) -> Unit,
    collectionViewModel: CollectionViewModel,
) {
    // Read once here so that each row's widthPercent modifiers get the same current configuration.
    val configuration = LocalConfiguration.current
    LazyColumn {
        // Add new collection item
        item {
            // Always starts collapsed. A typed name is wrapped as CreateCollection(name, false)
            // and handed to the view model instead of being handled in this composable.
            NewCollectionAddButton(
                isOpenFormField = false,
                createNewCollection = {
                    collectionViewModel.updateEvents(CollectionUIState.CreateCollection(it, false))
                }
            )
        }

        // Extra spacer for layout
        item {
            Spacer(
                modifier = Modifier.height(0.dp)
            )
        }

        // Process collections in parallel
        collectionsData.parallelStream()
            .forEachOrdered { collection ->
                item {
                    // Membership is worked out again each time the row composes, so once the view
                    // model changes the cached data and the list recomposes, the colors, the
                    // trailing icon and the tap action all change together. For example, if
                    // getCollectionByProductId returns an entry, checkIsExist is true, the row is
                    // filled with ProductPriceBgColor and a tap sends RemoveCollectionToProduct.
                    val checkIsExist: Boolean =
                        collection.getCollectionByProductId(productId = productId) != null

                    // Modifier order matters here. The outer padding spaces the rows apart, the
                    // background fills the 60dp box, the 1dp padding insets the border from the
                    // edge of the fill, and the final 10dp padding insets the contents. Selected
                    // rows use one color for both fill and border; unselected rows get a white
                    // fill with a searchbar_bg border.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(
                                if (checkIsExist) ProductPriceBgColor else Color.White,
                                RoundedCornerShape(5.dp),
                            )
                            .padding(1.dp)
                            .border(
                                1.dp,
                                if (checkIsExist) ProductPriceBgColor else searchbar_bg,
                                RoundedCornerShape(5.dp)
                            )
                            .padding(10.dp)
                            .noRippleClick {
                                // The click lambda captures checkIsExist from this composition, so
                                // each tap toggles relative to the state the row currently shows.
                                // The id is turned into a String with a template because both
                                // events take a String collectionId.
                                if (checkIsExist) {
                                    collectionViewModel.updateEvents(
                                        CollectionUIState.RemoveCollectionToProduct(
                                            collectionId = "${collection.collectionId}"
                                        )
                                    )
                                } else {
                                    collectionViewModel.updateEvents(
                                        CollectionUIState.AddCollectionToProduct(
                                            collectionId = "${collection.collectionId}"
                                        )
                                    )
                                }
                            }
                    ) {
                        // Asks for a 76 by 76 version of the image, twice the 38dp it is drawn at.
                        // If editedTheUrl returns null, an empty URL is passed, with
                        // icons_bookmark_3 given as the placeholder.
                        SelrorenImageView(
                            imageUrl = ImageDownloaderUtil.editedTheUrl(
                                "${collection.collectionImage}",
                                height = 76,
                                width = 76
                            ) ?: "",
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(38.dp),
                            placeholderRes = R.drawable.icons_bookmark_3
                        )
                        // Horizontal gap between the image and the name, sized as a fraction
                        // through widthPercent and the configuration read above.
                        Spacer(modifier = Modifier.widthPercent(0.026f, configuration))
                        // The name's color follows the same selected or unselected state as the
                        // row's fill, and its width is capped at a fraction of the screen through
                        // widthPercent.
                        Text(
                            text = "${collection.collectionName}",
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                color = if (checkIsExist) {
                                    Pinkfa5372
                                } else TextColorNavyBlue,
                                fontSize = 11.sp,
                                fontFamily = Type.workSansRegular
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .widthPercent(0.25f, configuration)
                        )
                        // This weighted spacer takes all the leftover width, which pushes the
                        // check icon or the Select box to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // Selected rows show a check icon with 8dp on each side. Unselected rows
                        // show a bordered Select label instead, so each row always has exactly one
                        // trailing marker.
                        if (checkIsExist) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(id = R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(Alignment.CenterVertically)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        } else {
                            Box(
                                Modifier
                                    .width(45.dp)
                                    .height(30.dp)
                                    .align(Alignment.CenterVertically)
                                    .border(1.dp, Pinkfa5372, RoundedCornerShape(5.dp))
                            ) {
                                Text(
                                    text = stringResource(R.string.common_select),
                                    textAlign = TextAlign.Center,
                                    style = TextStyle(
                                        color = Pinkfa5372,
                                        fontSize = 11.sp,
                                        fontFamily = Type.workSansRegular
                                    ),
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                        }
                    }
                }
            }

        // Final spacer
        item {
            Spacer(
                modifier = Modifier.height(0.dp),
            )
        }
    }
}

/**
 * isOpenFormField only sets the first value of the remembered flag, and later changes to the
 * argument are ignored. Nothing here sets the flag back to false, so once the form is open it
 * stays open until this composable leaves composition.
 */
@Composable
fun NewCollectionAddButton(
    isOpenFormField: Boolean,
    createNewCollection: (String) -> Unit
) {
    var isAddNewCollectionSheetOpen by remember {
        mutableStateOf(isOpenFormField)
    }
    if (!isAddNewCollectionSheetOpen) {
        // While collapsed, a full-width button is shown, and clicking it flips the flag so the
        // form replaces it on the next recomposition.
        CustomSelrorenButton(
            outlined = false,
            text = stringResource(R.string.add_new_collection),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = {
                isAddNewCollectionSheetOpen = !isAddNewCollectionSheetOpen
            }
        )
    } else {
        NewCollectionAddForm(
            createNewCollection = createNewCollection,
        )
    }
}

/**
 * The typed text, the error flag and the first-focus flag are all remembered locally, so they
 * reset whenever the form leaves composition and comes back.
 */
@Composable
fun NewCollectionAddForm(
    createNewCollection: (String) -> Unit,
) {
    // Destructuring takes the first requester from createRefs. It is attached to the text field
    // below so that focus can be requested there.
    val (focusRequester) = FocusRequester.createRefs()
    var collectionNameText by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    var showError by remember { mutableStateOf(false) }
    // Guards the automatic focus so that later layout passes do not pull focus back after the user
    // clears it with Done.
    var initialFocusRequested by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The collection_name resource is passed as text and the typed value as label.
        // onValueChange keeps collectionNameText in step with every edit, and Done on the keyboard
        // only clears focus without saving.
        CustomBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onGloballyPositioned {
                    // Runs each time the field's layout position is reported, but focus is
                    // requested only on first appearance.
                    if (!initialFocusRequested) {
                        initialFocusRequested = true
                        focusRequester.requestFocus()
                    }
                },
            text = stringResource(R.string.collection_name),
            label = collectionNameText,
            onValueChange = {
                collectionNameText = it
            },
            onDone = {
                focusManager.clearFocus()
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
        )
        // Saving is the only path that calls createNewCollection. Length counts raw characters
        // with no trimming, so "ab" with length 2 opens the error popup, while "abc" with length 3
        // is passed on as it stands.
        CustomSelrorenButton(
            outlined = true,
            text = stringResource(R.string.saved),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            onClick = {
                // Names shorter than three characters are rejected
                if (collectionNameText.isEmpty() || collectionNameText.length < 3) {
                    // Setting the flag brings up the popup below on the next recomposition, and
                    // the typed text is left unchanged.
                    showError = true
                } else {
                    createNewCollection(collectionNameText)
                }
            }
        )
    }

    // Shown only while showError is true. Dismissing clears the flag, so a later rejected save can
    // show the popup again.
    if (showError) {
        CustomPopUp(
            onDismiss = {
                showError = false
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = stringResource(R.string.common_check_information_text),
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
}
