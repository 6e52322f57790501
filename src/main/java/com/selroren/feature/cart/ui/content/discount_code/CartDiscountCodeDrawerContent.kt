/*
 * Renders the cart's discount-code drawer: a header with a close icon, a code field with a paste
 * shortcut, an apply button and the user's personalized coupon list from
 * PersonalizedDiscountViewModel. The typed code is hoisted: the caller owns `code` and gets edits
 * through onCodeChanged, while every apply path reports through onCodeEntered. Two effects connect
 * parent signals to the view model: a one-shot fetch trigger that the drawer acknowledges, and an
 * apply error that is forwarded together with the code that caused it.
 */
package com.selroren.feature.cart.ui.content.discount_code

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.cart.ui.content.discounts.DiscountCodesScreenContent
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountStateEvents
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountViewModel

/**
 * Cart drawer for applying a discount code, either typed in or picked from the list. Takes 60% of the screen width.
 */
@Composable
fun CartDiscountCodeDrawerContent(
    viewModel: PersonalizedDiscountViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    onClearClick: () -> Unit,
    triggerCouponFetch: Boolean,
    onCouponFetchConsumed: () -> Unit,
    code: String,
    onCodeChanged: (String) -> Unit,
    onCodeEntered: (String?) -> Unit,
    inputErrorMessage: String? = null,
    onRetry: () -> Unit,
    errorMessage: String? = null,
    lastApplyDiscountCode: String? = null,
) {
    val personalizedDiscountState by viewModel.uiState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Local wrappers let the field and button lambdas share one route to the hoisted callbacks.
    fun emitCodeChanged(code: String) = onCodeChanged(code)

    // Keyboard Done and the apply button both send null, whereas a list pick sends the chosen
    // coupon code.
    fun resetCode() = onCodeEntered(null)
    // Keeps only non-null items whose active flag is exactly true, so null counts as inactive, and
    // whose channelCode equals "2". A missing response gives an empty list, not an error.
    val discountList = personalizedDiscountState.data?.items.orEmpty()
        .filterNotNull()
        .filter { it.active == true && it.channelCode == "2" }

    // Reads only the first clip item and normalizes it, for example " abc10 " becomes "ABC10".
    // Empty or whitespace-only clips are ignored, so the current code is left unchanged.
    fun pasteFromClipboard(context: Context, onCodeChanged: (String) -> Unit) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip() == true &&
            (clipboard.primaryClip?.itemCount ?: 0) > 0
        ) {
            val item = clipboard.primaryClip?.getItemAt(0)
            val text = item?.coerceToText(context)?.toString().orEmpty().trim().uppercase()
            if (text.isNotEmpty()) {
                onCodeChanged(text)
            }
        }
    }

    if (!personalizedDiscountState.isLoading && personalizedDiscountState.error.isNullOrEmpty()) {
        personalizedDiscountState.data?.success?.let { success ->
            if (success && discountList.isEmpty()) {
                // UI already handles empty list - no additional action needed
            }
        }
    }

    // Keyed on the flag, so it reruns only when the flag changes. Calling onCouponFetchConsumed
    // first lets the parent reset the flag to false, and that rerun returns early instead of
    // fetching again. Guests get no fetch.
    LaunchedEffect(triggerCouponFetch) {
        if (!triggerCouponFetch) return@LaunchedEffect
        onCouponFetchConsumed()
        if (UserAccountManager.getInstance().isLogged()) {
            viewModel.updateState(
                PersonalizedDiscountStateEvents.GetPersonalizedDiscountInitial(isCartPage = true),
            )
        }
    }

    // Keyed only on errorMessage. A new lastApplyDiscountCode with the same message does not rerun
    // it, and both values must be non-empty for the error to reach the view model.
    LaunchedEffect(errorMessage) {
        if (!errorMessage.isNullOrEmpty() && !lastApplyDiscountCode.isNullOrEmpty()) {
            viewModel.updateState(
                PersonalizedDiscountStateEvents.ErrorMessageForCouponCode(
                    lastApplyDiscountCode,
                    errorMessage,
                ),
            )
        }
    }

    Column(
        modifier = modifier
            .widthPercent(
                0.6f,
                configuration,
            )
            .fillMaxHeight()
            .background(color = Color.White),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The close icon sits at CenterEnd and the title at Center inside one Box, so the title
        // stays centered whatever the icon's width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, end = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The empty contentDescription means the close control has no spoken label.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icons_close_remove_1),
                contentDescription = "",
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .size(20.dp)
                    .clickable {
                        onClearClick.invoke()
                    },
                tint = textColorNavyBlue,
            )
            Text(
                text = stringResource(R.string.discount_code),
                modifier = Modifier.align(Alignment.Center),
                style = CustomTextStyle.regularLightGreyLarge,
            )
        }
        Separator()

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                // CustomBasicTextField edits its label argument and shows its text argument as the label.
                label = code.trim(),
                text = stringResource(R.string.discount_code),
                onValueChange = { emitCodeChanged(it) },
                onDone = { resetCode() },
                keyboardOptions = KeyboardOptions(),
                errorText = inputErrorMessage,
            )
            // Checks the raw, untrimmed code, so a value of only spaces still hides the paste link
            // even though the field shows it trimmed.
            if (code.isEmpty()) {
                Text(
                    text = stringResource(R.string.paste),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 32.dp)
                        .clickable {
                            // Passes the composable's own onCodeChanged, so pasted text goes
                            // straight to the caller, the same way a typed edit does.
                            pasteFromClipboard(context, onCodeChanged)
                        },
                    style = CustomTextStyle.regularPinkSmall,
                )
            }
        }

        CustomSelrorenButton(
            false,
            text = stringResource(R.string.products_mix_and_match_screen_apply_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = {
                resetCode()
            },
        )

        // While loading, the dialog takes the list's place, and the list returns with the filtered
        // items once loading ends. A list pick sends its coupon code straight to onCodeEntered.
        // The retry callback is handed to the list's consent-detail navigation slot.
        if (personalizedDiscountState.isLoading) {
            LoadingDialog()
        } else {
            DiscountCodesScreenContent(
                list = discountList,
                buttonClick = { couponCode ->
                    onCodeEntered(couponCode)
                },
                onNavigateToConsentDetail = onRetry,
            )
        }
    }
}
