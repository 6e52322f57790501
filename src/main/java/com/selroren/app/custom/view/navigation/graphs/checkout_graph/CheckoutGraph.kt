/*
 * Builds the nested checkout navigation graph. It is entered through
 * "checkout_screen_host/{cartId}" and opens on the delivery screen, then moves through address,
 * store, payment, card, OTP, 3D secure, success, consent and product detail destinations. All
 * checkout destinations share the two view models passed in, so state set on one screen is already
 * there on the next. Screens often send an event to a view model just before navigating, and route
 * strings built by the routeFor helpers carry the rest. Screen callbacks go through the local
 * navigation lambdas, which skip duplicate pushes. The review and zoom screens reuse the
 * ProductDetailViewModel that lives in the product detail back stack entry.
 */
package com.selroren.app.custom.view.navigation.graphs.checkout_graph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.ui.product.detail.ProductDetailScreen
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreen
import com.selroren.app.ui.product.detail.screens.zoom_image.ProductDetailZoomImageScreen
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreen
import com.selroren.app.utils.TemporaryImageStore
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.checkout.ui.CheckoutStateEvents
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreen
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreen
import com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryScreen
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.CheckoutChooseStoreScreen
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreen
import com.selroren.feature.checkout.ui.screens.payment.CheckoutCreditCartsScreen
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentScreen
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIState
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContent
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreen
import com.selroren.feature.checkout.ui.screens.payment.secure_3d.PaymentSecure3dScreen

/**
 * The caller owns both view models and keeps them alive for the whole graph. onBackClicked leaves
 * checkout instead of popping within it; delivery back and the cart redirect on the address list
 * both use it.
 */
fun NavGraphBuilder.checkoutGraph(
    navController: NavController,
    viewModel: CheckoutViewModel,
    paymentViewModel: CheckoutPaymentViewModel,
    onBackClicked: () -> Unit
) {

    // "back_pressed" pops the back stack, any other route is navigated to unless it is already shown.
    val onNavigation: (String, NavOptions) -> Unit = { route, options ->
        if (route == "back_pressed") {
            // runCatching drops any exception from popBackStack, and its Boolean result is
            // ignored, so a pop with nothing to pop does nothing.
            runCatching { navController.popBackStack() }
        } else {
            // destination.route is the route template, not the filled-in string.
            // "checkout_screen_payment" matches itself and is skipped when already shown, but a
            // filled route such as "payment_otp_screen/a/b" never equals
            // "payment_otp_screen/{otpType}/{phoneNumber}" and is always pushed.
            if (route != navController.currentBackStackEntry?.destination?.route) {
                // An unknown route makes navigate throw here. Only onSafeNavigation catches that.
                navController.navigate(route, options)
            }
        }
    }

    // setRestoreState(true) brings back a destination's saved state if an earlier pop saved it. No
    // popUpTo is set, so the new entry is pushed on top of the stack.
    val onNavigationSimple: (String) -> Unit = { route ->
        onNavigation(route, NavOptions.Builder().setRestoreState(true).build())
    }

    // Used for routes that product detail screens build themselves. Any exception from navigate,
    // such as one for a route the graph doesn't know, is swallowed and the user stays on the
    // current screen.
    val onSafeNavigation: (String) -> Unit = { route ->
        runCatching { onNavigationSimple(route) }
    }

    // Navigating to the host route with any cartId lands on the delivery screen, the start
    // destination.
    navigation(
        startDestination = "checkout_screen_delivery",
        route = "checkout_screen_host/{cartId}"
    ) {
        composable(
            route = "checkout_screen_delivery",
        ) {
            // The context is only used to reach the activity. If the activity does not implement
            // MainActivityActions, the safe cast gives null and openProductDetail is not called.
            val context = LocalContext.current
            // Adding an address opens the address list, while updating or adding a billing address
            // opens the form directly; isBoth becomes the path text "both" or "single". On
            // continue, the payment view model gets the MasterPass flag and is initialized with
            // the selected delivery type, and billing address control runs before the payment
            // route is pushed, so the payment screen starts from prepared state.
            CheckoutDeliveryScreen(
                mainCheckoutViewModel = viewModel,
                onBackClicked = onBackClicked,
                onAddAddressClicked = { billingTitle, billingAddressId, isBoth ->
                    onNavigationSimple(
                        routeForChooseAddress(
                            billingTitle,
                            billingAddressId,
                            if (isBoth) "both" else "single"
                        )
                    )
                },
                onUpdateAddressClicked = { deliveryTitle, deliveryAddressId, isBoth ->
                    onNavigationSimple(
                        routeForCheckoutNewAddress(
                            deliveryTitle,
                            deliveryAddressId,
                            if (isBoth) "both" else "single"
                        )
                    )
                },
                onAddBillingAddressClicked = { billingTitle, billingAddressId, isBoth ->
                    onNavigationSimple(
                        routeForCheckoutNewAddress(
                            billingTitle,
                            billingAddressId,
                            if (isBoth) "both" else "single"
                        )
                    )
                },
                onContinueClicked = { isMasterPassEnabled ->
                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.MasterPassEnabled(isMasterPassEnabled))
                    paymentViewModel.initialize(viewModel.selectedDeliveryType())
                    viewModel.updateUIEvents(CheckoutStateEvents.BillingAddressControl)
                    onNavigationSimple("checkout_screen_payment")
                },
                onChooseClicked = { onNavigationSimple("choose_store_screen") },
                renderProductDetail = { productId ->
                    (context.findActivity() as? MainActivityActions)?.openProductDetail(productId)
                },
            )
        }

        composable(
            route = "checkout_screen_payment"
        ) {
            val context = LocalContext.current
            // Before the add-card and OTP routes, ResetOpenPaymentScreenValue is sent first; the
            // add-card path then also sends OpenedNewCreditCard. onConsentClick forwards a
            // complete route, such as a checkout_consent_detail one, unchanged.
            CheckoutPaymentScreen(
                controller = navController,
                onBackClick = { onNavigationSimple("back_pressed") },
                viewModel = paymentViewModel,
                mainCheckoutViewModel = viewModel,
                onCreditCardsNavigate = {
                    onNavigationSimple("checkout_screen_credit_cards")
                },
                onAddCreditCardNavigate = {
                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ResetOpenPaymentScreenValue)

                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.OpenedNewCreditCard)
                    onNavigationSimple("checkout_screen_add_credit_card")
                },
                openPaymentOtpScreen = { otpType, phoneNumber ->
                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ResetOpenPaymentScreenValue)

                    onNavigationSimple(routeForOtpScreen(otpType, phoneNumber))
                },
                openSecure3dScreen = { secureType ->
                    onNavigationSimple(routeForSecure3dScreen(secureType))
                },
                onOrderSuccess = {
                    onNavigationSimple("checkout_screen_success")
                },
                onConsentClick = { route ->
                    onNavigationSimple(route)
                },
                onProductClick = { productId ->
                    (context.findActivity() as? MainActivityActions)?.openProductDetail(productId)
                }
            )
        }

        // All three path segments are declared as strings, so a route missing any segment does not
        // match this destination.
        composable(
            route = "checkout_choose_address_screen/{addressId}/{addressType}/{isBoth}",
            arguments = listOf(
                navArgument("addressId") { type = NavType.StringType },
                navArgument("addressType") { type = NavType.StringType },
                navArgument("isBoth") { type = NavType.StringType },
            )
        ) {
            // Each load asks the shared checkout view model for fresh initial data and delivery
            // modes, in that order. New and edited addresses both go to the same form route.
            CheckoutChoseAddressScreen(
                onBackClick = { onNavigationSimple("back_pressed") },
                onLoaded = {
                    viewModel.updateUIEvents(CheckoutStateEvents.GetCheckoutInitial)
                    viewModel.updateUIEvents(CheckoutStateEvents.GetDeliveryModes)
                },
                onNewAddress = { addressTitle, addressId, addressType ->
                    onNavigationSimple(
                        routeForCheckoutNewAddress(
                            addressTitle,
                            addressId,
                            addressType
                        )
                    )
                },
                onRedirectToCart = onBackClicked,
                editAddress = { addressTitle, addressId, addressType ->
                    onNavigationSimple(
                        routeForCheckoutNewAddress(
                            addressTitle,
                            addressId,
                            addressType
                        )
                    )
                }
            )
            // This runs once when this destination enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                // This uses the NavController's context instead of LocalContext; findActivity
                // unwraps it to the hosting activity before the MainActivityActions cast.
                val activity = navController.context.findActivity()
                (activity as? MainActivityActions)?.sendAddressEvent()
            }
        }

        // The three arguments are read back as strings from the back stack entry. Only addressId
        // is used here.
        composable(
            route = "checkout_new_address_screen?addressId={addressId}/{addressType}/{isBoth}",
            arguments = listOf(
                navArgument("addressId") { type = NavType.StringType },
                navArgument("addressType") { type = NavType.StringType },
                navArgument("isBoth") { type = NavType.StringType },
            )
        ) { backStackEntry ->
            val checkoutUiState = viewModel.uiState.collectAsStateWithLifecycle()
            // A missing addressId falls back to an empty string, so the comparisons below always
            // get a non-null value.
            val addressId = backStackEntry.arguments?.getString("addressId") ?: ""
            // setOfNotNull drops null ids. With no delivery, billing or guest address the set is
            // empty and isEditAddress is false. With a delivery address id of "42" and addressId
            // "42", isEditAddress is true.
            val knownAddressIds = setOfNotNull(
                checkoutUiState.value.data.deliveryAddressData?.id,
                checkoutUiState.value.data.billingAddressData?.id,
                checkoutUiState.value.guestDeliveryAddress?.id
            )
            // An existing address is edited, anything else is a new one.
            val isEditAddress = addressId != "newAddress" && knownAddressIds.contains(addressId)
            // hideDeleteIcon takes the isEditAddress value, so it is true only for an address
            // already known to the checkout state. On success, popUpTo with inclusive true removes
            // the delivery entry and everything above it, pushes a fresh delivery screen, and then
            // reloads delivery modes.
            CheckoutNewAddressScreen(
                onBackClick = { onNavigationSimple("back_pressed") },
                hideDeleteIcon = isEditAddress,
                onSuccess = {
                    onNavigation(
                        "checkout_screen_delivery",
                        NavOptions.Builder().setPopUpTo("checkout_screen_delivery", true).build()
                    )
                    viewModel.updateUIEvents(CheckoutStateEvents.GetDeliveryModes)
                },
            )
        }

        composable(
            route = "choose_store_screen",
        ) {
            // Continue rebuilds the delivery screen with the same inclusive popUpTo as the address
            // form, but without reloading delivery modes.
            CheckoutChooseStoreScreen(
                mainModel = viewModel,
                onBack = { onNavigationSimple("back_pressed") },
                onContinue = {
                    onNavigation(
                        "checkout_screen_delivery",
                        NavOptions.Builder().setPopUpTo("checkout_screen_delivery", true).build()
                    )
                },
            )
        }

        composable(
            route = "checkout_screen_credit_cards",
        ) {
            // Falling back to the add-card form sends the same two events, in the same order, as
            // the payment screen's add-card path. Returning to payment pops the existing payment
            // entry inclusively and pushes a new one, dropping the card list and anything above
            // it.
            CheckoutCreditCartsScreen(
                controller = navController,
                model = paymentViewModel,
                onBackClick = { onNavigationSimple("back_pressed") },
                onFallbackToPayment = {
                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ResetOpenPaymentScreenValue)

                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.OpenedNewCreditCard)
                    onNavigationSimple("checkout_screen_add_credit_card")
                },
                onSendOtp = { otpType, phoneNumber ->
                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ResetOpenPaymentScreenValue)
                    onNavigationSimple(routeForOtpScreen(otpType, phoneNumber))
                },
                onOpenPaymentScreen = {
                    onNavigation(
                        "checkout_screen_payment",
                        NavOptions.Builder().setPopUpTo("checkout_screen_payment", true).build()
                    )
                }
            )
        }

        // Both arguments are plain path segments, so an OTP route needs both values filled in to
        // match.
        composable(
            route = "payment_otp_screen/{otpType}/{phoneNumber}",
            arguments = listOf(
                navArgument("otpType") { type = NavType.StringType },
                navArgument("phoneNumber") { type = NavType.StringType },
            )
        ) { backStackEntry ->
            val otpType = backStackEntry.arguments?.getString("otpType")
            // Either value can be null if absent, and both are passed to the screen unchanged.
            val phoneNumber = backStackEntry.arguments?.getString("phoneNumber")
            // Closing clears the MasterPass verify status before popping, so the payment screen
            // does not see an old verification result. Returning to payment uses the same
            // inclusive popUpTo as the card screens.
            PaymentOtpScreen(
                paymentViewModel = paymentViewModel,
                checkoutViewModel = viewModel,
                otpType = otpType,
                phoneNumber = phoneNumber,
                onCloseClick = {
                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ResetMasterPassVerifyStatus)
                    onNavigationSimple("back_pressed")
                },
                openPaymentScreen = {
                    onNavigation(
                        "checkout_screen_payment",
                        NavOptions.Builder().setPopUpTo("checkout_screen_payment", true).build()
                    )
                }
            )
        }

        composable(
            route = "payment_secure3d_screen/{secureType}",
            arguments = listOf(
                navArgument("secureType") { type = NavType.StringType },
            )
        ) { backStackEntry ->
            val secureType = backStackEntry.arguments?.getString("secureType").toString()
            // When the argument is missing, toString on the null String? gives the text "null"
            // rather than null, so paymentType is never null.
            PaymentSecure3dScreen(
                paymentViewModel = paymentViewModel,
                onOrderSuccess = { onNavigationSimple("checkout_screen_success") },
                paymentType = secureType,
                onCloseClick = {
                    // Only leaves while the 3D secure screen is still the current destination.
                    if (navController.currentBackStackEntry?.destination?.route?.contains("payment_secure3d_screen") == true) {
                        // The reset comes before the pop, matching the OTP screen's close path.
                        paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ResetMasterPassVerifyStatus)
                        onNavigationSimple("back_pressed")
                    }
                }
            )
        }

        composable(
            route = "checkout_screen_add_credit_card"
        ) {
            val context = LocalContext.current
            // Collecting with lifecycle recomposes this destination when the checkout state
            // changes, which keeps installmentAmount current.
            val checkoutUiState = viewModel.uiState.collectAsStateWithLifecycle()

            // installmentAmount is null if savedCartData, totalPrice or its value is null. When
            // the amount changes, the activity first receives the new total and then shows the
            // installment drawer; both calls do nothing if the activity is not
            // MainActivityActions.
            AddNewCardContent(
                viewModel = paymentViewModel,
                onBack = { onNavigationSimple("back_pressed") },
                openPaymentOtpScreen = { otpType, phoneNumber ->
                    paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ResetOpenPaymentScreenValue)
                    onNavigationSimple(routeForOtpScreen(otpType, phoneNumber))
                },
                openSecure3d = { is3DSecure ->
                    onNavigationSimple(routeForSecure3dScreen(is3DSecure))
                },
                onPaymentScreenOpened = {
                    onNavigation(
                        "checkout_screen_payment",
                        NavOptions.Builder().setPopUpTo("checkout_screen_payment", true).build()
                    )
                },
                installmentAmount = checkoutUiState.value.data.mainData.savedCartData?.totalPrice?.value,
                onInstallmentAmountChanged = {
                    (context.findActivity() as? MainActivityActions)?.sendTotalPrice(it)
                    (context.findActivity() as? MainActivityActions)?.showInstallmentDrawer()
                },
            )
        }

        composable(
            route = "checkout_screen_success"
        ) {
            val context = LocalContext.current
            // These calls use navController.navigate directly, skipping the duplicate check and
            // restoreState of onNavigation. The bottom bar is shown only after navigate returns.
            CheckoutOrderSuccessScreen(
                onProductClick = {
                    navController.navigate(routePDPForCheckout(it))
                    (context.findActivity() as? MainActivityActions)?.showBottomBar()
                },
                onCollectionSelected = {
                    navController.navigate(routeForCollection(it))
                    (context.findActivity() as? MainActivityActions)?.showBottomBar()
                }
            )
        }

        // The title query argument is optional and nullable with an empty default. If the consent
        // argument is missing, the let block is skipped and the destination renders nothing.
        composable(
            route = "checkout_consent_detail/{consent}?title={title}",
            arguments = listOf(
                navArgument("consent") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType; defaultValue = ""; nullable = true },
            )
        ) { backStackEntry ->
            backStackEntry.arguments?.getString("consent")?.let { consent ->
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary)
                        .padding(bottom = 0.dp),
                ) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.onPrimary)
                            .padding(bottom = 0.dp)
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // A null or blank title, for example from "?title=", falls back to the
                        // consent_detail_title string resource. The top bar back pops the stack
                        // directly inside runCatching, while the consent screen's own back uses
                        // onNavigationSimple; both pop this entry.
                        TopBarView(
                            model = TopBarComponentUIModel(
                                title = backStackEntry.arguments?.getString("title")
                                    .let {
                                        if (it.isNullOrBlank()) {
                                            stringResource(R.string.consent_detail_title)
                                        } else {
                                            it
                                        }
                                    },
                                shouldShowBackIcon = true,
                            ),
                            onBack = { runCatching { navController.popBackStack() } }
                        )
                        ConsentDetailScreen(
                            type = consent,
                            onBack = { onNavigationSimple("back_pressed") }
                        )
                    }
                }
            }
        }

        // No arguments are declared, so productId and stickyCode are passed as strings by default.
        // The route template is also the key that the reviews and zoom destinations use to find
        // this entry.
        composable(
            route = "product_detail/{productId}/{stickyCode}",
        ) {
            val context = LocalContext.current
            // Inside a composable destination this owner is the destination's back stack entry, so
            // the view model lives as long as this entry.
            val navGraphHiltViewModelOwner = LocalViewModelStoreOwner.current
            if (navGraphHiltViewModelOwner != null) {
                // Routes built by the product detail screen go through onSafeNavigation, so a bad
                // route is ignored. Collection navigation bypasses the wrapper and shows the
                // bottom bar afterwards.
                val pdpViewModel = hiltViewModel<ProductDetailViewModel>(navGraphHiltViewModelOwner)
                ProductDetailScreen(
                    onNavigateBack = { onNavigationSimple("back_pressed") },
                    onOpenPdp = { route -> onSafeNavigation(route) },
                    onNavigateToSizeImage = { route -> onSafeNavigation(route) },
                    onNavigateToAuth = { route -> onSafeNavigation(route) },
                    viewModel = pdpViewModel,
                    onNavigateToStockSearch = { route -> onSafeNavigation(route) },
                    onNavigateToReviews = { route -> onSafeNavigation(route) },
                    onNavigateToCollection = {
                        navController.navigate(routeForCollection(it))
                        (context.findActivity() as? MainActivityActions)?.showBottomBar()
                    }
                )
            } else {
                // error throws an IllegalStateException, which crashes the composition when no
                // owner is present.
                error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
        }

        composable(route = "product_detail_reviews") {
            // getBackStackEntry throws when no product detail entry is on the stack. runCatching
            // turns that into null, and the reviews screen then renders nothing.
            val pdpBackEntry = kotlin.runCatching {
                navController.getBackStackEntry("product_detail/{productId}/{stickyCode}")
            }.getOrNull()
            // Using the product detail entry as owner returns the same ProductDetailViewModel that
            // the product screen uses, so reviews see that product's state.
            val productDetailScreenModel = pdpBackEntry?.let {
                hiltViewModel<ProductDetailViewModel>(viewModelStoreOwner = it)
            }

            productDetailScreenModel?.also {
                ProductDetailReviewsScreen(
                    productDetailViewModel = it,
                    onBackClicked = { route ->
                        onSafeNavigation(route)
                    }
                )
            }
        }

        // justOneImage defaults to the text "none" when it is omitted from the route.
        composable(
            route = "product_detail_zoom_image/{page}/{justOneImage}",
            arguments = listOf(
                navArgument("page") { type = NavType.StringType },
                navArgument("justOneImage") { type = NavType.StringType; nullable = true; defaultValue = "none" },
            )
        ) { backStackEntry ->
            val page = backStackEntry.arguments?.getString("page")
            // "none" means no single image was handed over.
            val justOneImage = backStackEntry.arguments?.getString("justOneImage")
                ?.takeIf { it != "none" }
                ?.let { TemporaryImageStore.getImage(it) }

            // This lookup matches the one in the reviews destination. Here a null model does not
            // stop rendering; the zoom screen receives null instead.
            val pdpBackEntry = kotlin.runCatching {
                navController.getBackStackEntry("product_detail/{productId}/{stickyCode}")
            }.getOrNull()
            val productDetailScreenModel = pdpBackEntry?.let {
                hiltViewModel<ProductDetailViewModel>(viewModelStoreOwner = it)
            }
            // A null page renders nothing. A page of "3" opens at image index 3, and a non-numeric
            // page makes toInt throw NumberFormatException.
            page?.toInt()?.also { numberImage ->
                ProductDetailZoomImageScreen(
                    model = productDetailScreenModel,
                    initialImage = justOneImage,
                    currentImageIndex = numberImage,
                    onEvent = { onNavigationSimple("back_pressed") }
                )
            }
        }
    }
}
