/*
 * Builds the screen shown after an order is placed: a success page with the order number, order
 * info, related products and survey or assistance buttons, a modal bottom sheet holding the survey
 * web view, an end-edge drawer for picking a collection, and popups for guest login and added
 * favorites. CheckoutOrderSuccessScreen holds the screen state and passes values and callbacks
 * through CheckoutOrderSuccessContent and CheckoutOrderSuccessSheetContent, which forward them by
 * position into OrderSuccessContent and SurveyBottomSheetContent. Measured heights come back up
 * through callbacks and resize the sheet. Product actions reach CheckoutOrderSuccessViewModel as
 * events, and leaving the screen clears the order number in CheckoutManager before navigating.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.selroren.feature.checkout.ui.screens.order_success

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selroren.core.resources.R
import com.selroren.app.R as AppR
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.findActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import com.selroren.core.ui.theme.OverlayScrimColor
import kotlin.math.roundToInt
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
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
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.theme.md_theme_light_primary
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.startRateAppFlow
import com.selroren.feature.profile.collections.CollectionViewModel
import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.accompanist.systemuicontroller.SystemUiController
import com.selroren.app.managers.RemoteConfigAccess
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.openGooglePlay
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.buttonBackgroundColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.whiteColor
import timber.log.Timber
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.selroren.app.managers.CollectionsManager
import com.selroren.core.data.navigation.RegisterNavArgs
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.theme.Black
import com.selroren.core.ui.theme.CustomFontFamily
import com.selroren.core.ui.theme.GreenCallout
import com.selroren.core.ui.theme.ProductPriceBgColor
import com.selroren.core.ui.utils.launchRegister
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextDecoration
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.web_view.SurveyWebView
import com.selroren.core.ui.theme.Pinkfa5372
import com.selroren.core.ui.theme.TutorialTitleTextColor
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.utils.ImageDownloaderUtil

/**
 * Card asking for notification permission, drawn only on Android 13 and later while the status is
 * not granted. The status from checkNotificationPermissionStatus has three values. Null shows an
 * Allow button that launches the system request. False adds an instruction line and turns the
 * button into a link to the app settings. True hides the card. The request result writes straight
 * into the state, so a grant hides the card and a refusal switches it to the settings form.
 */
@Composable
private fun AllowPermissionNotificationsView() {
    val context = LocalContext.current
    // Seeded synchronously so the first frame already knows whether to show the card. Remember
    // keeps the value across recompositions until the launcher callback or the effect below writes
    // it.
    val notificationPermissionGranted =
        remember { mutableStateOf(checkNotificationPermissionStatus(context = context)) }
    // The launcher has to be registered during composition, before any click can call launch. Its
    // callback only reports granted or not, so a refusal becomes false and never null.
    val launcher =
        rememberLauncherForActivityResult(
            contract =
                ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                notificationPermissionGranted.value = isGranted
            }
        )

    // Re-reads the status once when the card enters composition. The Unit key means it does not
    // run again on recomposition, and onDispose has nothing to release.
    DisposableEffect(key1 = Unit) {
        notificationPermissionGranted.value =
            checkNotificationPermissionStatus(context = context)
        onDispose { }
    }

    // The version check matters because POST_NOTIFICATIONS is a runtime permission only from API
    // 33. On older versions the card is never drawn, whatever areNotificationsEnabled returned.
    if (notificationPermissionGranted.value != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Column(
            modifier =
                Modifier
                    .padding(all = 16.dp)
                    .fillMaxWidth()
                    .background(color = transparentGrayBackgroundColor, shape = RoundedCornerShape(5))
                    .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier =
                    Modifier.size(size = 44.dp),
                painter = painterResource(id = R.drawable.icons_delivery_clock_time_2_1),
                contentDescription = null,
                tint = pinkfa5372
            )

            Spacer(modifier = Modifier.height(height = 16.dp))

            Text(
                textAlign = TextAlign.Center,
                text = stringResource(R.string.allow_notifications_track_your_order_instantly),
                style = CustomTextStyle.regularNavyBlueMedium,
            )

            // Only the false state, where the system request is no longer offered, gets the extra
            // line telling the user how to turn notifications on by hand.
            if (notificationPermissionGranted.value == false) {
                Spacer(modifier = Modifier.height(height = 10.dp))

                Text(
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.instruction_to_turn_on_android_notifications),
                    style = CustomTextStyle.regularLightGreyMedium,
                )
            }

            CustomSelrorenButton(
                outlined = false,
                text =
                    stringResource(
                        if (notificationPermissionGranted.value == false) {
                            R.string.go_to_settings
                        } else {
                            R.string.allow
                        }
                    ),
                textSizeFilled = 12.sp,
                modifier = Modifier.padding(top = 16.dp),
                onClick = {
                    if (notificationPermissionGranted.value == null) {
                        // Null means the request can still be shown, so the system dialog is
                        // launched; its answer arrives in the launcher callback above.
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else if (notificationPermissionGranted.value == false) {
                        // For false the app details screen opens instead. The status is written
                        // only by the launcher callback and the effect above.
                        openAppSettings(context)
                    }
                },
            )
        }
    }
}

// true: granted, false: denied with rationale available, null: not requested yet
private fun checkNotificationPermissionStatus(context: Context): Boolean? {
    // The order of the when branches matters. A granted permission wins even when a rationale
    // would be shown, and only an ungranted permission with a rationale becomes false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationsPermissionState =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        // The rationale query takes an Activity, so the context is passed through findActivity
        // first.
        val shouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                context.findActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            )

        when {
            notificationsPermissionState == PackageManager.PERMISSION_GRANTED -> true
            shouldShowRequestPermissionRationale -> false
            else -> null
        }
    } else {
        // Below API 33 there is no runtime permission, so the app-wide notification switch decides
        // and the result is never null.
        context.areNotificationsEnabled()
    }
}

/**
 * Reads the NotificationManager system service and returns its app-level notifications switch.
 */
private fun Context.areNotificationsEnabled(): Boolean {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    return notificationManager.areNotificationsEnabled()
}

/**
 * Opens this app's page in the system settings, where the user can turn notifications on by hand.
 */
private fun openAppSettings(context: Context) {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        // Uri.fromParts with the package scheme and the app's own package name builds the data URI
        // that the details screen reads to know which app to show.
        val uri = Uri.fromParts("package", context.packageName, null)
        it.data = uri
    }.also {
        context.startActivity(it)
    }
}

/**
 * Side drawer 250 dp wide that slides in from the end edge over a dimming scrim. Its position is
 * one Animatable pixel offset: 0 is fully open and drawerWidthPx is pushed fully past the edge,
 * for example 750 px at density 3. A change to visible restarts the LaunchedEffect. That cancels
 * any running slide and animates from the current position toward the new target over 300 ms, so
 * quick toggles reverse smoothly.
 */
@Composable
fun AnimatedCollectionDrawer(
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val drawerWidth = 250.dp
    val drawerWidthPx = with(density) { drawerWidth.toPx() }
    // The start value follows the first visible value, so a drawer that starts open does not slide
    // in on entry. Later changes only move the target.
    val offsetX = remember { Animatable(if (visible) 0f else drawerWidthPx) }
    var showBackground by remember { mutableStateOf(visible) }

    LaunchedEffect(visible) {
        // The scrim flag flips before the slide starts. On close the scrim vanishes at once while
        // the drawer is still sliding out, and on open it appears on the first frame.
        showBackground = visible
        offsetX.animateTo(
            targetValue = if (visible) 0f else drawerWidthPx,
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Drawer is drawn only while it is at least partly on screen
        if (offsetX.value < drawerWidthPx) {
            // Scrim behind the drawer; tapping it dismisses the drawer
            if (showBackground) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(OverlayScrimColor)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Tapping the scrim only reports the dismissal. The drawer closes when
                            // the caller turns visible to false.
                            onDismiss()
                        }
                )
            }

            // Drawer slides in from the end edge
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(drawerWidth)
                    .align(Alignment.CenterEnd)
                    .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            ) {
                // The offset lambda is read in the layout phase, so each animation frame moves the
                // fixed-width box without recomposing the content.
                content()
            }
        }
    }
}

/**
 * Screen entry point. It shows either the full-screen award page or the normal layout, where the
 * success content sits under a survey bottom sheet. The collection drawer and the popups come
 * after that and draw on top when their conditions hold. Both view models default to Hilt-provided
 * instances.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutOrderSuccessScreen(
    modifier: Modifier = Modifier,
    guestMail: String? = null,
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
    // uiState drives the product list, survey visibility and the collection popups.
    val uiState by viewModel.uiState.collectAsState()
    // The favorite channel starts as UIState.Empty, so the favorite sheet stays hidden until the
    // channel reports a success.
    val productCollectionState by viewModel.favoriteChannel.collectAsState(UIState.Empty())
    
    // Get orderNo from manager
    val orderNo = CheckoutManager.getInstance().orderNo

    // Bottom sheet state
    val scope = rememberCoroutineScope()
    // skipHalfExpanded makes show() go straight to fully expanded instead of stopping half way.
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
    // gapHeight is the content height captured when the survey is opened. The sheet content
    // compares each newly reported height against it.
    var gapHeight by remember { mutableIntStateOf(0) }
    // Measured content height in px, used to size the bottom sheet
    var totalScrollableHeight by remember { mutableIntStateOf(0) }
    // Header height in px, subtracted from the space left for the bottom sheet
    var headerHeight by remember { mutableIntStateOf(0) }

    // Screen dimensions
    val screenHeight = configuration.screenHeightDp.dp
    val sheetMaxHeightFraction = 0.9f
    val contentMaxHeightFraction = 0.75f
    // For example, on an 800 dp screen the sheet cap is 720 dp and the content floor is 600 dp.
    val sheetMaxHeightDp = screenHeight * sheetMaxHeightFraction
    val contentMaxHeightDp = screenHeight * contentMaxHeightFraction

    // A fixed allowance that is added to the content height and also reserved out of the space
    // below the header.
    val openingPriceHeightDp = 180.dp

    // Sheet height: content plus price section, at least 75% of the screen,
    // at most the space left under the header (which is never below 280.dp)
    val availableSheetHeightDp =
        (sheetMaxHeightDp - with(density) { headerHeight.toDp() } - openingPriceHeightDp).coerceAtLeast(280.dp)
    // Worked example for an 800 dp screen with a 60 dp header and no measured height. Available =
    // max(720 − 60 − 180, 280) = 480 dp. The content side is 600 + 180 = 780 dp, already above the
    // 600 dp floor. The minimum gives 480 dp. Available never exceeds 0.9·h − 180, so it stays
    // below the 0.75·h floor on screens between about 374 and 1200 dp; on those screens the space
    // under the header decides.
    val sheetHeightDp = minOf(
        ((if (totalScrollableHeight > 0) with(density) { totalScrollableHeight.toDp() } else contentMaxHeightDp) +
            openingPriceHeightDp).coerceAtLeast(contentMaxHeightDp),
        availableSheetHeightDp
    )
    // 48 dp rounded to whole pixels, for example 132 px at density 2.75. The sheet content uses it
    // as the smallest height change it will accept.
    val headerOffsetPx = with(density) { 48.dp.roundToPx() }

    LaunchedEffect(isPreview) {
        // The key is isPreview, so initialize runs on the first composition and again only if the
        // preview flag changes.
        viewModel.initialize(isPreview)
    }

    BackHandler {
        // A back press first closes the award page and stays on the screen. Only when the page is
        // closed does back navigate home through LoginRequestedDialogAction.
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

    DisposableEffect(Unit) {
        onDispose {
            // Runs when the screen leaves composition. loginPopup is a delegated state read at
            // that moment, so onBackClick fires here only if the flag is still set, and the flag
            // is reset first so this cannot fire twice.
            if (loginPopup) {
                loginPopup = false
                onBackClick()
            }
        }
    }

    // Order success side effects - only for non-preview mode
    LaunchedEffect(Unit) {
        // The Unit key makes these steps run once each time the screen enters composition. They
        // are skipped in preview, so previews touch no carts, addresses or analytics. The last
        // step casts the host activity to MainActivityActions, so the host must implement it or
        // the cast throws. It reports the checkout total as a Float.
        if (!isPreview) {
            // Clear all carts first
            ProductCodesInCartManager.getInstance().clearAllCarts()
            startRateAppFlow(context.findActivity())
            // Guest addresses are removed only for users who are not logged in.
            if(!UserAccountManager.getInstance().isLogged()){
                AddressManagerKotlin.getInstance().removeAllGuestAddress()
            }
            (context.findActivity() as MainActivityActions).sendCheckoutScreenSuccessEvent(CheckoutManager.getInstance().checkoutData.value.totalPrice.toFloat())
        }
    }


    // Lottie composition for the success icon
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.success_icon)
    )
    val composition by compositionResult

    // Loops the success animation forever with restartOnPlay. The resulting progress is handed
    // down to CheckoutOrderSuccessContent as its progress argument.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = true,
        speed = 1f,
        restartOnPlay = true
    )

    // The award page replaces the whole layout, so the bottom sheet and the success content leave
    // composition while it is shown.
    if (earlyHeaderVisible) {
        val systemUiController = rememberSystemUiController()
        // SideEffect reapplies the transparent status bar with light icons after every successful
        // recomposition of this branch.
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
            // The back circle only clears the award flag and returns to the normal layout, just as
            // a back press does.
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
        // The sheet starts hidden and is shown only by the survey opener in the content. The sheet
        // content reports the header height and content heights back into screen state, and that
        // state recomputes sheetHeightDp.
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
                guestMail = guestMail,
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

    // Drawn after the main layout so it sits on top. Visibility follows showCollectionPopup, and a
    // dismissal sends the product currently in the popup back to the view model.
    AnimatedCollectionDrawer(
        visible = uiState.showCollectionPopup != null,
        onDismiss = {
            viewModel.onEvent(CheckoutOrderSuccessEvent.DismissCollection(uiState.showCollectionPopup))
        }
    ) {
        // Passes its own collectAsState of uiState, so the popup callbacks read the latest popup
        // product at the moment they fire.
        CollectionPopupContent(collectionViewModel, viewModel, viewModel.uiState.collectAsState())
    }

    // Shows when user adds one of the products to a collection
    if (uiState.showAddedCollectionPopup != null) {
        // A missing image falls back to an empty URL. A null selected id is dropped, and any id
        // that is picked goes up through onCollectionSelected.
        AddToCollectionProductBottomDialog(
            imageUrl = uiState.showAddedCollectionPopup?.productImage ?: "",
            collectionId = uiState.showAddedCollectionPopup?.collectionId,
            onCollectionSelected = { selectedCollectionId ->
                selectedCollectionId?.let(onCollectionSelected)
            },
            onDismissRequest = {
                dismissCollectionPopup(viewModel)
            }
        )
    }

    // Opened when a guest tries a favorite or collection action. The primary button starts the
    // check-user flow, and dismissing only hides the popup.
    if (showGuestLoginPopup) {
        val popup = CustomPopUpComponentUIModel(
            title = stringResource(R.string.login_requested_title),
            description = stringResource(R.string.suggest_login_description_text_pop_up),
            firstButtonText = stringResource(R.string.login_title),
            secondButtonText = stringResource(R.string.common_cancel)
        )
        CustomPopUp(
            onDismiss = { showGuestLoginPopup = false },
            model = popup,
            onPrimaryClick = {
                openCheckUser(context)
            }
        )
    }

    // Product saved to favorites success bottom sheet
    val successCollectionState = productCollectionState
    // The local copy allows the smart cast, because a delegated state property cannot be
    // smart-cast. The sheet needs three things at once: a success result, of the added-favorite
    // kind, and a pending product code. Removing a favorite leaves the code null, so that success
    // never opens this sheet.
    if (successCollectionState is UIState.Success && 
        successCollectionState.data == ProductActionSuccessType.AddedFavorite &&
        favoriteProductCode != null) {
        // Dismissing clears the code and resets the channel, so the same success is not shown
        // again. Add to collection looks the code up in purchaseProducts and does nothing if the
        // product is no longer there.
        FavoriteAddedBottomSheet(
            onDismissRequest = {
                favoriteProductCode = null
                viewModel.onEvent(CheckoutOrderSuccessEvent.ResetFavoriteChannel)
            },
            onAddToCollection = {
                uiState.purchaseProducts.firstOrNull { it.productId == favoriteProductCode }?.let { product ->
                    handleCollectionAction(product, viewModel, collectionViewModel) { showGuestLoginPopup = true }
                }
            }
        )
    }
}

/**
 * Page under the survey sheet: OrderSuccessContent with the screen's callbacks, in the argument
 * order OrderSuccessBody uses.
 */
@Composable
fun CheckoutOrderSuccessContent(
    modifier: Modifier,
    isPreview: Boolean,
    configuration: Configuration,
    orderNo: String?,
    clipboardManager: ClipboardManager,
    guestMail: String?,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    viewModel: CheckoutOrderSuccessViewModel,
    context: Context,
    onBackClick: () -> Unit,
    onProductClick: (String) -> Unit,
    progress: Float,
    uiState: CheckoutOrderSuccessUIStateModel,
    onShowAwardPage: () -> Unit,
    onGapHeightChange: (Int) -> Unit,
    totalScrollableHeight: Int,
    onFavoriteProductChange: (String?) -> Unit,
    onGuestLoginRequired: () -> Unit
) {
    // Arguments are positional, so each one fills the OrderSuccessContent parameter at the same
    // place, whatever its name there. The progress fills topBarHeight, the loading flag is true in
    // preview or for guests, guestMail fills phoneNumber, and the lambdas fill onCancelClick
    // through onTrackDevClick in order.
    OrderSuccessContent(
        modifier,
        !isPreview,
        configuration,
        progress,
        orderNo ?: "",
        clipboardManager,
        uiState.isSurveyVisible,
        isPreview || !UserAccountManager.getInstance().isLogged(),
        uiState.purchaseProducts,
        guestMail ?: "",
        onShowAwardPage,
        {
            // As in OrderSuccessBody: the survey opens only outside preview with a non-blank URL.
            // The height measured so far is handed to the sheet as the base of its threshold.
            if (!isPreview && RemoteConfigAccess.surveyUrl.isNotBlank()) {
                // Keeps the current measured height as the base that the sheet content compares
                // new heights against.
                onGapHeightChange(totalScrollableHeight)
                // show() suspends while the sheet animates, so it is launched in the screen scope
                // rather than run inside the click handler.
                scope.launch { sheetState.show() }
                // The view model is told once the show is launched, not after the animation
                // completes.
                viewModel.onSurveyOpened()
            }
        },
        {
            if (!isPreview) {
                // Home navigation is skipped in preview, but onBackClick still runs in both cases.
                goToHomeScreen(context.findActivity() as MainActivityActions)
            }
            onBackClick()
        },
        {
            if (!isPreview) {
                // Register navigation and closing run inside the callback passed to
                // setOrderNo(null), not directly. The Boolean passed to that callback is ignored.
                CheckoutManager.getInstance().setOrderNo(null) { _: Boolean ->
                    goToRegister(context, guestMail)
                    onBackClick()
                }
            }
        },
        { openGooglePlay(context) },
        { message: String -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
        { product: ProductUIModel ->
            onFavoriteProductChange(if (!product.isFavorite) product.productId else null)
            // The pending code is set before the event so the favorite sheet can match the
            // channel's success. A product that is already a favorite is being removed, so its
            // code is cleared instead.
            handleFavoriteAction(product, viewModel, onGuestLoginRequired)
        }
    )
}

/** Survey sheet of the screen: SurveyBottomSheetContent with the screen's sizes and callbacks. */
@Composable
fun CheckoutOrderSuccessSheetContent(
    context: Context,
    isPreview: Boolean,
    sheetMaxHeight: Dp,
    sheetHeight: Dp,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    headerOffsetPx: Int,
    gapHeight: Int,
    onHeaderHeightChange: (Int) -> Unit,
    onTotalScrollableHeightChange: (Int) -> Unit
) {
    // Passed by position. isPreview becomes SurveyBottomSheetContent's isUrl, so the web view
    // appears only outside preview. 0 is the web view id. sheetMaxHeight caps the column and
    // sheetHeight sets the web view height. The header-height callback goes into
    // onWebViewMeasuredHeight.
    SurveyBottomSheetContent(
        context,
        isPreview,
        RemoteConfigAccess.surveyUrl,
        0,
        sheetMaxHeight,
        sheetHeight,
        onHeaderHeightChange,
        { scope.launch { sheetState.hide() } },
        { url: String ->
            // As in SurveySheet: only URLs containing this host hide the sheet.
            if (url.contains("storefront.example")) {
                // Hiding is launched in the screen scope because hide() suspends for the
                // animation.
                scope.launch { sheetState.hide() }
            }
        },
        { height: Int ->
            // As in SurveySheet: heights closer than headerOffsetPx to the base are ignored; a
            // base of 0 takes the first positive height.
            if (height > 0 && (gapHeight == 0 || abs(gapHeight - height) >= headerOffsetPx)) {
                // Worked example with headerOffsetPx 132 and gapHeight 1000: a height of 1100
                // differs by 100 and is ignored, while 1200 differs by 200 and becomes
                // totalScrollableHeight. The base stays fixed until the next open, so each
                // comparison is against the height at open time.
                onTotalScrollableHeightChange(height)
            }
        }
    )
}

/**
 * Returns Unit and ignores its input, for slots that need a handler but no action.
 */
private fun noOpAction() = Unit

private fun noOpStringAction(text: String) = Unit

private fun noOpStringCallback(text: String) = Unit

/**
 * Writing through the MutableState makes every composable that read it recompose.
 */
private fun setOverlayVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun isLoginPopupVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setLoginPopupVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun getPendingFavoriteProduct(state: MutableState<ProductUIModel?>): ProductUIModel? {
    return state.value
}

private fun setPendingFavoriteProduct(state: MutableState<ProductUIModel?>, product: ProductUIModel?) {
    state.value = product
}

/**
 * The open count is a MutableIntState, so it is read and written through intValue without boxing.
 */
private fun getSurveyOpenCount(state: MutableIntState): Int {
    return state.intValue
}

private fun setSurveyOpenCount(state: MutableIntState, count: Int) {
    state.intValue = count
}

/**
 * A height of 0 means nothing has been measured since the last survey open. SurveySheet then
 * accepts the first positive height.
 */
private fun getSurveyContentHeight(state: MutableIntState): Int {
    return state.intValue
}

private fun setSurveyContentHeight(state: MutableIntState, height: Int) {
    state.intValue = height
}

/**
 * Holds whatever Int the first SurveyBottomSheetContent callback reports. In SurveySheet that is
 * the measured height of the header row.
 */
private fun getSurveyLoadProgress(state: MutableIntState): Int {
    return state.intValue
}

private fun setSurveyLoadProgress(state: MutableIntState, progress: Int) {
    state.intValue = progress
}

// Back press first closes the overlay; otherwise leaves the screen for home
private fun handleBackPress(
    context: Context,
    onClose: () -> Unit,
    overlayState: MutableState<Boolean>,
    homeNavigatedState: MutableState<Boolean>
) {
    if (isOverlayVisible(overlayState)) {
        setOverlayVisible(overlayState, false)
    } else {
        // The cast requires the host activity to implement MainActivityActions.
        goToHomeScreen(context.findActivity() as MainActivityActions)
        // The flag is set before onClose, so closeOnDispose does not call onClose a second time
        // when the screen leaves composition.
        setHomeNavigated(homeNavigatedState, true)
        onClose()
    }
}

/**
 * Builds the onDispose result for a DisposableEffect. If the screen leaves composition without a
 * prior home navigation, onClose runs. Once handleBackPress has set the flag, disposal does
 * nothing.
 */
private fun DisposableEffectScope.closeOnDispose(
    onClose: () -> Unit,
    homeNavigatedState: MutableState<Boolean>
): DisposableEffectResult = onDispose {
    if (!isHomeNavigated(homeNavigatedState)) {
        onClose()
    }
}

/**
 * LottieCompositionResult.value is null until the composition finishes loading, so callers must
 * handle null.
 */
private fun getComposition(result: LottieCompositionResult): LottieComposition? {
    return result.value
}

/**
 * Reading value in composition subscribes the caller to the animation's per-frame progress.
 */
private fun getAnimationProgress(state: LottieAnimationState): Float {
    return state.value
}

/**
 * Sets a transparent status bar and a white navigation bar, both with dark icons. The award page
 * branch instead sets the status bar with light icons.
 */
private fun applySystemBarColors(controller: SystemUiController) {
    controller.setStatusBarColor(Color.Transparent, true)
    controller.setNavigationBarColor(Color.White, true)
}

private fun hideOverlay(state: MutableState<Boolean>) {
    setOverlayVisible(state, false)
}

/**
 * The same survey sheet as CheckoutOrderSuccessSheetContent, but backed by state holders. The open
 * count goes in as the web view id, and the first callback stores the header height in
 * loadProgressState. Content heights are compared with the stored height, not a fixed base, so
 * each accepted height becomes the next base.
 */
@Composable
private fun ColumnScope.SurveySheet(
    context: Context,
    isPreviewMode: Boolean,
    minSheetHeight: Dp,
    maxSheetHeight: Dp,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    heightChangeThreshold: Int,
    openCountState: MutableIntState,
    loadProgressState: MutableIntState,
    contentHeightState: MutableIntState
) {
    SurveyBottomSheetContent(
        context,
        isPreviewMode,
        RemoteConfigAccess.surveyUrl,
        getSurveyOpenCount(openCountState),
        minSheetHeight,
        maxSheetHeight,
        { progress: Int -> setSurveyLoadProgress(loadProgressState, progress) },
        { scope.launch { sheetState.hide() } },
        { url: String ->
            if (url.contains("storefront.example")) {
                scope.launch { sheetState.hide() }
            }
        },
        { height: Int ->
            // Ignore small height changes to avoid resizing the sheet on every measure
            if (height > 0 && (getSurveyContentHeight(contentHeightState) == 0 ||
                        abs(getSurveyContentHeight(contentHeightState) - height) >= heightChangeThreshold)
            ) {
                // Example with a threshold of 132: a stored 0 accepts 900; after that, 980 is
                // ignored (a change of 80), and 1050 is accepted (a change of 150) and becomes the
                // new base.
                setSurveyContentHeight(contentHeightState, height)
            }
        }
    )
}

/**
 * State-holder version of CheckoutOrderSuccessContent, with the same positional mapping into
 * OrderSuccessContent. The award callback turns the overlay on. The survey opener counts the open
 * and resets the content height, so the sheet starts measuring afresh.
 */
@Composable
private fun OrderSuccessBody(
    modifier: Modifier,
    isPreviewMode: Boolean,
    configuration: Configuration,
    orderNo: String,
    clipboardManager: ClipboardManager,
    guestMail: String,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    viewModel: CheckoutOrderSuccessViewModel,
    context: Context,
    onClose: () -> Unit,
    onShowMessage: (String) -> Unit,
    animationState: LottieAnimationState,
    uiState: State<CheckoutOrderSuccessUIStateModel>,
    overlayState: MutableState<Boolean>,
    openCountState: MutableIntState,
    contentHeightState: MutableIntState,
    pendingFavoriteState: MutableState<ProductUIModel?>,
    loginPopupState: MutableState<Boolean>
) {
    OrderSuccessContent(
        modifier,
        !isPreviewMode,
        configuration,
        getAnimationProgress(animationState),
        orderNo,
        clipboardManager,
        readUiState(uiState).isSurveyVisible,
        isPreviewMode || !UserAccountManager.getInstance().isLogged(),
        readUiState(uiState).purchaseProducts,
        guestMail,
        { setOverlayVisible(overlayState, true) },
        {
            if (!isPreviewMode && RemoteConfigAccess.surveyUrl.isNotBlank()) {
                // Counting opens changes the id passed to the web view each time. Resetting the
                // height to 0 lets SurveySheet accept the first positive height of the new
                // session.
                setSurveyOpenCount(openCountState, getSurveyOpenCount(openCountState) + 1)
                setSurveyContentHeight(contentHeightState, 0)
                scope.launch { sheetState.show() }
                viewModel.onSurveyOpened()
            }
        },
        {
            if (!isPreviewMode) {
                goToHomeScreen(context.findActivity() as MainActivityActions)
            }
            onClose()
        },
        {
            if (!isPreviewMode) {
                CheckoutManager.getInstance().setOrderNo(null) { _: Boolean ->
                    goToRegister(context, guestMail)
                    onClose()
                }
            }
        },
        { openGooglePlay(context) },
        onShowMessage,
        { product: ProductUIModel ->
            setPendingFavoriteProduct(pendingFavoriteState, if (!product.isFavorite) product else null)
            // A guest gets the login popup flag set instead of a wishlist event.
            handleFavoriteAction(product, viewModel) { setLoginPopupVisible(loginPopupState, true) }
        }
    )
}

/**
 * Sends the product held in the popup, read at call time, so the view model knows which popup is
 * being closed.
 */
private fun dismissCollection(viewModel: CheckoutOrderSuccessViewModel, state: State<CheckoutOrderSuccessUIStateModel>) {
    viewModel.onEvent(CheckoutOrderSuccessEvent.DismissCollection(readUiState(state).showCollectionPopup))
}

private fun isHomeNavigated(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * A picked collection id first adds the popup's product to that collection, then dismisses the
 * popup. A null id only dismisses. The product id falls back to an empty string when no popup
 * product is set.
 */
@Composable
private fun CollectionPopupContent(
    collectionViewModel: CollectionViewModel,
    viewModel: CheckoutOrderSuccessViewModel,
    state: State<CheckoutOrderSuccessUIStateModel>
) {
    PDPCollectionsScreen(
        collectionViewModel,
        { collectionId: String? ->
            if (collectionId != null) {
                viewModel.onEvent(
                    CheckoutOrderSuccessEvent.AddToCollection(
                        readUiState(state).showCollectionPopup,
                        collectionId
                    )
                )
            }
            viewModel.onEvent(CheckoutOrderSuccessEvent.DismissCollection(readUiState(state).showCollectionPopup))
        },
        readUiState(state).showCollectionPopup?.productId ?: ""
    )
}

/**
 * A null message is dropped, so onShowMessage only ever receives text.
 */
private fun forwardMessage(onShowMessage: (String) -> Unit, message: String?) {
    if (message != null) {
        onShowMessage(message)
    }
}

/**
 * Closes the added-to-collection dialog. This is a different event from the DismissCollection sent
 * when the drawer is dismissed.
 */
private fun dismissCollectionPopup(viewModel: CheckoutOrderSuccessViewModel) {
    viewModel.onEvent(CheckoutOrderSuccessEvent.DismissCollectionPopup)
}

private fun hideLoginPopup(state: MutableState<Boolean>) {
    setLoginPopupVisible(state, false)
}

/**
 * Starts the check-user flow with default navigation arguments.
 */
private fun openCheckUser(context: Context) {
    context.launchCheckUser(CheckUserNavArgs())
}

/**
 * Page layout: a Scaffold with the top bar, a LazyColumn that takes the leftover height, and
 * buttons pinned under it. The list has three items: the success header with the order number
 * card, then the order info or a spinner, then the related products. At the bottom there are
 * either the two survey buttons or, when showSurveyButton is false, one contact assistance button.
 */
@Composable private fun OrderSuccessContent(
    modifier: Modifier, isVisible: Boolean, configuration: Configuration,
    topBarHeight: Float, orderId: String, clipboardManager: ClipboardManager,
    showSurveyButton : Boolean,
    isOrderDetailsLoading: Boolean,
    relatedProducts: List<ProductUIModel>,
    phoneNumber: String,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit,
    onMessageClick: () -> Unit,
    onOpenGeneralSurveyClick : () -> Unit,
    onOpenProductSurveyClick : () -> Unit,
    onDownloadInvoiceClick: (String) -> Unit,
    onTrackDevClick : (ProductUIModel) -> Unit
) {
    Scaffold { innerPadding ->
        Column(
            modifier = modifier.padding(innerPadding)
        ) {
            TopBarView(
                TopBarComponentUIModel(title = stringResource(R.string.order_success_title), shouldShowBackIcon = true),
                onBack = onBackClick
            )
            // weight(1f) lets the list take the space the top bar and buttons leave, so the
            // buttons stay visible while the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {

                item {
                    Column(
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(16.dp)
                            .background(whiteColor),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When isVisible becomes true, the icon scales up from 20% while fading
                        // in, both over 400 ms. The dark-theme check picks the icon variant.
                        AnimatedVisibility(
                            visible = isVisible,
                            enter = scaleIn(
                                initialScale = 0.2f,
                                animationSpec = tween(durationMillis = 400)
                            ) + fadeIn(tween(400)), content = {
                                val isDarkTheme = isSystemInDarkTheme()
                                Image(
                                    modifier = Modifier.height(84.dp),
                                    painter = painterResource(if (isDarkTheme) AppR.drawable.success_icon_dark else AppR.drawable.success_icon_light),
                                    contentDescription = "bt_filter_icon"
                                )
                            }
                        )
                        Text(
                            modifier = Modifier.padding(bottom = 16.dp, top = 20.dp),
                            text = stringResource(id = AppR.string.thank_you_for_your_order),
                            color = textColorNavyBlue,
                            fontSize = TextUnit(18f, TextUnitType.Sp),
                            style = TextStyle(fontFamily = Type.workSansBold),
                            textAlign = TextAlign.Center,
                        )
                        OrderNumberCard(orderId, clipboardManager)
                        Text(
                            modifier = Modifier
                                .padding(16.dp),
                            text = stringResource(id = AppR.string.we_have_just_sent_a_confirmation_email_to_your_inbox),
                            color = textColorNavyBlue,
                            fontSize = TextUnit(14f, TextUnitType.Sp),
                            style = TextStyle(fontFamily = Type.workSansLight),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                item {
                    // While loading, a spinner box with fixed vertical padding holds the place of
                    // the info section.
                    when (isOrderDetailsLoading) {
                        true -> {
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 51.dp)
                                    .fillMaxWidth()
                                    .onGloballyPositioned {}, contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }

                        else -> {
                            // The invoice callback first copies the order id to the clipboard,
                            // then forwards the id it received.
                            CheckoutOrderSuccessInfoSection(
                                orderId = orderId,
                                phoneNumber = phoneNumber,
                                onCancelOrderClick = onCancelClick,
                                onDownloadInvoiceClick = {
                                    clipboardManager.setText(AnnotatedString(text = orderId))
                                    onDownloadInvoiceClick(it)
                                },
                            )
                        }
                    }
                }
                item {
                    // The heading appears only when there are products. The rows below sit in a
                    // plain Column inside one list item, and their clicks only log through Timber.
                    if (relatedProducts.isNotEmpty()) {
                        Text(
                            text = stringResource(AppR.string.you_might_like),
                            style = TextStyle(fontFamily = Type.workSansBold),
                            color = textColorNavyBlue,
                            modifier = Modifier.padding(horizontal = 10.dp)
                        )
                    }
                    Column { relatedProducts.forEach { product -> ProductItemRow(
                        scope = this,
                        model = product,
                        onFavoriteClick = {
                            Timber.d("--- ON FAVORITE CLICK")
                        },
                        onProductClick = {
                            Timber.d("--- ON PRODUCT CLICK")
                        },
                    ) } }
                }
            }
            // Two buttons appear when the survey is visible, calling onOpenGeneralSurveyClick and
            // onOpenProductSurveyClick. Otherwise one button calls onMessageClick.
            if (showSurveyButton) {
                CustomSelrorenButton(
                    outlined = false,
                    text = stringResource(AppR.string.genral_Survey),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = {
                        onOpenGeneralSurveyClick.invoke()
                    },
                )
                CustomSelrorenButton(
                    outlined = true,
                    text = stringResource(AppR.string.product_Survey),
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 4.dp),
                    onClick = {
                        onOpenProductSurveyClick()
                    }
                )
            } else {
                CustomSelrorenButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 4.dp),
                    text = stringResource(id = AppR.string.contact_assistance),
                    outlined = false,
                    onClick = {
                        onMessageClick()
                    }
                )
            }
        }
    }
}

/** Order info under the order number: the contact given at checkout and the order's two actions. */
@Composable
private fun CheckoutOrderSuccessInfoSection(
    orderId: String,
    phoneNumber: String,
    onCancelOrderClick: () -> Unit,
    onDownloadInvoiceClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = stringResource(R.string.order_info), style = CustomTextStyle.regularNavyBlueMedium)
        // An empty phone number hides the line; the heading is always shown.
        if (phoneNumber.isNotEmpty()) {
            Text(text = phoneNumber, style = CustomTextStyle.regularLightGreySmall, modifier = Modifier.padding(top = 4.dp))
        }
        CustomSelrorenButton(
            outlined = true,
            text = stringResource(R.string.cancel_transaction),
            modifier = Modifier.padding(top = 8.dp),
            onClick = onCancelOrderClick,
        )
        // Passes the orderId this section was given, not a value taken from the click.
        CustomSelrorenButton(
            outlined = true,
            text = stringResource(R.string.order_detail_title),
            modifier = Modifier.padding(top = 8.dp),
            onClick = { onDownloadInvoiceClick(orderId) },
        )
    }
}

/**
 * Order number strip with a copy button. The outer Button has an empty onClick and serves only as
 * the styled container; only the inner button acts. copyText holds a string resource id that
 * switches from copy to copied on the first copy and stays that way while the card remains
 * composed.
 */
@Composable
private fun OrderNumberCard(
    orderId : String?, clipboardManager : ClipboardManager
) {
    val context  = LocalContext.current
    var copyText by remember {
        mutableIntStateOf(R.string.copy)
    }
    Button(
        onClick = {
        }, colors = ButtonDefaults.buttonColors(
            containerColor = searchbar_bg
        ),
        shape = RoundedCornerShape(5.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(top = 16.dp)
            .height(58.dp), content = {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.your_order_number),
                    style = TextStyle(
                        color = textColorNavyBlue,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    ),
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = orderId ?: "",
                    style = TextStyle(
                        color = textColorNavyBlue,
                        fontSize = 14.sp,
                        fontFamily = Type.workSansMedium
                    ),
                    textAlign = TextAlign.Start,
                )
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // Copies the id, or an empty string when it is null, shows a short toast and
                // changes the label. Further taps copy again.
                Button(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(text = orderId ?: ""))
                        Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT)
                            .show()
                        copyText = R.string.copied
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = transparentGrayBackgroundColor
                    ),
                    shape = RoundedCornerShape(5.dp),
                    content = {
                        Text(
                            text = stringResource(copyText),
                            style = TextStyle(
                                color = textColorNavyBlue,
                                fontSize = 11.sp,
                                fontFamily = Type.workSansRegular
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                )
            }
        }
    )

}

/**
 * Card with the survey question and a green +20 XP badge with an arrow. The whole card, not just
 * the badge, calls onClick, with no ripple.
 */
@Composable
private fun SurveyEntryCard(
    onClick: () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(ProductPriceBgColor),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(76.dp)
            .noRippleClick { onClick() },
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.order_success_question_text),
                fontSize = 13.sp,
                fontWeight = FontWeight.W700,
                fontFamily = CustomFontFamily.fontFamilySelroren,
                color = Black,
                modifier = Modifier.padding(start = 16.dp),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(end = 28.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(GreenCallout)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.W700)) { append("+20 XP") }
                    },
                    fontSize = 11.sp,
                    fontFamily = CustomFontFamily.fontFamilySelroren,
                    color = Black,
                )
                Spacer(Modifier.width(6.dp))
                Icon(
                    painter = painterResource(com.selroren.app.R.drawable.ic_pm_hrz_red_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(7.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Reaction icon: the vector is drawn with 6.5 dp of padding inside a white circle clipped to the
 * box.
 */
@Composable
internal fun SurveyReactionIcon(iconRes: Int) {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(6.5.dp),
        )
    }
}

private fun goToHomeScreen(activity: MainActivityActions) {
    // Clears the stored order number, then returns to home with an empty cart
    CheckoutManager.getInstance().setOrderNo(null) { _ ->
        activity.openHome()
        // The cart badge is set to 0 to match the carts cleared when the screen was entered.
        activity.updateCartCount(0)
        // Clearing the stored guest mail means a later goToRegister without an explicit mail
        // passes null.
        UserAccountManager.getInstance().userGuestMailAdress = null
        Unit
    }
}

/**
 * An explicit guestMail wins. Otherwise the mail stored in UserAccountManager is used, and that
 * may already be null.
 */
private fun goToRegister(context: Context, guestMail: String? = null) {
    context.launchRegister(
        RegisterNavArgs(guestMail ?: UserAccountManager.getInstance().userGuestMailAdress, null, false),
    )
}

/**
 * Guests get only the login popup. For logged-in users the action toggles: the product is removed
 * from its collection in both view models, or the view model is asked to open the picker for it.
 */
private fun handleCollectionAction(
    product: ProductUIModel,
    viewModel: CheckoutOrderSuccessViewModel,
    collectionViewModel: CollectionViewModel,
    onShowLoginPopup: () -> Unit,
) {
    if (UserAccountManager.getInstance().isLogged()) {
        // A product that already belongs to a collection is removed from it
        if (CollectionsManager().getCollectionId(product.productId) != null) {
            collectionViewModel.updateEvents(CollectionUIState.RemoveProductToCollection(product.productId))
            viewModel.onEvent(CheckoutOrderSuccessEvent.RemoveFromCollection(product))
            return
        }
        viewModel.onEvent(CheckoutOrderSuccessEvent.ShowCollectionPopup(product))
        return
    }
    onShowLoginPopup()
}

/**
 * Wishlist toggle: a favorite is removed and any other product is added. Guests only see the login
 * popup, and no event is sent for them.
 */
private fun handleFavoriteAction(
    product: ProductUIModel,
    viewModel: CheckoutOrderSuccessViewModel,
    onShowLoginPopup: () -> Unit,
) {
    if (UserAccountManager.getInstance().isLogged()) {
        if (product.isFavorite) {
            viewModel.onEvent(CheckoutOrderSuccessEvent.RemoveFromWishlist(product))
            return
        }
        viewModel.onEvent(CheckoutOrderSuccessEvent.AddToWishlist(product))
        return
    }
    onShowLoginPopup()
}

/**
 * Opens the order detail after leaving the screen. Logged-in users first go to the order list and
 * guests go home. The activity cast is a safe cast, so without MainActivityActions every
 * navigation step is skipped, but the order number is still cleared.
 */
private fun openOrderDetail(context: Context, orderNo: String, guestMail: String? = null) {
    val actions = context.findActivity() as? MainActivityActions
    if (UserAccountManager.getInstance().isLogged()) {
        actions?.openOrderListScreen()
    } else {
        actions?.openHome()
    }
    // Logged-in users need no guest mail to open the order detail
    val mail = if (UserAccountManager.getInstance().isLogged()) {
        null
    } else {
        guestMail ?: UserAccountManager.getInstance().userGuestMailAdress
    }
    CheckoutManager.getInstance().setOrderNo(null) { _ ->
        actions?.updateCartCount(0)
        // takeIf turns an empty mail into null, so the detail screen receives either a non-empty
        // mail or none.
        actions?.openOrderDetailScreen(orderNo, mail?.takeIf { it.isNotEmpty() })
        Unit
    }
}

/**
 * Reading State.value in composition subscribes the caller to uiState changes. Inside callbacks it
 * just returns the latest value.
 */
private fun readUiState(state: State<CheckoutOrderSuccessUIStateModel>): CheckoutOrderSuccessUIStateModel {
    return state.value
}

private fun isOverlayVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setHomeNavigated(state: MutableState<Boolean>, navigated: Boolean) {
    state.value = navigated
}

// Back press outside the award page: leaves for home. The flag is cleared before onBackClick so
// the dispose handler does not call onBackClick a second time.
private fun LoginRequestedDialogAction(
    context: Context,
    onBackClick: () -> Unit,
    loginPopupState: () -> Boolean,
    setLoginPopup: (Boolean) -> Unit,
) {
    // Navigation home comes first. The cast requires the host activity to implement
    // MainActivityActions.
    goToHomeScreen(context.findActivity() as MainActivityActions)
    if (loginPopupState()) setLoginPopup(false)
    onBackClick()
}

/**
 * One related-product row, 80 dp tall. On the left, with weight 4, are the thumbnail and a
 * name-and-price column; the favorite icon is on the right. A null model draws nothing. The image
 * and the text column both open the product by id. The heart passes the whole model to
 * onFavoriteClick.
 */
@Composable
private fun ProductItemRow(
    scope: ColumnScope,
    model: ProductUIModel?,
    onProductClick: (productId: String) -> Unit,
    onFavoriteClick: (ProductUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    model ?: return
    with(scope) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(4f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The thumbnail takes 15% of the row width and the full row height. Its URL goes
                // through ImageDownloaderUtil.editedTheUrl with 300 and 300.
                SelrorenImageView(
                    imageUrl = ImageDownloaderUtil.editedTheUrl(model.image, 300, 300),
                    modifier = Modifier
                        .fillMaxWidth(0.15f)
                        .fillMaxHeight()
                        .noRippleClick {
                            onProductClick(model.productId)
                        }
                        .clipRoundedCorners(5f),
                    scale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.width(10.dp))

                Column(
                    modifier = Modifier.noRippleClick {
                        onProductClick(model.productId)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The name is limited to one line, so the text column does not grow past the
                    // row's fixed height.
                    Text(
                        text = model.name,
                        maxLines = 1,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    ProductPriceRow(model = model)
                }
            }
            val icon = painterResource(
                id = if (model.isFavorite) R.drawable.icons_favorite else R.drawable.ic_my_favorites
            )
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .noRippleClick {
                        onFavoriteClick(model)
                    }
                    .padding(5.dp)
            )
        }
    }
}

/**
 * Prices in a LazyRow of three items: old price, current price, discount. A null or empty previous
 * price counts as no discount, so the old-price item is empty and the current price stays navy
 * with no background. Otherwise the old price is struck through and the current price turns pink
 * on a rounded background.
 */
@Composable
private fun ProductPriceRow(
    model: ProductUIModel
) {
    val previousPrice = model.previousPrice
    val discountRate = model.discountRate
    return LazyRow(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        item {
            if (!previousPrice.isNullOrEmpty()) {
                Text(
                    text = previousPrice,
                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = productPreviousPriceColor),
                    textDecoration = TextDecoration.LineThrough
                )
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
        item {
            val hasPreviousPrice = !previousPrice.isNullOrEmpty()
            val textStyle = CustomTextStyle.regularNavyBlueSmall.copy(
                color = if (hasPreviousPrice) {
                    pinkfa5372
                } else {
                    textColorNavyBlue
                }
            )
            Text(
                text = model.price,
                modifier = Modifier.then(
                    if (hasPreviousPrice) {
                        Modifier
                            .background(
                                color = productPriceBgColor,
                                shape = RoundedCornerShape(5.dp)
                            )
                            .padding(5.dp)
                    } else {
                        Modifier
                    }
                ),
                style = textStyle
            )
        }
        item {
            ProductPriceRowLabel(discountRate)
        }
    }
}

// Item content of ProductPriceRow: the text is shown in pink only when it is present.
@Composable
private fun ProductPriceRowLabel(text: String?) {
    // The spacer is inside the check, so an empty or null rate adds no gap after the price.
    if (!text.isNullOrEmpty()) {
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = text,
            style = CustomTextStyle.regularNavyBlueSmall.copy(color = Pinkfa5372)
        )
    }
}

/**
 * Survey sheet body: a header row with a title and a close button, then the survey web view. The
 * column is capped at webViewHeightDp. The web view's fixed height statusBarHeightDp is squeezed
 * into whatever room that cap leaves under the header. The web view is composed only when isUrl is
 * false and the link is not blank. The id and both change callbacks go straight to SurveyWebView.
 */
@Composable
private fun SurveyBottomSheetContent(
    context: Context,
    isUrl: Boolean,
    webViewSurveyLink: String,
    id: Int,
    webViewHeightDp: Dp,
    statusBarHeightDp: Dp,
    onWebViewMeasuredHeight: (Int) -> Unit,
    onCloseClick: () -> Unit,
    onWebViewSizeChanged: (String) -> Unit,
    onContentSizeChanged: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = webViewHeightDp)
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // Reports the measured height of the header row
                .onSizeChanged { onWebViewMeasuredHeight(it.height) }
                .background(Color.White, RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.evaluate_your_shopping),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 55.dp),
                color = TutorialTitleTextColor,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 14.sp, fontFamily = Type.workSansRegular)
            )
            // Close only invokes onCloseClick; hiding the sheet is left to the caller.
            IconButton(onClick = onCloseClick) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        if (!isUrl && webViewSurveyLink.isNotBlank()) {
            SurveyWebView(
                webViewSurveyLink,
                context,
                id,
                Modifier
                    .fillMaxWidth()
                    .height(statusBarHeightDp),
                onWebViewSizeChanged,
                onContentSizeChanged
            )
        }
    }
}
