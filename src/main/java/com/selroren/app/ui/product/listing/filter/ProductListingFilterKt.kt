/*
 * Renders the filter panel of a product listing as a white column: a header and body that share
 * the upper space, an animated saved-size section, and a footer whose button runs the filter
 * selection. Selection, search and count state live in MutableState holders owned by the caller;
 * the header, body and footer receive remembered callbacks built over those same holders, so they
 * all read and write shared state. The saved-size section is driven by two local flags and a
 * LaunchedEffect that reruns when the results counter or selected key changes. The footer label
 * comes from the last successful response's pagination and initial facets.
 */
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
import com.selroren.core.ui.theme.productPriceColor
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

/**
 * Composable on ColumnScope that lays out the whole filter screen; most parameters are state
 * holders or callbacks handed straight through to the header, body, size section or footer rather
 * than read here.
 */
@Composable
private fun ColumnScope.ProductListingFilterContent(
    detailFacet: SearchProductResponse.Facet?,
    selectedFacet: SearchProductResponse.Facet?,
    selectedCodes: SnapshotStateList<String>,
    selectedKey: MutableState<String?>,
    uiState: PlpUIState<SearchProductResponse>,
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
    // Outer column fills the available size with a white background and stacks children from the
    // top, so the footer sits below everything else.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f, fill = false) lets header and body take at most the remaining height without
        // being forced to fill it, keeping the size section and footer on screen when the body is
        // long.
        Column(modifier = Modifier.weight(1f, fill = false)) {
            if (selectedFacet != null) {
                // headerTitle is a shared Ref written during composition; when no facet is open it
                // keeps whatever value it last held, and ProductDismissAction below receives the
                // same Ref.
                headerTitle.element = selectedFacet.name
            }

            // Without an opened facet every initial facet counts, otherwise only those with selections
            val selectedFiltersCount =
                uiState.lastSuccess?.pageDetail?.initialFacets?.count { facet ->
                    facet.selectedSubFilterSize > 0 || selectedFacet == null
                } ?: 0

            // Each callback is wrapped in remember; keyed ones are rebuilt only when their listed
            // inputs change, while the unkeyed ones keep the instance built on first composition,
            // holding the holders passed at that time.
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

            // Divider between the header and the body.
            Separator()

            // The filter count is passed as text; for example, with three initial facets of which
            // one has selectedSubFilterSize 2, it is "3" with no facet open and "1" with one open,
            // and "0" when there is no lastSuccess.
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
                remember(selectedKey, selectedCodes, predictiveSearchText) {
                    androidx.compose.material3.carousel.a_2(predictiveSearchText, 11, selectedCodes, selectedKey)
                },
                remember {
                    androidx.compose.foundation.text.contextmenu.provider.c(filterResultsUpdate, 22)
                },
            )
        }

        // Reading filterResultsUpdate through readCountState makes its value a remember key, so
        // bumping the counter recomputes the selected list even when detailFacet is the same
        // instance; a null facet or null values give an empty list.
        val selectedValues =
            remember(readCountState(filterResultsUpdate), detailFacet) {
                detailFacet?.values
                    ?.filter { value -> value.selected == true }
                    ?.filterNotNull()
                    ?: emptyList()
            }

        // Called on a nullable facet, so it must cope with detailFacet being null.
        val savedMySizeCodes = detailFacet.relevantSavedMySizeCodes()
        // Selected values that are not saved sizes, one per code
        val selectableSizeOptions =
            selectedValues
                .filter { value -> value.code !in savedMySizeCodes }
                .distinctBy { value -> value.code }
        // True only on the "size" facet when at least one selected value is not a saved size; for
        // example, selected codes M and L with saved codes {M} leave [L], giving true.
        val hasSavedSizeSection =
            selectedFacet?.code == "size" && selectableSizeOptions.isNotEmpty()
        // Login state is read from the UserAccountManager instance during composition and gates
        // both the effect and the section's visibility.
        val userAccountManager = UserAccountManager.getInstance()
        val logged = userAccountManager.isLogged
        // Both flags are remembered so they survive recomposition; expanded starts false and the
        // local visibility starts true.
        val sizeSectionExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
        val localSizeSectionVisible: MutableState<Boolean> =
            remember { mutableStateOf(true) }

        // The effect relaunches when any key changes, including sizeSectionExpanded, which it
        // writes itself; writing an unchanged value does not change the key, so that does not
        // trigger another run.
        LaunchedEffect(
            readCountState(filterResultsUpdate),
            readSelectedKeyState(selectedKey),
            hasSavedSizeSection,
            sizeSectionExpanded.value,
            localSizeSectionVisible.value,
        ) {
            // Logged-out users or any facet other than "size" leave sizeSectionExpanded at its
            // current value.
            if (!logged || selectedFacet?.code != "size") {
                return@LaunchedEffect
            }
            // Expands when any saved size code is currently selected; for example, saved {M, L}
            // with selectedCodes [L] gives true, and an empty selectedCodes gives false.
            sizeSectionExpanded.value =
                savedMySizeCodes.any { code -> code in selectedCodes }
        }

            // Shown only for logged-in users while the local flag is true and either a saved size
            // is selected or there is a non-saved selection on the size facet; hiding fades out
            // over 600 ms, and entry uses the default enter transition.
            AnimatedVisibility(
                visible = logged && localSizeSectionVisible.value && (sizeSectionExpanded.value || hasSavedSizeSection),
                exit = fadeOut(animationSpec = tween(durationMillis = 600)),
            ) {
                // Receives both selection lists, the saved codes, the shared selection holders and
                // both local flags, with the AnimatedVisibility scope passed as the last argument.
                saveCtaText(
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
                    this,
                )
            }

        // Divider above the footer.
        Separator()

        // Default label is the apply text; it is a var because the branches below may replace it.
        var buttonLabel = stringResource(R.string.products_mix_and_match_screen_apply_button)

        // Without a total from the last successful response, the label stays at the apply text.
        val totalResults = uiState.lastSuccess?.data?.pagination?.totalResults

        if (totalResults != null) {
            val resultCount = totalResults.toInt()

            // Null when there is no lastSuccess or no initial facets, in which case the let below
            // is skipped and the default label stays.
            val selectableFacets =
                uiState.lastSuccess?.pageDetail?.initialFacets?.filter { facet -> facet.selectable }

            // Only applies with no facet open: no selectable facets gives the plain show-products
            // text, while some selectable facets give the count form, e.g. a total of 42 formats
            // "42" into show_product; with a facet open the apply text is kept.
            selectableFacets?.let {
                if (selectableFacets.isEmpty() && selectedFacet == null) {
                    buttonLabel = stringResource(R.string.show_products)
                } else if (selectableFacets.isNotEmpty() && selectedFacet == null) {
                    buttonLabel = stringResource(R.string.show_product, resultCount.toString())
                }
            }
        }

        // The click lambda is remembered against the listed keys only, so the holders left out
        // (uiStateHolder1, uiStateHolder2, optionsCountHolder, isSearchingRef) are those captured
        // when a key last changed.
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
                    // Hands the current facet, the callbacks and every shared holder to
                    // applyFilterSelection, which works out what applying the selection does.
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
