/*
 * Shows a contact-permission settings screen with four labelled switches, an information box with
 * a consent link, and a save button. The screen holds no state of its own: it collects uiState
 * from AccountPermissionsViewModel and sends every user action back through model.updateUIEvents
 * as an AccountPermissionsUIEvents value. Flags in that state decide whether an error pop-up, a
 * success pop-up or a loading dialog is drawn over the content. Dismissing a pop-up sends a reset
 * event, so the flag is cleared and the pop-up is not drawn again on the next recomposition.
 * AccountPermissionItem draws each labelled switch row.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.app.utils.ScreenRoutes
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.switch_button.CustomSwitch
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.dividerColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.dialHelp

@Composable
fun AccountPermissionsScreen(
    modifier: Modifier = Modifier,
    model: AccountPermissionsViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onNavigate: (String) -> Unit = {}
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and each new state emitted by the
    // view model recomposes the screen.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // This is resolved here because the Highlight click lambda is not a composable scope, so
    // stringResource cannot be called inside it; the captured text is passed on when navigating.
    val etkInfoText = stringResource(R.string.etk_information_text)

    // The pop-up depends only on errorMessage being non-null, so without ResetErrorState on
    // dismiss it would stay on screen.
    uiState.errorMessage?.let { errorMessage ->
        CustomPopUp(
            onDismiss = { model.updateUIEvents(AccountPermissionsUIEvents.ResetErrorState) },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = errorMessage,
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }

    // Works like the error pop-up, but is driven by isUpdateSuccess and cleared with
    // ResetSuccessPopUpState; its strings are read through the Context instead of stringResource.
    if(uiState.isUpdateSuccess){
        CustomPopUp(
            onDismiss = {
                model.updateUIEvents(
                    AccountPermissionsUIEvents.ResetSuccessPopUpState
                )
            },
            model = CustomPopUpComponentUIModel(
                title = context.getString(R.string.shop_the_look_add_to_card_success_title),
                description = context.getString(R.string.contact_permissions_save_success_message),
                firstButtonText = context.getString(R.string.common_ok)
            )
        )
    }

    // The dialog is drawn in addition to the main column, which is still composed underneath it.
    if (uiState.isLoading) {
        LoadingDialog()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        TopBarView(
            model = TopBarComponentUIModel(
                title = stringResource(R.string.contact_permission_title),
                shouldShowBackIcon = true,
                endIcon = ImageVector.vectorResource(R.drawable.ic_call_center),
            ),
            onBack = onBackClick,
            // The call center icon dials the help line
            onAction = { dialHelp(context) }
        )

        Separator()

        // The 16.dp spacedBy sets the gap between the switch rows, the info box and the button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each switch is controlled: checked comes from uiState and changes only after the
            // view model emits new state. For example, turning the mail switch off sends
            // UpdateMailPermission(false), and the switch shows off only once mailPermission is
            // false in the next state.
            AccountPermissionItem(
                label = stringResource(R.string.user_contact_preferences_screen_email_checkbox),
                checked = uiState.mailPermission,
                onChange = { model.updateUIEvents(AccountPermissionsUIEvents.UpdateMailPermission(it)) }
            )
            AccountPermissionItem(
                label = stringResource(R.string.user_contact_preferences_screen_sms_checkbox),
                checked = uiState.smsPermission,
                onChange = { model.updateUIEvents(AccountPermissionsUIEvents.UpdateSmsPermission(it)) }
            )
            AccountPermissionItem(
                label = stringResource(R.string.user_contact_preferences_screen_whatsapp_checkbox),
                checked = uiState.whatsappPermission,
                onChange = { model.updateUIEvents(AccountPermissionsUIEvents.UpdateWhatsappPermission(it)) }
            )
            AccountPermissionItem(
                label = stringResource(R.string.user_contact_preferences_screen_call_center_and_phone_checkbox),
                checked = uiState.callCenterPermission,
                onChange = { model.updateUIEvents(AccountPermissionsUIEvents.UpdateCallCenterPermission(it)) }
            )

            // The bordered box uses the same dividerColor and 5.dp corners as the switch rows, so
            // it matches them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        dividerColor,
                        RoundedCornerShape(5.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The highlight style differs from the body style only by its underline. Colour,
                // size and font are the same, so the underline alone marks the clickable part.
                HighlightedText(
                    text = stringResource(R.string.newsletter_info_full_text),
                    highlights = listOf(
                        Highlight(
                            stringResource(R.string.etk_information_text),
                            "etk_information_text"
                        ) {
                            // Opens the consent detail page for the mail consent
                            onNavigate(
                                ScreenRoutes.userRegisterConsentDetailRoute(
                                    SelrorenConsentTypes.MAIL.type,
                                    etkInfoText
                                )
                            )
                        }
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    highlightStyle = SpanStyle(
                        color = searchbar_text_color,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        textDecoration = TextDecoration.Underline
                    ),
                    textStyle = TextStyle(
                        color = searchbar_text_color,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
            }

            // Only this event triggers the save. The switches send per-field update events and
            // nothing else.
            CustomSelrorenButton(
                false,
                text = stringResource(R.string.saved),
                modifier = Modifier.fillMaxWidth(),
                onClick = { model.updateUIEvents(AccountPermissionsUIEvents.OnContinueClick) }
            )

            // Adds blank space below the save button at the end of the column.
            Spacer(modifier = Modifier.height(100.dp))

        }
    }
}

/**
 * A stateless row: the caller owns checked and must feed the new value back through onChange, or
 * the switch will not move. SpaceBetween pins the label to the start and the switch to the end.
 * The modifier parameter applies to the whole row, and the switch gets a fresh Modifier.
 */
@Composable
fun AccountPermissionItem(
    modifier : Modifier = Modifier,
    label: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit
) {

    Row (
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.fillMaxWidth()
            .border(
                width = 1.dp,
                color = dividerColor,
                shape = RoundedCornerShape(5.dp)
            )
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = label,
            style = CustomTextStyle.regularNavyBlueMedium
        )
        // onChange is passed through unchanged, so the caller receives the value the switch
        // reports.
        CustomSwitch(checked = checked,
            onCheckedChange = onChange,
            modifier = Modifier
        )
    }

}
