/*
 * Two Compose dialog variants that show a title, a description, a filled primary button and, when
 * the model supplies text for it, a second button. Each public entry opens a Dialog, whose surface
 * first sets the dialog window's dim to 0.5 and then draws a white rounded card holding a close
 * row, the two texts and the buttons. Every button tap runs its own callback and then onDismiss,
 * so the caller's action always precedes its dismissal handling. The variants differ in the second
 * button: CustomPopUp draws it white with a productPriceColor border and text, while
 * CustomPopUpSameButton fills it with productPriceColor and white text like the primary.
 */
package com.selroren.core.ui.custom.view.popup

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * Dialog forwards back presses and outside taps to onDismiss; the dialog stays on screen while
 * this is composed, so the caller's onDismiss must change its own state to remove it. With the
 * default no-op callbacks a button tap only dismisses.
 */
@Composable
fun CustomPopUp(onDismiss: () -> Unit, model: CustomPopUpComponentUIModel, onPrimaryClick: () -> Unit = ::doNothingPopUp, onSecondaryClick: () -> Unit = ::doNothingPopUpSecond) {
    Dialog(onDismiss) {
        composeCustomPopUpSurface(model, onPrimaryClick, onDismiss, onSecondaryClick)
    }
}

/**
 * Same flow and parameters as CustomPopUp; only the second button's look differs, so callers pick
 * this when both buttons should carry equal visual weight.
 */
@Composable
fun CustomPopUpSameButton(
    onDismiss: () -> Unit,
    model: CustomPopUpComponentUIModel,
    onPrimaryClick: () -> Unit = ::doNothingSameButton,
    onSecondaryClick: () -> Unit = ::doNothingSameButtonSecond
) {
    Dialog(onDismiss) {
        composeSameButtonSurface(model, onPrimaryClick, onDismiss, onSecondaryClick)
    }
}

@Composable
private fun composeCustomPopUpSurface(
    model: CustomPopUpComponentUIModel,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Inside a Dialog the LocalView's parent implements DialogWindowProvider, which exposes the
    // window; 0.5f dims the screen behind the card to half. This runs on every recomposition of
    // the surface, which just sets the same value again.
    updateCustomPopUp(LocalView.current)
    // Full width with wrapped height lets the card take the dialog's width and grow with the
    // description's length.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(5.dp),
        color = Color.White,
    ) {
        composeCustomPopUpContent(model, onPrimaryClick, onDismiss, onSecondaryClick)
    }
}

@Composable
private fun composeCustomPopUpContent(
    model: CustomPopUpComponentUIModel,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The close button sits alone at the top right; tapping it calls only onDismiss, skipping
        // both button callbacks.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(onClick = onDismiss) {
                ComposableSingletonsCustomPopUpKt.closeIcon()
            }
        }

        // The title is centred with line height equal to font size, so a wrapped title keeps its
        // lines tight at 14sp.
        Text(
            text = model.title, modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = productPriceColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = Type.workSansRegular,
                letterSpacing = 0.5.sp,
                lineHeight = 14.sp
            )
        )

        // Centring here comes from the TextStyle rather than a textAlign argument, which gives the
        // same centred result for the description.
        Text(
            text = model.description,
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = Type.workSansRegular,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        )

        // The lambda defers to invokePrimaryCallbacks so the action runs before dismissal.
        // RoundedCornerShape(15) is a percentage of the shorter side: for a 34dp-high button wider
        // than it is tall the radius is about 5.1dp.
        Button(
            onClick = { invokePrimaryCallbacks(onPrimaryClick, onDismiss) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(34.dp),
            shape =  RoundedCornerShape(15),
            colors = ButtonDefaults.filledTonalButtonColors(containerColor = productPriceColor)

        ) {
            composeCustomPopUpFirstLabel(model, this)
        }

        // The second button appears only for non-null secondButtonText; an empty string still
        // shows an empty button. It has no top padding because the primary button's 16dp bottom
        // padding already separates them.
        model.secondButtonText?.let { secondButtonText ->

            Button(
                onClick = { invokeSecondaryCallbacks(onSecondaryClick, onDismiss) },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(34.dp),
                shape =  RoundedCornerShape(15),
                colors = ButtonDefaults.filledTonalButtonColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor),

                ) {
                composeCustomPopUpSecondLabel(secondButtonText, this)
            }
        }
    }
}

/**
 * Mirrors composeCustomPopUpSurface: dims the window, then draws the same white card around the
 * same-button content.
 */
@Composable
private fun composeSameButtonSurface(
    model: CustomPopUpComponentUIModel,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Same dim step as the other variant, reached through its own helper.
    updateSameButtonPopUp(LocalView.current)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(5.dp),
        color = Color.White,
    ) {
        composeSameButtonContent(model, onPrimaryClick, onDismiss, onSecondaryClick)
    }
}

/**
 * Layout matches composeCustomPopUpContent line for line except the close icon reference and the
 * second button's colours.
 */
@Composable
private fun composeSameButtonContent(
    model: CustomPopUpComponentUIModel,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(onClick = onDismiss) {
                ComposableSingletonsCustomPopUpKt.dismissIcon()
            }
        }

        Text(
            text = model.title, modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = productPriceColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = Type.workSansRegular,
                letterSpacing = 0.5.sp,
                lineHeight = 14.sp
            )
        )

        Text(
            text = model.description,
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = Type.workSansRegular,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        )

        // Primary action then dismissal, through invokeSameButtonPrimaryCallbacks.
        Button(
            onClick = { invokeSameButtonPrimaryCallbacks(onPrimaryClick, onDismiss) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(34.dp),
            shape =  RoundedCornerShape(15),
            colors = ButtonDefaults.filledTonalButtonColors(containerColor = productPriceColor)

        ) {
            composeSameButtonFirstLabel(model, this)
        }

        // Filled with productPriceColor and given no border, so both buttons look alike; its label
        // must therefore be white to stay readable.
        model.secondButtonText?.let { secondButtonText ->
            Button(
                onClick = {
                    invokeSameButtonSecondaryCallbacks(
                        onSecondaryClick,
                        onDismiss
                    )
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(34.dp),
                shape =  RoundedCornerShape(15),
                colors = ButtonDefaults.filledTonalButtonColors(containerColor = productPriceColor),

                ) {
                composeSameButtonSecondLabel(secondButtonText, this)
            }
        }
    }
}

/**
 * A single line keeps the label inside the 34dp-high button; longer text is clipped rather than
 * wrapped. White text contrasts with the filled primary button.
 */
@Composable
private fun composeCustomPopUpFirstLabel(model: CustomPopUpComponentUIModel, rowScope: RowScope) {
    Text(
        text = model.firstButtonText,
        modifier = Modifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = Type.workSansRegular,
            letterSpacing = 0.5.sp
        )
    )
}

/**
 * Coloured productPriceColor because this label sits on the white, bordered second button of
 * CustomPopUp.
 */
@Composable
private fun composeCustomPopUpSecondLabel(secondButtonText: String, rowScope: RowScope) {
    Text(
        text = secondButtonText,
        modifier = Modifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(
            color = productPriceColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = Type.workSansRegular,
            letterSpacing = 0.5.sp
        )
    )
}

/**
 * Same styling as composeCustomPopUpFirstLabel, used for the same-button variant's primary label.
 */
@Composable
private fun composeSameButtonFirstLabel(model: CustomPopUpComponentUIModel, rowScope: RowScope) {
    Text(
        text = model.firstButtonText,
        modifier = Modifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = Type.workSansRegular,
            letterSpacing = 0.5.sp
        )
    )
}

/**
 * White, unlike composeCustomPopUpSecondLabel, because this second button is filled with
 * productPriceColor.
 */
@Composable
private fun composeSameButtonSecondLabel(secondButtonText: String, rowScope: RowScope) {
    Text(
        text = secondButtonText,
        modifier = Modifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = Type.workSansRegular,
            letterSpacing = 0.5.sp
        )
    )
}

// Behaviour Methods
private fun updateCustomPopUp(view: View?) {
    (view?.parent as DialogWindowProvider).window.setDimAmount(0.5f)
}

/**
 * Same half dim as updateCustomPopUp, applied for the same-button variant.
 */
private fun updateSameButtonPopUp(view: View?) {
    (view?.parent as DialogWindowProvider).window.setDimAmount(0.5f)
}

/**
 * Empty defaults let callers omit a button callback; the tap then only triggers onDismiss.
 */
private fun doNothingPopUp() {}
private fun doNothingPopUpSecond() {}
private fun doNothingSameButton() {}
private fun doNothingSameButtonSecond() {}

/**
 * The button's own callback runs first, then onDismiss; if the callback throws, onDismiss is not
 * reached and the dialog stays up.
 */
private fun invokePrimaryCallbacks(onPrimaryClick: () -> Unit, onDismiss: () -> Unit) {
    onPrimaryClick()
    onDismiss()
}

/**
 * Same order for the second button: its callback, then onDismiss.
 */
private fun invokeSecondaryCallbacks(onSecondaryClick: () -> Unit, onDismiss: () -> Unit) {
    onSecondaryClick()
    onDismiss()
}

/**
 * Primary path of the same-button variant, with the callback-then-dismiss order of
 * invokePrimaryCallbacks.
 */
private fun invokeSameButtonPrimaryCallbacks(onPrimaryClick: () -> Unit, onDismiss: () -> Unit) {
    onPrimaryClick()
    onDismiss()
}

/**
 * Second-button path of the same-button variant; dismissal again follows the callback.
 */
private fun invokeSameButtonSecondaryCallbacks(
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit
) {
    onSecondaryClick()
    onDismiss()
}
