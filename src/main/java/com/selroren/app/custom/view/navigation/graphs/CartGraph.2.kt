package com.selroren.app.custom.view.navigation.graphs

import androidx.compose.runtime.Composable
import com.selroren.app.custom.view.navigation.nav_host.CheckoutNavHost
import com.selroren.feature.checkout.ui.CheckoutViewModel

/**
 * Passes the view model and both callbacks to CheckoutNavHost unchanged; it adds no behaviour of
 * its own.
 */
val renderCheckoutNavHost: @Composable (CheckoutViewModel, () -> Unit, (String) -> Unit) -> Unit =
    { cartGraphManager, navigateBack, navigationClickEvents ->
        CheckoutNavHost(
            viewModel = cartGraphManager,
            navigateBack = navigateBack,
            navigationClickEvents = navigationClickEvents
        )
    }
