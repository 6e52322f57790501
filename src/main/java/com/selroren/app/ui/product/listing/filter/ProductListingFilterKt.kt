package com.selroren.app.ui.product.listing.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.selroren.app.ui.product.listing.PlpMySizeSessionState
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.custom.view.switch_button.CustomSwitchGrey
import com.selroren.core.ui.custom.view.text.CustomSearchTextField
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private val facetDataNoOp: (FacetData) -> Unit = {}

private val booleanNoOp: (Boolean) -> Unit = {}

private val facetNoOp: (SearchProductResponse.Facet) -> Unit = {}

/** Initial value of the remembered "my size" state, taken from the current session. */
private fun mySizeActiveState(): MutableState<Boolean> = mutableStateOf(PlpMySizeSessionState.isActive)

private fun booleanState(initial: Boolean): MutableState<Boolean> = mutableStateOf(initial)

private fun falseState(): MutableState<Boolean> = mutableStateOf(false)

/** Items of the filter list: search field, additional size params, price or facet values, or the main facets. */
private fun LazyListScope.filterBodyItems(
    isFilterSearch: Boolean,
    selectedFacet: SearchProductResponse.Facet?,
    selectedSubFilter: String?,
    additionalFacetParams: List<SearchProductResponse.AdditionalFacetParam>?,
    filterSearchText: String,
    onFilterSearchTextChanged: (String) -> Unit,
    focusManager: FocusManager,
    plpFilterRefreshPulse: MutableState<Int>,
    getPlpData: PlpUIState<SearchProductResponse>,
    isMySizeSelected: MutableState<Boolean>,
    additionalFacetSelections: SnapshotStateMap<String, Boolean>,
    onAdditionalFacetChanged: (String, Boolean) -> Unit,
    onFacetSelected: (FacetData) -> Unit,
    coroutineScope: CoroutineScope,
    applySelectedFilters: () -> Unit,
    needsFilterValueRefresh: MutableState<Boolean>,
    onAdditionalFacetSwitch: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Unit,
    selectedSubFilterTitle: String?,
    isSortByCount: MutableState<Boolean>,
    isPriceExpanded: MutableState<Boolean>,
    facetData: FacetData?,
    minPriceInput: MutableState<String>,
    maxPriceInput: MutableState<String>,
    selectedFacetValues: List<String>,
    onFacetValueToggled: (SearchProductResponse.Facet, SearchProductResponse.Value, Boolean) -> Unit,
    selectedMainFacetRef: Ref.ObjectRef<String?>,
    navController: NavHostController,
    onMainFacetSelected: (String) -> Unit,
    enableDrawerState: (Boolean) -> Unit,
) {
    if (isFilterSearch) {
        // The key changes with the facet or sub-filter, so each one gets its own search field
        // item.
        item(key = "facet_search_top_${selectedFacet?.code ?: selectedSubFilter}") {
            FilterSearchField(filterSearchText, onFilterSearchTextChanged, focusManager)
        }
    }
    // Additional facet switches appear only under the size sub-filter; a null list emits nothing.
    additionalFacetParams?.takeIf { selectedSubFilter == "size" }?.forEach { param ->
        item(key = "additional_${param.facetCode}_${plpFilterRefreshPulse.value}") {
            AdditionalFacetRow(
                getPlpData,
                param,
                isMySizeSelected,
                additionalFacetSelections,
                plpFilterRefreshPulse,
                onAdditionalFacetChanged,
                onFacetSelected,
                coroutineScope,
                applySelectedFilters,
                needsFilterValueRefresh,
                onAdditionalFacetSwitch,
                selectedSubFilterTitle,
                isSortByCount,
            )
        }
    }
    if (!selectedSubFilter.isNullOrEmpty()) {
        if (selectedFacet != null) {
            // The price facet is recognised only by its code being exactly "price".
            val priceFacet = selectedFacet.takeIf { !it.code.isNullOrEmpty() && it.code == "price" }
            if (priceFacet != null) {
                item {
                    PriceFilterHeader(isPriceExpanded, selectedFacet, onFacetSelected, facetData)
                }
                // The min/max input row exists only while the price section is expanded.
                if (isPriceExpanded.value) {
                    item {
                        PriceRangeInput(minPriceInput, maxPriceInput, isPriceExpanded)
                    }
                }
                priceFacet.values
                    ?.filter { value ->
                        try {
                            // Values with a zero or negative count are never listed, whichever
                            // branch decides.
                            if (value.count <= 0L) return@filter false
                            val code = value.code!!
                            // Ranges whose upper bound is above the listing's max price are hidden.
                            if (code.contains("-")) {
                                // For a range code such as "100-250" the upper bound is 250, and
                                // the value is dropped when that exceeds the listing's max price,
                                // or 5000 when no successful load or price model is present.
                                val upperPrice = value.code!!.split("-")[1].toLong()
                                val maxPrice =
                                    getPlpData.lastSuccess?.pageDetail?.productFilterPriceUIModel?.maxPrice?.toLong()
                                        ?: 5000L
                                if (upperPrice > maxPrice) return@filter false
                            }
                        } catch (e: Exception) {
                            if (value.count <= 0L) return@filter false
                        }
                        // Values without a name are never listed.
                        !value.name.isNullOrEmpty()
                    }
                    ?.forEach { value ->
                        item(key = "price_${selectedFacet.code}_${value.code}") {
                            PriceFilterValueItem(
                                value,
                                selectedFacet,
                                isPriceExpanded,
                                onFacetSelected,
                                focusManager,
                                priceFacet,
                                facetData,
                                plpFilterRefreshPulse,
                                isSortByCount,
                            )
                        }
                    }
                // A price facet replaces the generic value list, so nothing below is emitted for
                // it.
                return
            }
        }
        if (selectedFacet != null) {
            if (isSortByCount.value) {
                // This sorts the facet's own values list in place, so the order persists on the
                // facet beyond this pass, before the search filter runs.
                selectedFacet.values?.sortByDescending { it.count }
            }
            val filteredValues = selectedFacet.values?.filter { value ->
                if (isFilterSearch && filterSearchText.isNotBlank()) {
                    // The query goes through the same normalization as name and code, and a match
                    // on either one keeps the value.
                    val query = filterSearchText.normalizedFacetSearch()
                    value.name.normalizedFacetSearch().contains(query) ||
                        value.code.normalizedFacetSearch().contains(query)
                } else {
                    true
                }
            }
            filteredValues.orEmpty().forEach { value ->
                item(key = "facet_${selectedFacet.code}_${value.code}") {
                    FacetFilterValueItem(
                        value,
                        selectedFacet,
                        selectedFacetValues,
                        onFacetSelected,
                        onFacetValueToggled,
                        applySelectedFilters,
                        plpFilterRefreshPulse,
                        selectedSubFilterTitle,
                        isSortByCount,
                    )
                }
            }
        }
    } else {
        // With no sub-filter selected the top-level facets are shown, minus hidden ones and
        // subCategory; before any successful load nothing is listed.
        getPlpData.lastSuccess?.pageDetail?.initialFacets
            ?.filter { it.visible && it.code != "subCategory" }
            ?.forEach { facet ->
                item(key = "main_${facet.code}") {
                    MainFacetFilterItem(
                        facet,
                        getPlpData,
                        selectedSubFilter,
                        onFacetSelected,
                        selectedMainFacetRef,
                        navController,
                        onMainFacetSelected,
                        enableDrawerState,
                        plpFilterRefreshPulse,
                        isSortByCount,
                    )
                }
            }
    }
}

@Composable
private fun FilterSearchField(
    filterSearchText: String,
    onFilterSearchTextChanged: (String) -> Unit,
    focusManager: FocusManager,
) {
    CustomSearchTextField(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        stringResource(R.string.search),
        filterSearchText,
        { text: String -> onFilterSearchTextChanged(text) },
        { focusManager.clearFocus() },
        KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
    )
}

@Composable
private fun AdditionalFacetRow(
    getPlpData: PlpUIState<SearchProductResponse>,
    param: SearchProductResponse.AdditionalFacetParam,
    isMySizeSelected: MutableState<Boolean>,
    additionalFacetSelections: SnapshotStateMap<String, Boolean>,
    plpFilterRefreshPulse: MutableState<Int>,
    onAdditionalFacetChanged: (String, Boolean) -> Unit,
    onFacetSelected: (FacetData) -> Unit,
    coroutineScope: CoroutineScope,
    applySelectedFilters: () -> Unit,
    needsFilterValueRefresh: MutableState<Boolean>,
    onAdditionalFacetSwitch: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Unit,
    selectedSubFilterTitle: String?,
    isSortByCount: MutableState<Boolean>,
) {
    // Read so the row recomposes on each filter refresh pulse.
    plpFilterRefreshPulse.value
    val selectableFilter = getPlpData.getSelectableFilter("size")
    val facetCode = param.facetCode.toString()
    // The "my size" toggle lives in the shared isMySizeSelected state, while every other
    // additional facet is tracked by code in additionalFacetSelections.
    val isMySize = facetCode == "isMySize"
    val isChecked =
        if (isMySize) {
            isMySizeSelected.value
        } else {
            // A locally stored selection overrides the server's isSelected; the server value is
            // used only until the map has an entry for this code.
            additionalFacetSelections[facetCode] ?: (param.isSelected == true)
        }
    // Re-runs whenever the server's isSelected changes and overwrites the local entry with it; "my
    // size" is excluded so its session-backed state is not reset here.
    LaunchedEffect(param.isSelected) {
        if (!isMySize) {
            additionalFacetSelections[facetCode] = param.isSelected == true
        }
    }
    Row(
        modifier = Modifier
            .background(if (isChecked) Color(0xFFFAF0F4) else Color.White)
            .padding(start = 13.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = param.facetName.toString(),
            color = if (isChecked) pinkfa5372 else textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .weight(1f),
        )
        val onCheckedChange: (Boolean) -> Unit = { checked ->
            toggleAdditionalFacet(
                param,
                selectableFilter,
                selectedSubFilterTitle,
                isMySizeSelected,
                onAdditionalFacetChanged,
                coroutineScope,
                additionalFacetSelections,
                facetCode,
                onFacetSelected,
                isSortByCount,
                applySelectedFilters,
                plpFilterRefreshPulse,
                needsFilterValueRefresh,
                checked,
            )
        }
        // The switch goes through onAdditionalFacetSwitchChanged with the current checked state;
        // toggleAdditionalFacet runs only if that call invokes onCheckedChange.
        CustomSwitchGrey(
            isChecked,
            { checked ->
                onAdditionalFacetSwitchChanged(
                    param,
                    selectedSubFilterTitle,
                    isChecked,
                    onAdditionalFacetSwitch,
                    onCheckedChange,
                    needsFilterValueRefresh,
                    isMySizeSelected,
                    checked,
                )
            },
            Modifier,
        )
    }
}
