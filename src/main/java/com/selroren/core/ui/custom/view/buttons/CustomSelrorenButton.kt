/*
 * Draws one of two button styles chosen by the outlined flag. The filled style is a pink button
 * with white text. The outlined style has a pink border and price-coloured text. Both have 5 dp
 * corners and the Work Sans regular font. The caller's modifier sizes the button itself, while
 * fullWidth only decides whether the label stretches across the button or shrinks to its text.
 */
package com.selroren.core.ui.custom.view.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceColor

/**
 * modifier has no default, so every caller must pass it; each text size is read only by its
 * matching style, so changing the other one has no visible effect.
 */
@Composable
fun CustomSelrorenButton(
    outlined: Boolean,
    text: String,
    textSizeFilled: TextUnit = 14.sp,
    textSizeOutlined: TextUnit = 12.sp,
    fullWidth: Boolean = true,
    modifier: Modifier,
    onClick: () -> Unit,
) {

    if (!outlined) {
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = pinkfa5372,
            )
        ) {
            // The colour set in the label's TextStyle is used for the text, so the label stays
            // white whatever content colour the button supplies.
            Text(
                text = text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = textSizeFilled,
                    fontFamily = Type.workSansRegular,
                ),
                textAlign = TextAlign.Center,
                modifier = if (fullWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()
            )
        }
    } else {
        // contentColor is white here, but the label below sets productPriceColor in its style, so
        // only the non-text content would pick up white.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.White,
            ),
            border = BorderStroke(1.dp, pinkfa5372),

            ) {
            Text(
                text = text,
                style = TextStyle(
                    color = productPriceColor,
                    fontSize = textSizeOutlined,
                    fontFamily = Type.workSansRegular,
                ),
                textAlign = TextAlign.Center,
                modifier = if (fullWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()
            )
        }
    }

}

@Preview
@Composable
fun CustomSelrorenButtonPreview() {
    // The button spans the width through modifier, while fullWidth = false keeps the label at its
    // own width, centred in the button.
    CustomSelrorenButton(
        modifier = Modifier.fillMaxWidth(),
        fullWidth = false,
        outlined = false,
        text = "deneme",
        onClick = {}
    )
}
