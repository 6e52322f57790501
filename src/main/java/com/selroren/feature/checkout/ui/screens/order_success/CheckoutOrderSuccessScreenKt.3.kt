package com.selroren.feature.checkout.ui.screens.order_success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.theme.md_theme_light_primary
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.startRateAppFlow
import com.selroren.feature.profile.collections.CollectionViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutOrderSuccessScreen(
    modifier: Modifier = Modifier,
    collectionId: String? = null,
    isPreview: Boolean = false,
    onBackClick: () -> Unit = {},
    onProductClick: (String) -> Unit = {},
    onCollectionSelected: (String) -> Unit = {},
    viewModel: CheckoutOrderSuccessViewModel = hiltViewModel(),
    collectionViewModel: CollectionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val clipboardManager = LocalClipboardManager.current

    // UI State
    var loginPopup by remember { mutableStateOf(false) }
    val uiState by viewModel.uiState.collectAsState()
    // Starts as Empty until the favorite channel emits.
    val productCollectionState by viewModel.favoriteChannel.collectAsState(UIState.Empty())
    
    // Get orderNo from manager
    val orderNo = CheckoutManager.getInstance().getOrderNo()

    // Bottom sheet state
    val scope = rememberCoroutineScope()
    // skipHalfExpanded leaves the sheet only hidden or fully expanded, which matches the fixed
    // sheet height computed below.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

    // Award page visibility
    var earlyHeaderVisible by remember { mutableStateOf(false) }
    
    // Guest login popup state
    var showGuestLoginPopup by remember { mutableStateOf(false) }

    // Product that was just added to favorites
    var favoriteProductCode by remember { mutableStateOf<String?>(null) }
    // Reported by the content and passed to the sheet content.
    var gapHeight by remember { mutableIntStateOf(0) }
    // Measured content height in px, used to size the bottom sheet
    var totalScrollableHeight by remember { mutableIntStateOf(0) }
    // Header height in px, subtracted from the space left for the bottom sheet
    var headerHeight by remember { mutableIntStateOf(0) }

    // Screen dimensions
    val screenHeight = configuration.screenHeightDp.dp
    val sheetMaxHeightFraction = 0.9f
    val contentMaxHeightFraction = 0.75f
    val sheetMaxHeightDp = screenHeight * sheetMaxHeightFraction
    val contentMaxHeightDp = screenHeight * contentMaxHeightFraction

    // Fixed space kept for the price section. It is added to the content height and subtracted
    // from the space under the header.
    val openingPriceHeightDp = 180.dp

    // Sheet height: content plus price section, at least 75% of the screen,
    // at most the space left under the header (which is never below 280.dp)
    val availableSheetHeightDp =
        (sheetMaxHeightDp - with(density) { headerHeight.toDp() } - openingPriceHeightDp).coerceAtLeast(280.dp)
    // Until the content reports a height, 75% of the screen stands in for it. With a screen of
    // 800.dp, a header of 100.dp and no measurement yet: available is 720 - 100 - 180 = 440.dp,
    // and the content term is 600 + 180 = 780.dp, so the sheet gets minOf(780, 440) = 440.dp. The
    // outer minOf wins, so the result can fall below the 75% floor but never below 280.dp.
    val sheetHeightDp = minOf(
        ((if (totalScrollableHeight > 0) with(density) { totalScrollableHeight.toDp() } else contentMaxHeightDp) +
            openingPriceHeightDp).coerceAtLeast(contentMaxHeightDp),
        availableSheetHeightDp
    )
    // Converted with the current density, e.g. 48.dp at density 2.625 is 126 px.
    val headerOffsetPx = with(density) { 48.dp.roundToPx() }

    // Initialization reruns if isPreview changes.
    LaunchedEffect(isPreview) {
        viewModel.initialize(isPreview)
    }

    // Back closes the award page first. Otherwise it is handed to LoginRequestedDialogAction,
    // which gets a getter and setter so it can read and toggle the login popup.
    BackHandler {
        if (earlyHeaderVisible) {
            earlyHeaderVisible = false
        } else {
            LoginRequestedDialogAction(
                context = context,
                onBackClick = onBackClick,
                loginPopupState = {loginPopup},
                setLoginPopup = { loginPopup = it }
            )
        }
    }

    // Keyed on Unit, so this runs only when the screen leaves composition. It reads the current
    // loginPopup value at that moment. If the popup was still open, it is reset and the back
    // callback fires once.
    DisposableEffect(Unit) {
        onDispose {
            if (loginPopup) {
                loginPopup = false
                onBackClick()
            }
        }
    }

    // Order success side effects - only for non-preview mode
    LaunchedEffect(Unit) {
        // Keyed on Unit, so these steps run again only if the screen re-enters composition, not on
        // recomposition. The hosting activity must implement MainActivityActions, or the cast
        // below throws.
        if (!isPreview) {
            // Clear all carts first
            ProductCodesInCartManager.getInstance().clearAllCarts()
            context.findActivity().startRateAppFlow()
            // Saved guest addresses are dropped only for guest checkouts. A logged-in user's
            // addresses are kept.
            if(!UserAccountManager.getInstance().isLogged()){
                AddressManagerKotlin.getInstance().removeAllGuestAddress()
            }
            (context.findActivity() as MainActivityActions).sendCheckoutScreenSuccessEvent(CheckoutManager.getInstance().getCheckoutData().value.totalPrice.toFloat())
        }
    }


    // Lottie composition for the success icon
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.success_icon)
    )
    val composition by compositionResult

    // Loops forever and restarts from the start whenever playback resumes.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = true,
        speed = 1f,
        restartOnPlay = true
    )

    // While the award page shows, the bottom sheet layout and its content leave composition. Their
    // sheet state and measured heights are remembered above, so they survive the swap.
    if (earlyHeaderVisible) {
        val systemUiController = rememberSystemUiController()
        // Runs after every successful recomposition of this branch, so the transparent status bar
        // is reapplied for as long as the award page is visible.
        SideEffect {
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = false)
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(md_theme_light_primary)
        ) {
            Image(
                painter = painterResource(R.drawable.selroren_award_page_image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Image(
                painter = painterResource(R.drawable.ic_back_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 55.dp)
                    .size(24.dp)
                    .align(Alignment.TopStart)
                    .noRippleClick { earlyHeaderVisible = false }
            )
        }
    } else {
        ModalBottomSheetLayout(
            sheetContent = {
                CheckoutOrderSuccessSheetContent(
                    context = context,
                    isPreview = isPreview,
                    sheetMaxHeight = sheetMaxHeightDp,
                    sheetHeight = sheetHeightDp,
                    scope = scope,
                    sheetState = bottomSheetState,
                    headerOffsetPx = headerOffsetPx,
                    gapHeight = gapHeight,
                    onHeaderHeightChange = { headerHeight = it },
                    onTotalScrollableHeightChange = { totalScrollableHeight = it }
                )
            },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
        ) {
            CheckoutOrderSuccessContent(
                modifier = modifier,
                isPreview = isPreview,
                configuration = configuration,
                orderNo = orderNo,
                clipboardManager = clipboardManager,
                collectionId = collectionId,
                scope = scope,
                sheetState = bottomSheetState,
                viewModel = viewModel,
                context = context,
                onBackClick = onBackClick,
                onProductClick = onProductClick,
                progress = progress,
                uiState = uiState,
                onShowAwardPage = { earlyHeaderVisible = true },
                onGapHeightChange = { gapHeight = it },
                totalScrollableHeight = totalScrollableHeight,
                onFavoriteProductChange = { favoriteProductCode = it },
                onGuestLoginRequired = { showGuestLoginPopup = true }
            )
        }
    }

    // Visible while showCollectionPopup is non-null. Dismissing goes through the view model, which
    // owns that state.
    AnimatedCollectionDrawer(
        visible = uiState.showCollectionPopup != null,
        onDismiss = {
            viewModel.dismissCollectionPopup()
        }
    ) {
        CollectionDrawerContent(
            collectionViewModel = collectionViewModel,
            showCollectionPopup = uiState.showCollectionPopup,
            onClickCollection = { selectedCollectionId ->
                viewModel.onCollectionSelected(selectedCollectionId)
            },
            onProductConfirmModeChanged = { isConfirmMode ->
                viewModel.onProductConfirmModeChanged(isConfirmMode)
            }
        )
    }

    // Shows when user adds one of the products to a collection
    if (uiState.showAddedCollectionPopup != null) {
        // A missing image falls back to an empty string.
        AddToCollectionProductBottomDialog(
            productImage = uiState.showAddedCollectionPopup?.productImage ?: "",
            collectionId = uiState.showAddedCollectionPopup?.collectionId,
            onCollectionSelected = { selectedCollectionId ->
                onCollectionSelected(selectedCollectionId)
            },
            onDismiss = {
                viewModel.dismissCollectionPopup()
            }
        )
    }

    // Raised both by the content and by the favorites sheet when a guest taps it. Cancel or
    // dismiss only hides it.
    if (showGuestLoginPopup) {
        val popup = CustomPopUpComponentUIModel(
            title = stringResource(R.string.login_requested_title),
            subTitle = stringResource(R.string.suggest_login_description_text_pop_up),
            primaryButtonText = stringResource(R.string.login_title),
            secondaryButtonText = stringResource(R.string.common_cancel)
        )
        CustomPopUp(
            onDismiss = { showGuestLoginPopup = false },
            popup = popup,
            onClickPrimaryButton = {
                LoginRequestedLoginAction(context = context)
            }
        )
    }

    // Product saved to favorites success bottom sheet
    val successCollectionState = productCollectionState
    // The favorite channel can stay Success after the sheet closes. Clearing favoriteProductCode
    // in onDismiss is what hides the sheet.
    if (successCollectionState is UIState.Success && 
        successCollectionState.data == ProductActionSuccessType.AddedFavorite &&
        favoriteProductCode != null) {
        FavoriteAddedBottomSheet(
            onDismiss = {
                favoriteProductCode = null
                viewModel.dismissSavedCollectionPopup()
            },
            onClick = {
                if (UserAccountManager.getInstance().isLogged()) {
                    viewModel.onAddedToFavoriteClicked(favoriteProductCode, collectionViewModel)
                } else {
                    showGuestLoginPopup = true
                }
            }
        )
    }
}
