/*
 * Supplies fixed pieces of the personalized discount screen as ready-made composable lambdas:
 * centered identity and campaign-code labels for rows, a header and spacers for lazy list items,
 * and an in-store QR hint for a column. Each public property wraps one private extension function,
 * so callers can pass the property wherever a content lambda with the matching receiver scope is
 * expected. The properties are initialized once with the object, so every read returns the same
 * lambda instance. None of the pieces takes parameters or holds state; all text comes from string
 * resources and all styling is fixed inside the functions.
 */
package com.selroren.feature.profile.personalized_discounts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.app.ui.home.addSpacer
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * Holds the composable lambdas of the personalized discount screen as
 * singleton properties.
 */
internal object ComposableSingletonsPersonalizedDiscountScreenKt {
    /**
     * The two identity labels show the same string and differ only in text color:
     * productPriceColor here and textColorNavyBlue below. A caller picks one by reading the
     * matching property.
     */
    val penticlubIdentityLabel: @Composable RowScope.() -> Unit = { penticlubIdentityText() }

    val penticlubIdentityNavyLabel: @Composable RowScope.() -> Unit = { penticlubIdentityNavyText() }

    /**
     * The campaign code labels use the same pairing: one string, colored either productPriceColor
     * or textColorNavyBlue.
     */
    val campaignCodePinkLabel: @Composable RowScope.() -> Unit = { campaignCodePinkText() }

    val campaignCodeNavyLabel: @Composable RowScope.() -> Unit = { campaignCodeNavyText() }

    /**
     * These are item lambdas for a lazy list. The header delegates to PersonalizedDiscountHeader
     * with no arguments.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = { lazyItemHeader() }

    /**
     * Only the wide spacer passes 36 to addSpacer. The compact, middle and lower spacers each pass
     * 16, so they render alike but remain separate properties that can be changed one at a time.
     */
    val wideSpacerItem: @Composable LazyItemScope.() -> Unit = { lazyItemSpacerWide() }

    val compactSpacerItem: @Composable LazyItemScope.() -> Unit = { lazyItemSpacerCompact() }

    val middleSpacerItem: @Composable LazyItemScope.() -> Unit = { lazyItemSpacerMiddle() }

    val lowerSpacerItem: @Composable LazyItemScope.() -> Unit = { lazyItemSpacerLower() }

    /**
     * This content lambda takes a column receiver and lays out one row holding the QR icon and two
     * lines of text.
     */
    val qrCodeContent: @Composable ColumnScope.() -> Unit = { qrCodeColumn() }

    @Composable
    private fun RowScope.penticlubIdentityText() {
        // fillMaxWidth together with TextAlign.Center centers the string across the whole width
        // the row gives it, not just across the text's own width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.penticlub_identity),
            style = TextStyle(
                color = productPriceColor,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular
            ),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun RowScope.penticlubIdentityNavyText() {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.penticlub_identity),
            style = TextStyle(color = textColorNavyBlue, fontSize = 14.sp, fontFamily = Type.workSansRegular),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun RowScope.campaignCodePinkText() {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.campaign_code),
            style = TextStyle(color = productPriceColor, fontSize = 14.sp, fontFamily = Type.workSansRegular),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun RowScope.campaignCodeNavyText() {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.campaign_code),
            style = TextStyle(color = textColorNavyBlue, fontSize = 14.sp, fontFamily = Type.workSansRegular),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun LazyItemScope.lazyItemHeader() {
        PersonalizedDiscountHeader()
    }

    @Composable
    private fun LazyItemScope.lazyItemSpacerWide() {
        addSpacer(36, Modifier)
    }

    @Composable
    private fun LazyItemScope.lazyItemSpacerCompact() {
        addSpacer(16, Modifier)
    }

    @Composable
    private fun LazyItemScope.lazyItemSpacerMiddle() {
        addSpacer(16, Modifier)
    }

    @Composable
    private fun LazyItemScope.lazyItemSpacerLower() {
        addSpacer(16, Modifier)
    }

    @Composable
    private fun ColumnScope.qrCodeColumn() {
        // Row content starts at the left and top, with 10 dp of vertical padding and 8 dp of
        // horizontal padding around the icon and texts.
        Row(
            modifier = Modifier.padding(vertical = 10.dp, horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is 18 dp and tinted pinkfa5372. Its own CenterVertically alignment
            // overrides the row's Top alignment for the icon alone, so it sits midway beside the
            // two-line text column.
            Icon(
                painter = painterResource(id = R.drawable.ic_qr_code),
                contentDescription = stringResource(id = R.string.qr_code_icon),
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.CenterVertically),
                tint = pinkfa5372
            )
            // A fixed 10 dp gap separates the icon from the text column.
            Spacer(modifier = Modifier.width(10.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // These two lines use the Material 2 Text, aliased as MaterialText, and take their
                // styles from CustomTextStyle rather than from an inline TextStyle. The navy
                // in-store line comes first and the pink QR prompt sits under it.
                MaterialText(
                    stringResource(R.string.use_in_store),
                    modifier = Modifier.fillMaxWidth(),
                    style = CustomTextStyle.regularNavyBlueSmall
                )
                MaterialText(
                    stringResource(R.string.show_qr),
                    modifier = Modifier.fillMaxWidth(),
                    style = CustomTextStyle.regularPinkSmall
                )
            }
        }
    }
}
