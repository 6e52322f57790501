package com.selroren.app.ui.product.combine.bikini

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import kotlinx.coroutines.CoroutineScope

/**
 * The drawer and the browsing content share one DrawerState, scope and DrawerManager, so the
 * browsing layer can drive the drawer that wraps it.
 */
@Composable
private fun BikiniCombineContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    drawerManager: DrawerManager,
    source: MutableInteractionSource,
    bikiniCombineViewModel: BikiniCombineViewModel,
    context: Context,
    noBargainFragment: (String) -> Unit,
    uiState: State<BikiniCombineUiStateModel>,
    goBack: () -> Unit,
    collectionViewModel: CollectionViewModel,
    pendingFavoriteProduct: MutableState<ProductUIModel?>,
    shouldReturnToHome: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The browsing layer gets the State itself, not its value, so its callbacks read
        // showCollectionPopup when they fire rather than at composition time.
        BikiniDrawerWithContent(
            drawerState = drawerState,
            scope = scope,
            drawerManager = drawerManager,
            uiState = uiState.value,
            source = source,
            bikiniCombineViewModel = bikiniCombineViewModel,
            context = context,
            noBargainFragment = noBargainFragment,
            content = {
                BikiniBrowsingLayer(
                    paddingValues = paddingValues,
                    goBack = goBack,
                    noBargainFragment = noBargainFragment,
                    bikiniCombineViewModel = bikiniCombineViewModel,
                    collectionViewModel = collectionViewModel,
                    drawerManager = drawerManager,
                    scope = scope,
                    drawerState = drawerState,
                    uiState = uiState,
                    pendingFavoriteProduct = pendingFavoriteProduct,
                    shouldReturnToHome = shouldReturnToHome
                )
            }
        )
    }
}


@Composable
private fun BikiniBrowsingLayer(
    paddingValues: PaddingValues,
    goBack: () -> Unit,
    noBargainFragment: (String) -> Unit,
    bikiniCombineViewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    drawerManager: DrawerManager,
    scope: CoroutineScope,
    drawerState: DrawerState,
    uiState: State<BikiniCombineUiStateModel>,
    pendingFavoriteProduct: MutableState<ProductUIModel?>,
    shouldReturnToHome: MutableState<Boolean>
) {
    // Only the browsing layer is inset by paddingValues; the drawer around it fills the whole
    // screen.
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // Both callbacks are remembered so the same lambda instance survives recomposition; they
        // only write into state owned by the caller.
        BikiniBrowsingContent(
            uiState = uiState.value,
            goBack = goBack,
            fragmentSideEffect = noBargainFragment,
            bikiniCombineViewModel = bikiniCombineViewModel,
            collectionViewModel = collectionViewModel,
            drawerManager = drawerManager,
            scope = scope,
            drawerState = drawerState,
            returnFragmentClicked = remember { { product: ProductUIModel? -> pendingFavoriteProduct.value = product } },
            shouldReturnToHome = remember { { shouldReturnToHome.value = true } }
        )

        // The collection popup is shown exactly while showCollectionPopup holds a product; dismiss
        // and add events pass that same product back.
        val showCollectionPopup = uiState.value.showCollectionPopup != null

        AnimatedCollectionDrawer(
            showCollectionPopup = showCollectionPopup,
            onCollectionPopupDismiss = { bikiniCombineViewModel.onEvent(BikiniCombineEvent.DismissCollection(uiState.value.showCollectionPopup)) },
            collectionContent = {
                PDPCollectionsScreen(
                    collectionViewModel = collectionViewModel,
                    navController = { selectcollectionName ->
                        if (selectcollectionName != null) {
                            // A chosen collection name adds the pending product first; a null name
                            // skips the add. The popup is dismissed in both cases, and the add is
                            // sent first so it reads showCollectionPopup before the dismiss event
                            // is handled.
                            bikiniCombineViewModel.onEvent(
                                BikiniCombineEvent.AddToCollection(
                                    uiState.value.showCollectionPopup,
                                    selectcollectionName
                                )
                            )
                        }
                        bikiniCombineViewModel.onEvent(
                            BikiniCombineEvent.DismissCollection(
                                uiState.value.showCollectionPopup
                            )
                        )
                    },
                    productId = uiState.value.showCollectionPopup?.productId ?: ""
                )
            }
        )
    }
}

@Composable
private fun BikiniDrawerWithContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    drawerManager: DrawerManager,
    uiState: BikiniCombineUiStateModel,
    source: MutableInteractionSource,
    bikiniCombineViewModel: BikiniCombineViewModel,
    context: Context,
    noBargainFragment: (String) -> Unit,
    content: @Composable () -> Unit
) {
    // Positional arguments are the drawer state, the scope, the drawer sheet and then the main
    // content.
    CustomModalDrawerWithContent(
        drawerState,
        scope,
        {
            BikiniCombineComposableLambda(source, scope, drawerState, drawerManager, uiState, bikiniCombineViewModel, noBargainFragment, context)
        },
        content
    )
}

@Composable
@Preview
fun BikiniCombineScreenPreview() {
    // The preview passes no-op callbacks; a back click only writes a log line.
    val goBack = remember { { Logger.d("Back button clicked") } }
    val context = remember { { _: String -> } }
    val stringContext = remember { { _: String -> } }
    BikiniCombineScreen(
        goBack = goBack,
        returnFragmentClicked = context,
        shouldReturnToHome = stringContext
    )
}
