/*
 * Hosts the user registration flow as one composable: a top bar, a separator and a nested NavHost
 * for the register graph, optionally wrapped in a modal gender drawer. It collects two flows from
 * UserRegisterViewModel. uiState drives the title, the popups and the gender list. Each
 * registerActionState result is handled during composition, turned into navigation or an error
 * popup, and then cleared with ResetActionState. Back presses, the top-bar back icon and the close
 * icon share one priority order that ends in logout, a confirmation popup or popping the stack.
 * The drawer is controlled by two remembered flags and three LaunchedEffects: mounting it opens
 * it, and closing it after it has opened unmounts it.
 */
package com.selroren.app.ui.user.register

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selroren.app.custom.view.navigation.graphs.userRegisterGraph
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.colorBLueDark
import com.selroren.core.ui.theme.md_theme_light_primary
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.ui.user.register.enums.UserRegisterErrorTypes
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpStateEvents
import kotlinx.coroutines.launch

/**
 * Tag shared by the route-change log and the register-action logs below.
 */
private const val REGISTER_SCAFFOLD_LOG_TAG = "UserRegisterScaffold"

/**
 * navController must be the controller passed to the inner NavHost, because route checks, navigate
 * and popBackStack all go through it. onLogOut is always called right after
 * UserAccountManager.logOutUser(). onRegistrationComplete is called only on RegisterUserSuccess.
 */
@Composable
fun UserRegisterScaffold(
    model: UserRegisterViewModel,
    navController: NavHostController,
    onLogOut: () -> Unit,
    onRegistrationComplete: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val genderDrawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // True while CustomModalDrawerWithContent wraps the content; setting it to true composes the
    // drawer, and the effect on this value then opens it.
    val isGenderDrawerMounted = remember { mutableStateOf(false) }
    // Tells the Closed state the drawer starts in after mounting apart from a Closed state reached
    // after it was opened, so only the second one unmounts the drawer.
    val hasGenderDrawerOpenedOnce = remember { mutableStateOf(false) }
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val currentRoute = navBackStackEntry?.destination?.route
    // The title follows the current route. For example, on "user_register_form_screen" with
    // isMandatoryProfileCompletion true, the title is complete_your_account; with it false, the
    // title is new_account.
    val topBarTitle = when (currentRoute) {
        "user_register_form_screen" -> if (uiState.isMandatoryProfileCompletion) {
            stringResource(R.string.complete_your_account)
        } else {
            stringResource(R.string.new_account)
        }
        "user_register_otp_screen" -> stringResource(R.string.user_register_otp_title)
        "user_register_consents_screen" -> stringResource(R.string.checkout_agreements_section_title)
        else -> {
            // Any other route, including the consent detail route, takes its title from the
            // "title" nav argument. A missing or blank argument falls back to
            // consent_detail_title.
            val argTitle = navBackStackEntry?.arguments?.getString("title")
            argTitle?.takeIf { it.isNotBlank() } ?: stringResource(R.string.consent_detail_title)
        }
    }
    val registerActionState by model.registerActionState.collectAsStateWithLifecycle()
    // Used by the drawer reset, the top-bar handlers and the BackHandler to decide between logout,
    // popup and popping the stack.
    val isFormRoute = currentRoute == "user_register_form_screen"

    // Runs again whenever the route or title changes. The uiState flags are read at the moment the
    // effect starts.
    LaunchedEffect(currentRoute, topBarTitle) {
        Logger.d(
            REGISTER_SCAFFOLD_LOG_TAG,
            "routeChanged: route=${navBackStackEntry?.destination?.route} title=$topBarTitle isSocialMedia=${uiState.isSocialMedia} mandatory=${uiState.isMandatoryProfileCompletion}"
        )
    }
    // On entering the form route, including the first composition if it starts there, any open
    // drawer is closed and both flags are cleared, so the form always starts with no drawer.
    // Leaving the form route does nothing.
    LaunchedEffect(isFormRoute) {
        if (isFormRoute) {
            if (genderDrawerState.isOpen) genderDrawerState.close()
            isGenderDrawerMounted.value = false
            hasGenderDrawerOpenedOnce.value = false
        }
    }
    // The drawer is composed in the Closed state, so this effect runs open() after mounting and
    // the drawer animates in instead of appearing already open.
    LaunchedEffect(isGenderDrawerMounted.value) {
        if (isGenderDrawerMounted.value && genderDrawerState.isClosed) {
            genderDrawerState.open()
        }
    }
    // Unmounts the gender drawer once it has been opened and closed again
    LaunchedEffect(genderDrawerState.currentValue, isGenderDrawerMounted.value) {
        // While unmounted, state changes such as the close() in the form-route reset must not flip
        // the flags.
        if (!isGenderDrawerMounted.value) return@LaunchedEffect
        if (genderDrawerState.currentValue == DrawerValue.Open) {
            hasGenderDrawerOpenedOnce.value = true
        } else if (hasGenderDrawerOpenedOnce.value &&
            genderDrawerState.currentValue == DrawerValue.Closed
        ) {
            isGenderDrawerMounted.value = false
            hasGenderDrawerOpenedOnce.value = false
        }
    }

    // Handled inside composition, not in an effect. Every Error branch and every non-null Success
    // sends ResetActionState, so the next state differs and the same result is not handled again.
    // Loading and Empty leave the state unchanged.
    when (val currentState = registerActionState) {
        is UIState.Empty -> {}
        is UIState.Error -> {
            val currentError = currentState.errors
            if (currentError != null) {
                // An error counts as a phone error if its subject is "phone" with reason
                // "usingError", or if its type is "AlreadyExistsError" with reason "CurrentPhone".
                // Email errors use "uid" or "CurrentEmail" in the same way.
                val phoneErrors = currentError.filter {
                    (it.subject == "phone" && it.reason == "usingError") ||
                        (it.type == "AlreadyExistsError" && it.reason == "CurrentPhone")
                }
                val emailErrors = currentError.filter {
                    (it.subject == "uid" && it.reason == "usingError") ||
                        (it.type == "AlreadyExistsError" && it.reason == "CurrentEmail")
                }
                when {
                    // Phone errors take precedence. If both phone and email errors are present,
                    // only the RegisteredPhoneNumber popup is raised.
                    phoneErrors.firstOrNull() != null -> {
                        // Null or blank messages are dropped, the rest are cleaned and joined by
                        // newlines. For example, " - Phone in use" and "" give "Phone in use". If
                        // no phone error has a message, the result is an empty string.
                        val phoneErrorMessage = phoneErrors
                            .mapNotNull { it.message?.takeIf { msg -> msg.isNotBlank() }?.cleanPopupMessage() }
                            .joinToString("\n")
                        model.updateUIEvents(
                            UserRegisterUIEvents.ChangeErrorState(
                                value = true,
                                errorType = UserRegisterErrorTypes.RegisteredPhoneNumber,
                                errorMessage = phoneErrorMessage
                            )
                        )
                    }
                    emailErrors.firstOrNull() != null -> {
                        val emailErrorMessage = emailErrors
                            .mapNotNull { it.message?.takeIf { msg -> msg.isNotBlank() }?.cleanPopupMessage() }
                            .joinToString("\n")
                        model.updateUIEvents(
                            UserRegisterUIEvents.ChangeErrorState(
                                value = true,
                                errorType = UserRegisterErrorTypes.RegisteredMail,
                                errorMessage = emailErrorMessage
                            )
                        )
                    }
                    else -> {
                        // Joins every error's cleaned message. If that is blank, it falls back to
                        // errorMessages, then to the exception message, so parsedMessage can end
                        // up null.
                        val parsedMessage = currentError
                            .mapNotNull { it.message?.takeIf { msg -> msg.isNotBlank() }?.cleanPopupMessage() }
                            .joinToString("\n")
                            .ifBlank {
                                currentState.errorMessages?.takeIf { it.isNotBlank() }?.cleanPopupMessage()
                                    ?: currentState.fallbackErrorMessage()
                            }
                        model.updateUIEvents(
                            UserRegisterUIEvents.ChangeErrorState(
                                value = true,
                                errorType = UserRegisterErrorTypes.Common,
                                errorMessage = parsedMessage
                            )
                        )
                    }
                }
                // Cleared only after the error popup state has been set, so the popup survives the
                // reset.
                model.updateUIEvents(UserRegisterUIEvents.ResetActionState)
            } else {
                // With no error list, only the exception message, or null, is passed to the Common
                // popup.
                model.updateUIEvents(
                    UserRegisterUIEvents.ChangeErrorState(
                        value = true,
                        errorType = UserRegisterErrorTypes.Common,
                        errorMessage = currentState.fallbackErrorMessage()
                    )
                )
                model.updateUIEvents(UserRegisterUIEvents.ResetActionState)
            }
        }

        is UIState.Loading -> {
            // Shown for as long as the state stays Loading; this branch does not reset the state.
            LoadingDialog()
        }

        is UIState.Success -> {
            // A Success with null data is left in place and is not reset.
            currentState.data?.let {
                when (it) {
                    UserRegisterActionResultType.ValidateRegisterSuccess -> {
                        Logger.d(
                            REGISTER_SCAFFOLD_LOG_TAG,
                            "registerAction: ValidateRegisterSuccess currentRoute=$currentRoute"
                        )
                        // Only a validation from the form navigates to the OTP screen. On any
                        // other route, only the OTP timer reset is sent.
                        if (currentRoute == "user_register_form_screen") {
                            model.updateOtpEvents(otpEvents = UserRegisterOtpStateEvents.ResetTime)
                            navController.navigate("user_register_otp_screen")
                        } else {
                            model.updateOtpEvents(otpEvents = UserRegisterOtpStateEvents.ResetTime)
                        }
                    }

                    UserRegisterActionResultType.ValidateOtpSuccess -> {
                        Logger.d(
                            REGISTER_SCAFFOLD_LOG_TAG,
                            "registerAction: ValidateOtpSuccess navigate=user_register_consents_screen"
                        )
                        // popUpTo targets the leaf start destination, which findStartDestination
                        // finds by going down through nested graphs. The empty block keeps that
                        // destination on the stack and removes everything above it before consents
                        // is pushed.
                        navController.navigate("user_register_consents_screen") {
                            popUpTo(navController.graph.findStartDestination().id) {
                            }
                        }
                    }

                    UserRegisterActionResultType.RegisterUserSuccess -> {
                        Logger.d(
                            REGISTER_SCAFFOLD_LOG_TAG,
                            "registerAction: RegisterUserSuccess currentRoute=$currentRoute rootCurrent=${navController.currentBackStackEntry?.destination?.route}"
                        )
                        // Completion is handed to the caller; the action state is reset right
                        // after.
                        onRegistrationComplete()
                    }
                }
                model.updateUIEvents(UserRegisterUIEvents.ResetActionState)
            }
        }
    }
    val context = LocalContext.current
    // Dismissing only hides the popup. The primary button logs out and hands control to onLogOut.
    if (uiState.showClosePopUp) {
        val closePopUpModel = returnClosePopUpModel(context)
        CustomPopUp(
            onDismiss = {
                model.updateUIEvents(UserRegisterUIEvents.ChangeClosePopUpState(false))
            },
            model = closePopUpModel,
            onPrimaryClick = {
                UserAccountManager.getInstance().logOutUser()
                onLogOut()
            }
        )
    }
    if (uiState.isError) {
        // The popup content is built from the current error type and the API message, which may be
        // null or empty.
        val errorModel = uiState.errorType.getPopUpModel(context, uiState.errorMessageFromApi)
        CustomPopUp(
            onDismiss = {
                model.updateUIEvents(UserRegisterUIEvents.ChangeErrorState(value = false))
            },
            model = errorModel,
            onPrimaryClick = {
                if (uiState.errorType == UserRegisterErrorTypes.RegisteredPhoneNumber) {
                    // Only the registered-phone error logs out on the primary click; for other
                    // error types the primary click does nothing here.
                    UserAccountManager.getInstance().logOutUser()
                    onLogOut()
                }
            }
        )
    }
    // Called on every recomposition: a transparent status bar with dark icons.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(
        color = Color.Transparent,
        darkIcons = true
    )

    // Kept as a lambda so the same content can be passed to the drawer wrapper or called directly,
    // without building two copies.
    val registerContent: @Composable () -> Unit = {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.onPrimary)
        ) {
            // imePadding keeps the nav content above the keyboard, and padding(it) applies the
            // Scaffold insets.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary)
                        .imePadding()
                        .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // The back icon is hidden for social-media sign-ups. The close icon is omitted
                // only when the route equals the consent detail route pattern string.
                TopBarView(
                    model = TopBarComponentUIModel(
                        title = topBarTitle,
                        shouldShowBackIcon = (uiState.isSocialMedia.not()),
                        endIcon = when (currentRoute) {
                            "user_register_consent_detail_screen/{consent}?title={title}" -> null
                            else -> ImageVector.vectorResource(id = R.drawable.icon_close)
                        }
                    ),
                    onBack = {
                        if (isFormRoute) {
                            // A social-media user on the form first gets a confirmation popup; any
                            // other user on the form is logged out at once.
                            if (uiState.isSocialMedia) {
                                model.updateUIEvents(UserRegisterUIEvents.ChangeClosePopUpState(true))
                            } else {
                                UserAccountManager.getInstance().logOutUser()
                                onLogOut()
                            }
                        } else {
                            // On every screen after the form, back only pops the inner stack.
                            navController.popBackStack()
                        }
                    },
                    onAction = {
                        if (isFormRoute && !uiState.isSocialMedia) {
                            // onAction repeats the onBack rules for the form; elsewhere it also
                            // pops the stack.
                            UserAccountManager.getInstance().logOutUser()
                            onLogOut()
                        } else if (isFormRoute && uiState.isSocialMedia) {
                            model.updateUIEvents(UserRegisterUIEvents.ChangeClosePopUpState(true))
                        } else {
                            navController.popBackStack()
                        }
                    },
                )

                Separator()

                // Destinations slide in to the left and out to the right over 200 ms with EaseIn.
                NavHost(
                    navController = navController,
                    startDestination = "user_register_graph_host",
                    modifier = Modifier.padding(top = 16.dp),
                    enterTransition = {
                        slideIntoContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Left,
                            animationSpec = tween(durationMillis = 200, easing = EaseIn)
                        )
                    },
                    exitTransition = {
                        slideOutOfContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Right,
                            animationSpec = tween(durationMillis = 200, easing = EaseIn)
                        )
                    }
                ) {
                    // openDrawer acts as a toggle. When the drawer is unmounted, it mounts it and
                    // the effect opens it. When it is mounted, it closes it, and the
                    // state-watching effect then unmounts it.
                    userRegisterGraph(
                        navController = navController,
                        viewModel = model,
                        openDrawer = {
                            if (!isGenderDrawerMounted.value) {
                                // Cleared before mounting so the initial Closed state is not taken
                                // as a finished open-and-close cycle.
                                hasGenderDrawerOpenedOnce.value = false
                                isGenderDrawerMounted.value = true
                            } else {
                                scope.launch {
                                    genderDrawerState.close()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    // The drawer wrapper exists only while mounted; otherwise the content is composed on its own.
    if (isGenderDrawerMounted.value) {
        CustomModalDrawerWithContent(
            drawerState = genderDrawerState,
            scope = scope,
            drawerContent = {
                Column(
                    modifier = Modifier
                        .widthPercent(0.6f, configuration)
                        .fillMaxHeight()
                        .background(Color.White),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Header row: a close icon on the left and the gender label centred.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 32.dp)
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.icons_close_remove_1),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .align(Alignment.CenterStart)
                                    .size(20.dp)
                                    .noRippleClick {
                                        // Only closes the drawer; the unmount follows from the
                                        // state-watching effect.
                                        scope.launch {
                                            genderDrawerState.close()
                                        }
                                    }
                        )
                        Text(
                            text = stringResource(id = R.string.gender),
                            modifier = Modifier.align(Alignment.Center),
                            style = CustomTextStyle.regularLightGreyLarge
                        )
                    }
                    // One row per gender option. Selected rows use productPriceBgColor with
                    // primary text, and the others use white with colorBLueDark text.
                    uiState.genderList.forEach {
                        val bgColor = if (it.isSelected) {
                            productPriceBgColor
                        } else {
                            Color.White
                        }
                        val textColor = if (it.isSelected) {
                            md_theme_light_primary
                        } else {
                            colorBLueDark
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .background(bgColor)
                                .padding(start = 16.dp)
                                .noRippleClick {
                                    // The selection is sent before the close starts, so the view
                                    // model updates even if the close animation is interrupted.
                                    model.updateUIEvents(UserRegisterUIEvents.GenderSelected(it))
                                    scope.launch {
                                        genderDrawerState.close()
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = it.name,
                                color = textColor,
                                style = CustomTextStyle.regularNavyBlueMedium
                            )
                        }
                    }
                }
            },
            registerContent
        )
    } else {
        // With no drawer mounted, the same Scaffold content is composed directly.
        registerContent()
    }

    // Always enabled, so system back never leaves the flow unhandled. The order is: hide an open
    // close popup, ask social users on the form, log out other users on the form, otherwise pop.
    // isSocialMedia is read from model.uiState.value to get the latest value at the time back is
    // pressed.
    BackHandler(enabled = true) {
        if (uiState.showClosePopUp) {
            model.updateUIEvents(UserRegisterUIEvents.ChangeClosePopUpState(false))
        } else if (isFormRoute && model.uiState.value.isSocialMedia) {
            model.updateUIEvents(UserRegisterUIEvents.ChangeClosePopUpState(true))
        } else if (isFormRoute) {
            UserAccountManager.getInstance().logOutUser()
            onLogOut()
        } else {
            navController.popBackStack()
        }
    }
}

/**
 * Trims the text, removes one leading "-", then trims again. For example, "  - Email taken "
 * becomes "Email taken", and "--x" becomes "-x".
 */
private fun String.cleanPopupMessage(): String =
    trim().removePrefix("-").trim()

/**
 * Returns the cleaned exception message, or null when the exception or its message is missing or
 * blank.
 */
private fun UIState.Error<UserRegisterActionResultType>.fallbackErrorMessage(): String? =
    exception?.message?.takeIf { it.isNotBlank() }?.cleanPopupMessage()
