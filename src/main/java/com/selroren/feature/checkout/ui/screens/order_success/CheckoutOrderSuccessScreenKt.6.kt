package com.selroren.feature.checkout.ui.screens.order_success

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.navigation.RegisterNavArgs
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.theme.Black
import com.selroren.core.ui.theme.CustomFontFamily
import com.selroren.core.ui.theme.GreenCallout
import com.selroren.core.ui.theme.ProductPriceBgColor
import com.selroren.core.ui.utils.LocalizationConvertor
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchRegister
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.profile.collections.CollectionViewModel

@Composable
private fun SurveyEntryCard(
    onClick: () -> Unit,
) {
    // The whole card is the tap target, and noRippleClick gives it no ripple feedback.
    Card(
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(ProductPriceBgColor),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(76.dp)
            .noRippleClick { onClick() },
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = LocalizationConvertor.localized("survey_new_entry_title"),
                fontSize = 13.sp,
                fontWeight = FontWeight.W700,
                fontFamily = CustomFontFamily.fontFamilySelroren,
                color = Black,
                modifier = Modifier.padding(start = 16.dp),
            )
            // Modifier order sets the pill shape. The outer end padding stays outside the green
            // background, and the inner 12dp/4dp padding sits inside it.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(end = 28.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(GreenCallout)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.W700)) { append("+20 XP") }
                    },
                    fontSize = 11.sp,
                    fontFamily = CustomFontFamily.fontFamilySelroren,
                    color = Black,
                )
                Spacer(Modifier.width(6.dp))
                // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
                // content color.
                Icon(
                    painter = painterResource(com.selroren.app.R.drawable.ic_pm_hrz_red_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(7.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Composable
private fun SurveyReactionIcon(iconRes: Int) {
    // The 6.5dp padding makes the white circle 13dp wider and taller than the icon.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(6.5.dp),
        )
    }
}

private fun goToHomeScreen(activity: MainActivityActions) {
    // Clears the stored order number, then returns to home with an empty cart
    CheckoutManager.getInstance().setOrderNo(null) { _ ->
        activity.openHome()
        // The cart badge is reset to zero because the order has been placed.
        activity.updateCartCount(0)
        // The guest mail is dropped so it is not offered again after leaving this screen.
        UserAccountManager.getInstance().userGuestMailAdress = null
        Unit
    }
}

private fun goToRegister(context: Context, guestMail: String? = null) {
    // A guest mail passed by the caller takes precedence over the stored one.
    launchRegister(
        context,
        RegisterNavArgs(guestMail ?: UserAccountManager.getInstance().userGuestMailAdress, null, false),
    )
}

private fun handleCollectionAction(
    product: ProductUIModel,
    viewModel: CheckoutOrderSuccessViewModel,
    collectionViewModel: CollectionViewModel,
    onShowLoginPopup: () -> Unit,
) {
    // Guests never reach the view models and only get the login popup.
    if (UserAccountManager.getInstance().isLogged()) {
        // A product that already belongs to a collection is removed from it
        if (CollectionsManager().getCollectionId(product.productId) != null) {
            // Both the collection view model and this screen's view model are told, so their
            // states stay in step.
            collectionViewModel.updateEvents(CollectionUIState.RemoveProductToCollection(product.productId))
            viewModel.onEvent(CheckoutOrderSuccessEvent.RemoveFromCollection(product))
            return
        }
        viewModel.onEvent(CheckoutOrderSuccessEvent.ShowCollectionPopup(product))
        return
    }
    onShowLoginPopup()
}

private fun handleFavoriteAction(
    product: ProductUIModel,
    viewModel: CheckoutOrderSuccessViewModel,
    onShowLoginPopup: () -> Unit,
) {
    if (UserAccountManager.getInstance().isLogged()) {
        // The favourite state toggles: a favourite is removed from the wishlist, any other product
        // is added.
        if (product.isFavorite) {
            viewModel.onEvent(CheckoutOrderSuccessEvent.RemoveFromWishlist(product))
            return
        }
        viewModel.onEvent(CheckoutOrderSuccessEvent.AddToWishlist(product))
        return
    }
    onShowLoginPopup()
}

private fun openOrderDetail(context: Context, orderNo: String, guestMail: String? = null) {
    // If the activity does not implement MainActivityActions, every navigation call below is
    // skipped, but the order number is still cleared.
    val actions = context.findActivity() as? MainActivityActions
    // Logged-in users land on the order list and guests land on home, so the detail screen opens
    // on top of that screen.
    if (UserAccountManager.getInstance().isLogged()) {
        actions?.openOrderListScreen()
    } else {
        actions?.openHome()
    }
    // Logged-in users need no guest mail to open the order detail
    val mail = if (UserAccountManager.getInstance().isLogged()) {
        null
    } else {
        guestMail ?: UserAccountManager.getInstance().userGuestMailAdress
    }
    // The detail screen opens only in the callback, after the stored order number has been
    // cleared.
    CheckoutManager.getInstance().setOrderNo(null) { _ ->
        actions?.updateCartCount(0)
        // An empty guest mail is passed as null, the same as having no mail.
        actions?.openOrderDetailScreen(orderNo, mail?.takeIf { it.isNotEmpty() })
        Unit
    }
}
