/*
 * Shows a side drawer where the user picks or creates a collection for one product, driven by
 * CollectionViewModel's uiState. When productId changes, PDPCollectionsScreen sends SetProductId
 * and then AllCollections, collects the state, and chooses the drawer body by screenType.
 * PDPCollectionsHeaderView draws the top bar, whose title depends on that same screenType. A
 * chosen collection id goes back to the caller through onDrawerCloseClick, and a local flag stops
 * the same selection from being reported twice. A loading dialog and an error popup are drawn over
 * the content when the state asks for them.
 */
package com.selroren.feature.profile.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.collections.CollectionScreenType
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.bounceClick
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreen
import com.selroren.feature.profile.collections.sub_screen.NewCollectionAddButton
import com.selroren.feature.profile.collections.sub_screen.PDPNoCollection

/**
 * Top bar for the drawer. The title is add_new_collection for COLLECTIONS_ADD, and
 * collection_selection for every other value, including null. The close icon calls onBackClick,
 * and a Separator follows the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PDPCollectionsHeaderView(
    type: CollectionScreenType?,
    onBackClick: () -> Unit
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text =
                    when (type) {
                        CollectionScreenType.COLLECTIONS_ADD ->
                            stringResource(R.string.add_new_collection)

                        else ->
                            stringResource(R.string.collection_selection)
                    },
                color = searchbar_text_color,
                style =
                    TextStyle(
                        fontFamily = Type.workSansRegular,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        letterSpacing = 0.5.sp,
                    ),
            )
        },
        modifier = Modifier
            .background(Color.White),
        navigationIcon = {
            IconButton(
                onClick = onBackClick
            ) {
                Image(
                    painter = painterResource(R.drawable.icons_close_remove_1),
                    contentDescription = "collections screen close",
                    alignment = Alignment.Center,
                    modifier =
                        Modifier
                            .bounceClick()
                            .size(20.dp)
                            .clickable {
                                onBackClick()
                            },
                )
            }
        },
    )
    Separator()
}

/**
 *  Params
 *
 * viewModel
 * onDrawerCloseClick callback to pass collection id of selected collection while closing the screen
 * */

@Composable
fun PDPCollectionsScreen(
    viewModel: CollectionViewModel,
    onDrawerCloseClick: (String?) -> Unit = {},
    productId: String,
) {
    // Keyed on productId, so a new product gets a fresh false value. True means a selection has
    // already been passed to onDrawerCloseClick for this product, and later recompositions with
    // the same state must not pass it again.
    var selectedThanBackked by remember(productId) { mutableStateOf(false) }
    LaunchedEffect(productId) {
        selectedThanBackked = false
        // set product id
        // this should call before
        // UpdateEvents(AllCollections
        viewModel.updateEvents(CollectionUIState.SetProductId(productId))
        viewModel.updateEvents(CollectionUIState.AllCollections)
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Close the drawer once a collection has been selected for this productId.
    LaunchedEffect(uiState.screenType, uiState.selectedCollectionId, uiState.productId, productId) {
        // The id is copied to a local so the null/empty check and the value passed to the callback
        // are the same value.
        val selectedCollectionId = uiState.selectedCollectionId
        if (!selectedThanBackked) {
            // All three conditions must hold. The productId match stops a CLOSE_COLLECTION state
            // left from an earlier product from closing the drawer for the new one. For example,
            // if uiState.productId is "A" and the parameter is "B", nothing is reported.
            if (
                uiState.screenType == CollectionScreenType.CLOSE_COLLECTION &&
                uiState.productId == productId &&
                !selectedCollectionId.isNullOrEmpty()
            ) {
                // The flag is set before the callback, so if the effect runs again with the same
                // keys, the id is not reported a second time.
                selectedThanBackked = true
                onDrawerCloseClick(selectedCollectionId)
            }
        }
    }

    // The drawer is a fixed 250dp wide and fills the height, on a white background.
    Column(
        modifier =
            Modifier
                .width(250.dp)
                .fillMaxHeight()
                .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f, false) lets this column take up to the remaining height without being forced
        // to fill it.
        Column(
            modifier =
                Modifier
                    .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Closing from the header passes null, meaning the drawer closed with no collection
            // selected.
            PDPCollectionsHeaderView(uiState.screenType, { onDrawerCloseClick(null) })

            when (uiState.screenType) {
                // A null collections wrapper and an empty list both fall through to
                // PDPNoCollection. The CollectionsScreen callback marks the flag and reports the
                // chosen id straight away.
                CollectionScreenType.COLLECTIONS -> {
                    // Render nothing here while loading.
                    if (!uiState.loading) {
                        val collections = uiState.collections?.collections
                        if (!collections.isNullOrEmpty()) {
                            CollectionsScreen(
                                uiState.productId,
                                collections,
                                createNewCollection = { selectedCollectionId ->
                                    selectedThanBackked = true
                                    onDrawerCloseClick(selectedCollectionId)
                                },
                                collectionViewModel = viewModel,
                            )
                        } else {
                            PDPNoCollection(viewModel)
                        }
                    }
                }

                // Creating a collection clears the flag, so a later CLOSE_COLLECTION state
                // carrying a selected id can again trigger the close effect above.
                CollectionScreenType.COLLECTIONS_ADD -> {
                    NewCollectionAddButton(
                        true,
                        createNewCollection = { collectionName ->
                            selectedThanBackked = false
                            viewModel.updateEvents(
                                CollectionUIState.CreateCollection(
                                    collectionName = collectionName,
                                    isAddProduct = true,
                                ),
                            )
                        },
                    )
                }

                // Nothing is drawn for this state; the close effect above handles it.
                CollectionScreenType.CLOSE_COLLECTION -> {
                    // no ui action
                }

                else -> PDPNoCollection(viewModel)
            }
        }
    }

    // The dialog is drawn outside the column, so it covers the drawer content while loading is
    // true.
    if (uiState.loading) {
        LoadingDialog()
    }

    // The popup stays visible as long as errorPopupMessage is non-null. Both dismissing it and
    // pressing OK send ClosePopup to the view model.
    uiState.errorPopupMessage?.let {
        CustomPopUp(
            onDismiss = { viewModel.updateEvents(CollectionUIState.ClosePopup) },
            model =
                CustomPopUpComponentUIModel(
                    title = stringResource(R.string.common_error_title),
                    description = it,
                    firstButtonText = stringResource(R.string.common_ok),
                ),
            onPrimaryClick = {
                viewModel.updateEvents(CollectionUIState.ClosePopup)
            },
        )
    }
}
