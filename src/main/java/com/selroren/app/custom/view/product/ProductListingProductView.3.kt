package com.selroren.app.custom.view.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import java.util.Locale

// Price and promotion sections of a product listing card:
// the discounted price badge, and the stacked promotion badges with their text.

@Composable
fun ProductListingProductDetailPriceFlowView(
    product: SearchProductResponse.Product
) {
        // Only shown when the previous price is higher than the current one
        if (product?.price?.previousPrice?.value != null
            && product?.price?.value != null
            && product?.price?.previousPrice?.value!! > product?.price?.value!!
        ) {
            // Badge with the current formatted price. Because of the check above, a price equal to
            // or above the previous one, such as 10 against 10, shows no badge.
            Card(
                modifier = Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                colors = CardDefaults.cardColors(containerColor = productPriceBgColor)
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = product?.price?.formattedValue.toString(),
                        color = productPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular,
                        lineHeight = 14.sp,
                        maxLines = 1,
                    )
                }
            }
        }
}
/**
 * Stacks up to four badges in a fixed order: cart discount, package unit price, promotion
 * description, oversized text. Each badge appears only when its text is non-empty.
 */
@Composable
fun ProductListingProductDetailPromotionView(
    product: SearchProductResponse.Product,
) {
    // spacedBy adds the 4dp gap only between badges that are actually drawn. When every value is
    // missing, the column is empty.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each value below becomes null when it is an empty string, so an empty string hides its
        // badge exactly as a missing value does.
        val cartDiscountMessage =
            product?.price?.cartDiscountMessage?.takeIf { it.isNotEmpty() }
        val packageUnitPriceDisplay =
            product.packageUnitPriceDisplay?.takeIf { it.isNotEmpty() }
        val promotionDescription = product?.price?.promotionDescription?.takeIf { it.isNotEmpty() }
        val overSizedText = product?.overSizedText?.takeIf { it.isNotEmpty() }

        if(cartDiscountMessage != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor)
            ) {
                Box (
                    modifier = Modifier
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Long messages are cut to two lines and end with an ellipsis.
                    Text(
                        text = cartDiscountMessage,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = productPriceColor,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
        if (packageUnitPriceDisplay != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, Color(0xFFCCCCD9))
            ) {
                Box (
                    modifier = Modifier
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Non-null here because the same property passed the non-empty check above.
                    // Locale.ROOT keeps the uppercasing independent of the device language, so a
                    // Turkish locale will not turn "i" into a dotted capital.
                    val text = product.packageUnitPriceDisplay!!.uppercase(Locale.ROOT)
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = textColorNavyBlue,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
        if (promotionDescription != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor)
            ) {
                StringParamComposable(promotionDescription)
            }
        }
        // The badge depends only on overSizedText, but the whole product is passed to the content.
        if (overSizedText != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor)
            ) {
                ProductItemComposable(product)
            }
        }
    }
}
