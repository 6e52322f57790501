/*
 * Renders a product-listing quick-filter bar in Jetpack Compose: a fixed sort button and
 * filter-dialog button, then a horizontally scrolling row holding an optional My Size switch and
 * one chip per initial facet. QuickFilter reads the Success UI state, preferring current data and
 * falling back to lastSuccess data. It compares the sort code parsed from the current query with
 * the one parsed from the initial sort string, and builds every button and chip through
 * QuickFilterRow. QuickFilterRow chooses border and background from the selection state and sends
 * boolean facets to a checkbox view and all others to a label view, with a count badge on top when
 * the count is positive. User actions leave only through the callbacks; the switch also keeps
 * local saved state in step with PlpMySizeSessionState.isActive and the response's additional
 * facet params.
 */
package com.selroren.app.custom.view.quickFilter

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.ui.product.listing.PlpMySizeSessionState
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.model.search.SearchProductResponse.Facet
import com.selroren.core.data.model.search.SearchProductResponse.Sort
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.custom.view.filter.ItemCheckboxQuickFilter
import com.selroren.core.ui.theme.CountBgColor
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.ProductPreviousPriceColor
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.QuickFilterSelectedContainer
import com.selroren.core.ui.theme.Searchbar_bg
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.md_theme_light_onPrimary
import com.selroren.core.ui.utils.widthPercent

/**
 * Returned by extractSortCode for a null query or one with no known segment, so two queries that
 * name no sort both read as this code and count as unchanged.
 */
private val DEFAULT_SORT_CODE = "relevance"
/**
 * Accepted as sort segments even when the response lists no sorts; they are merged with the
 * response's own codes, so a query segment still matches when the sort list is null or empty.
 */
private val SEARCH_SORT_FALLBACK_CODES = setOf(
    "relevance",
    "saleCount",
    "sortColorNumber",
    "discountRate",
    "price-asc",
    "price-desc"
)

/**
 * Splits a colon-separated query and returns the first non-blank segment that is a known sort
 * code. Example: with no response sorts, "shoes:price-asc:size:42" gives shoes, price-asc, size,
 * 42; shoes is not known, so price-asc is returned. A bare code such as "saleCount" is a single
 * segment and is returned as is.
 */
private fun extractSortCode(query: String?, sortParams: List<Sort>?): String {
    // Null or blank codes from the response are dropped before the fallback codes are added; toSet
    // makes each segment check a set lookup and merges codes present in both sources.
    val knownSortCodes = (sortParams?.mapNotNull { it.code?.takeIf { code -> code.isNotBlank() } }
        .orEmpty() + SEARCH_SORT_FALLBACK_CODES)
        .toSet()

    // Segments are scanned left to right, so the earliest known code wins when a query holds more
    // than one.
    return query
        ?.split(":")
        ?.filter { it.isNotBlank() }
        ?.firstOrNull { it in knownSortCodes }
        ?: DEFAULT_SORT_CODE
}

/**
 * Both queries are parsed against the same sort list, so a code known only from the response is
 * recognised on either side. Example: initial "relevance" and current "q:saleCount" give relevance
 * and saleCount, so the result is true; a null initial value and a current query without a sort
 * both give relevance, so it is false.
 */
private fun isSortChangedFromInitialQuery(
    initialQuery: String?,
    currentQuery: String?,
    sortParams: List<Sort>?
): Boolean {
    val currentSortCode = extractSortCode(currentQuery, sortParams)
    val initialSortCode = extractSortCode(initialQuery, sortParams)

    return currentSortCode != initialSortCode
}

/**
 * Counts facets whose selectable flag is true, not selected values inside them, and gives 0 for a
 * null list; QuickFilter shows this as the badge on the filter-dialog button.
 */
fun getSelectedFacets(facets: List<Facet>?): Int {
    return facets?.count { it.selectable } ?: 0
}

@Composable
fun QuickFilter(
    modifier: Modifier,
    result: PlpUIState.Success<SearchProductResponse>?,
    initialSort: String,
    onFacetClicked: (Facet) -> Unit = {},
    onSortingClicked: () -> Unit = {},
    onFacetDialogRequest: () -> Unit = {},
    onFacetDataChanged: (FacetData?) -> Unit = {},
    onMySizeRequest: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean
) {
    // When current data is null, the lastSuccess data is used, so the bar keeps showing the
    // previous facets, query and sorts. The next three lines also fall back per field, so a null
    // field in current data is taken from lastSuccess.
    val dataFromUiState: SearchProductResponse? = result?.data ?: result?.lastSuccess?.data
    val currentFacets = dataFromUiState?.facets ?: result?.lastSuccess?.data?.facets
    val currentQuery = dataFromUiState?.currentQuery?.query?.value ?: result?.lastSuccess?.data?.currentQuery?.query?.value
    val sortParams = dataFromUiState?.sorts ?: result?.lastSuccess?.data?.sorts

    // Kategori sort param değişti mi kontrol et
    val isSortChanged = isSortChangedFromInitialQuery(initialSort, currentQuery, sortParams)

    // Unlike the fields above, this has no per-field fallback to lastSuccess.
    val additionalFacetParams = dataFromUiState?.additionalFacetParams

    // Only a param with facet code "isMySize" produces the switch; without one, the switch item is
    // not added to the row.
    val mySizeParam = additionalFacetParams?.firstOrNull { it.facetCode == "isMySize" }

    val isSizeQuickFilterVisible = mySizeParam != null

    // Initial facets come from pageDetail, not from the response; they drive the chips, the filter
    // badge count and the scroll reset below.
    val initialFacetData = result?.pageDetail?.initialFacets
    // True only when the "size" facet has a value whose selected is true; a missing facet, null
    // values or null flags all end as false through the == true comparison.
    val hasSizeInitial = initialFacetData?.firstOrNull { it.code == "size" }
        ?.values?.any { it.selected == true } == true

    // Aktif facet data veya query'den size seçimini kontrol et
    val hasSizeCurrent = currentFacets?.firstOrNull { it.code == "size" }
        ?.values?.any { it.selected == true } == true ||
            (currentQuery != null && currentQuery.contains(":size:"))

    // Size counts as selected if the initial facets, the current facets or the query show it.
    // Example: a current query "q:relevance:size:42" contains ":size:", so the size chip gets a
    // badge of 1 even when no facet value is marked selected.
    val isSizeSelected = hasSizeInitial || hasSizeCurrent

    // The switch is on from outside only when it is shown and either the session flag is set or
    // the param itself reports selected.
    val externalMySizeChecked = isSizeQuickFilterVisible &&
            (PlpMySizeSessionState.isActive || mySizeParam?.isSelected == true)

    // Initialize switch state with current state
    var isMySizeChecked by rememberSaveable { mutableStateOf(externalMySizeChecked) }
    // Guards against a second toggle while onMySizeRequest is handling the first; rememberSaveable
    // keeps both values across configuration changes.
    var isMySizeTogglePending by rememberSaveable { mutableStateOf(false) }

    // Keep the switch in sync with the external My Size state
    LaunchedEffect(externalMySizeChecked) {
        // Runs whenever the external value changes, overwriting the local switch state and
        // clearing the pending flag, so a change in response data or session state wins over the
        // last local toggle.
        isMySizeChecked = externalMySizeChecked
        isMySizeTogglePending = false
    }
    // Passed to widthPercent to size the My Size card.
    val configuration = LocalConfiguration.current

    Surface(modifier = modifier.wrapContentSize()) {
        Column(modifier = Modifier.background(MaterialTheme.colorScheme.secondary)) {
            Spacer(modifier = Modifier.height(5.dp))

            Row {
                Column {
                    Spacer(modifier = Modifier.height(2.dp))
                    Row {
                        // The sort button passes no facet and a count of 0, so only isSortChanged
                        // turns on its selected style, and it never shows a badge.
                        QuickFilterRow(
                            drawable = com.selroren.core.resources.R.drawable.icons_swap,
                            selectedCount = 0,
                            selectedItems = isSortChanged,
                            modifier = Modifier.clickable { onSortingClicked() }
                        )

                        // Its badge shows how many initial facets are selectable; a count of 0
                        // leaves the button in the unselected style.
                        QuickFilterRow(
                            drawable = com.selroren.core.resources.R.drawable.icons_preferences,
                            selectedCount = getSelectedFacets(result?.pageDetail?.initialFacets),
                            modifier = Modifier.clickable { onFacetDialogRequest() }
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                }

                // Shared by the LaunchedEffect below and the LazyRow, so the effect can scroll the
                // row.
                val listState = rememberLazyListState()

                // When any initial facet is selected, the row scrolls back to the first item, where
                // selected facets are sorted. This runs when the initial facets change.
                LaunchedEffect(result?.pageDetail?.initialFacets) {
                    // Scrolls only when at least one initial facet is selectable; otherwise the
                    // current scroll position is kept.
                    result?.pageDetail?.initialFacets
                        ?.firstOrNull { it.selectable }
                        ?.let {
                            listState.scrollToItem(0)
                        }
                }

                // Works on a copy, so the list in the UI state keeps its order. Kotlin's sorts are
                // stable, so selectable facets move to the front and each group keeps its original
                // order. Example: a(false), b(true), c(null), d(true) becomes b, d, a, c. Facets
                // with code "subCategory" are then removed, and the list is rebuilt on every
                // composition.
                val initialFacetsList = result?.pageDetail?.initialFacets
                    ?.toMutableList()
                    ?.apply {
                        sortBy { it.selectable != true }
                        sortByDescending { it.selectable == true }
                        sortByDescending { it.selectable == true }
                        removeAll { it.code == "subCategory" }
                    }

                // The switch item, when present, comes before the facet chips, so scrolling to
                // item 0 shows it first.
                LazyRow(state = listState) {
                    if (mySizeParam != null) {
                        item {
                            val shape = RoundedCornerShape(5.dp)
                            val border = BorderStroke(1.dp, Searchbar_bg)
                            // White card with a light border; its width comes from
                            // widthPercent(0.3f, configuration) and its height matches the 34dp
                            // chips.
                            Card(
                                modifier = Modifier
                                    .padding(top = 6.dp)
                                    .widthPercent(0.3f, configuration)
                                    .height(34.dp)
                                    .padding(end = 6.dp)
                                    .background(Color.White),
                                shape = shape,
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                border = border
                            ) {
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    // Shows the local state, not externalMySizeChecked, so a
                                    // toggle shows at once and the effect above corrects it when
                                    // the external value changes.
                                    Switch(
                                        checked = isMySizeChecked,
                                        onCheckedChange = { checked ->
                                            // Ignore toggles while a previous request is still pending
                                            if (!isMySizeTogglePending) {
                                                // Set before the request so a second toggle during
                                                // the call is ignored.
                                                isMySizeTogglePending = true
                                                // The callback's result decides the outcome. On
                                                // true, the local state and the session flag take
                                                // the new value and onFacetDataChanged(null) is
                                                // sent; on false, the switch is forced off whichever
                                                // way the user moved it. Both branches clear the
                                                // pending flag.
                                                if (onMySizeRequest(mySizeParam, checked)) {
                                                    isMySizeChecked = checked
                                                    PlpMySizeSessionState.isActive = checked
                                                    onFacetDataChanged(null)
                                                    isMySizeTogglePending = false
                                                } else {
                                                    isMySizeChecked = false
                                                    isMySizeTogglePending = false
                                                }
                                            }
                                        },
                                        modifier = Modifier.scale(0.75f),
                                        colors = SwitchDefaults.colors(
                                            checkedThumbColor = Color.White,
                                            checkedTrackColor = ProductPriceColor,
                                            checkedBorderColor = ProductPriceColor,
                                            uncheckedThumbColor = ProductPreviousPriceColor,
                                            uncheckedTrackColor = Color.White,
                                            uncheckedBorderColor = ProductPreviousPriceColor
                                        )
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        text = stringResource(id = com.selroren.core.resources.R.string.my_body),
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(vertical = 4.dp),
                                        style = CustomTextStyle.regularNavyBlueSmall,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                        }
                    }
                    // Each facet gets its own lazy item; the size chip alone can show a badge, set
                    // to 1 when isSizeSelected holds.
                    initialFacetsList?.forEach { facet ->
                        item {
                            Column {
                                Spacer(modifier = Modifier.height(2.dp))
                                Row {
                                    // With no drawable, the content views show the facet name. For
                                    // boolean facets the checkbox value goes to onFacetDataChanged
                                    // inside a new FacetData whose selectable field is overwritten
                                    // with that value before it is passed up. Other facets report
                                    // taps through onFacetClicked.
                                    QuickFilterRow(
                                        drawable = null,
                                        selectedCount = if (facet.code == "size" && isSizeSelected) 1 else 0,
                                        facet = facet,
                                        modifier = Modifier,
                                        onFacetClicked = { onFacetClicked(facet) },
                                        onFacetDataChanged = {
                                            val facetData = FacetData(
                                                facet.code,
                                                facet.name,
                                                null,
                                                facet.selectable,
                                                true
                                            )
                                            facetData.selectable = it
                                            onFacetDataChanged(facetData)
                                        }
                                    )
                                    // Keeps a 2dp gap after each chip, on top of QuickFilterRow's
                                    // own spacers.
                                    Spacer(modifier = Modifier.width(2.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one button or chip. A positive count or a selectable facet forces the selected look: no
 * border and the selected container color. Otherwise selectedItems decides: selected gives no
 * border and the selected color, unselected gives a 1dp border and the onPrimary color. Example:
 * the sort button with isSortChanged true and count 0 takes the selected look with no border.
 */
@Composable
fun QuickFilterRow(
    @DrawableRes drawable: Int?,
    selectedCount: Int?,
    selectedItems: Boolean = false,
    facet: Facet? = null,
    modifier: Modifier,
    onFacetClicked: () -> Unit = {},
    onFacetDataChanged: (Boolean) -> Unit = {}
) {
    // The 4dp spacers here and at the end surround every button and chip with a fixed gap.
    Spacer(modifier = Modifier.width(4.dp))
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        // A local copy, so forcing it true for selections affects only this composition and never
        // the caller's value.
        var isSelected = selectedItems

        // Check if any selections exist
        val hasSelections = (selectedCount != null && selectedCount > 0) || (facet?.selectable == true)

        val borderColor = Searchbar_bg
        val backgroundColor: Color
        val borderStroke: BorderStroke
        if (hasSelections) {
            borderStroke = BorderStroke(0.dp, borderColor)
            isSelected = true
            backgroundColor = QuickFilterSelectedContainer
        } else {
            borderStroke = BorderStroke(if (isSelected) 0.dp else 1.dp, borderColor)
            backgroundColor = if (isSelected) {
                QuickFilterSelectedContainer
            } else {
                md_theme_light_onPrimary
            }
        }

        Column {
            Row(modifier = Modifier.offset(y = 4.dp)) {
                Card(
                    modifier = Modifier.height(34.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = backgroundColor,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    border = borderStroke
                ) {
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only facets of type "boolean" get the checkbox view, wired to
                        // onFacetDataChanged. Every other case, including the sort and filter
                        // buttons whose facet is null, gets the label view; those buttons take
                        // their click from the modifier on the outer Box.
                        if (facet?.type == "boolean") {
                            QuickFilterRowCheckBoxContentView(
                                selectedItems = isSelected,
                                facet = facet,
                                drawable = drawable
                            ) {
                                onFacetDataChanged(it)
                            }
                        } else {
                            QuickFilterRowContentView(
                                selectedItems = isSelected,
                                facet = facet,
                                drawable = drawable,
                                onFacetClicked = onFacetClicked
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Drawn after the Column inside the same Box, so the badge sits on top of the card at the
        // top end.
        if (selectedCount != null && selectedCount > 0) {
            QuickFilterRowCircleSelectedCountView(selectedCount = selectedCount)
        } else {
            Spacer(modifier = Modifier.width(2.dp))
        }
    }
    Spacer(modifier = Modifier.width(4.dp))
}

/**
 * With a drawable it shows only the icon. Without one, it shows a clickable row with a checkbox
 * and the facet name. The row and the checkbox both send the inverse of facet.selectable, so a
 * chip that is selectable reports false and one that is not reports true. The row background
 * changes with facet.selectable.
 */
@Composable
fun QuickFilterRowCheckBoxContentView(
    selectedItems: Boolean,
    facet: Facet?,
    @DrawableRes drawable: Int?,
    onFacetDataChanged: (Boolean) -> Unit
) {
    drawable?.let {
        Image(
            painter = painterResource(id = drawable),
            contentDescription = "",
            modifier = Modifier
                .size(34.dp)
                .padding(7.dp)
                .height(IntrinsicSize.Min)
        )
    } ?: kotlin.run {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (facet?.selectable == true) Color(0xFFFAF0F4) else Color.White)
                .clickable { onFacetDataChanged(!facet?.selectable!!) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox reflects facet.selectable, while the text color below follows
            // selectedItems, which QuickFilterRow also sets to true when the facet is selectable.
            ItemCheckboxQuickFilter(facet?.selectable == true, { onFacetDataChanged(!facet?.selectable!!) })

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = facet?.name.toString(),
                color = if (selectedItems) ProductPriceColor else TextColorNavyBlue,
                fontSize = 11.sp,
                modifier = Modifier.wrapContentWidth()
            )

            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}

/**
 * The BoxScope receiver lets the badge align to the top end of QuickFilterRow's Box. The 10dp
 * spacer pushes it down, and the 8dp spacer pulls it in from the right edge.
 */
@Composable
fun BoxScope.QuickFilterRowCircleSelectedCountView(
    selectedCount: Int?
) {
    Column(
        modifier = Modifier.align(Alignment.TopEnd),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier.height(10.dp))

        Row(verticalAlignment = Alignment.Top) {

            // The BadgedBox has empty content, so only the badge with the count is drawn.
            BadgedBox(
                badge = {
                    Badge(containerColor = CountBgColor) {
                        Text(selectedCount.toString())
                    }
                },

                ) {}

            Spacer(modifier = Modifier.width(8.dp))

        }

    }
}

/**
 * With a drawable it shows only the icon, with no click handler of its own. Without one, it shows
 * the facet name followed by an arrow icon, and a tap anywhere on that row calls onFacetClicked.
 * The name turns to the price color when selectedItems is true.
 */
@Composable
fun QuickFilterRowContentView(
    selectedItems: Boolean,
    facet: Facet?,
    @DrawableRes drawable: Int?,
    onFacetClicked: () -> Unit
) {
    if (drawable != null) {
        Image(
            painter = painterResource(id = drawable),
            contentDescription = "",
            modifier = Modifier
                .size(34.dp)
                .padding(7.dp)
                .height(IntrinsicSize.Min)
        )
    } else {
        Row(
            modifier = Modifier.clickable {
                onFacetClicked()
            },
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = facet?.name.toString(),
                color = if (selectedItems) ProductPriceColor else TextColorNavyBlue,
                fontSize = 11.sp,
                modifier = Modifier.wrapContentWidth()
            )
            Image(
                painter = painterResource(id = com.selroren.core.resources.R.drawable.light_icons_keyboard_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp)
                    .height(IntrinsicSize.Min), alignment = Alignment.Center
            )
            // Adds right padding after the arrow so the label does not touch the card border.
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
}
