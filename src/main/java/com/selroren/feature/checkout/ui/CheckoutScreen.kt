/*
 * Shows the checkout flow in a full-size white box, choosing between caller-supplied content and a
 * status view from two view-model flows. When the UI state's loadUI flag is set, the content
 * lambda draws the screen and gets the model plus the retry and action callbacks. Otherwise the
 * checkout data state selects nothing, a loading dialog, a cart redirect or an error popup. Both
 * flows are collected with lifecycle awareness.
 */
package com.selroren.feature.checkout.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp

@Composable
fun CheckoutScreen(
    modifier: Modifier = Modifier,
    model: CheckoutViewModel = hiltViewModel(),
    onRetry: () -> Unit,
    onRedirectToCart: () -> Unit,
    onAction: (String) -> Unit,
    content: @Composable (CheckoutViewModel, onRetry: () -> Unit, onAction: (String) -> Unit) -> Unit,
) {

    val uiState: CheckoutUIStateModel by model.uiState.collectAsStateWithLifecycle()

    val checkoutData: UIState<CheckoutUIModel> by model.checkoutData.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // loadUI takes precedence, so while it is true a loading or error state in checkoutData is
        // never shown here.
        if (uiState.loadUI) {
            content(model, onRetry, onAction)
        } else {
            // Empty and Success draw nothing, leaving only the white background.
            when (val state = checkoutData) {
                is UIState.Empty -> { }
                is UIState.Loading -> LoadingDialog()
                is UIState.Success -> { }
                is UIState.Error -> {
                    val errors = state.errors
                    val errorTitle = errors?.firstOrNull()?.type
                    // The message comes from the first error, then the exception's localized
                    // message. If both are null, the popup uses a generic string resource. For
                    // example, an empty error list with an exception message containing the
                    // redirect marker still redirects.
                    val message = errors?.firstOrNull()?.message ?: state.exception?.localizedMessage

                    // Redirect happens when either the first error's message or its type contains
                    // "REDIRECT_TO_CART". It runs in an effect keyed on the error state, so it
                    // fires once per error state rather than on each recomposition.
                    if (message?.contains("REDIRECT_TO_CART") == true || errorTitle?.contains("REDIRECT_TO_CART") == true) {
                        LaunchedEffect(state) {
                            onRedirectToCart()
                        }
                    }
                    else {
                        // This flag is remembered without a key. After a dismissal, a direct
                        // change to another Error state keeps the popup hidden. Leaving the Error
                        // branch, for example through Loading, resets it to true.
                        var showAlertDialog by remember { mutableStateOf(true) }
                        AnimatedVisibility(visible = showAlertDialog) {
                            // The primary button hides the popup and then retries, while
                            // dismissing only hides it.
                            CustomPopUp(
                                onPrimaryClick = {
                                    showAlertDialog = false
                                    onRetry()
                                },
                                model = CustomPopUpComponentUIModel(
                                    title = stringResource(R.string.common_error_title),
                                    description = message ?: stringResource(R.string.something_went_wrong_try_again_later),
                                    firstButtonText = stringResource(R.string.common_ok),
                                ),
                                onDismiss = { showAlertDialog = false }
                            )
                        }
                    }
                }
            }
        }
    }
}
