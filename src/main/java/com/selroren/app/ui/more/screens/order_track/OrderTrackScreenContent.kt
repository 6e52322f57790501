/*
 * Renders the order tracking form: a top bar with back and call actions, an email field, an order
 * number field, a button that continues, and a card that leads to login. Field values come in as
 * `email` and `orderNumber`, and every edit goes back out through `onEmailChanged` or
 * `onOrderNumberChanged`, so the caller owns the text. `onContinue` has two triggers: the order
 * number field's Done key and the button. Both clear focus first and then call it. The only local
 * state is a flag that moves focus to the email field once, on its first layout. A tap on empty
 * background clears focus.
 */
package com.selroren.app.ui.more.screens.order_track

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.statusBarHeight

/**
 * Holds no copy of the field values: each recomposition shows whatever `email` and `orderNumber`
 * the caller passes in.
 */
@Composable
fun OrderTrackScreenContent(
    onBackPressed: (String) -> Unit,
    email: String,
    orderNumber: String,
    onContinue: () -> Unit,
    context: Context,
    onLoginClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onOrderNumberChanged: (String) -> Unit
) {
    // Remembered so the same source survives recomposition; together with `indication = null`
    // below, the background tap shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // One-shot guard for the initial focus request. `remember` keeps it true across
    // recompositions, and it starts as false again only if this composable leaves the composition
    // and comes back.
    var isFocus by remember {
        mutableStateOf(false)
    }
    val focusManager = LocalFocusManager.current

    // The email requester is used for the first automatic focus, and the order number requester is
    // where the email field's Done action sends focus.
    val (emailFocusRequester, orderNumberFocusRequester) = FocusRequester.createRefs()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary).clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // A tap on any part of the column not taken by a child that handles clicks removes
                // focus from whichever field has it.
                focusManager.clearFocus()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The value from `statusBarHeight` is applied as dp, so the top bar starts below the
        // status bar.
        Spacer(modifier = Modifier.height(statusBarHeight(context.resources).dp))
        // Back reports the fixed string "back_pressed" to the caller, and the end icon calls
        // `dialHelp` with the passed context.
        TopBarView(
            model = TopBarComponentUIModel(
                title = stringResource(R.string.order_tracking),
                shouldShowBackIcon = true,
                endIcon = ImageVector.vectorResource(R.drawable.ic_call_center),
            ),
            onBack = {
                onBackPressed("back_pressed")
            },
            onAction = {
                dialHelp(context)
            }
        )
        Separator()
        Text(
            text = stringResource(id = R.string.order_track_description),
            modifier = Modifier
                .padding(start = 32.dp, top = 20.dp, end = 32.dp),
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp
            )
        )
        // The current email is passed as `label` while `text` stays a constant empty string; each
        // change is forwarded upward unchanged.
        CustomBasicTextField(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(emailFocusRequester)
                .height(60.dp)
                .onGloballyPositioned {
                    // `onGloballyPositioned` runs after every layout pass, at which point the
                    // focus requester is attached. The flag restricts the request to the first
                    // pass.
                    if (!isFocus) {
                        // This is the place to request any focus change
                        emailFocusRequester.requestFocus()
                        // Setting the flag right after the request keeps later layouts from
                        // pulling focus back to email. For example, a resize when the keyboard
                        // opens, after the user has moved to the order number field, would
                        // otherwise do this.
                        isFocus = true
                    }
                }
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            hint = stringResource(R.string.login_email),
            label = email,
            onValueChange = {
                onEmailChanged(it)
            },
            onDone = {
                orderNumberFocusRequester.requestFocus()
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            )
        )

        // Uses a decimal keyboard with `maxLength` 10. Here `height(60.dp)` comes before the top
        // padding, so the 16 dp top padding is taken from inside the 60 dp rather than added to
        // it.
        CustomBasicTextField(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(60.dp)
                .padding(top = 16.dp)
                .focusRequester(orderNumberFocusRequester),
            hint = stringResource(R.string.order_no_hint),
            label = orderNumber,
            onValueChange = {
                onOrderNumberChanged(it)
            },
            onDone = {
                focusManager.clearFocus()
                onContinue.invoke()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            maxLength = 10
        )

        // Runs the same clear-focus-then-continue sequence as the order number field's Done
        // action, so both paths behave alike.
        Button(
            onClick = {
                focusManager.clearFocus()
                onContinue.invoke()
            },
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = productPriceColor
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // The label is resolved from the app module's `R`, not the imported core resources `R`
            // that the other strings use.
            Text(
                text = stringResource(id = com.selroren.app.R.string.view_order_status),
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = Type.workSansRegular,
                color = Color.White,
                letterSpacing = 0.5.sp
            )
        }
        // Limited to one line, so a longer translation is cut off rather than wrapped.
        Text(
            text = stringResource(R.string.if_ordered_with_selroren_account),
            modifier = Modifier
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
                color = productPriceColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = Type.workSansRegular,
                letterSpacing = 0.5.sp
            )
        )
        // Because `clickable` comes after `padding(16.dp)`, the tap area is only the 100 by 34 dp
        // card and not its outer margin.
        Card(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp)
                .clickable {
                    onLoginClick.invoke()
                }
                .width(100.dp)
                .height(34.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            border = BorderStroke(
                width = 1.dp,
                color = productPriceColor
            )
        ) {
            // Centers the login label in both directions inside the fixed-size card.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.login),
                    textAlign = TextAlign.Center,
                    fontFamily = Type.workSansRegular,
                    color = productPriceColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Thin,
                    letterSpacing = 0.5.sp
                )
            }
        }
        // Leaves 100 dp of empty space below the login card at the end of the column.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
