package com.selroren.app.custom.view.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.warningMessageBackgroundColor

// Promotion text shown inside a promotion card.
@Composable
private fun promotionPriceText(promotionText: String) {
    Box(
        modifier = Modifier.padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        // Promotion text is capped at two lines and ends with an ellipsis when longer.
        Text(
            text = promotionText,
            style = TextStyle(
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                color = productPriceColor,
                textAlign = TextAlign.Start
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Over-sized notice of the product shown inside a promotion card.
@Composable
private fun promotionOverSizedText(product: SearchProductResponse.Product) {
    Box(
        modifier = Modifier.padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = product.overSizedText,
            style = TextStyle(
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                color = productPriceColor,
                textAlign = TextAlign.Start
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}


/**
 * Product detail block of a listing cell, stacked top to bottom with 10dp between items: colour
 * label, best-seller card, name, price row, then promotion.
 */
@Composable
fun ProductListingProductDetailView(product: SearchProductResponse.Product) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start

    ) {
        // Style data counts only when the product has more than one style, so a single entry
        // becomes null and no extra colour label is drawn.
        val styleData = product.styleData?.let { if (it.size > 1) it else null }

        styleData?.also {
            // The label gets the full style count, so three style entries pass 3 into the string
            // resource.
            val extraStyle = stringResource(R.string.extra_color_available, it.size)
            Box(modifier = Modifier
                .wrapContentWidth(),contentAlignment = Alignment.Center) {
                Text(
                    text = extraStyle,
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        color = searchbar_text_color,

                    ),
                    maxLines = 1
                )
            }
        }

        // The card appears only when a category display name exists, and its text is uppercased
        // before display.
        product.mostSelledCategoryDisplayName?.also { displayName ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = warningMessageBackgroundColor)

            ) {
                Text(
                    text = displayName.uppercase(),
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        color = textColorNavyBlue,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(4.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

        }


        // A null name still renders an empty text, so the slot stays in the column.
        Text(
            text = product.webName ?: "",
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            color = textColorNavyBlue,
            modifier = Modifier
                .wrapContentWidth(),
            maxLines = 2,
            lineHeight = 13.sp
        )

        // Price items wrap onto a new line when they do not fit the width, with 4dp gaps both
        // ways.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Call order sets the display order of old, previous, current and discount prices.
            ProductListingProductDetailOldPriceFlowView(product)
            ProductListingProductDetailPreviousPriceFlowView(product)
            ProductListingProductDetailPriceFlowView(product)
            ProductListingProductDetailDiscountFlowView(product)
        }

        ProductListingProductDetailPromotionView(product)

    }
}
