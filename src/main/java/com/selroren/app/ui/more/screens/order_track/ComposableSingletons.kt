/*
 * Holds two composable lambdas for the order-track screen as object fields, so each lambda
 * instance is created once and reused across recompositions. One is label content for a row-scoped
 * slot showing the continue string, and the other is for a column-scoped slot showing the login
 * string. Both render one centred line of a shared string resource in thin Work Sans with 0.5sp
 * letter spacing. They differ in colour, size and whether a box wraps the text.
 */
package com.selroren.app.ui.more.screens.order_track

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor

internal object ComposableSingletons {
    internal object OrderTrackScreenContentTexts {
        /**
         * White 14sp text. The RowScope receiver only lets it fit a row-scoped content slot; the
         * body uses no row modifiers.
         */
        internal val textButtonContinue: @Composable() (RowScope.() -> Unit) = {
            Text(
                modifier = Modifier,
                textAlign = TextAlign.Center,
                maxLines = 1,
                text = stringResource(R.string.common_continue),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = Type.workSansRegular,
                    letterSpacing =  0.5.sp
                )
            )
        }
        /**
         * The full-size box centres the text both horizontally and vertically within whatever
         * space the column slot provides.
         */
        internal val textLoginButton: @Composable() (ColumnScope.() -> Unit) = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Smaller 12sp text in productPriceColor, unlike the white continue label.
                Text(
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    text = stringResource(R.string.common_login),
                    style = TextStyle(
                        color = productPriceColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = Type.workSansRegular,
                        letterSpacing =  0.5.sp
                    )
                )
            }
        }
    }
}
