/*
 * A side drawer for picking one product size. ProductListingSelectedSizesPopup skips drawing when
 * the list is null and otherwise hands off to ProductListingSelectedSizesScreen. The screen keeps
 * its own state copy of the sizes, draws optional facet rows above checkable size rows, and puts
 * an action button at the bottom. It takes the first size flagged isSelected and passes it to
 * ProductListingSelectedSizesCancelButton, which picks the label, colours and border from quickBuy
 * and that size's stock flag. A button press, the header close icon or a closed drawer clears
 * every selection; quickBuy is always compared with the string "true".
 */
package com.selroren.core.ui.custom.view.product_listing.selected_sizes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.filter.CheckableItemSizes
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.switch_button.CustomSwitch
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.bounceClick

/**
 * Styles and labels the bottom action button for the size passed in, or for null when nothing is
 * selected. The when below takes the first branch that matches, and every branch sets all four
 * styling values.
 */
@Composable
fun ProductListingSelectedSizesCancelButton(
    quickBuy: String,
    data: ProductSizeData?,
    onClick: () -> Unit
) {
    // These start values are always overwritten by the when before the button reads them, so they
    // never show.
    var title by remember { mutableStateOf("") }
    var stroke by remember { mutableStateOf(BorderStroke(0.dp, Color.White)) }
    var contentColor by remember { mutableStateOf(Color.White) }
    var backgroundColor by remember { mutableStateOf(Color.White) }
    when {
        (quickBuy == "true" && data?.outOfStock == false && data.isSelected) -> {
            title = stringResource(R.string.quick_buy)
            stroke = BorderStroke(1.dp, productPriceColor)
            contentColor = Color.White
            backgroundColor = productPriceColor

        }

        (quickBuy == "true" && data?.outOfStock == false && !data.isSelected) -> {
            title = stringResource(R.string.quick_buy)
            contentColor = productPreviousPriceColor
            backgroundColor = size_select_button_color
            stroke = BorderStroke(0.dp, Color.White)
        }

        (quickBuy == "true" && data == null) -> {
            title = stringResource(R.string.quick_buy)
            stroke = BorderStroke(1.dp, pinkfa5372)
            contentColor = pinkfa5372
            backgroundColor = size_select_button_color
        }

        // out of stock
        data?.outOfStock == true -> {
            title = stringResource(R.string.product_details_screen_product_notify_when_available_button)
            stroke = BorderStroke(1.dp, productPriceColor)
            contentColor = productPriceColor
            backgroundColor = Color.White
        }

        // Reached for any in-stock size when quickBuy is not "true", whether or not that size is
        // selected.
        data?.outOfStock == false -> {
            title = stringResource(R.string.add_to_cart)
            stroke = BorderStroke(0.dp, Color.White)
            contentColor = Color.White
            backgroundColor = productPriceColor

        }

        else -> {
            // default
            title = stringResource(R.string.add_to_cart)
            // Reached when data is null and quickBuy is not "true", or when outOfStock is null.
            contentColor = productPreviousPriceColor
            backgroundColor = size_select_button_color
            stroke = BorderStroke(0.dp, Color.White)
        }
    }
    Separator()
    Spacer(modifier = Modifier.height(12.dp))
    val shape = RoundedCornerShape(15)
    // The screen only ever passes a size whose isSelected is true, or null, so the button is
    // enabled exactly when some size is selected. This includes an out-of-stock one showing the
    // notify label.
    Button(
        onClick = {
            onClick()
        }, modifier = Modifier
            .fillMaxWidth(0.8f)
            .height(34.dp),
        shape = shape,
        enabled = data != null && data.isSelected,
        colors = ButtonDefaults.filledTonalButtonColors(containerColor = backgroundColor),
        border = stroke,

        ) {
        androidx.compose.material3.Text(
            modifier = Modifier.padding(horizontal = 5.dp),
            text = title,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = contentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = Type.workSansRegular,
                letterSpacing = 0.5.sp,
                lineHeight = 14.sp
            )
        )
    }
    Box(modifier = Modifier.height(16.dp))
}

/**
 * Top bar whose title reads quick buy or size selection depending on quickBuy. The separator under
 * it is drawn after the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductListingSelectedSizesHeader(
    quickBuy: String,
    onClose: () -> Unit
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                if (quickBuy == "true") stringResource(R.string.quick_buy) else stringResource(R.string.size_selection),
                color = searchbar_text_color,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = Type.workSansRegular,
                    letterSpacing = 0.5.sp,
                    lineHeight = 16.sp
                )
            )
        },
        modifier = Modifier.background(Color.White),
        navigationIcon = {
            IconButton(
                onClick = {
                    onClose.invoke()
                }
            ) {
                // The IconButton and this image's own clickable both call onClose, so the close
                // action runs whichever of them takes the tap.
                Image(
                    painter = painterResource(R.drawable.icons_close_remove_1),
                    contentDescription = "size modal remove",
                    modifier = Modifier
                        .bounceClick()
                        .size(24.dp)
                        .clickable {
                            onClose.invoke()
                        },
                    alignment = Alignment.Center
                )
            }

        }
    )
    Separator()
}

/**
 * Adapter that draws nothing for a null list. It passes no additionalFacets, so the screen shows
 * size rows only. A chosen size is reported through onSizeClick and then onDismiss, so choosing a
 * size also asks the caller to close the drawer.
 */
@Composable
fun ProductListingSelectedSizesPopup(
    list: List<ProductSizeData>?,
    onSizeClick: ((ProductSizeData) -> Unit) = {},
    isOpen: Boolean = false,
    state: DrawerState,
    onDismiss: () -> Unit = {},
    quickBuy: String
) {

    // Null means no sizes were provided; an empty list still draws the drawer with an empty size
    // list.
    if (list == null) return
    ProductListingSelectedSizesScreen(
        list = list,
        onSizeSelected = {
            onSizeClick(it)
            onDismiss()
        },
        state = state,
        isOpen = isOpen,
        onDismissRequest = {
            onDismiss()
        },
        quickBuy = quickBuy
    )
}

/**
 * One size row. outOfStock true adds the localized out-of-stock text in brackets, so "M" becomes
 * "M (…)", and dims the text to 30% alpha. A null outOfStock is treated like in stock.
 */
@Composable
fun ProductListingSelectedSizesRowView(data: ProductSizeData, modifier: Modifier) {
    var updatedSizeName = data.sizeName
    if (data.outOfStock == true) {
        updatedSizeName = "${data.sizeName} (${
            stringResource(R.string.out_of_stock)
        })"
    }
    var foregroundColor = textColorNavyBlue
    if (data.outOfStock != null && data.outOfStock == true) {
        foregroundColor = foregroundColor.copy(alpha = 0.3f)
    }
    return Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = "$updatedSizeName",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 18.dp),

            fontSize = 16.sp,
            fontFamily = Type.workSansRegular,
            color = foregroundColor,
            textAlign = TextAlign.Center,

            )
        HorizontalDivider(
            thickness = 1.dp, color = Color.Black.copy(alpha = 0.05f),

            )
    }
}


/**
 * Drawer content that holds the selection state. Taps on CheckableItemSizes rewrite sizeList, and
 * that list drives both the rows and the bottom button. The button's handler and the close paths
 * reset every size back to unselected.
 */
@Composable
fun ProductListingSelectedSizesScreen(
    list: List<ProductSizeData>,
    onSizeSelected: (ProductSizeData) -> Unit = {},
    additionalFacets: List<SearchProductResponse.AdditionalFacetParam>? = null,
    state: DrawerState,
    isOpen: Boolean = false,
    onDismissRequest: () -> Unit = {},
    quickBuy: String
) {
    val isItemChecked = remember { mutableStateOf(false) }
    // Keyed on list, so a new list from the caller rebuilds the state. Selection changes replace
    // this state's value with copies instead of writing into the caller's list.
    val sizeList = remember(list) {
        mutableStateOf(list.toList())
    }
    // This runs on every recomposition while the drawer is closed and clears all selections, so
    // reopening starts with nothing selected.
    if (state.isClosed) {
        sizeList.value = sizeList.value.map { it.copy(isSelected = false) }
    }

    Column(
        modifier = Modifier
            .width(250.dp)
            .fillMaxHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .weight(1f, fill = false),
        ) {
            // Closing from the header asks the caller to dismiss first, then clears the local
            // selection.
            ProductListingSelectedSizesHeader(quickBuy = quickBuy, onClose = {
                onDismissRequest()
                sizeList.value = sizeList.value.map { it.copy(isSelected = false) }
            })
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Facet rows come first, above the sizes; their keys are facet codes, so facet
                // codes must be unique within additionalFacets.
                items(additionalFacets ?: emptyList(), key = { it.facetCode }) { filter ->
                    Row(
                        modifier = Modifier.padding(
                            horizontal = 13.dp,
                            vertical = 16.dp
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = filter.facetName.toString(),
                            color = if (filter.isSelected) pinkfa5372 else textColorNavyBlue,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                        CustomSwitch(
                            modifier = Modifier.weight(2f),
                            checked = filter.isSelected,
                            onCheckedChange = {
                            },
                        )
                    }
                }
                // The key joins the selection flag and sizeCode, for example "falseM" becoming
                // "trueM". Toggling a size therefore changes its key, and the row is composed as a
                // new item. Two sizes with the same sizeCode and flag would produce equal keys,
                // which LazyColumn does not allow.
                items(sizeList.value, key = { "${it.isSelected}${it.sizeCode}" }) { filter ->
                    CheckableItemSizes(
                        data = filter,
                        function = { data: ProductSizeData, b: Boolean ->

                            val updated = sizeList.value.map {
                                // Keeps single selection. Checking M (b true) marks only M, even
                                // if another size was selected; unchecking (b false) leaves every
                                // size unselected.
                                it.copy(
                                    isSelected = it.sizeCode == data.sizeCode && b
                                )
                            }

                            sizeList.value = updated.toList()

                            isItemChecked.value = b
                        }
                    )
                }
            }

        }
        Spacer(modifier = Modifier.height(12.dp))
        // At most one size is flagged after a tap, so this is the current choice, or null when
        // nothing is picked.
        val data: ProductSizeData? = sizeList.value.firstOrNull { it.isSelected }
        ProductListingSelectedSizesCancelButton(quickBuy, data) {
            // The selection is read again at click time and cleared before it is reported. On the
            // next composition data is null, which disables the button until the user picks a size
            // again.
            val selected = sizeList.value.firstOrNull { it.isSelected }
            sizeList.value = sizeList.value.map { it.copy(isSelected = false) }
            isItemChecked.value = false
            if (selected != null) {
                onSizeSelected(selected)
            }
        }
        // Adds 70dp of bottom space while isOpen is true, against 12dp otherwise.
        Spacer(modifier = Modifier.height(if (isOpen) 70.dp else 12.dp))
    }
}
