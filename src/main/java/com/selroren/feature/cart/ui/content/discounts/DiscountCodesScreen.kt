/*
 * Draws the cart's discount section: a scrolling list of coupon and campaign cards, plus a
 * fallback view for when no coupons load. DiscountCodesScreenContent hands each non-null item to
 * CouponItem and passes its two callbacks through unchanged. CouponItem reports a tapped coupon by
 * calling onCouponSelected with the coupon code. Its terms link does not pass the terms text to
 * the callback. It first writes the item's longDesc into
 * PersonalizedDiscountStore.lastConsentContent and then calls onTermsClick, so whatever handles
 * that callback must read the text from the store. EmptyAndErrorView picks its title and body text
 * by whether a message was given.
 */
package com.selroren.feature.cart.ui.content.discounts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.data.store.PersonalizedDiscountStore
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.md_theme_light_primary
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.theme.warningMessageBackgroundColor

@Composable
fun CouponItem(
    modifier: Modifier = Modifier,
    item: CouponsAndCampaignsData.Item,
    onCouponSelected: (String?) -> Unit,
    onTermsClick: () -> Unit
) {
    // One border stroke is built per card and shared by the card's outline.
    val border = BorderStroke(1.dp, searchbar_bg)
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(Color.White),
        border = border
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(42.dp)
                    .padding(vertical = 6.dp),
                painter = painterResource(R.drawable.logo_selroren_club),
                contentDescription = null
            )
            // The name, description, validity and code rows are each left out entirely when their
            // field is null, so a card with no data shows only the logo.
            item.campaignName?.let {
                Text(text = it, style = CustomTextStyle.regularNavyBlueMedium)
            }

            item.description?.let {
                Text(text = it, style = CustomTextStyle.regularLightGreyMedium)
            }

            item.validityDate?.let {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The 0.8f and 1.2f weights split the row 40/60 between label and value, so
                    // the values in the date row and the code row start at the same x position.
                    Text(
                        modifier = Modifier.weight(0.8f),
                        text = stringResource(R.string.last_day),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Text(
                        modifier = Modifier.weight(1.2f),
                        text = it,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            item.couponCode?.let {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.weight(0.8f),
                        text = stringResource(R.string.code),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Text(
                        modifier = Modifier.weight(1.2f),
                        text = it,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            // The apply button shows only when active is exactly true, serviceActive is true or
            // null, and the code is non-empty. For example, active = null with serviceActive =
            // true and code "ABC" hides the button and falls into the else branch with its
            // warning.
            if (item.active == true && item.serviceActive != false && !item.couponCode.isNullOrEmpty()) {
                /** Apply Coupon Button */
                Box(
                    modifier = Modifier
                        .clickable {
                            // The code is non-empty here because of the check above, even though
                            // the callback's type allows null.
                            onCouponSelected(item.couponCode)
                        }
                        .clip(RoundedCornerShape(5.dp))
                        .background(productPriceColor), contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.padding(10.dp),
                        text = stringResource(R.string.products_mix_and_match_screen_apply_button),
                        style = TextStyle(
                            fontFamily = Type.workSansRegular,
                            fontSize = 12.sp,
                            color = Color.White
                        )
                    )
                }

                /** Show Terms and Conditions */
                item.longDesc?.let {
                    // This link uses the Material Text rather than the Material3 Text used
                    // elsewhere, with the small grey style underlined.
                    androidx.compose.material.Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp, bottom = 16.dp)
                            .clickable {
                                // The store must be written before onTermsClick runs, because the
                                // terms text reaches the next screen only through this shared
                                // store. If the order were swapped, a handler that reads it
                                // straight away would see the previous card's text.
                                PersonalizedDiscountStore.lastConsentContent = it
                                onTermsClick()
                            },
                        text = stringResource(R.string.show_terms_and_conditions),
                        style = CustomTextStyle.regularLightGreySmall.copy(
                            textDecoration = TextDecoration.Underline
                        ),
                    )
                }

            } else {
                /** Show Terms and Conditions */
                item.longDesc?.let {
                    // This is the same terms link as in the apply branch. Here it sits above the
                    // warning instead of below the button.
                    androidx.compose.material.Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp, bottom = 16.dp)
                            .clickable {
                                PersonalizedDiscountStore.lastConsentContent = it
                                onTermsClick()
                            },
                        text = stringResource(R.string.show_terms_and_conditions),
                        style = CustomTextStyle.regularLightGreySmall.copy(
                            textDecoration = TextDecoration.Underline
                        ),
                    )
                }

                /** Warning message */
                if (!item.couponCode.isNullOrEmpty()) {
                    // The warning appears only when a code exists. An inactive item with no code
                    // shows just its text fields and, if present, the terms link.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(warningMessageBackgroundColor, RoundedCornerShape(5.dp))
                            .padding(16.dp, 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The info icon is decorative, so it has no content description.
                        Icon(
                            painter = painterResource(R.drawable.ic_info_circle),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = textColorNavyBlue
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The message falls back from serviceMessage to statusMessage to a generic
                        // "try again" string, so a warning row never shows empty text unless a
                        // server message is an empty string.
                        Text(
                            text = item.serviceMessage
                                ?: (item.statusMessage
                                    ?: stringResource(R.string.something_went_wrong_try_again_later)),
                            style = CustomTextStyle.regularNavyBlueSmall
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DiscountCodesScreenContent(
    list: List<CouponsAndCampaignsData.Item?>,
    buttonClick: (String?) -> Unit,
    onNavigateToConsentDetail: () -> Unit
) {
    // Around the list there is 20 dp of padding, with 16 dp between cards.
    LazyColumn(
        modifier = Modifier,
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A null entry still takes a lazy slot but composes nothing, so the list never fails on
        // null items.
        items(list.toList()) { item ->
            item?.let {
                CouponItem(
                    item = it,
                    onCouponSelected = buttonClick,
                    onTermsClick = onNavigateToConsentDetail
                )
            }
        }
        // A spacer after the last card adds 16 dp on top of the content padding, giving extra
        // scroll room at the bottom.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun EmptyAndErrorView(message: String? = null, onClick: () -> Unit) {
    // The column uses Alignment.Start, so only the icon, which aligns itself, is centred. The
    // texts are centred by filling the width and using TextAlign.Center.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Icon(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.icons_discount_ticket),
            contentDescription = null,
            tint = md_theme_light_primary
        )
        Spacer(modifier = Modifier.height(40.dp))
        // A non-null message selects the error title and shows the message as the body. A null
        // message selects the "coupon not found" title with the follow-us hint. An empty message
        // still counts as an error, giving the error title over a blank body.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                if (message != null) R.string.error_something_wrong else R.string.coupon_not_found
            ),
            style = TextStyle(
                fontFamily = Type.workSansRegular,
                fontSize = 14.sp,
                color = textColorNavyBlue
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            text = message ?: stringResource(R.string.follow_us_for_special_surprise_discounts),
            style = TextStyle(
                fontFamily = Type.workSansRegular,
                fontSize = 11.sp,
                color = tutorialTitleTextColor
            ),
            textAlign = TextAlign.Center,
        )
        // The outlined button is shown in both the empty and error states with the same label.
        // Only the caller's onClick decides what a tap does.
        CustomSelrorenButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(id = R.string.show_discounts),
            outlined = true
        ) {
            onClick()
        }
        // The 100 dp bottom spacer keeps the button clear of whatever is drawn below this view.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
