/*
 * Renders the account tab as a loading view, a logged-in profile page or a logged-out screen,
 * picked from the screen type in the view model's UI state. AccountMainScreen collects uiState and
 * uiStateFriend and sends the Login event to reload the profile in three cases: on every resume,
 * on each auth result, and when a logout state appears while the user is still logged in. The
 * logged-in page has a profile header, club and QR cards, account options and grouped more items.
 * Row clicks go through onAccountItemClick and onMoreItemClick, which either call the navigation
 * callbacks directly or pass a navigation callback to a view model call. Remembered local flags
 * control the environment dialog, the QR bottom sheet and the one-time redirect to mandatory
 * profile completion.
 */
package com.selroren.app.ui.profile

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.profile.utils.getRemoteConfigProvider
import com.selroren.app.ui.profile.utils.routeForPLP
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.analytics.firebase.ScreenViewEventType
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.navigation.RegisterNavArgs
import com.selroren.core.data.ui.AccountClickableComponentUIModel
import com.selroren.core.data.ui.AccountScreenActionType
import com.selroren.core.data.ui.MoreClickableComponentUIModel
import com.selroren.core.data.ui.MoreScreenActionType
import com.selroren.core.data.ui.MoreScreenCategoryType
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.network.model.Environment
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.more.ClickableItemWithIcon
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.OverlayScrimColor
import com.selroren.core.ui.theme.PinkBackGroundWithOpacity
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.QuickFilterSelectedContainer
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.md_theme_light_onPrimary
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.launchRegister
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.openGooglePlay

/**
 * Route passed to navigateToHostRoute when the club summary card is clicked.
 */
private const val ACCOUNT_POINTS_ROUTE = "account_points_host"

/**
 * navigateToHostRoute takes plain route strings, onLoginRegisterButtonClick is handed straight to
 * the logged-out screen, and openSuggestedProfileDetail takes a route plus an optional title. No
 * state is owned outside the remembered flags below; everything else comes from the view model's
 * two state flows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountMainScreen(
    viewModel: AccountMainScreenViewModel,
    navigateToHostRoute: (String) -> Unit = {},
    onLoginRegisterButtonClick: () -> Unit,
    openSuggestedProfileDetail: (String, String?) -> Unit,
) {
    // This call sits directly in the composable body, so the screen view is reported each time
    // this function composes or recomposes. The safe call means nothing is tracked when
    // getInstance returns null.
    UserActionTrackingManager.getInstance()
        ?.trackFirebaseScreenView(ScreenViewEventType.Account, "AccountMainScreen.kt")

    // Both flows are collected with lifecycle awareness; reading .value later in the body makes
    // the screen recompose whenever either flow emits.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val stateFriend = viewModel.uiStateFriend.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Looked up once per context. The result may be null, and the discount banner below is drawn
    // only when it is non-null and its flag is on.
    val remoteConfigProvider = remember(context) {
        getRemoteConfigProvider(context)
    }

    // Set by the CHANGE_ENVIRONMENT more item. Cleared when the dialog is dismissed or an
    // environment is picked.
    var showEnvironmentDialog by remember { mutableStateOf(false) }

    // A Turkish locale, compared case-insensitively, selects the Turkish text logo; every other
    // locale gets the English one. The same check also sets the logo's weight in the banner row.
    val textLogoPersonalized = if (LocaleHelper.getLocale().equals("tr", ignoreCase = true)) {
        R.drawable.text_logo_personalized
    } else {
        R.drawable.text_logo_personalized_en
    }

    // Opened by the QR identity card. Closed by a dismiss request or by the close icon.
    // skipPartiallyExpanded = false lets the sheet stop at its partially expanded height.
    var showQrBottomSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Picking an environment asks the view model to switch to it and closes the dialog in the same
    // callback.
    if (showEnvironmentDialog) {
        EnvironmentSelectionDialog(
            onDismiss = { showEnvironmentDialog = false },
            environment = viewModel.getCurrentEnvironment(),
            onSelect = { environment ->
                viewModel.changeEnvironment(context, environment)
                showEnvironmentDialog = false
            }
        )
    }

    // Survives recompositions, so checkSocialMediaAccount launches the social-media registration
    // flow at most once while this screen stays in composition.
    val isOpenedProfileUpdatedCompleted = remember {
        mutableStateOf(false)
    }

    if (showQrBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showQrBottomSheet = false },
            sheetState = sheetState,
            containerColor = Color(0xFFF8F8F8),
            scrimColor = OverlayScrimColor,
            dragHandle = null
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With dragHandle set to null, this bar is drawn by hand as the sheet's handle:
                // 30% of the sheet's width, 5dp tall, with rounded ends.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .background(Color(0xFFECECF4), RoundedCornerShape(10.dp))
                        .height(5.dp)
                )
                Spacer(modifier = Modifier.height(7.5.dp))
                // Tapping the icon hides the sheet without a ripple. The modal's own dismiss
                // request does the same through onDismissRequest.
                Icon(
                    painter = painterResource(R.drawable.icons_close_remove_1),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.End)
                        .noRippleClick { showQrBottomSheet = false },
                    tint = TextColorNavyBlue
                )
                Spacer(modifier = Modifier.height(7.5.dp))
                Text(
                    text = stringResource(R.string.my_selroren_id),
                    style = CustomTextStyle.regularNavyBlueLarge
                )
                Spacer(modifier = Modifier.height(35.dp))
                // The shadow is drawn unclipped with 10% black ambient and spot colors, so it
                // spreads around the white QR card.
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(8.dp)
                        .shadow(
                            elevation = 20.dp,
                            shape = RoundedCornerShape(5.dp),
                            clip = false,
                            ambientColor = Color.Black.copy(alpha = 0.1f),
                            spotColor = Color.Black.copy(alpha = 0.1f)
                        ),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The QR encodes the phone number when the loaded account has one, otherwise
                    // the id from UserAccountManager.getId(). QrIdentityCard makes the same
                    // choice, so both codes carry the same text.
                    val qrText = UserAccountManager.getInstance().userAccount?.userPhoneNumber
                        ?: UserAccountManager.getId()
                    // 200dp is converted to pixels for the current density, e.g. 600px at density
                    // 3.0. The bitmap therefore matches the 200dp Image and is drawn without
                    // scaling.
                    val qrSizePx = with(LocalDensity.current) { 200.dp.roundToPx() }
                    val qrDrawable = QrCodeDrawable(QrData.Text(qrText!!))
                    // Bounds match the square size later passed to toBitmap, so the drawable
                    // covers the whole bitmap.
                    qrDrawable.setBounds(0, 0, qrSizePx, qrSizePx)
                    // The bitmap is rebuilt whenever this block recomposes. It sits inside 16dp of
                    // padding, so the wrapped card content is about 232dp square.
                    Image(
                        painter = BitmapPainter(qrDrawable.toBitmap(qrSizePx, qrSizePx).asImageBitmap()),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .size(200.dp)
                    )
                }
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }

    // Keyed on Unit, so a single collector runs for as long as the screen is in composition. Every
    // AuthResultManager event, whatever its payload, triggers a profile reload through the Login
    // event.
    LaunchedEffect(Unit) {
        AuthResultManager.events
            .collect {
                viewModel.updateUIEvent(
                    AccountMainScreenUIEvents.Login
                )
            }
    }

    // Sends Login on every ON_RESUME, so the screen refreshes when it comes back to the
    // foreground. Keyed on the lifecycle owner: if the owner changes, the old observer is removed
    // and a new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.updateUIEvent(AccountMainScreenUIEvents.Login)
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose stops the old lifecycle from calling into this view
        // model after the screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Rebuilt on every recomposition because titles and icons come from composable resource
    // lookups. This list holds four action types; onAccountItemClick maps each one to its
    // destination.
    val options = arrayListOf(
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.ORDERS,
            title = stringResource(R.string.my_orders),
            icon = ImageVector.vectorResource(R.drawable.ic_my_orders)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.MY_LISTS,
            title = stringResource(R.string.my_lists),
            icon = ImageVector.vectorResource(R.drawable.ic_my_favorites)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.MY_SIZES,
            title = stringResource(R.string.my_sizes),
            icon = ImageVector.vectorResource(R.drawable.ic_rule)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.NOTIFICATIONS,
            title = stringResource(R.string.my_notification),
            icon = ImageVector.vectorResource(R.drawable.icons_ringing_2_1)
        )
    ).toMutableList()

    // The pop-up's model and type both come from UI state. Its first callback hides it by sending
    // a HidePopUp event.
    if (state.value.showPopUp) {
        CustomPopUp(
            { hidePopUp(viewModel) },
            state.value.popUpModel,
            {
                // Sends Logout only when the pop-up is of the LOGOUT type; for any other type this
                // callback does nothing.
                if (state.value.popUpType == AccountScreenPopUpType.LOGOUT)
                    viewModel.updateUIEvent(AccountMainScreenUIEvents.Logout)
            }
        )
    }

    // A logout state while the user is still logged in shows loading until the profile is reloaded
    val shouldAwaitProfileAfterLogin =
        state.value.screenType == AccountScreenType.LOGOUT && UserAccountManager.getInstance().isLogged()
    // Example: right after a login, the state may still say LOGOUT while isLogged() is already
    // true. LOADING is drawn instead of the logged-out screen until the reload changes the screen
    // type.
    val actualScreenType = if (shouldAwaitProfileAfterLogin) {
        AccountScreenType.LOADING
    } else {
        state.value.screenType
    }

    // Keyed on the boolean, so Login is sent once each time the value turns true, not on every
    // recomposition while it stays true.
    LaunchedEffect(shouldAwaitProfileAfterLogin) {
        if (shouldAwaitProfileAfterLogin) {
            viewModel.updateUIEvent(AccountMainScreenUIEvents.Login)
        }
    }

    when (actualScreenType) {
        AccountScreenType.LOADING -> {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Full-screen loader for the LOADING state. The overlay at the end of this
                // function is skipped in this state, so two loaders are never drawn together.
                LoadingDialog()
            }
        }

        // Logged-in layout: a gradient header with avatar, name and membership label, a white
        // options list below it, and a row of cards laid over the boundary between them. The card
        // row's position and the space kept free for it both come from measured heights.
        AccountScreenType.LOGIN -> {
            val density = LocalDensity.current
            // Both heights start at 0dp. onGloballyPositioned fills them in after the first
            // layout, which causes another composition with the real values.
            var headerHeight by remember { mutableStateOf(0.dp) }
            var cardsRowHeight by remember { mutableStateOf(0.dp) }
            // Until the card row is measured, a fixed 75dp is reserved; after that, 60% of its
            // height, e.g. 72dp for a 120dp row. The cards sit partly over the gradient, so only
            // part of their height needs room in the white area.
            val cardsSpacerHeight = if (cardsRowHeight > 0.dp) cardsRowHeight * 0.6f else 75.dp

            // Runs during composition of the logged-in layout. The remembered flag stops the
            // registration screen from launching again on later recompositions.
            checkSocialMediaAccount(
                context = context,
                isOpenedProfileUpdatedCompleted = isOpenedProfileUpdatedCompleted
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // This Box stacks the scrolling header-and-list column and the card row, so the
                // row can be placed over both.
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.horizontalGradient(
                                    listOf(ProductPriceColor, PinkBackGroundWithOpacity)
                                )
                            )
                    ) {
                        // onGloballyPositioned comes after padding in the chain, so the measured
                        // height covers only the content below the 50dp top padding. The card
                        // row's offset adds 38dp to this value.
                        Box(
                            modifier = Modifier
                                .padding(top = 50.dp)
                                .fillMaxWidth()
                                .onGloballyPositioned { coordinates ->
                                    headerHeight = with(density) { coordinates.size.height.toDp() }
                                }
                        ) {
                            // Settings button in the header's top-right corner; a click opens the
                            // account_settings route.
                            Box(
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .align(Alignment.TopEnd)
                                    .size(24.dp)
                                    .background(Color.White, CircleShape)
                                    .clickable { openAccountSettings(navigateToHostRoute) }
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_settings),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .align(Alignment.Center)
                                        .padding(2.dp),
                                    tint = TextColorNavyBlue
                                )
                            }
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .size(60.dp)
                                        .aspectRatio(1f)
                                        .background(md_theme_light_onPrimary, CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // First character of the display name, upper-cased. Nothing is
                                    // drawn when there is no user or no name. An empty name gives
                                    // an empty string rather than null, so an empty Text is drawn.
                                    val initial = state.value.user?.userDisplayName?.take(1)?.uppercase()
                                    if (initial != null) {
                                        Text(
                                            text = initial,
                                            modifier = Modifier.padding(bottom = 4.dp),
                                            color = ProductPriceColor,
                                            fontSize = 34.sp,
                                            fontFamily = Type.workSansLight,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                                val displayName = state.value.user?.userDisplayName
                                if (displayName != null) {
                                    Text(
                                        text = displayName.split(" ").joinToString(" ") { word ->
                                            // Capitalize each word of the display name
                                            val lowerCased = word.lowercase()
                                            // Empty pieces come from consecutive spaces and are
                                            // kept as they are, so joinToString restores the
                                            // original spacing, e.g. "JOHN  smith" becomes "John
                                            // Smith".
                                            if (lowerCased.isNotEmpty()) {
                                                lowerCased.first().uppercase() + lowerCased.substring(1)
                                            } else {
                                                lowerCased
                                            }
                                        },
                                        color = md_theme_light_onPrimary,
                                        fontSize = 14.sp,
                                        fontFamily = Type.workSansRegular
                                    )
                                }
                                // Logs the loyalty flag each time this part of the header
                                // composes.
                                Logger.e(stateFriend.value.isLoyaltyMember)
                                // The membership label appears only when an account is loaded.
                                // Employees see the employee string; everyone else sees the friend
                                // name from uiStateFriend, or the member string when that name is
                                // null.
                                if (UserAccountManager.getInstance().userAccount != null) {
                                    val friendModel = stateFriend.value
                                    Spacer(modifier = Modifier.height(5.dp))
                                    Text(
                                        text = if (friendModel.isSelrorenEmployee) {
                                            stringResource(R.string.employee)
                                        } else {
                                            friendModel.friendName ?: stringResource(R.string.member)
                                        },
                                        color = md_theme_light_onPrimary,
                                        fontSize = 11.sp,
                                        fontFamily = Type.workSansRegular
                                    )
                                    Spacer(modifier = Modifier.height(25.dp))
                                }
                                // Employees get 30dp of extra header height. Through the measured
                                // headerHeight, this also pushes the card row down.
                                if (stateFriend.value.isSelrorenEmployee) {
                                    Spacer(modifier = Modifier.height(30.dp))
                                }
                            }
                        }
                        // The 45dp top padding comes before the background, so that strip keeps
                        // the gradient and the white area starts below it. Example: with a 100dp
                        // headerHeight, white begins at 195dp (50 + 100 + 45) while the card row's
                        // top is at 138dp.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 45.dp)
                                .background(md_theme_light_onPrimary)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = 20.dp)
                                    .background(md_theme_light_onPrimary)
                            ) {
                                // Space for the overlapping card row is reserved only when an
                                // account exists, matching the account check used for the club
                                // card.
                                if (UserAccountManager.getInstance().userAccount != null) {
                                    Spacer(modifier = Modifier.height(cardsSpacerHeight))
                                }
                                // The banner is shown based on remote config alone, but a click
                                // opens the personalized discount page only for a logged-in user;
                                // see openPersonalizedDiscount.
                                if (remoteConfigProvider != null && remoteConfigProvider.personalizedDiscountBannerActive) {
                                    Row(
                                        modifier = Modifier
                                            .height(75.dp)
                                            .padding(horizontal = 16.dp)
                                            .background(
                                                Brush.horizontalGradient(
                                                    listOf(ProductPriceColor, PinkBackGroundWithOpacity)
                                                ),
                                                RoundedCornerShape(5.dp)
                                            )
                                            .clickable { openPersonalizedDiscount(openSuggestedProfileDetail) },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // In a Turkish locale the logo takes 3 of 6 weight units,
                                        // otherwise 2 of 5, beside the 2-unit text and the 1-unit
                                        // arrow.
                                        Image(
                                            painter = painterResource(textLogoPersonalized),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .weight(
                                                    if (LocaleHelper.getLocale().equals("tr", ignoreCase = true)) 3f else 2f
                                                )
                                                .height(35.dp)
                                        )
                                        Text(
                                            text = stringResource(R.string.check_out_discount_codes_and_campaigns),
                                            modifier = Modifier
                                                .weight(2f)
                                                .padding(horizontal = 5.dp),
                                            style = CustomTextStyle.regularNavyBlueMedium.copy(color = Color.White)
                                        )
                                        Icon(
                                            painter = painterResource(R.drawable.ic_keyboard_arrow),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(20.dp)
                                                .weight(1f)
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                                // Each account option is handed to onAccountItemClick, which may
                                // run a view model call before navigating.
                                options.forEach { option ->
                                    ClickableItemWithIcon(option) {
                                        onAccountItemClick(option, navigateToHostRoute, viewModel, openSuggestedProfileDetail)
                                    }
                                }
                                Column(modifier = Modifier.fillMaxSize()) {
                                    // getItems() yields categories paired with their item lists.
                                    // Each group gets a 10dp gray divider and a heading: the
                                    // support string for SUPPORT and the other string for every
                                    // other category.
                                    for ((category, items) in getItems()) {
                                        HorizontalDivider(
                                            modifier = Modifier.fillMaxWidth(),
                                            thickness = 10.dp,
                                            color = TransparentGrayBackgroundColor
                                        )
                                        Text(
                                            text = stringResource(
                                                if (category == MoreScreenCategoryType.SUPPORT) {
                                                    R.string.support
                                                } else {
                                                    R.string.other
                                                }
                                            ),
                                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                                            style = TextStyle(
                                                color = TextColorNavyBlue,
                                                fontSize = 12.sp,
                                                fontFamily = Type.workSansRegular
                                            )
                                        )
                                        // Each more item goes to onMoreItemClick. Of the callbacks
                                        // passed, only the environment dialog one changes this
                                        // screen's local state.
                                        items.forEachIndexed { _, item ->
                                            ClickableItemWithIcon(item) {
                                                onMoreItemClick(
                                                    item,
                                                    context,
                                                    navigateToHostRoute,
                                                    { showEnvironmentDialog = true },
                                                    openSuggestedProfileDetail
                                                )
                                            }
                                        }
                                    }
                                    // 150dp of trailing space lets the last item scroll well above
                                    // the bottom of the screen.
                                    Spacer(modifier = Modifier.height(150.dp))
                                }
                            }
                        }
                    }
                    // The club card waits until the header has been measured (headerHeight > 0dp),
                    // so it is absent from the first frame, when the row still sits at the bare
                    // 38dp offset. It also needs an account whose getCustomerServiceDisabled is
                    // false.
                    val showClubSummaryCard = headerHeight > 0.dp &&
                        UserAccountManager.getInstance().userAccount != null &&
                        !UserAccountManager.getInstance().userAccount.getCustomerServiceDisabled
                    // The row is offset by the measured header height plus 38dp.
                    // IntrinsicSize.Min, together with fillMaxHeight on the QR card, stretches the
                    // QR card to the row's intrinsic height. The measured row height feeds
                    // cardsRowHeight and so sizes the spacer in the white area.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 38.dp + headerHeight)
                            .height(IntrinsicSize.Min)
                            .onGloballyPositioned { coordinates ->
                                cardsRowHeight = with(density) { coordinates.size.height.toDp() }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With the club card, the width splits 32/68 with a 12dp gap. Without it,
                        // the QR card is the only weighted child and takes the full width.
                        if (showClubSummaryCard) {
                            ClubSummaryCard(
                                Modifier.weight(0.32f),
                                stateFriend.value
                            ) { navigateToHostRoute(ACCOUNT_POINTS_ROUTE) }
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        QrIdentityCard(
                            Modifier
                                .weight(0.68f)
                                .fillMaxHeight()
                        ) { showQrBottomSheet = true }
                    }
                }
            }
        }

        // Logged-out screen. Its callbacks route environment changes, the check-user launch,
        // suggested profile routes and product listing searches to the helpers below; the
        // login/register callback is passed through unchanged.
        AccountScreenType.LOGOUT -> {
            NoLoginScreen(
                R.string.tabbar_account,
                viewModel.getCurrentEnvironment(),
                { environmentContext, environment -> changeEnvironment(viewModel, environmentContext, environment) },
                { openCheckUser(context) },
                onLoginRegisterButtonClick,
                { route -> openSuggestedProfileDetail(route, null) },
                { query, title -> openProductListing(context, openSuggestedProfileDetail, query, title) }
            )
        }
    }

    // Overlay shown while the view model reports work in progress on the logged-in or logged-out
    // layout. The LOADING layout already shows its own loader.
    if (state.value.isLoading && actualScreenType != AccountScreenType.LOADING) {
        LoadingDialog(true, true)
    }
}

/**
 * Reached from the FAVORITES branch once viewModel.getFavorites invokes its callback.
 */
private fun openFavorites(navigateToHostRoute: (String) -> Unit) {
    navigateToHostRoute("favorites_screen")
}

/****
 * Open notifications page
 */

private fun openNotifications(navigateToHostRoute: (String) -> Unit) {
    // Called from the NOTIFICATIONS branch once viewModel.getNotifications invokes its callback.
    navigateToHostRoute("notifications")
}

/****
 * AccountSettings
 */

private fun openAccountSettings(navigateToHostRoute: (String) -> Unit) {
    // Target of the settings icon in the logged-in header.
    navigateToHostRoute("account_settings")
}

/**
 * Hiding is requested from the view model as a HidePopUp event rather than through a local flag,
 * because showPopUp lives in the UI state.
 */
private fun hidePopUp(viewModel: AccountMainScreenViewModel) {
    viewModel.updateUIEvent(AccountMainScreenUIEvents.HidePopUp())
}

private fun openCheckUser(context: Context) {
    // Launched from the logged-out screen, with the redirect_account page type passed in
    // CheckUserNavArgs.
    context.launchCheckUser(CheckUserNavArgs(pageType = "redirect_account"))
}

private fun openAddressList(navigateToHostRoute: (String) -> Unit) {
    // Reached from the MY_ADDRESSES branch once viewModel.getAddress invokes its callback.
    navigateToHostRoute("address_list")
}

private fun openPersonalizedDiscount(openSuggestedProfileDetail: (String, String?) -> Unit) {
    // Does nothing for a logged-out user.
    if (UserAccountManager.getInstance().isLogged())
        openSuggestedProfileDetail("personalized_discount", "")
}


/**
 * ORDERS, COLLECTIONS, MY_LISTS and MY_SIZES navigate at once. NOTIFICATIONS, FAVORITES and
 * MY_ADDRESSES first call the view model and navigate only inside the callback they pass, so
 * navigation depends on when, and whether, the view model runs that callback. COLLECTIONS and
 * MY_LISTS open the same collections route; any other action type does nothing.
 */
private fun onAccountItemClick(
    item: AccountClickableComponentUIModel,
    navigateToHostRoute: (String) -> Unit,
    viewModel: AccountMainScreenViewModel,
    openSuggestedProfileDetail: (String, String?) -> Unit,
) {
    when (item.actionType) {
        AccountScreenActionType.ORDERS -> navigateToHostRoute("orders")
        AccountScreenActionType.NOTIFICATIONS -> viewModel.getNotifications {
            openNotifications(
                navigateToHostRoute
            )
        }

        AccountScreenActionType.FAVORITES -> viewModel.getFavorites { openFavorites(navigateToHostRoute) }
        AccountScreenActionType.MY_ADDRESSES -> viewModel.getAddress {
            openAddressList(
                navigateToHostRoute
            )
        }

        AccountScreenActionType.COLLECTIONS -> openSuggestedProfileDetail("collections", null)
        AccountScreenActionType.MY_LISTS -> openSuggestedProfileDetail("collections", null)


        AccountScreenActionType.MY_SIZES -> openSuggestedProfileDetail("my_sizes", null)
        else -> {

        }
    }
}

/**
 * OPEN_DETAIL_SCREEN uses the item's own route string. The other actions build a listing route,
 * change language, rate the app, pick an order-tracking route by login state, or show the
 * environment dialog.
 */
private fun onMoreItemClick(
    item: MoreClickableComponentUIModel,
    context: Context,
    navigateToHostRoute: (String) -> Unit,
    showEnvironmentDialog: () -> Unit,
    openSuggestedProfileDetail: (String, String?) -> Unit,
) {
    when (item.actionType) {
        // routeForPLP fills the listing route template from the item's query and title. A null
        // result does nothing; otherwise the route opens with the item's title.
        MoreScreenActionType.OPEN_PLP -> {
            routeForPLP(context,
                route = "ProductListingHostMore/{query}/{title}/{source}",
                query = item.query.toString(),
                title = item.title
            )?.let { route ->
                openSuggestedProfileDetail(route, item.title)
            }
        }


        MoreScreenActionType.OPEN_DETAIL_SCREEN -> navigateToHostRoute(item.route.toString())


        // Needs only the context; no navigation callback is involved.
        MoreScreenActionType.CHANGE_LANGUAGE -> setLanguage(context)
        MoreScreenActionType.RATE_APP -> openGooglePlay(context)
        // A logged-out user goes to the item's own route, while a logged-in user goes to
        // more_orders_host.
        MoreScreenActionType.OPEN_ORDER_TRACK -> {
            if (!UserAccountManager.getInstance().isLogged()) {
                navigateToHostRoute(item.route.toString())
            } else {
                navigateToHostRoute("more_orders_host")
            }
        }

        // Only sets the screen's local flag; AccountMainScreen draws the dialog on its next
        // composition.
        MoreScreenActionType.CHANGE_ENVIRONMENT -> showEnvironmentDialog()
    }
}

/**
 * Used by the logged-out screen's environment callback, which supplies its own context.
 */
private fun changeEnvironment(
    viewModel: AccountMainScreenViewModel,
    context: Context,
    environment: Environment
) {
    viewModel.changeEnvironment(context, environment)
}


/**
 * Logged-out counterpart of the OPEN_PLP branch: same route template, but query and title come
 * from the caller. A null route opens nothing.
 */
private fun openProductListing(
    context: Context,
    openSuggestedProfileDetail: (String, String?) -> Unit,
    query: String,
    title: String,
) {
    routeForPLP(context,
        route = "ProductListingHostMore/{query}/{title}/{source}",
        query = query,
        title = title
    ).let { route ->
        if (route != null) {
            openSuggestedProfileDetail(
                route,
                title
            )
        }
    }
}

/**
 * Shows the club logo plus one of three things: the point total, a message that points cannot be
 * read, or a member button. Both the whole card and that button call onClickFriendIcon.
 */
@Composable
private fun ClubSummaryCard(
    modifier: Modifier = Modifier,
    friendModel: FriendUIModel,
    onClickFriendIcon: () -> Unit,
) {
    Card(
        onClick = onClickFriendIcon,
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = QuickFilterSelectedContainer),
        elevation = CardDefaults.cardElevation(3.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.club_logo),
                contentDescription = "",
                modifier = Modifier.height(24.dp),
                tint = ProductPriceColor
            )
            // Point details appear only for loyalty members whose friend type is not MEMBER;
            // everyone else gets the outlined member button.
            if (friendModel.isLoyaltyMember && friendModel.friendType != FriendUIModel.FRIEND_TYPE.MEMBER) {
                // True only for FRIEND, LOVER or ENTHUSIAST with more than zero points; a null
                // total counts as 0.
                val hasPointsForFriendType = friendModel.isLoyaltyMember &&
                    (friendModel.friendType == FriendUIModel.FRIEND_TYPE.FRIEND ||
                        friendModel.friendType == FriendUIModel.FRIEND_TYPE.LOVER ||
                        friendModel.friendType == FriendUIModel.FRIEND_TYPE.ENTHUSIAST) &&
                    (friendModel.totalPoint ?: 0L) > 0L
                // The message shows when points exist but the type is none of those three, e.g. a
                // non-MEMBER loyalty member of another type holding 250 points. With zero points,
                // or with one of the three types, the total is shown instead, so a FRIEND with 0
                // points sees 0.
                if (!hasPointsForFriendType && (friendModel.totalPoint ?: 0L) > 0L) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.we_cannot_access_your_score_information_at_the_moment_try_again_after_a_short_while),
                        style = CustomTextStyle.normalPinkSmall
                    )
                } else {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.total_point).uppercase(),
                        style = CustomTextStyle.normalPinkSmall
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row {
                        // An employee with a positive employee point amount sees that amount, e.g.
                        // 1200 employee points over a 300 total shows 1200. Every other case shows
                        // totalPoint, with null read as 0.
                        val pointsText =
                            if ((friendModel.crmTotalEmployeePointAmount ?: 0L) > 0L && friendModel.isSelrorenEmployee) {
                                (friendModel.crmTotalEmployeePointAmount ?: 0L).toString()
                            } else if ((friendModel.crmTotalEmployeePointAmount ?: 0L).toInt() == 0 && friendModel.isSelrorenEmployee) {
                                (friendModel.totalPoint ?: 0L).toString()
                            } else {
                                (friendModel.totalPoint ?: 0L).toString()
                            }
                        Text(
                            text = pointsText,
                            color = ProductPriceColor,
                            fontSize = 28.sp,
                            fontFamily = Type.workSansRegular
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_keyboard_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(25.dp)
                                .align(Alignment.CenterVertically)
                                .padding(top = 5.dp),
                            tint = ProductPriceColor
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(40.dp))
                // fillMaxHeight lets the button take the column's remaining height. It calls the
                // same callback as the card.
                Button(
                    onClick = { onClickFriendIcon() },
                    modifier = Modifier.fillMaxHeight(),
                    shape = RoundedCornerShape(10),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    border = BorderStroke(1.dp, ProductPriceColor),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    Text(
                        text = stringResource(R.string.member),
                        color = ProductPriceColor
                    )
                }
            }
        }
    }
}

/**
 * Compact identity card with a label and a QR built from the same text as the bottom sheet.
 * Tapping anywhere on it calls onClickComponent, which opens that sheet.
 */
@Composable
private fun QrIdentityCard(modifier: Modifier = Modifier, onClickComponent: () -> Unit) {
    val density = LocalDensity.current
    // 22.5% of the screen width in dp, e.g. 81dp on a 360dp-wide screen or 90dp on a 400dp one.
    val qrSize = (LocalConfiguration.current.screenWidthDp * 0.225f).dp
    Card(
        onClick = onClickComponent,
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(6.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_user_lock),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = TextColorNavyBlue
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    // Each space in the label becomes a line break, so the label stacks beside the
                    // icon.
                    Text(
                        text = stringResource(R.string.my_selroren_id).replace(" ", "\n"),
                        style = TextStyle(
                            color = TextColorNavyBlue,
                            fontSize = 14.sp,
                            fontFamily = Type.workSansRegular
                        )
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.show_qr_in_store),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = TextColorNavyBlue.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
            }
            val qrText = UserAccountManager.getInstance().userAccount?.userPhoneNumber
                ?: UserAccountManager.getId()
            val qrDrawable = QrCodeDrawable(QrData.Text(qrText!!))
            // Render the bitmap at no less than 90dp so the code stays scannable
            val qrSizePx = with(density) { qrSize.coerceAtLeast(90.dp).roundToPx() }
            qrDrawable.setBounds(0, 0, qrSizePx, qrSizePx)
            // On a 360dp screen the image is 81dp, but the bitmap is rendered at 90dp (270px at
            // density 3.0) and scaled down to fit.
            val qrBitmap = qrDrawable.toBitmap(qrSizePx, qrSizePx).asImageBitmap()
            Image(
                painter = BitmapPainter(qrBitmap),
                contentDescription = null,
                modifier = Modifier.size(qrSize)
            )
        }
    }
}

/**
 * Opens registration in social-media mode when the loaded account requires the mandatory profile
 * page and the flag shows it has not been opened yet. The flag is set right after launching, so
 * later calls do nothing. A null account, or a redirect flag that is false or null, skips the
 * launch.
 */
private fun checkSocialMediaAccount(context: Context, isOpenedProfileUpdatedCompleted: MutableState<Boolean>) {
    UserAccountManager.getInstance().userAccount?.let { userAccount ->
        if (userAccount.redirectMandatoryProfilePage == true && !isOpenedProfileUpdatedCompleted.value) {
            context.launchRegister(RegisterNavArgs(isSocialMedia = true))
            isOpenedProfileUpdatedCompleted.value = true
        }
    }
}
