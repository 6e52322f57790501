package com.selroren.feature.checkout.ui.screens.order_success

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.buttonBackgroundColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.theme.whiteColor
import timber.log.Timber

/**
 * This is a scrollable confirmation page with a fixed action area below it: the success icon and
 * thank-you text, the order number card, the order info section, and related products.
 */
@Composable private fun OrderSuccessContent(
    modifier: Modifier, isVisible: Boolean, configuration: Configuration,
    topBarHeight: Float, orderId: String, clipboardManager: ClipboardManager,
    showSurveyButton : Boolean,
    isOrderDetailsLoading: Boolean,
    relatedProducts: List<ProductUIModel>,
    phoneNumber: String,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit,
    onMessageClick: () -> Unit,
    onOpenGeneralSurveyClick : () -> Unit,
    onOpenProductSurveyClick : () -> Unit,
    onDownloadInvoiceClick: (String) -> Unit,
    onTrackDevClick : (ProductUIModel) -> Unit
) {
    Scaffold { innerPadding ->
        Column(
            modifier = modifier.padding(innerPadding)
        ) {
            OrderSuccessTopBar(
                onBackClick = onBackClick
            )
            // With weight(1f) the list takes only the height left over, so the buttons below stay
            // fixed at the bottom and the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {

                item {
                    Column(
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(16.dp)
                            .background(whiteColor),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The image scales from 20% to full size while fading in, both over 400
                        // ms. The Boolean overload starts in its current state, so the enter
                        // animation runs only when isVisible turns true after the first
                        // composition.
                        AnimatedVisibility(
                            visible = isVisible,
                            enter = scaleIn(
                                initialScale = 0.2f,
                                animationSpec = tween(durationMillis = 400)
                            ) + fadeIn(tween(400)), content = {
                                val isDarkTheme = isSystemInDarkTheme()
                                Image(
                                    modifier = Modifier.height(84.dp),
                                    painter = painterResource(if (isDarkTheme) R.drawable.success_icon_dark else R.drawable.success_icon_light),
                                    contentDescription = "bt_filter_icon"
                                )
                            }
                        )
                        Text(
                            modifier = Modifier.padding(bottom = 16.dp, top = 20.dp),
                            text = stringResource(id = R.string.thank_you_for_your_order),
                            color = textColorNavyBlue,
                            fontSize = TextUnit(18f, TextUnitType.Sp),
                            style = Type.bodyMediumBold,
                            textAlign = TextAlign.Center,
                        )
                        OrderNumberCard(orderId, clipboardManager)
                        Text(
                            modifier = Modifier
                                .padding(16.dp),
                            text = stringResource(id = R.string.we_have_just_sent_a_confirmation_email_to_your_inbox),
                            color = textColorNavyBlue,
                            fontSize = TextUnit(14f, TextUnitType.Sp),
                            style = Type.bodyMediumLight,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                item {
                    // While order details load, a spinner takes the place of the info section. The
                    // contact button at the bottom shows its loading state at the same time.
                    when (isOrderDetailsLoading) {
                        true -> {
                            // The vertical padding reserves space while loading, so the layout
                            // does not collapse around the spinner.
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 51.dp)
                                    .fillMaxWidth()
                                    .onGloballyPositioned {}, contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }

                        else -> {
                            // The invoice callback also copies the order id to the clipboard
                            // before passing its argument on, so the id is on the clipboard
                            // whenever an invoice download is requested.
                            CheckoutOrderSuccessInfoSection(
                                orderId = orderId,
                                phoneNumber = phoneNumber,
                                onCancelOrderClick = onCancelClick,
                                onDownloadInvoiceClick = {
                                    clipboardManager.setText(AnnotatedString(text = orderId))
                                    onDownloadInvoiceClick(it)
                                },
                            )
                        }
                    }
                }
                item {
                    // The heading appears only when there are products. The list itself is always
                    // composed, even when it is empty.
                    if (relatedProducts.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.you_might_like),
                            style = Type.bodyMediumBold,
                            color = textColorNavyBlue,
                            modifier = Modifier.padding(horizontal = 10.dp)
                        )
                    }
                    // Favorite and product taps only write a debug log. They do not navigate or
                    // change state.
                    RelatedProductList(
                        products = relatedProducts,
                        onFavoriteClick = {
                            Timber.d("--- ON FAVORITE CLICK")
                        },
                        onProductClick = {
                            Timber.d("--- ON PRODUCT CLICK")
                        },
                        accentColor = Color.White
                    )
                }
            }
            // The two survey buttons and the contact assistance button are never shown together;
            // showSurveyButton decides which one appears.
            if (showSurveyButton) {
                Buttons(
                    primaryButtonTitle = stringResource(R.string.genral_Survey),
                    topIconDrawable = R.drawable.icon_f_generic_support,
                    bottomIconDrawable = R.drawable.icon_f_feedback,
                    onClickPrimaryButton = {
                        onOpenGeneralSurveyClick.invoke()
                    },
                    bottomButtonContainerColor = buttonBackgroundColor,
                    bottomButtonTitle = stringResource(R.string.product_Survey),
                    onClickSecondaryButton = {
                        onOpenProductSurveyClick()
                    }
                )
            } else {
                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 4.dp),
                    title = stringResource(id = R.string.contact_assistance),
                    isEnabled = true,
                    isLoading = isOrderDetailsLoading,
                    onClick = {
                        onMessageClick()
                    }
                )
            }
        }
    }
}

/**
 * This card shows the order number with a button that copies it. A null orderId is shown and
 * copied as an empty string.
 */
@Composable
private fun OrderNumberCard(
    orderId : String?, clipboardManager : ClipboardManager
) {
    val context  = LocalContext.current
    // This holds a string resource id, not the label text. Once the copy button is pressed it
    // stays on "copied". It goes back to "copy" only when the card leaves composition or the
    // activity is recreated, because plain remember keeps no saved state.
    var copyText by remember {
        mutableIntStateOf(R.string.copy)
    }
    // The outer Button serves as a styled container and its own click does nothing. Only the inner
    // button copies.
    Button(
        onClick = {
        }, colors = ButtonDefaults.buttonColors(
            containerColor = searchbar_bg
        ),
        shape = RoundedCornerShape(5.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(top = 16.dp)
            .height(58.dp), content = {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.your_order_number),
                    style = TextStyle(
                        color = textColorNavyBlue,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    ),
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = orderId ?: "",
                    style = TextStyle(
                        color = textColorNavyBlue,
                        fontSize = 14.sp,
                        fontFamily = Type.workSansMedium
                    ),
                    textAlign = TextAlign.Start,
                )
                // The weighted spacer pushes the copy button to the end of the row, whatever the
                // length of the order number.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // The copy button puts the id on the clipboard, shows a short toast, and switches
                // its label to "copied".
                Button(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(text = orderId ?: ""))
                        Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT)
                            .show()
                        copyText = R.string.copied
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = transparentGrayBackgroundColor
                    ),
                    shape = RoundedCornerShape(5.dp),
                    content = {
                        Text(
                            text = stringResource(copyText),
                            style = TextStyle(
                                color = textColorNavyBlue,
                                fontSize = 11.sp,
                                fontFamily = Type.workSansRegular
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                )
            }
        }
    )

}
