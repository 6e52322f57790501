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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import com.selroren.app.custom.view.product.PulsateEffect
import com.selroren.core.data.ui.ClickableComponentUIModel
import com.selroren.core.ui.custom.view.filter.CheckableItemMainFilter
import com.selroren.core.ui.custom.view.filter.ClickableItem
import com.selroren.core.ui.theme.getProductPriceColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.bounceClick
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.j1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import callbacks.PlpStateCallback
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.more.screens.order_track.FilterSelectionCallback
import com.selroren.core.ui.custom.view.separators.Separator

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

// No-op callbacks used by the filter header.
private fun onItemsNoOp(items: List<*>) {}

private fun onPanelNoOp() {}

private fun onToggleNoOp(value: Boolean) {}

@Composable
private fun filterHeaderTitle(
    title: () -> String
) {
    Text(
        text = title(),
        color = searchbar_text_color,
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp,
            letterSpacing = 0.5.sp
        )
    )
}
@Composable
private fun filterHeaderBackButton(
    onClick: () -> Unit,
    isBack: () -> Boolean,
    setIsBack: (Boolean) -> Unit,
    navController: NavHostController,
    onShowChange: () -> Unit,
    onSupportClick: () -> Unit
) {
    IconButton(
        onClick = onClick
    ) {
        filterHeaderBackIcon(
            isBack = isBack,
            setIsBack = setIsBack,
            navController = navController,
            onShowChange = onShowChange,
            onSupportClick = onSupportClick
        )
    }
}
@Composable
private fun filterHeaderBackIcon(
    isBack: () -> Boolean,
    setIsBack: (Boolean) -> Unit,
    navController: NavHostController,
    onShowChange: () -> Unit,
    onSupportClick: () -> Unit
) {
    Image(
        painterResource(id = if (isBack()) R.drawable.icons_back_arrow else R.drawable.icons_close_remove_1),
        "filter remove",
        Modifier
            .bounceClick()
            .size(24.dp)
            .clickable {
                // isBack() is read again at click time, so the branch follows the current state
                // rather than the state when the icon was drawn.
                if (isBack()) {

                    // Both branches reset isBack to false, so the next composition shows the close
                    // icon.
                    setIsBack(false)
                    // launchSingleTop stops repeated taps from stacking a second copy of the
                    // filter destination when it is already on top.
                    navController.navigate("product_listing_filter") {
                        launchSingleTop = true
                    }
                } else {
                    setIsBack(false)
                    onShowChange()
                }

                // onSupportClick runs after either branch, so it fires on every tap of this icon.
                onSupportClick()
            },
        alignment = Alignment.Center
    )
}
@Composable
private fun RowScope.filterHeaderActions(
    showClear: () -> Boolean,
    onClear: () -> Unit
) {
    // The clear action is left out of composition entirely while showClear() returns false.
    if (showClear()) {
        IconButton(
            onClick = {}
        ) {
            // Clearing is triggered by the image's own click handler.
            filterHeaderClearIcon(onClear = onClear)
        }
    }
}
@Composable
private fun filterHeaderClearIcon(
    onClear: () -> Unit
) {
    Image(
        painterResource(id = R.drawable.icons_delete_2),
        "filter remove",
        modifier = Modifier
            .size(24.dp)
            .bounceClick()
            .clickable {
                onClear.invoke()
            },
        alignment = Alignment.Center
    )
}
private fun onFilterNoOp() {}

private fun onApplyNoOp() {}

private fun onClearNoOp() {}

private fun onDismissNoOp() {}

private fun emptyActionOne() {}

private fun emptyActionTwo() {}

private fun emptyActionThree() {}

private fun consumeList(values: List<Any>) {}

private fun consumeFacetData(item: FacetData) {}

private fun readPanelFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writePanelFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isSuccessState(value: PlpUIState): Boolean = value is PlpUIState.Success

private fun readFlagState(state: State<Boolean>): Boolean = state.value

private fun readTextState(state: MutableState<String>): String = state.value

private fun writeTextState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readOtherPanelFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeOtherPanelFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun createEmptyState(): MutableState<Any?> = mutableStateOf(null)

private fun readNullableFlag(state: MutableState<Boolean?>): Boolean? = state.value

private fun writeNullableFlag(state: MutableState<Boolean?>, value: Boolean?) {
    state.value = value
}

private fun readCountState(state: MutableState<Int>): Int = state.value

private fun writeCountState(state: MutableState<Int>, value: Int) {
    state.value = value
}

internal fun readSelectedKeyState(state: MutableState<String>): String = state.value

private fun writeSelectedKeyState(state: MutableState<String>, value: String) {
    state.value = value
}

@Composable
private fun ColumnScope.ProductListingFilterContent(
    detailFacet: SearchProductResponse.Facet?,
    selectedFacet: SearchProductResponse.Facet?,
    selectedCodes: SnapshotStateList<String>,
    selectedKey: MutableState<String>,
    uiState: PlpUIState,
    onApplyFilters: (LinkedHashMap<String, LinkedHashSet<String>>) -> Unit,
    facetData: FacetData?,
    onNavigateToScreen: () -> Unit,
    searchText: MutableState<String>,
    onClearFilters: () -> Unit,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    onFilterOpen: () -> Unit,
    onSearchOpen: () -> Unit,
    onSearchValueChanged: (SearchProductResponse?) -> Unit,
    plpSearchLoading: MutableState<Boolean>,
    onSearchScreenLoading: () -> Unit,
    searchResponse: String,
    selectedOptionCode: MutableState<Any?>,
    uiStateHolder1: MutableState<Any?>,
    uiStateHolder2: MutableState<Any?>,
    savedOptions: List<Any>,
    optionsCount: MutableState<Any?>,
    onSetCount: (Any?, Any?) -> Unit,
    onRemoveItem: (Any?, Any?) -> Unit,
    headerTitle: Ref.ObjectRef<String>,
    isSearchingRef: State<Boolean>,
    optionsCountHolder: MutableState<Int>,
    searchLoadScreenState: MutableState<Any?>,
    predictiveSearchText: String,
    filterResultsUpdate: MutableState<Int>,
    onMySizesAction: (Any?) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A weight with fill = false lets the header and body shrink to the space that is left.
        // The size section and the footer are measured first, so they stay on screen below a long
        // filter body.
        Column(modifier = Modifier.weight(1f, fill = false)) {
            if (selectedFacet != null) {
                // The title is only overwritten when a facet is open. With no facet open, the
                // shared Ref keeps the last value it was given.
                headerTitle.element = selectedFacet.name
            }

            // Without an opened facet every initial facet counts, otherwise only those with selections
            val selectedFiltersCount =
                uiState.lastSuccess?.pageDetail?.initialFacets?.count { facet ->
                    facet.selectedSubFilterSize > 0 || selectedFacet == null
                } ?: 0

            // The header is told which facet is open. Its callbacks are remembered against the
            // values they capture, so they are rebuilt only when those inputs change.
            FilterHeader(
                ProductDismissAction(headerTitle, 0),
                onFilterOpen,
                remember(onSearchOpen, coroutineScope, navController) {
                    j1_2(12, onSearchOpen, coroutineScope, isSearchingRef, navController)
                },
                remember(onSearchValueChanged, coroutineScope, navController) {
                    androidx.compose.foundation.lazy.layout.j(
                        22,
                        onSearchValueChanged,
                        coroutineScope,
                        isSearchingRef,
                        navController,
                    )
                },
                remember(plpSearchLoading) {
                    androidx.compose.foundation.text.contextmenu.provider.c(plpSearchLoading, 23)
                },
                remember(searchText, onClearFilters) {
                    androidx.compose.foundation.lazy.j(onClearFilters, 24, optionsCountHolder, searchText)
                },
                selectedFacet,
                navController,
                remember {
                    androidx.compose.foundation.text.contextmenu.provider.c(optionsCountHolder, 24)
                },
                remember {
                    androidx.compose.foundation.text.contextmenu.provider.b(optionsCountHolder, 10)
                },
                onSearchScreenLoading,
                remember {
                    androidx.compose.foundation.text.contextmenu.provider.c(searchLoadScreenState, 25)
                },
            )

            Separator()

            FilterBody(
                uiState,
                searchResponse,
                navController,
                selectedFiltersCount.toString(),
                detailFacet,
                selectedOptionCode,
                facetData,
                uiStateHolder1,
                uiStateHolder2,
                savedOptions,
                optionsCount,
                remember(onApplyFilters) { FilterSelectionCallback(onApplyFilters, 10) },
                remember {
                    androidx.compose.foundation.text.contextmenu.provider.b(optionsCountHolder, 11)
                },
                remember(plpSearchLoading, uiState) { PlpStateCallback(uiState, plpSearchLoading, 22) },
                onSetCount,
                onRemoveItem,
                readTextState(searchText),
                remember(searchText) {
                    androidx.compose.foundation.text.contextmenu.provider.b(searchText, 9)
                },
                remember(selectedKey, selectedCodes) {
                    androidx.compose.material3.carousel.a_2(predictiveSearchText, 11, selectedCodes, selectedKey)
                },
                remember {
                    androidx.compose.foundation.text.contextmenu.provider.c(filterResultsUpdate, 22)
                },
            )
        }

        // This list is cached. It is rebuilt only when the filterResultsUpdate counter changes or
        // a different detailFacet arrives, so bumping the counter is what refreshes the selected
        // values after an update.
        val selectedValues =
            remember(readCountState(filterResultsUpdate), detailFacet) {
                detailFacet?.values
                    ?.filter { value -> value.selected == true }
                    ?.filterNotNull()
                    ?: emptyList()
            }

        val savedMySizeCodes = detailFacet.relevantSavedMySizeCodes()
        // Selected values that are not saved sizes, one per code
        val selectableSizeOptions =
            selectedValues
                .filter { value -> value.code !in savedMySizeCodes }
                .distinctBy { value -> value.code }
        // Only the facet with code "size" can get a saved-size section, and only when at least one
        // selected value is left over after the saved sizes are removed.
        val hasSavedSizeSection =
            selectedFacet?.code == "size" && selectableSizeOptions.isNotEmpty()
        val userAccountManager = UserAccountManager.getInstance()
        val logged = userAccountManager.isLogged
        val sizeSectionExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
        val localSizeSectionVisible: MutableState<Boolean> =
            remember { mutableStateOf(true) }

        // The effect also watches sizeSectionExpanded, which it writes itself. The run that
        // follows its own write computes the same value, so it settles after one extra pass.
        LaunchedEffect(
            readCountState(filterResultsUpdate),
            readSelectedKeyState(selectedKey),
            hasSavedSizeSection,
            sizeSectionExpanded.value,
            localSizeSectionVisible.value,
        ) {
            // Guests and facets other than size leave the expansion flag as it was.
            if (!logged || selectedFacet?.code != "size") {
                return@LaunchedEffect
            }
            // The section is expanded while any saved size code is among the currently selected
            // codes.
            sizeSectionExpanded.value =
                savedMySizeCodes.any { code -> code in selectedCodes }
        }

        // All of these must hold for the section to show: the user is logged in, the section has
        // not been hidden locally through localSizeSectionVisible, and it is either expanded or
        // has leftover selected sizes.
        if (logged && localSizeSectionVisible.value && (sizeSectionExpanded.value || hasSavedSizeSection)) {
            AnimatedVisibility(
                visible = true,
                exit = fadeOut(animationSpec = tween(durationMillis = 600)),
            ) {
                MySizesSection(
                    selectableSizeOptions,
                    selectedValues,
                    savedMySizeCodes,
                    selectedCodes,
                    selectedKey,
                    onMySizesAction,
                    coroutineScope,
                    sizeSectionExpanded,
                    predictiveSearchText,
                    localSizeSectionVisible,
                )
            }
        }

        Separator()

        // The apply label is the default. It is replaced only when a result total is known and no
        // facet is open.
        var buttonLabel = stringResource(R.string.products_mix_and_match_screen_apply_button)

        // The total is read from the last successful state, not from the current one.
        val totalResults = uiState.lastSuccess?.data?.pagination?.totalResults

        if (totalResults != null) {
            val resultCount = totalResults.toInt()

            val selectableFacets =
                uiState.lastSuccess?.pageDetail?.initialFacets?.filter { facet -> facet.selectable }

            // When there is no successful page detail, the list is null and the apply label stays.
            selectableFacets?.let {
                // With no selectable facets, a generic label is used. Otherwise the label carries
                // the count, so 42 results gives the product label formatted with "42".
                if (selectableFacets.isEmpty() && selectedFacet == null) {
                    buttonLabel = stringResource(R.string.show_products)
                } else if (selectableFacets.isNotEmpty() && selectedFacet == null) {
                    buttonLabel = stringResource(R.string.show_product, resultCount.toString())
                }
            }
        }

        // The click lambda is rebuilt only when one of the listed keys changes. The state holders
        // it also passes are read when the button is pressed, not when the lambda is built.
        FilterFooter(
            buttonLabel,
            remember(
                detailFacet,
                onApplyFilters,
                facetData,
                onNavigateToScreen,
                searchText,
                onClearFilters,
                coroutineScope,
                navController,
            ) {
                {
                    applyFilterSelection(
                        uiStateHolder1,
                        uiStateHolder2,
                        detailFacet,
                        onApplyFilters,
                        facetData,
                        onNavigateToScreen,
                        onClearFilters,
                        coroutineScope,
                        optionsCountHolder,
                        searchText,
                        isSearchingRef,
                        navController,
                    )
                }
            },
        )
    }
}
