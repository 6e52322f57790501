/*
 * Renders the outcome of a size guide: a recommended size card, an optional cross-size card with
 * its explanation, a continue button and a restart link. When the view model reports the bra
 * guide, a tracking event is sent with the guide subtype and the size. Both actions end in
 * callbacks given by the caller. The continue button goes through onContinueClick, which first
 * reports the size string to onContinue and then navigates. The type value decides both the button
 * label and the navigation target, and the value "both" switches to the next-step flow.
 */
package com.selroren.app.ui.product.guide.screens.sizes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.product.guide.GuideType
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.noRippleClick

/**
 * Stateless apart from the view model lookups, so the caller owns the size values and every
 * navigation callback; sizeGroup is accepted but not read in this body.
 */
@Composable
fun GuideSizeResultScreen(
    size: String?, crossSize: String? = null, nextRoute: String? = null, type: String? = null,
     sizeGroup: String,
        onDrasaNo: (String) -> Unit, onSizeSelected: (String) -> Unit, onContinue: (String) -> Unit, model: GuideViewModel,
){
    // The tracking event is sent only for the bra guide; every other guide type shows the same
    // layout without any analytics.
    if (model.getGuideType() == GuideType.BRA_GUIDE){
        val braGuideType = model.getBraGuideType()
        // Keying the effect on size sends the event once when the screen enters composition and
        // again only if size changes, not on every recomposition; a missing tracking instance
        // skips the call, and null values are sent as empty strings.
        LaunchedEffect(size) {
            UserActionTrackingManager.instance?.trackBraGuideSuccessFirebase(
                type = braGuideType?: "",
                sizeResult = size ?: ""
            )
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.our_size_recommendation),
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            color = textColorNavyBlue,
            fontSize = 12.sp ,
            lineHeight = 14.sp,
            fontFamily = Type.workSansRegular
        )
        Spacer(modifier = Modifier.height(30.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(shape = RoundedCornerShape(5.dp), color = productPriceBgColor)
                .padding(horizontal = 36.dp, vertical = 17.dp)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.bra_size),
                color = productPriceColor,
                fontSize = 11.sp,
                lineHeight = 13.sp,
                fontFamily = Type.workSansRegular
            )
            Spacer(modifier = Modifier.height(10.dp))
            // A null size renders as an empty line, while the card and its label still show.
            Text(
                text = size?: "",
                color = productPriceColor,
                fontSize = 24.sp,
                lineHeight = 24.sp,
                fontFamily = Type.workSansRegular
            )
        }
        Spacer(modifier = Modifier.height(20.dp))

        // The cross-size card appears only for a non-null, non-empty crossSize; this is the same
        // test onContinueClick uses to decide whether to append it to the result.
        if(!crossSize.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(shape = RoundedCornerShape(5.dp), color = transparentGrayBackgroundColor)
                    .padding(horizontal = 32.dp, vertical = 17.dp)
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.cross_bra_size),
                    color = textColorNavyBlue,
                    fontSize = 11.sp,
                    lineHeight = 13.sp,
                    fontFamily = Type.workSansRegular
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = crossSize,
                    color = textColorNavyBlue,
                    fontSize = 24.sp,
                    lineHeight = 24.sp,
                    fontFamily = Type.workSansRegular
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The cross size is also formatted into the description resource, so that string
                // is expected to take one argument.
                Text(
                    text = stringResource(R.string.cross_bra_size_description, crossSize),
                    style = CustomTextStyle.regularLightGreySmall,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        Button(
            onClick = { onContinueClick(crossSize, onContinue, size, type, onSizeSelected, nextRoute, onDrasaNo) },
            modifier = Modifier
                .fillMaxWidth().align(Alignment.CenterHorizontally),
            enabled = true,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                contentColor = productPriceColor,
                disabledContentColor = size_select_button_color
            )
        ) {
            // The label reads "next step" only when type is exactly "both"; null or any other
            // value gets the show-products text.
            ContinueButtonText(type)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // In the combined flow the restart link is hidden, so the button is the only way forward.
        if (type != "both"){
            Text(
                text = stringResource(R.string.restart),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .noRippleClick {
                        navigateToDrasaNo(onDrasaNo)
                    },
                textAlign = TextAlign.Center,
                style = TextStyle(color = productPriceColor, fontSize = 12.sp, fontFamily = Type.workSansRegular)
            )
        }
        Spacer(modifier = Modifier.height(50.dp))
    }

}

/**
 * Restart always goes back to the fixed "guide_options" route, whatever the guide type or size.
 */
private fun navigateToDrasaNo(onDrasaNo: (route: String) -> Unit){
    onDrasaNo("guide_options")
}

/**
 * The RowScope receiver lets the text align vertically inside the Button's row content.
 */
@Composable
private fun RowScope.ContinueButtonText(type: String?) {
    Text(
        text = stringResource(
            if (type == "both") R.string.next_step
            else R.string.show_products_suitable_for_my_size
        ),
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically),
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Center
    )
}

/**
 * Reports the result first and navigates second, so onContinue always runs before either route
 * callback.
 */
fun onContinueClick(
    crossSize: String?,
    onContinue: (String) -> Unit,
    size: String?,
    type: String?,
    onSizeSelected: (String) -> Unit,
    nextRoute: String?,
    onDrasaNo: (String) -> Unit
) {
    // Example: size "75B" and crossSize "80A" send "75B&crossSize=80A"; with no crossSize the call
    // sends just "75B", and with a null size it sends "".
    if (!crossSize.isNullOrEmpty())
        onContinue("${size}&crossSize=${crossSize}")
    else
        onContinue(size?:"")
    // A null type counts as not "both", so it goes to nextRoute, which becomes "" when it is null;
    // only "both" sends the user to "guide_categories_main".
    if (type != "both")
        onSizeSelected(nextRoute?:"")
    else
        onDrasaNo("guide_categories_main")

}
