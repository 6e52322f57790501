package com.selroren.feature.profile.personalized_discounts

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selroren.app.custom.view.product.StringParamComposable
import com.selroren.app.custom.view.quickFilter.ScreenComposableLambda
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.theme.softGreen
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.feature.cart.ui.content.discounts.DiscountNamedAction

// Content of a personalized discount card, laid out from the item's fields.
@Composable
private fun ColumnScope.DiscountCard(
    item: CouponsAndCampaignsData.Item?,
    isUsed: Boolean,
    copied: MutableState<Boolean>,
    clipboardManager: ClipboardManager,
    context: Context,
    onCouponSelected: (String) -> Unit,
    onShowTermsAndConditionsClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = 22.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weights 2.5 and 1.5 split the row width. For example, the text column gets 2.5/4 =
        // 62.5% of it and the image gets 37.5%, less this column's 16 dp end padding.
        Column(
            modifier = Modifier
                .weight(2.5f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                painter = painterResource(R.drawable.logo_selroren_club),
                contentDescription = stringResource(id = R.string.selroren_club_logo),
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(22.dp),
                tint = pinkfa5372
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = item?.campaignName ?: item?.shortDesc ?: "",
                modifier = Modifier.wrapContentWidth(),
                style = CustomTextStyle.regularNavyBlueMedium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = item?.description ?: "",
                modifier = Modifier.wrapContentWidth(),
                style = CustomTextStyle.regularLightGreyMedium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )

            // Each optional row brings its own spacer. A null field then leaves no stray gap
            // between the rows that are shown.
            item?.channelName?.let {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Label and value are weighted 1 : 1.2, so the label takes about 45% of the
                    // row and the value about 55%. The same split is used for every label/value
                    // row.
                    Text(
                        text = stringResource(id = R.string.usage_place),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Text(
                        text = it,
                        modifier = Modifier.weight(1.2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            item?.validityDate?.let {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.last_day),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Text(
                        text = it,
                        modifier = Modifier.weight(1.2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            item?.couponCode?.let {
                Spacer(modifier = Modifier.height(10.dp))
                // The click action is remembered against copied, clipboardManager, the code and
                // context. The same instance is kept across recompositions until one of those keys
                // changes.
                val onCopyToClipboard = remember(copied, clipboardManager, it, context) {
                    CopyDiscountCodeAction(
                        clipboardManager,
                        it,
                        context,
                        copied,
                        0
                    )
                }

                // The clickable modifier is on the whole row, so tapping either the label or the
                // code runs the copy action.
                Row(
                    modifier = Modifier.clickable(onClick = onCopyToClipboard),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.code),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Text(
                        text = it,
                        modifier = Modifier.weight(1.2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            // A non-null item?.statusMessage also proves item is non-null, which allows the plain
            // item access below. This box is never shown together with the used-coupon card
            // further down, because that card needs isUsed to be true.
            if (!isUsed && item?.statusMessage != null) {
                Spacer(modifier = Modifier.height(16.dp))

                Box(
                    modifier = Modifier.background(
                        Color(0xFFCCCCD9),
                        RoundedCornerShape(5.dp)
                    ), contentAlignment = Alignment.TopStart
                ) {
                    // The elvis fallback stays because the property read here is not smart-cast to
                    // non-null.
                    Text(
                        text = item.statusMessage ?: "",
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 12.5.dp
                        ),
                        style = CustomTextStyle.regularLightGreySmall.copy(color = Color.White)
                    )
                }
            }
        }
        // A null icon URL is passed on as an empty string, not as null.
        val imageUrl =
            ImageDownloaderUtil.editedTheUrl(item?.iconUrl ?: "", 300, 500)
        SelrorenImageView(
            imageUrl,
            Modifier
                .weight(1.5f)
                .height(180.dp)
                .clipRoundedCorners(5f),
            R.drawable.big_heart_bg
        )
    }

    // The bottom-description card is drawn only when that text is present.
    item?.bottomDescription?.let { description ->
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = softGreen)
        ) {
            StringParamComposable(description)
        }
    }

    // Used coupons get this card instead of the status message box. A null item shows neither.
    if (isUsed && item != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = quickFilterSelectedContainer)
        ) {
            ScreenComposableLambda(
                item = item,
                copied = copied,
                clipboardManager = clipboardManager,
                context = context,
                onCheckCoupon = onCouponSelected
            )
        }
    }

    // The terms link appears only when longDesc is non-null. That text is what gets passed to the
    // click action.
    item?.longDesc?.let { terms ->
        Text(
            text = stringResource(id = R.string.show_terms_and_conditions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 22.dp)
                .clickable(
                    onClick = remember(terms, onShowTermsAndConditionsClicked) {
                        DiscountNamedAction(
                            3,
                            terms,
                            onShowTermsAndConditionsClicked
                        )
                    }
                ),
            style = CustomTextStyle.regularLightGreySmall.copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
