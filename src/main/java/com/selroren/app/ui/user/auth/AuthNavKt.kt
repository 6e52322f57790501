/*
 * Provides the Compose navigation routes for sign-in, password reset and registration.
 * CheckUserRoute passes Google and Facebook sign-in results to CheckUserViewModel through
 * sendSocialLoginToViewModel. After a login or guest access, it writes a flag into the previous
 * back stack entry's saved state, emits an AuthResultManager event and picks the next destination
 * from args.pageType. UserRegisterRoute seeds the register view model from its nav args, and on
 * success or dismiss it leaves the register route. Concrete routes are built by replacing "{name}"
 * placeholders in route patterns, while popUpTo and popBackStack use those patterns unfilled.
 */
package com.selroren.app.ui.user.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.user.check_user.CheckUserScreen
import com.selroren.app.ui.user.check_user.CheckUserUIState
import com.selroren.app.ui.user.check_user.CheckUserViewModel
import com.selroren.app.ui.user.check_user.enums.CheckUserPopUpType
import com.selroren.app.ui.user.check_user.enums.LoginProvider
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreen
import com.selroren.app.ui.user.forget_password.ForgetPasswordUIEvents
import com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel
import com.selroren.app.ui.user.forget_password.SelectedResetPasswordType
import com.selroren.app.ui.user.register.UserRegisterScaffold
import com.selroren.app.ui.user.register.UserRegisterUIEvents
import com.selroren.app.ui.user.register.UserRegisterViewModel
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormStateEvents
import com.selroren.app.utils.Constants
import com.selroren.app.utils.Logger
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.navigation.ForgetPasswordNavArgs
import com.selroren.core.data.navigation.RegisterNavArgs
import com.selroren.core.data.request.SocialLoginUserRequestData
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.theme.AppTheme
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.findActivity
import org.json.JSONObject
import java.util.Objects

/**
 * Target after login with pageType "redirect_account", and after registration when the mandatory
 * profile redirect applies.
 */
private const val ACCOUNT_NAV_HOST_ROUTE = "account_host"

private const val ACCOUNT_POINTS_ROUTE = "account_points_host"

private const val AUTH_NAV_LOG_TAG = "RegisterFlowAuthNav"

/**
 * pageType value for which args.productCode is treated as a shared cart id.
 */
private const val SHARED_CART_AUTH_PAGE_TYPE = "shared_cart"

@Composable
fun CheckUserRoute(
  navController: NavHostController,
  args: CheckUserNavArgs,
  onAuthFlowToggle: (Boolean) -> Unit = {},
) {
  val context = LocalContext.current
  val viewModel = hiltViewModel<CheckUserViewModel>()
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  // Each flag is recomputed only when pageType changes. The three compare the same value, so at
  // most one of them is true; for example, "redirect_points" sets only redirectPoints.
  val redirectAccount = remember(args.pageType) { args.pageType == "redirect_account" }
  val redirectPoints = remember(args.pageType) { args.pageType == "redirect_points" }
  val redirectQuickBuy = remember(args.pageType) { args.pageType == "redirect_quick_buy_checkout" }

  // Runs again only when cardId changes. If both prefill values are non-empty, both are sent
  // through UpdateMailORPhone, email first, so the phone is the last value applied.
  LaunchedEffect(args.cardId) {
    viewModel.updateUIEvents(CheckUserUIState.UpdateCardId(args.cardId))
    if (args.passwordReset) {
      viewModel.updateUIEvents(CheckUserUIState.ShowPopUp(CheckUserPopUpType.PASSWORD_RESET))
    }
    args.prefillEmail?.takeIf(String::isNotEmpty)?.let {
      viewModel.updateUIEvents(CheckUserUIState.UpdateMailORPhone(it))
    }
    args.prefillPhone?.takeIf(String::isNotEmpty)?.let {
      viewModel.updateUIEvents(CheckUserUIState.UpdateMailORPhone(it))
    }
  }

  // Requests an ID token for the configured server client id, plus email and profile. Remembering
  // it keeps the same options, and so the same client, across recompositions.
  val gso = remember {
    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(Constants.SIGNIN_GOOGLE_SERVER_CLIENT_ID)
      .requestEmail()
      .requestProfile()
      .build()
  }
  val googleSignInClient = remember { GoogleSignIn.getClient(context, gso) }
  // The activity result is handed to onGoogleSignInResult, which reads the account from the
  // returned intent.
  val googleLauncher = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.StartActivityForResult(),
    onResult = { result -> onGoogleSignInResult(viewModel, result) },
  )

  // Sign-in is only launched while the effect below keeps the launcher registered
  var isGoogleLauncherRegistered by remember { mutableStateOf(true) }

  // Signs out any cached Google account first, ignoring a thrown error, and then launches the
  // sign-in intent. The flag is read when the lambda runs, not when it is remembered, so a
  // disposed effect blocks the launch.
  val startGoogleLogin = remember(googleSignInClient, googleLauncher) {
    {
      runCatching { googleSignInClient.signOut() }
      if (isGoogleLauncherRegistered) {
        googleLauncher.launch(googleSignInClient.signInIntent)
      }
    }
  }

  // Keyed on loginFacebookIdActive, so toggling it disposes the old registration and runs the
  // setup again. Capturing facebookLoginActive lets onDispose unregister only when this run
  // actually registered a callback.
  DisposableEffect(uiState.value.loginFacebookIdActive) {
    isGoogleLauncherRegistered = true
    val facebookLoginActive = uiState.value.loginFacebookIdActive

    if (facebookLoginActive) {
      ensureFacebookSdkInitialized(context)
      val callback = object : FacebookCallback<LoginResult> {
        // A cancelled Facebook login is ignored, and the user stays on the check-user screen.
        override fun onCancel() = Unit

        override fun onError(exception: FacebookException) {
          Logger.e(exception)
        }

        // A successful login only yields a token, so the profile is fetched next through the Graph
        // API.
        override fun onSuccess(loginResult: LoginResult) {
          facebookContinue(loginResult.accessToken, viewModel)
        }
      }
      LoginManager.getInstance().registerCallback(viewModel.callbackManager, callback)
    }

    onDispose {
      isGoogleLauncherRegistered = false
      if (facebookLoginActive) {
        LoginManager.getInstance().unregisterCallback(viewModel.callbackManager)
      }
    }
  }

  val navigateToRegister = { email: String?, verifyOtpGetToken: String? ->
    val destination = "auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}".replace(
      "{email}",
      Uri.encode(email.orEmpty()),
    ).replace(
      "{verifyOtpGetToken}",
      verifyOtpGetToken.orEmpty(),
    ).replace(
      "{isSocialMedia}",
      (viewModel.uiState.value.socialMediaMail != null).toString(),
    )
    navController.navigate(destination)
  }

  // Does nothing unless Facebook login is enabled in the state. The result reaches the callback
  // that the DisposableEffect registered on the view model's callback manager.
  val onFacebookLoginClick = {
    if (uiState.value.loginFacebookIdActive) {
      ensureFacebookSdkInitialized(context)
      LoginManager.getInstance().logInWithReadPermissions(
        context.findActivity(),
        mutableListOf("public_profile", "email", "user_birthday"),
      )
    }
  }

  // Both values are URI-encoded, and a null value becomes an empty string in the route.
  val onForgetPasswordClick = { email: String?, phone: String? ->
    val destination = "auth_forget_password?email={email}&phone={phone}"
      .replace("{email}", Uri.encode(email.orEmpty()))
      .replace("{phone}", Uri.encode(phone.orEmpty()))
    navController.navigate(destination)
  }

  // Decodes the second dot-separated segment of the ID token as URL-safe Base64 without padding,
  // parses it as JSON and reads its "sub" claim as the id. If the token has fewer than two
  // segments or no "sub" key, the exception is printed and no login is sent.
  val onGoogleIdAuthenticated = { googleIdTokenCredential: GoogleIdTokenCredential ->
    try {
      val idToken = googleIdTokenCredential.idToken
      // The "sub" claim of the ID token payload is used as the account id
      val split = idToken.split(".")
      val data = Base64.decode(split[1], Base64.URL_SAFE or Base64.NO_PADDING)
      val sub = JSONObject(String(Objects.requireNonNull(data), Charsets.UTF_8)).get("sub").toString()
      sendSocialLoginToViewModel(
        loginProvider = LoginProvider.GOOGLE,
        email = googleIdTokenCredential.id,
        id = sub,
        birthDate = null,
        givenName = googleIdTokenCredential.givenName,
        familyName = googleIdTokenCredential.familyName,
        displayName = googleIdTokenCredential.displayName,
        token = idToken,
        viewModel = viewModel,
      )
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }

  // The steps run in this order: set the previous entry's "auth_result" flag, close both checkouts
  // for quick buy, emit LOGIN, call onAuthFlowToggle(true) and then navigate. The flag is written
  // before navigating, because popping removes the current entry.
  val onLoginSuccess = {
    val previousRoute = navController.previousBackStackEntry?.destination?.route
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    Logger.d(
      AUTH_NAV_LOG_TAG,
      "onLoginSuccess: pageType=${args.pageType} sharedCartId=${args.productCode} previousRoute=$previousRoute currentRoute=$currentRoute",
    )
    navController.previousBackStackEntry?.savedStateHandle?.set("auth_result", true)
    if (redirectQuickBuy) {
      (context.findActivity() as? MainActivityActions)?.closeCheckout()
      (context.findActivity() as? MainActivityActions)?.closeQuickBuyCheckout()
    }
    AuthResultManager.emit(
      AuthResultManager.AuthResultEvent(AuthResultManager.AuthResultType.LOGIN)
    )
    onAuthFlowToggle(true)
    if (redirectPoints || redirectAccount) {
      // Points is checked first. Any other value of this branch means redirect_account.
      val destination = if (redirectPoints) {
        ACCOUNT_POINTS_ROUTE
      } else {
        ACCOUNT_NAV_HOST_ROUTE
      }
      // The inclusive popUpTo on the check-user pattern removes the auth screen, so Back does not
      // return to it. restoreState brings back any saved state of the account destination.
      navController.navigate(destination) {
        popUpTo("auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}") {
          inclusive = true
        }
        launchSingleTop = true
        restoreState = true
      }
    } else if (args.pageType == "redirect_checkout" || redirectQuickBuy) {
      if (!redirectQuickBuy) {
        (context.findActivity() as? MainActivityActions)?.openQuickBuyCheckout()
      }
      navController.navigate("cart_graph_host") {
        popUpTo("auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}") {
          inclusive = true
        }
        launchSingleTop = true
        restoreState = false
      }
    } else {
      // A shared cart id is taken from productCode only for the shared cart pageType. Any other
      // pageType falls through to the plain pop below.
      val sharedCartIdFromBack = if (args.pageType == SHARED_CART_AUTH_PAGE_TYPE) {
        args.productCode
      } else {
        null
      }
      if (!sharedCartIdFromBack.isNullOrBlank()) {
        val targetSharedCartRoute = "shared_carts/{sharedCartId}".replace(
          "{sharedCartId}",
          Uri.encode(args.productCode),
        )
        // This evaluates to "shared_carts". A previous route of "shared_carts/{sharedCartId}"
        // contains it, so the cart screen is still under the auth screen.
        val sharedCartRoutePrefix = "shared_carts/{sharedCartId}".substringBefore("/{")
        val hasSharedCartInBackStack = previousRoute?.contains(sharedCartRoutePrefix) == true
        if (hasSharedCartInBackStack) {
          // Popping returns to the existing cart entry. If the pop fails, the code navigates to
          // the cart route directly and clears the auth screen.
          val didPop = navController.popBackStack()
          Logger.d(
            AUTH_NAV_LOG_TAG,
            "onLoginSuccess: shared cart popBackStack result=$didPop target=$targetSharedCartRoute",
          )
          if (!didPop) {
            navController.navigate(targetSharedCartRoute) {
              popUpTo("auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}") {
                inclusive = true
              }
              launchSingleTop = true
              restoreState = false
            }
          }
        } else {
          // No cart screen lies underneath, so the cart route is built and opened while the auth
          // screen is removed.
          Logger.d(
            AUTH_NAV_LOG_TAG,
            "onLoginSuccess: previous route is not shared cart, navigating target=$targetSharedCartRoute",
          )
          navController.navigate(targetSharedCartRoute) {
            popUpTo("auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}") {
              inclusive = true
            }
            launchSingleTop = true
            restoreState = false
          }
        }
      } else {
        // The default case returns to whatever screen opened the auth flow. The result is logged
        // but not acted on.
        val didPop = navController.popBackStack()
        Logger.d(
          AUTH_NAV_LOG_TAG,
          "onLoginSuccess: default popBackStack result=$didPop",
        )
      }
    }
  }

  // Emits GUEST with the card id and sets "guest_login_result" on the previous entry. It then
  // replaces the auth screen with the cart graph and does not restore state.
  val onGuestAccess = {
    AuthResultManager.emit(
      AuthResultManager.AuthResultEvent(
        AuthResultManager.AuthResultType.GUEST,
        args.cardId,
      )
    )
    navController.previousBackStackEntry?.savedStateHandle?.set("guest_login_result", true)
    navController.navigate("cart_graph_host") {
      popUpTo("auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}") {
        inclusive = true
      }
      launchSingleTop = true
      restoreState = false
    }
  }

  // The callbacks are passed by position. The last one handles back by popping one entry.
  CheckUserScreen(
    viewModel,
    navigateToRegister,
    onFacebookLoginClick,
    startGoogleLogin,
    onForgetPasswordClick,
    onGoogleIdAuthenticated,
    onLoginSuccess,
    onGuestAccess,
    { navController.popBackStack() },
  )
}

@Composable
fun ForgetPasswordRoute(
  navController: NavHostController,
  args: ForgetPasswordNavArgs,
) {
  val viewModel = hiltViewModel<ForgetPasswordViewModel>()

  // When both email and phone are present, the phone selection is applied last, so PHONE ends up
  // as the selected reset type.
  LaunchedEffect(key1 = args.email, key2 = args.phone) {
    args.email?.let {
      viewModel.updateUIEvents(ForgetPasswordUIEvents.UpdateEmail(it))
      viewModel.updateUIEvents(ForgetPasswordUIEvents.SelectedResetPassword(SelectedResetPasswordType.EMAIL))
    }
    args.phone?.let {
      viewModel.updateUIEvents(ForgetPasswordUIEvents.UpdatePhone(it))
      viewModel.updateUIEvents(ForgetPasswordUIEvents.SelectedResetPassword(SelectedResetPasswordType.PHONE))
    }
  }

  // Empty padding is passed. Back pops the forget-password entry.
  ForgetPasswordScreen(
    viewModel,
    PaddingValues(),
    { navController.popBackStack() },
  )
}

@Composable
fun UserRegisterRoute(
  navController: NavHostController,
  args: RegisterNavArgs,
  onAuthFlowToggle: (Boolean) -> Unit = {},
) {
  val context = LocalContext.current
  val viewModel = hiltViewModel<UserRegisterViewModel>()
  // Read once per isSocialMedia value from the current user account. It is true only when the
  // route says social media and the account has redirectMandatoryProfilePage set to true.
  val redirectMandatoryAfterSocialMedia = remember(args.isSocialMedia) {
    args.isSocialMedia && UserAccountManager.getInstance().userAccount?.redirectMandatoryProfilePage == true
  }

  // Re-seeds the form whenever args change. A null email falls back to UserAccountManager.getId().
  LaunchedEffect(key1 = args) {
    viewModel.updateUIEvents(UserRegisterUIEvents.IsFromSocialMedia(args.isSocialMedia))
    viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdateVerifyOtpGetToken(args.verifyOtpGetToken))
    viewModel.updateFormEvents(UserRegisterFormStateEvents.UpdateEmail(args.email ?: UserAccountManager.getId()))
  }

  // Mirrors the login success order: set "register_result", emit REGISTER, call
  // onAuthFlowToggle(true) and then navigate. Both targets pop the register pattern inclusively,
  // so the register screen is removed from the stack.
  val onRegisterSuccess = {
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    Logger.d(
      AUTH_NAV_LOG_TAG,
      "onRegisterSuccess: mandatoryProfile=$redirectMandatoryAfterSocialMedia currentRoute=$currentRoute",
    )
    navController.previousBackStackEntry?.savedStateHandle?.set("register_result", true)
    AuthResultManager.emit(
      AuthResultManager.AuthResultEvent(AuthResultManager.AuthResultType.REGISTER)
    )
    onAuthFlowToggle(true)
    if (redirectMandatoryAfterSocialMedia) {
      Logger.d(
        AUTH_NAV_LOG_TAG,
        "onRegisterSuccess: navigating to account_host and clearing auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}",
      )
      navController.navigate(ACCOUNT_NAV_HOST_ROUTE) {
        launchSingleTop = true
        popUpTo("auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}") {
          inclusive = true
        }
        restoreState = true
      }
    } else {
      Logger.d(
        AUTH_NAV_LOG_TAG,
        "onRegisterSuccess: navigating to HomeHost and clearing auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}",
      )
      navController.navigate("HomeHost") {
        launchSingleTop = true
        popUpTo("auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}") {
          inclusive = true
        }
        restoreState = true
      }
    }
  }

  // Calls onAuthFlowToggle(false) first. In the mandatory-profile case, the register screen is
  // replaced by the check-user screen with pageType "redirect_account", passwordReset "false" and
  // every other placeholder emptied.
  val onDismiss = {
    onAuthFlowToggle(false)
    if (redirectMandatoryAfterSocialMedia) {
      navController.navigate(
        "auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}"
          .replace("{cardId}", "")
          .replace("{passwordReset}", "false")
          .replace("{prefillEmail}", "")
          .replace("{prefillPhone}", "")
          .replace("{pageType}", Uri.encode("redirect_account"))
          .replace("{productCode}", "")
          .replace("{isFavorite}", "")
      ) {
        launchSingleTop = true
        popUpTo("auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}") {
          inclusive = true
        }
        restoreState = false
      }
    } else if (!navController.popBackStack(
        "auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}",
        inclusive = false,
      )
    ) {
      navController.popBackStack()
    }
  }

  UserRegisterScreenHost(
    viewModel = viewModel,
    onRegisterSuccess = onRegisterSuccess,
    onDismiss = onDismiss,
  )
}

/**
 * Register's inner steps use their own nav controller. It is remembered here, separate from the
 * app controller passed to the routes, and wrapped in AppTheme.
 */
@Composable
private fun UserRegisterScreenHost(
  viewModel: UserRegisterViewModel,
  onRegisterSuccess: () -> Unit,
  onDismiss: () -> Unit,
) {
  rememberNavController().let { registerNavController ->
    AppTheme {
      UserRegisterScaffold(
        viewModel,
        registerNavController,
        onDismiss,
        onRegisterSuccess,
      )
    }
  }
}

/**
 * Initializes the Facebook SDK with the application context if it is not already initialized. A
 * failure is logged and swallowed, so the later LoginManager calls still run.
 */
private fun ensureFacebookSdkInitialized(context: Context) {
  if (!FacebookSdk.isInitialized()) {
    runCatching {
      FacebookSdk.sdkInitialize(context.applicationContext)
    }.onFailure { exception ->
      Logger.e(exception)
    }
  }
}

/**
 * Sends an asynchronous Graph "me" request. On a Graph error, only the token's userId and token
 * are sent. On success, fields are read with optString, so a missing field becomes an empty
 * string. If the JSON object is null and there is no error, nothing is sent.
 */
private fun facebookContinue(
  accessToken: AccessToken,
  viewModel: CheckUserViewModel,
) {
  val request = GraphRequest.newMeRequest(accessToken) { jsonObject, graphResponse ->
    if (graphResponse?.error != null) {
      sendSocialLoginToViewModel(
        loginProvider = LoginProvider.FACEBOOK,
        email = null,
        id = accessToken.userId,
        birthDate = null,
        givenName = null,
        familyName = null,
        displayName = null,
        token = accessToken.token,
        viewModel = viewModel,
      )
      return@newMeRequest
    }

    jsonObject?.let {
      sendSocialLoginToViewModel(
        loginProvider = LoginProvider.FACEBOOK,
        email = it.optString("email"),
        id = it.optString("id"),
        birthDate = it.optString("birthday"),
        givenName = it.optString("first_name"),
        familyName = it.optString("last_name"),
        displayName = it.optString("name"),
        token = accessToken.token,
        viewModel = viewModel,
      )
    }
  }

  // Lists the profile fields the callback above reads from the response.
  val parameters = Bundle().apply {
    putString("fields", "id,name,email,birthday,first_name, last_name")
  }
  request.parameters = parameters
  request.executeAsync()
}

/**
 * Wraps the values as SocialLoginUserRequestData in the order id, displayName, givenName,
 * familyName, email, birthDate, token. The token is also passed separately through toString(), so
 * a null token becomes the text "null".
 */
private fun sendSocialLoginToViewModel(
  loginProvider: LoginProvider,
  email: String?,
  id: String?,
  birthDate: String?,
  givenName: String?,
  familyName: String?,
  displayName: String?,
  token: String?,
  viewModel: CheckUserViewModel,
) {
  viewModel.updateUIEvents(
    CheckUserUIState.SocialMediaLoginClicked(
      SocialLoginUserRequestData(
        id,
        displayName,
        givenName,
        familyName,
        email,
        birthDate,
        token,
      ),
      token.toString(),
      loginProvider,
    )
  )
}

/**
 * Sets the extras class loader to the one that loaded GoogleSignInAccount before the intent's
 * parcelable data is read. Any error here is ignored. A null intent is still handed to
 * GoogleSignIn, whose task then fails and only prints the exception.
 */
private fun onGoogleSignInResult(
  viewModel: CheckUserViewModel,
  result: ActivityResult,
) {
  val data: Intent? = result.data
  runCatching {
    val classLoader = GoogleSignInAccount::class.java.classLoader
    data?.setExtrasClassLoader(classLoader)
    data?.extras?.classLoader = classLoader
  }

  val task = GoogleSignIn.getSignedInAccountFromIntent(data)
  task.addOnSuccessListener { account ->
    onGoogleAccountTask(task, viewModel, account)
  }
  task.addOnFailureListener { exception ->
    exception.printStackTrace()
  }
}

/**
 * The account passed to the success listener is not used. The result is read again from the task
 * with ApiException as the expected failure type, and on that exception nothing is sent. Birth
 * date is always null for Google, and the ID token is sent as the token.
 */
private fun onGoogleAccountTask(
  task: Task<GoogleSignInAccount>,
  viewModel: CheckUserViewModel,
  @Suppress("UNUSED_PARAMETER") account: GoogleSignInAccount,
) {
  val signedInAccount = try {
    task.getResult(ApiException::class.java)
  } catch (apiException: ApiException) {
    apiException.printStackTrace()
    null
  }

  signedInAccount?.let {
    sendSocialLoginToViewModel(
      loginProvider = LoginProvider.GOOGLE,
      email = it.email,
      id = it.id,
      birthDate = null,
      givenName = it.givenName,
      familyName = it.familyName,
      displayName = it.displayName,
      token = it.idToken,
      viewModel = viewModel,
    )
  }
}
