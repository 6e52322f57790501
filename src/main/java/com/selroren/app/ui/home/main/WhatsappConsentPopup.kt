/*
 * Two dialogs for WhatsApp consent: a compact popup with a checkbox, a tappable contract phrase
 * and an approve button, and a full-screen overlay that shows a contract text. Neither dialog
 * holds any state of its own; the caller supplies checked and isUpdating, and must update them in
 * response to the callbacks for the popup to change. Every way of closing either dialog, whether
 * back press, outside tap, close button or top bar, goes through the onDismiss passed in. The
 * overlay reuses the shared top bar and the consent detail screen from registration to render the
 * contract.
 */
package com.selroren.app.ui.home.main

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.textColorNavyBlue
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material.icons.filled.Close
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreen
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.ui.custom.view.filter.ItemCheckbox
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.unFocusedLabelColor

/**
 * Draws the close-tutorial vector at 24 dp in navy; with a null content description it counts as
 * decorative for accessibility.
 */
@Composable
fun closeIconContent() {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_tutorial),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = textColorNavyBlue
    )
}

@Composable
fun WhatsappConsentPopup(
    checked: Boolean,
    isUpdating: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onApprove: () -> Unit,
    onHighlightClick: () -> Unit
) {
    // Back press and a tap outside both call onDismiss, so the caller decides whether the popup
    // really disappears.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
        // The Box lets the close button below be layered over the column's top-end corner instead
        // of taking a row of its own.
        Box(modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)), contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The 16 dp spacers keep the title apart from the icon and leave a gap at the
                // right end, near where the close button is drawn on top.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // Color.Unspecified keeps the WhatsApp icon's own colours instead of tinting
                    // it.
                    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.icons_whatsapp), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(40.dp))
                    Spacer(Modifier.width(16.dp))
                    Text(stringResource(R.string.whatsapp_consent_popup_title), style = CustomTextStyle.regularNavyBlueLarge, modifier = Modifier.weight(1f))
                    Spacer(Modifier.width(16.dp))
                }
                Text(stringResource(R.string.whatsapp_consent_popup_description), style = CustomTextStyle.regularNavyBlueSmall)
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The toggle lambda ignores any value handed to it and reports the negation of
                    // the current checked, so a tap with checked false sends true; the box only
                    // flips once the caller passes the new value back.
                    ItemCheckbox(checked, { onCheckedChange(!checked) })
                    Spacer(Modifier.width(10.dp))
                    // One highlight is registered for the contract phrase with the tag "contract",
                    // and its click calls onHighlightClick; the underlined span style and the
                    // plain text style share the same 11 sp navy font.
                    HighlightedText(
                        stringResource(R.string.whatsapp_consent_popup_checkbox_text),
                        listOf(
                            Highlight(
                                stringResource(R.string.whatsapp_consent_popup_contract_highlight),
                                "contract",
                                { onHighlightClick() }
                            )
                        ),
                        Modifier.weight(1f),
                        SpanStyle(color = textColorNavyBlue, fontSize = 11.sp, fontFamily = Type.workSansRegular, textDecoration = TextDecoration.Underline),
                        TextStyle(color = textColorNavyBlue, fontSize = 11.sp, fontFamily = Type.workSansRegular)
                    )
                }
                // The button works only while the box is ticked and no update is in flight, so
                // onApprove cannot fire twice from here. The label colour follows
                // checked alone.
                Button(
                    onClick = onApprove,
                    enabled = checked && !isUpdating,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = pinkfa5372,
                        disabledContainerColor = searchbar_bg
                    ),
                    shape = RoundedCornerShape(5.dp),
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.whatsapp_consent_popup_approve), style = CustomTextStyle.regularNavyBlueMedium.copy(color = if (checked) Color.White else unFocusedLabelColor)) }
            }
            // Drawn last inside the Box, so it sits above the column at the top-end corner and
            // calls the same onDismiss as back and outside taps.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) { androidx.compose.material3.Icon(imageVector = androidx.compose.material.icons.Icons.Filled.Close, contentDescription = null) }
        }
    }
}

/**
 * Shows title and contractText full screen; only a back press, the top bar or the detail screen
 * can close it, each by calling onDismiss.
 */
@Composable
fun WhatsappConsentContractOverlay(
    title: String,
    contractText: String,
    onDismiss: () -> Unit
) {
    // Turning off the platform default width lets fillMaxSize cover the whole screen, and outside
    // taps are ignored because nothing outside the content remains to tap.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
        // Routes back presses inside the dialog's content to onDismiss, the same outcome the
        // dialog's own back handling gives.
        BackHandler { onDismiss() }
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // The top bar gets the title and receives onDismiss as its callback.
            TopBarView(TopBarComponentUIModel(title, true, null), onDismiss)
            // The contract text is rendered by the consent detail screen, which also gets
            // onDismiss so it can close the overlay.
            ConsentDetailScreen(null, contractText, onDismiss)
        }
    }
}
