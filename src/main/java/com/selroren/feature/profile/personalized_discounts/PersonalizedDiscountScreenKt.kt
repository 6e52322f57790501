package com.selroren.feature.profile.personalized_discounts

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.softGreen
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.noRippleClick

// Content of the discount QR bottom sheet: close icon, QR/barcode switch, the code preview
// and the optional description card.
@Composable
private fun renderDiscountQrBottomSheet(
    configuration: Configuration,
    onClose: () -> Unit,
    showButtons: Boolean,
    state: MutableState<Int>,
    item: CouponsAndCampaignsData.Item?
) = Column(
    modifier =
        Modifier
            .fillMaxWidth()
            .heightIn(
                max = configuration.screenHeightDp.dp * 0.9f
            ).verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 24.dp)
            .padding(top = 10.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth(0.3f)
                .background(
                    color = Color(0xFFECECF4),
                    shape = RoundedCornerShape(10.dp)
                )
                .height(5.dp)
    )
    Spacer(modifier = Modifier.height(7.5.dp))
    Icon(
        painter = painterResource(R.drawable.icons_close_remove_1),
        contentDescription = null,
        modifier =
            Modifier
                .size(20.dp)
                .align(Alignment.End)
                .noRippleClick {
                    // Only the callback runs here. The caller owns the state, and closing does not
                    // reset the QR/barcode choice.
                    onClose()
                },
        tint = textColorNavyBlue
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.show_qr_to_cashier),
        style = CustomTextStyle.regularNavyBlueLarge
    )

    Spacer(modifier = Modifier.height(35.dp))

    // Without the buttons, this sheet cannot change state. The preview then shows whatever the
    // caller's state already holds.
    if (showButtons) {
        // Buttons Row
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each selector is drawn outlined when its index matches state.value and filled gray
            // otherwise. If state holds anything other than 0 or 1, both buttons show as
            // unselected while the preview falls back to the phone number.
            if (state.value == 0) {
                // Clicking the already-selected button writes the same value again, so nothing
                // visibly changes.
                OutlinedButton(
                    onClick = { state.value = 0 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            containerColor = Color(0xFFFAF0F4)
                        ),
                    border = BorderStroke(1.dp, pinkfa5372)
                ) {
                    Text(
                        stringResource(R.string.qr),
                        color = Color.White,
                        style = CustomTextStyle.lightWhiteRegular,
                        fontWeight = FontWeight(400)
                    )
                }
            } else {
                // Both buttons use weight 1f, so they split the row width equally around the 10dp
                // spacer.
                Button(
                    onClick = { state.value = 0 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                transparentGrayBackgroundColor
                        )
                ) {
                    Text(
                        stringResource(R.string.qr),
                        color = textColorNavyBlue,
                        style = CustomTextStyle.regularNavyBlueLarge,
                        fontWeight = FontWeight(400)
                    )
                }
            }

            Spacer(modifier = Modifier.width(10.dp))

            // This mirrors the QR branch for index 1. A third option would need its own branch
            // here and a matching case in the preview selector below.
            if (state.value == 1) {
                OutlinedButton(
                    onClick = { state.value = 1 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            containerColor = Color(0xFFFAF0F4)
                        ),
                    border = BorderStroke(1.dp, pinkfa5372)
                ) {
                    Text(
                        stringResource(R.string.barcode),
                        color = Color.White,
                        style = CustomTextStyle.lightWhiteRegular,
                        fontWeight = FontWeight(400)
                    )
                }
            } else {
                Button(
                    onClick = { state.value = 1 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                transparentGrayBackgroundColor
                        )
                ) {
                    Text(
                        stringResource(R.string.barcode),
                        color = textColorNavyBlue,
                        style = CustomTextStyle.regularNavyBlueLarge,
                        fontWeight = FontWeight(400)
                    )
                }
            }
        }

        // This gap follows the buttons only. The identity text branch has no trailing spacer.
        Spacer(modifier = Modifier.height(10.dp))
    } else {
        Text(
            text = stringResource(R.string.penticlub_identity),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 14.sp,
                    fontFamily = Type.workSansRegular
                )
        )
    }

    // QR Card Preview
    DiscountQrPreview(
        when (state.value) {
            // State 1 selects the coupon code and any other value, including 0, selects the user's
            // phone number. A null on either side becomes an empty string, so the preview always
            // receives a non-null value.
            1 -> {
                item?.couponCode
            }

            else -> {
                // This is read from the account singleton at composition. A missing account or
                // phone number gives an empty preview rather than hiding it.
                UserAccountManager.getInstance().userAccount?.userPhoneNumber
            }
        } ?: ""
    )

    // The card renders whenever a description is present, even an empty one. The 32dp gap sits
    // inside the let, so no gap is left when the description is absent.
    item?.bottomDescription?.let {
        Spacer(modifier = Modifier.height(32.dp))

        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        vertical = 20.dp,
                        horizontal = 16.dp
                    ),
            shape = RoundedCornerShape(5.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = softGreen
                )
        ) {
            Text(text = it)
        }
    }

    // This spacer sits inside the scrolling column, so it adds scrollable room below the last
    // element instead of fixed padding.
    Spacer(modifier = Modifier.height(100.dp))
}
