/*
 * Renders the consent step of user registration as three bordered rows of small text, two of them
 * with switches, followed by a confirm button. The screen keeps no state of its own. It reads
 * switch values from the view model's consentState flow and sends every user change back through
 * updateConsentsEvents, so what is drawn always follows the latest emitted state. Tapping the
 * underlined span in a row builds a consent detail route from a SelrorenConsentTypes value and a
 * resolved string, then hands it to onOpenScreen for the caller to navigate. The button only emits
 * OnContinueClicked, and the view model decides what happens next.
 */
package com.selroren.app.ui.user.register.screens.consents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.app.ui.user.register.UserRegisterViewModel
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.app.utils.ScreenRoutes
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.switch_button.CustomSwitch
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color

@Composable
fun UserRegisterConsentsScreen(
    userRegisterViewModel: UserRegisterViewModel,
    onOpenScreen: (String) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // emission recomposes the screen, so the switches below show the view model's values rather
    // than a local toggle.
    val state = userRegisterViewModel.consentState.collectAsStateWithLifecycle().value
    // These strings are resolved here in composable scope because stringResource is a composable
    // call and cannot run inside the onClick lambdas. The lambdas capture the resolved text
    // instead.
    val cardSalesAgreement = stringResource(id = R.string.new_register_star_card_first_highlight)
    val eTicaretAydinlatmaMetni = stringResource(id = R.string.etk_information_text)
    val kvvkAgreement = stringResource(id = R.string.new_register_kvvk_text_first_highlight)

    // spacedBy(16.dp) puts a fixed 16dp gap between each row and before the button. The outer 16dp
    // padding frames the whole list.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both children carry a weight, so the row width is split 8:2, giving the text 80% and the
        // switch 20%. The text's 16dp padding sits inside its 80% share because padding follows
        // weight in its modifier chain.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipRoundedCorners(5f)
                .border(BorderStroke(1.dp, searchbar_bg)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Body text and highlight share the same colour, size and font, so the clickable span
            // stands out only by its underline. Its click opens the detail route for
            // STAR_CARD_AGREEMENT, carrying cardSalesAgreement.
            HighlightedText(
                stringResource(R.string.new_register_star_card_text),
                listOf(
                    Highlight(
                        stringResource(R.string.new_register_star_card_first_highlight),
                        "todo fill here",
                        onClick = {
                            onOpenScreen(
                                ScreenRoutes.userRegisterConsentDetailRoute(
                                    SelrorenConsentTypes.STAR_CARD_AGREEMENT.type,
                                    cardSalesAgreement
                                )
                            )
                        }
                    )
                ),
                modifier = Modifier.weight(8f).padding(16.dp),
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

            // The switch does not flip on its own. It sends the new value in
            // ChangeStarCardSwitchState, and it only moves once consentState emits an updated
            // isCheckedStarCard.
            CustomSwitch(
                checked = state.isCheckedStarCard,
                onCheckedChange = {
                    userRegisterViewModel.updateConsentsEvents(
                        UserRegisterConsentsStateEvents.ChangeStarCardSwitchState(it)
                    )
                },
                modifier = Modifier.weight(2f)
            )
        }

        // Same layout and 8:2 weight split as the first row, bound to the promotion consent.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipRoundedCorners(5f)
                .border(BorderStroke(1.dp, searchbar_bg)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The span opens the detail route for the MAIL consent type, passing
            // eTicaretAydinlatmaMetni as the route's text argument.
            HighlightedText(
                stringResource(R.string.newsletter_info_full_text),
                listOf(
                    Highlight(
                        stringResource(R.string.etk_information_text),
                        "todo fill here",
                        onClick = {
                            onOpenScreen(
                                ScreenRoutes.userRegisterConsentDetailRoute(
                                    SelrorenConsentTypes.MAIL.type,
                                    eTicaretAydinlatmaMetni
                                )
                            )
                        }
                    )
                ),
                modifier = Modifier.weight(8f).padding(16.dp),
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

            // Reads isCheckedPromotion and reports changes through ChangePromotionSwitchState,
            // following the same round trip through the view model as the first switch.
            CustomSwitch(
                checked = state.isCheckedPromotion,
                onCheckedChange = {
                    userRegisterViewModel.updateConsentsEvents(
                        UserRegisterConsentsStateEvents.ChangePromotionSwitchState(it)
                    )
                },
                modifier = Modifier.weight(2f)
            )
        }

        // This row has no switch. Its single child has no weight, so Arrangement.Start left-aligns
        // the text at its measured width, capped by the row width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipRoundedCorners(5f)
                .border(BorderStroke(1.dp, searchbar_bg)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The span opens the detail route for TEXT_PERMISSION, passing kvvkAgreement as the
            // route's text argument. Styling matches the other rows so all three read alike.
            HighlightedText(
                stringResource(R.string.register_kvkk_new_full_text),
                listOf(
                    Highlight(
                        stringResource(R.string.register_kvkk_new_membership_clarification),
                        "todo fill here",
                        onClick = {
                            onOpenScreen(
                                ScreenRoutes.userRegisterConsentDetailRoute(
                                    SelrorenConsentTypes.TEXT_PERMISSION.type,
                                    kvvkAgreement
                                )
                            )
                        }
                    )
                ),
                modifier = Modifier.padding(16.dp),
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

        // The button is filled rather than outlined and spans the full width. It only dispatches
        // OnContinueClicked and checks no switch state itself, so any rule about required consents
        // must live in the view model's handling of that event.
        CustomSelrorenButton(
            text = stringResource(R.string.master_pass_credit_cart_bank_verification_approve),
            outlined = false,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                userRegisterViewModel.updateConsentsEvents(UserRegisterConsentsStateEvents.OnContinueClicked)
            }
        )
    }
}
