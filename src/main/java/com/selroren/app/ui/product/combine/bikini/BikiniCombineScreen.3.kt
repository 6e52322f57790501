package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.feature.profile.collections.CollectionViewModel

@Composable
fun BikiniCombineScreen(
    viewModel: BikiniCombineViewModel = hiltViewModel(),
    collectionViewModel: CollectionViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onCollectionSelected: (productImage: String) -> Unit,
    onNavigate: (String) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Name of the selected DrawerType, kept across configuration changes
    val selectedVisualization =
        rememberSaveable { mutableStateOf<String?>(null) }
    // Remembered once, so the manager is built from the selection restored by rememberSaveable and
    // writes every change back to it. The saved name must match a DrawerType constant, because
    // valueOf throws otherwise.
    val drawerManager =
        remember {
            DrawerManager(
                selectedVisualization.value?.let { DrawerType.valueOf(it) },
            ) { visualization ->
                selectedVisualization.value = visualization
            }
        }
    val mutableInteractionSource = remember { MutableInteractionSource() }

    val showLoginPopUp = remember { mutableStateOf(false) }
    // Keyed on Unit, so one collector listens for auth events for the whole life of this screen.
    // Only RequiresSignIn opens the login popup.
    LaunchedEffect(Unit) {
        AuthResultManager.events.collect {
            if (it == AuthResult.RequiresSignIn) showLoginPopUp.value = true

        }
    }
    // A null value means no favorite action is pending, so the added-favorite sheet stays hidden.
    val favoriteActionState = remember { mutableStateOf<FavoriteActionType?>(null) }
    val favoriteChannel by viewModel.favoriteChannel.collectAsStateWithLifecycle(UIState.Empty())
        // Zero insets stop Scaffold from padding for system bars, so only its own innerPadding is
        // passed down.
        Scaffold(
            contentWindowInsets = WindowInsets(
                0,
                0,
                0,
                0,
            ),
        ) {
            SquFlexCombinePage(
                drawerState = drawerState,
                coroutineScope = coroutineScope,
                drawerManager =drawerManager,
                mutableInteractionSource = mutableInteractionSource,
                viewModel = viewModel,
                context = context,
                onNavigate = onNavigate,
                uiState = uiState,
                onBackClick = onBackClick,
                collectionViewModel = collectionViewModel,
                favoriteActionState = favoriteActionState,
                showLoginPopUp = showLoginPopUp,
                innerPadding = it,
            )
        }

    if (uiState.value.isLoading) {
        LoadingDialog()
    }
    if (uiState.value.showAddedCartProductPopup != null) {
        val products = uiState.value.showAddedCartProductPopup

        // Keyed on the product list, so the drawer is closed once per new result. It closes only
        // when a combination of more than one product was added.
        LaunchedEffect(products) {
            if ((uiState.value.showAddedCartProductPopup?.size ?: 0) > 1) {
                drawerState.close()
            }
        }

        // Only multi-product additions get a count text; for example, 3 products fill the string
        // with 3. A single product gets no description.
        val description =
            if ((products?.size ?: 0) > 1) {
                stringResource(
                    R.string.s_products_of_the_combination_were_added_to_the_cart,
                    products?.size ?: 0,
                )
            } else {
                null
            }
        // The dialog shows the first product's image, or an empty URL when the list is empty.
        AddToProductBottomDialog(
            description = description,
            imageUrl = products?.firstOrNull()?.image ?: "",
            onPrimaryAction = {
                onBackClick()
                context.hideKeyboard()
            },
            onDismiss = {
                viewModel.onEvent(BikiniCombineEvent.DismissAddedCartProductPopup)
            },
        )
    }

    if (uiState.value.showAddedCollectionPopup != null) {
        val data = uiState.value.showAddedCollectionPopup
        val imageUrl = data?.productImage ?: ""
        val existingCollectionId = data?.collectionId
        AddToCollectionProductBottomDialog(
            imageUrl = imageUrl,
            existingCollectionId = existingCollectionId,
            onSelect = { collectionTitle ->
                viewModel.onEvent(BikiniCombineEvent.DismissCollectionAddedPopup)
                onCollectionSelected(collectionTitle)
            },
            onDismiss = {
                viewModel.onEvent(BikiniCombineEvent.DismissCollectionAddedPopup)
            },
        )
    }

    if (showLoginPopUp.value) {
        CustomPopUp(
            onActionClick =  remember {
                {showLoginPopUp.value = false
                    // Hides the popup and reports success to whatever is waiting on
                    // AuthResultManager.
                    AuthResultManager.triggerSuccess()} },
            uiModel =
                CustomPopUpComponentUIModel(
                    title = stringResource(id = R.string.login_requested_title),
                    description = stringResource(id = R.string.suggest_login_description_text_pop_up),
                    buttonText = stringResource(id = R.string.login_title),
                    cancelText = stringResource(id = R.string.common_cancel),
                ),
            onCancelClick = remember(context){{
                // Cancelling closes the whole activity before dropping the pending auth request.
                val activity = context.findActivity()
                activity?.finish()
                AuthResultManager.cancelPending()
            }},
        )
    }

    val state = favoriteChannel
    // The sheet appears only for an AddedFavorite success with a pending action. Clearing
    // favoriteActionState hides it, and every other state goes to the response handler.
    if (state is UIState.Success &&
        state.data == ProductActionSuccessType.AddedFavorite &&
        favoriteActionState.value != null
    ) {
        FavoriteAddedBottomSheet(
            onMyFavoritesClick = remember(viewModel) {
                {viewModel.onEvent(
                    BikiniCombineEvent.HandleFavoriteAddedActionTap(
                        favoriteActionState.value,
                    ),
                )
                // Runs after the event above, which has already read the pending action. Clearing
                // it first would send null.
                favoriteActionState.value = null}
            },
            onBottomSheetCloseCallback = remember(viewModel){{
                favoriteActionState.value = null
            }},
        )
    } else {
        HandleFavoriteActionResponse(
            state =favoriteChannel,
            onHandled = remember(viewModel){{
                viewModel.onEvent(BikiniCombineEvent.ConsumeFavoriteSideEffect)
            }}
        )
    }
}
