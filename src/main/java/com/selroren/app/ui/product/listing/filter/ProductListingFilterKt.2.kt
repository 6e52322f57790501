package com.selroren.app.ui.product.listing.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.selroren.app.custom.view.product.PulsateEffect
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.ui.ClickableComponentUIModel
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.custom.view.filter.CheckableItemMainFilter
import com.selroren.core.ui.custom.view.filter.ClickableItem
import com.selroren.core.ui.theme.getProductPriceColor

import kotlin.jvm.internal.Ref

// One facet row of the filter list: boolean facets show a checkable item, every other facet
// shows a clickable item that opens the facet's sub filter screen.
@Composable
private fun LazyItemScope.FilterFacetItem(
    facet: SearchProductResponse.Facet,
    state: PlpUIState<SearchProductResponse>,
    selectedSubFilter: String?,
    onFacetChecked: (FacetData) -> Unit,
    facetValueText: Ref.ObjectRef<String>,
    navController: NavHostController,
    onSubFilterOpen: (Boolean) -> Unit,
    onFacetSelected: (SearchProductResponse.Facet) -> Unit,
    selectedIndexState: MutableState<Int>,
    subFilterOpenState: MutableState<Boolean>
) {
    // Read so that the item recomposes when the selected index changes
    selectedIndexState.value

    // The price facet shows its range as "min₺ - max₺" instead of a count. Every other facet shows
    // how many of its sub filters are selected.
    if (!facet.code.isNullOrEmpty() && facet.code == "price") {
        val minPrice = state.lastSuccess?.data?.minPrice
        val minPriceText = filterNumber(minPrice.toString())
        // Falls back to 5000 when there is no successful response or it has no max price. toInt()
        // drops any fraction, so 4999.9 is shown as 4999.
        val maxPrice: Number = state.lastSuccess?.data?.maxPrice ?: 5000L
        facetValueText.element =
            minPriceText + "\u20ba - " + filterNumber(maxPrice.toInt().toString()) + "\u20ba"
    } else {
        facetValueText.element = facet.selectedSubFilterSize.toString()
    }

    // The matching entry from the selectable filter, found by facet code. It may be null, and then
    // the checkable item carries a null value code.
    val value = getSelectableFilter(state, selectedSubFilter)?.values?.firstOrNull {
        it.code == facet.code
    }

    val data = FacetData(facet.code, facet.name, null, facet.selectable)

    if (facet.type == "boolean") {
        val booleanData = FacetData(facet.code, facet.name, value?.code, facet.selectable, true)
        // Boolean facets must carry values, and their "true" value must have a count, or the !!
        // calls throw. Only the first "true" value's count is used.
        for (facetValue in facet.values!!) {
            val trueValue = facetValue.takeIf { it.code == "true" }?.also {
                booleanData.count = it.count!!.toLong()
            }
            if (trueValue != null) {
                break
            }
        }
        CheckableItemMainFilter(
            booleanData,
            remember(value, booleanData, onFacetChecked) {
                { checked: Boolean ->
                    value?.selected = checked
                    booleanData.selectable = checked
                    onFacetChecked(booleanData)
                }
            }
        )
    } else {
        // The row is highlighted when any value is already selected or the facet itself is
        // selectable.
        val selectedCount = facet.values?.filter { it.selected == true }?.size ?: 0
        val model = ClickableComponentUIModel(
            selectedCount > 0 || facet.selectable,
            data.name.toString(),
            facetValueText.element
        )
        ClickableItem(
            model,
            remember(navController, facet, onSubFilterOpen, onFacetSelected) {
                {
                    // launchSingleTop stops repeated taps from stacking copies of the same sub
                    // filter screen.
                    navController.navigate("product_listing_filter/" + facet.code) {
                        launchSingleTop = true
                    }
                    // The open flag is reported to the caller and also stored locally. The tapped
                    // facet is passed on only after navigation has started.
                    onSubFilterOpen(true)
                    subFilterOpenState.value = true
                    onFacetSelected(facet)
                }
            }
        )
    }
}

@Composable
fun FilterFooter(
    text: String,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(color = Color.White)
        )
        PulsateEffect(
            40.dp,
            15,
            text,
            getProductPriceColor(),
            onClick
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterHeader(
    nameOfElement: () -> String,
    onBack: () -> Unit = {},
    onReset: () -> Unit = {},
    onApply: (List<FacetData>) -> Unit = {},
    getFacetSelectedCount: () -> Boolean,
    filterCount: () -> Unit = {},
    getSubTitle: SearchProductResponse.Facet?,
    navController: NavHostController,
    getFilterSize: () -> Boolean,
    updateFilterSize: (Boolean) -> Unit = {},
    setBack: () -> Unit = {},
    setClose: () -> Unit = {}
) {
    // Zero insets mean the bar adds no system-bar padding and sits flush at the top of its
    // container.
    CenterAlignedTopAppBar(
        modifier = Modifier.background(color = Color.White),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White
        ),
        windowInsets = WindowInsets(0, 0, 0, 0),
        title = {
            Text(
                text = nameOfElement(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.Black
            )
        },
        navigationIcon = {
            if (getFilterSize()) {
                // Inside a sub filter, back pops that screen first. It then updates the filter
                // size and runs setBack.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable {
                            onBack()

                            // Removes the sub filter destination from the back stack.
                            navController.popBackStack()

                            updateFilterSize(
                                true
                            )

                            setBack()
                        }
                )
            } else {
                // At the top level, close only calls filterCount and does no navigation here.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable {
                            filterCount()
                        }
                )
            }
        },
        actions = {
            if (getFacetSelectedCount()) {
                IconButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = { setClose() }
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            } else {
                // Keeps an end margin when the clear button is hidden.
                Spacer(Modifier.width(16.dp))
            }
        }
    )
}
