/*
 * Renders the size picker on a product detail screen: a title row, a wrapping row of size chips,
 * stock alerts for the chosen size and an optional size chart link. ProductDetailSizeComponent
 * builds one ProductDetailSizeItem per entry and passes each chip tap up through onChooseSize. The
 * chips keep no selection of their own, so the caller must supply updated ProductSizeData for the
 * highlight to change. formatCrossSizeText turns the raw cross-size value into bold HTML for the
 * out-of-stock suggestion.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.noRippleClick

/**
 * Lays out the picker from caller-owned data. sizeSelectedIndex holds the chosen ProductSizeData,
 * not a position, and only it drives the alert boxes. The flags switch off the chart link and
 * divider for other screens, and canClickSize is passed to every chip.
 */
@Composable
fun ProductDetailSizeComponent(
    navigateSizeChart: () -> Unit,
    productSizeData: List<ProductSizeData>,
    onChooseSize: (ProductSizeData, isSelected: Boolean) -> Unit,
    sizeSelectedIndex: ProductSizeData? = null,
    canClickSize: Boolean = true,
    showSizeChart: Boolean = true,
    showDivider: Boolean = true
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showDivider) CustomHorizontalDivider()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Text(
                text = stringResource(R.string.product_search_screen_filter_size_title),
                style = TextStyle(
                    color = Color(0xFF29335C),
                    fontSize = 12.sp
                ),
                fontFamily = Type.workSansRegular,
                modifier = Modifier.padding(16.dp, 16.dp, 0.dp, 16.dp)
            )
        }
        FlowRow(
            modifier = Modifier.padding(16.dp, 0.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Chips appear in list order and wrap to new lines with 10.dp gaps. An empty list
            // leaves the title above no chips.
            productSizeData.forEach { productSizeData ->
                ProductDetailSizeItem(
                    productSizeData,
                    onChooseSize = { productSizeData, isSelected ->
                        onChooseSize(productSizeData, isSelected)
                    },
                    canClickSize = canClickSize
                )
            }
        }
        // Both alerts exist only while a size is chosen. If sizeSelectedIndex becomes null, this
        // block leaves composition at once, so the AnimatedVisibility exit animations do not run
        // in that case.
        if (sizeSelectedIndex != null) {
            // A null isCriticalStock counts as false, so the alert shows only for an explicit
            // true.
            val showCriticalAlert = sizeSelectedIndex.isCriticalStock == true
            AnimatedVisibility(
                showCriticalAlert, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .background(Color(0xFFFFF2CC), RoundedCornerShape(5.dp))
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 6.dp, bottom = 6.dp)
                ) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_critical_stock_alert),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(com.selroren.app.R.string.sneaker_critical_stock),
                        style = TextStyle(
                            color = Color(0xFFF55A23),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold
                        ),
                        fontFamily = Type.workSansRegular,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            // A suggestion needs both an explicit outOfStock of true and a non-null crossSize. An
            // out-of-stock size without a crossSize shows no box here.
            val showOutOfStockWithSuggestion =
                sizeSelectedIndex.outOfStock == true && sizeSelectedIndex.crossSize != null

            AnimatedVisibility(
                showOutOfStockWithSuggestion,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .background(Color(0xFFFFF2CC), RoundedCornerShape(5.dp))
            ) {

                Column(
                    modifier = Modifier
                        .padding(16.dp, 20.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_rule),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = textColorNavyBlue
                        )
                        Spacer(Modifier.width(10.dp))
                        // The resource is filled with the size name, or "" when it is null, and
                        // the bold HTML from formatCrossSizeText. It is then parsed and flattened
                        // with toString, so the tags are removed and only plain characters reach
                        // Text.
                        Text(
                            HtmlCompat.fromHtml(
                                stringResource(
                                    R.string.our_cross_size_recommendation_pdp,
                                    sizeSelectedIndex.sizeName ?: "",
                                    formatCrossSizeText(sizeSelectedIndex.crossSize)
                                ), HtmlCompat.FROM_HTML_MODE_COMPACT
                            ).toString(),
                            style = TextStyle(
                                color = textColorNavyBlue,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            )
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        stringResource(R.string.even_if_the_band_size_is_different_you_can_choose_a_cross_size_where_the_cup_volume_remains_the_same),
                        style = TextStyle(
                            color = textColorNavyBlue,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular
                        )
                    )
                }
            }
        }
        // Tapping anywhere on the card calls navigateSizeChart. The card is absent when
        // showSizeChart is false.
        if (showSizeChart) {
            Card(
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = transparentGrayBackgroundColor
                ),
                onClick = {
                    navigateSizeChart()
                },
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(8.dp)
                ) {
                    Text(
                        text = stringResource(com.selroren.app.R.string.product_search_screen_size_chart),
                        style = TextStyle(
                            color = Color(0xFF363A3A),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        fontFamily = Type.workSansRegular,
                        modifier = Modifier
                            .padding(8.dp, 0.dp)
                    )
                    Icon(
                        ImageVector.vectorResource(id = com.selroren.app.R.drawable.ic_arrow_right_icon),
                        contentDescription = "",
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .size(24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Normalizes the cross size text and wraps each alternative size in bold tags,
 * joining two alternatives with the localized "or".
 */
fun formatCrossSizeText(input: String?): String {
    // Null or "" yields "", so the suggestion sentence gets an empty slot rather than a crash.
    if (input.isNullOrEmpty()) return ""
    // Normalizes in three passes. For example, "70B,75A" becomes "70B, 75A", then collapsing runs
    // of whitespace leaves it unchanged (it also undoes the double space when the input already
    // had "70B, 75A"), and then a space goes between each digit run and the letter that follows,
    // giving "70 B, 75 A".
    val formattedCrossSize = input
        .replace(",", ", ")
        .replace("\\s+".toRegex(), " ")
        .replace("(\\d+)([A-Za-z])".toRegex()) {
            "${it.groupValues[1]} ${it.groupValues[2]}"
        }

    // Only the first ", " splits the text. With "70 B, 75 A" the index is 4, so cup1 is "70 B" and
    // cup2 is "75 A".
    val index = formattedCrossSize.indexOf(", ")
    if (index != -1) {
        val cup1 = formattedCrossSize.substring(0, index)
        // Skips the comma and its space. A third option stays inside cup2, so "70B,75A,80AA" gives
        // cup2 "75 A, 80 AA".
        val cup2 = formattedCrossSize.substring(index + 2)
        // Not being composable, the function reads the joining word through AppContextProvider
        // instead of stringResource. The trailing space inside the first bold tag and the leading
        // space before the second separate the word from both sizes.
        return "<b>$cup1 </b>" +
            AppContextProvider.getContext().getString(R.string.ya_da) +
            " <b>$cup2</b>"
    }

    // With no comma the whole value is bolded alone, so "70B" returns "<b>70 B</b>".
    return "<b>$formattedCrossSize</b>"
}


/**
 * Draws one chip whose colours and icon come from the size's stock flags and the caller's
 * isSelected value. A tap reports the selection the chip would move to, and it is left to the
 * parent to apply it.
 */
@Composable
fun ProductDetailSizeItem(
    productSizeData: ProductSizeData,
    onChooseSize: (ProductSizeData, isSelected: Boolean) -> Unit,
    canClickSize: Boolean
) {

    // The state is keyed on isSelected and never written afterwards, so it always mirrors the
    // caller's value. It is rebuilt whenever that value changes.
    val sizeItemSelected = remember(productSizeData.isSelected) {
        mutableStateOf(productSizeData.isSelected)
    }
    // Selected styling wins over out-of-stock styling. A selected out-of-stock chip uses the
    // selected colours, and out-of-stock greying applies only when canClickSize is true. Otherwise
    // the chip gets the default navy text and white background.
    val textColor = if (sizeItemSelected.value) productPriceColor
    else if (productSizeData.outOfStock == true && canClickSize) productPreviousPriceColor
    else textColorNavyBlue
    val borderColor = if (sizeItemSelected.value) productPriceColor
    else size_select_button_color
    val bgColor = if (sizeItemSelected.value) productPriceBgColor
    else if (productSizeData.outOfStock == true && canClickSize) transparentGrayBackgroundColor
    else Color.White
    // Critical stock is checked first, so a size flagged both critical and out of stock shows the
    // critical icon. Sizes with neither flag get no icon.
    val imageVector = when {
        productSizeData.isCriticalStock == true -> ImageVector.vectorResource(R.drawable.ic_critical_stock_alert)
        productSizeData.outOfStock == true -> ImageVector.vectorResource(R.drawable.ic_notification)
        else -> null
    }

    Card(
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = CardDefaults.cardColors(bgColor),
        modifier = Modifier
            .noRippleClick {
                // The chip passes the opposite of its current state, true to select and false to
                // deselect. This handler does not check canClickSize.
                onChooseSize(
                    productSizeData,
                    !sizeItemSelected.value
                )
            }
            .height(34.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(10.dp)
        ) {
            // Icons appear only when canClickSize is true. With it false, chips show just their
            // names.
            if (canClickSize) {
                imageVector?.let {
                    Icon(
                        it, contentDescription = "",
                        modifier = Modifier.size(20.dp), tint = textColor
                    )
                }
            }

            // A null sizeName leaves the chip with no text, and it may be empty too if the icon is
            // hidden.
            productSizeData.sizeName?.let { sizeName ->
                Text(
                    sizeName,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
            }
        }

    }

}
