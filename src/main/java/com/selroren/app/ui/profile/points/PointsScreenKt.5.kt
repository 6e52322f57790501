package com.selroren.app.ui.profile.points

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.app.ui.profile.AccountMainScreenUIEvents
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.app.utils.ScreenRoutes
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.switch_button.CustomSwitch
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick

/**
 * Membership sign-up block: a consent text with three tappable links next to a star card switch,
 * followed by a full-width join button.
 */
@Composable
fun PointsMemberView(
    friend: FriendUIModel,
    viewModel: AccountMainScreenViewModel,
    onClick: () -> Unit,
    onConsentClick: (String) -> Unit
) {
    // These titles are read here because stringResource can only be called while composing, not
    // inside the onClick lambdas below. Each title is the same resource as its matching highlight,
    // so the detail screen's title matches the link text.
    val consentAgreement = stringResource(R.string.new_register_star_card_first_highlight)
    val consentInformation = stringResource(R.string.new_register_star_card_second_highlight)
    val consentExplicit = stringResource(R.string.new_register_star_card_third_highlight)
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centred on its own, while the rest of the column stays aligned to the start.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 10.dp, bottom = 30.dp),
            text = stringResource(R.string.approve_the_contract_and_become_a_selroren_friend),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,

            )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipRoundedCorners(5f)
                .border(
                    BorderStroke(
                        1.dp,
                        searchbar_bg
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weights 8 and 2 give the text 80% of the row width and the switch 20%. Each
            // highlight opens the consent detail route for its own consent type.
            HighlightedText(
                modifier = Modifier
                    .weight(8f)
                    .padding(16.dp),
                text = stringResource(R.string.selroren_club_small_consent_text),
                booleanStyle = SpanStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textDecoration = TextDecoration.Underline,
                ),
                normalTextStyle = TextStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular
                ),
                highlightedTexts = listOf(
                    Highlight(
                        text = stringResource(R.string.new_register_star_card_first_highlight),
                        "todo fill here",
                        onClick = { onConsentClick(ScreenRoutes.userRegisterConsentDetailRoute(SelrorenConsentTypes.STAR_CARD_AGREEMENT.type, consentAgreement)) }
                    ),
                    Highlight(
                        text = stringResource(R.string.new_register_star_card_second_highlight),
                        "todo fill here",
                        onClick = { onConsentClick(ScreenRoutes.userRegisterConsentDetailRoute(SelrorenConsentTypes.STAR_CARD_INFORMATION.type, consentInformation)) }
                    ),
                    Highlight(
                        text = stringResource(R.string.new_register_star_card_third_highlight),
                        "todo fill here",
                        onClick = { onConsentClick(ScreenRoutes.userRegisterConsentDetailRoute(SelrorenConsentTypes.STAR_CARD_EXPLICIT_CONSENT.type, consentExplicit)) }
                    ))
            )
            // The checked value comes from friend.isCheckedStarCard, and a toggle only sends an
            // event to the view model. What the switch shows therefore follows the friend passed
            // in, not the tap itself.
            CustomSwitch(
                modifier = Modifier.weight(2f),
                checked = friend.isCheckedStarCard,
                onCheckedChange = { check ->
                    viewModel.updateUIEvent(AccountMainScreenUIEvents.ChangeStarCardSwitchState(check))
                },
            )

        }
        Spacer(Modifier.height(30.dp))

        // The clip must come before background so the pink fill gets the rounded corners. The
        // whole box is the tap target, with no ripple, and it hands off to onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .background(pinkfa5372)
                .noRippleClick { onClick() }
            ,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 14.dp),
                text = stringResource(R.string.become_selroren_friend),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular,
            )
        }
    }
}
