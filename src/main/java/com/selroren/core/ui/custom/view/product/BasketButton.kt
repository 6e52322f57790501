/*
 * Renders a basket button inside a parent Row that shows whether a product, or any of its
 * variants, is already in the current user's cart. The cart contents come from the cart manager's
 * state, which holds a map from cart id to a set of product codes. Only the set for the current
 * cart id is used. A match turns the button green and shows a check mark. With no match, the
 * button is white and shows a text label.
 */
package com.selroren.core.ui.custom.view.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.utils.Logger

@Composable
fun RowScope.BasketButton(
    productCode: String,
    variantOptions: List<ProductDetailsResponse.VariantOption?>?,
    onClickAction: () -> Unit
) {
    // collectAsState subscribes this composable, so each new map the manager emits recomposes the
    // button and recomputes its highlight.
    val cartProductCodes = ProductCodesInCartManager.getInstance().cartProductCodesState.collectAsState()
    val userCartId = UserAccountManager.getCartId()
    // If the map has no entry for this cart id, the result is an empty set, so nothing counts as
    // in the basket.
    val productCodesInMyCart: Set<String> = cartProductCodes.value[userCartId].orEmpty()

    // The product's own code plus all of its variant codes, trimmed and without blanks
    val normalizedProductCodes = mutableSetOf<String>()
    // A code such as " ABC " is stored as "ABC", and a blank product code is skipped, so it cannot
    // match a blank cart entry.
    productCode.trim().takeIf { it.isNotBlank() }?.let { normalizedProductCodes.add(it) }
    // A null list, a null option or a null code adds nothing, and duplicate codes collapse in the
    // set.
    variantOptions?.forEach {
        it?.code?.trim()?.takeIf { code -> code.isNotBlank() }?.let { code ->
            normalizedProductCodes.add(code)
        }
    }

    // The check is true if any one code matches, e.g. variant "V2" when the cart set holds {"V2"};
    // an empty code set always gives false.
    val isHaveInBasket = normalizedProductCodes.any { it in productCodesInMyCart }
    Logger.e("ProductCodesInCartManager BasketButton productCode: $productCode - isHaveInBasket: $isHaveInBasket")
    // The align call in this modifier needs the RowScope receiver, which is why this function can
    // only be called from inside a Row.
    Row(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .clickable {
                // The click only forwards to the caller; the look changes once the manager emits
                // updated cart codes.
                onClickAction()
            }
            .clipRoundedCorners(5f)
            .background(if (isHaveInBasket) Color(0xFF05AA71) else Color.White)
            .align(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        // On the green background the bag icon is tinted white; otherwise Color.Unspecified keeps
        // the drawable's own colours.
        Icon(
            painter = painterResource(R.drawable.icons_bag_red),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .height(IntrinsicSize.Min)
                .padding(vertical = 2.dp),
            tint = if (isHaveInBasket) Color.White else Color.Unspecified
        )
        if (isHaveInBasket) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color.White
            )
        } else {
            Text(
                text = stringResource(R.string.favorite_addToCart_question_delete_button),
                modifier = Modifier
                    .padding(start = 2.dp)
                    .align(Alignment.CenterVertically),
                style = TextStyle(
                    color = productPriceColor,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular
                )
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}
