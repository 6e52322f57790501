/*
 * Builds the Compose filter drawer for the product listing, together with the handlers behind its
 * rows. ProductListingFilter holds the drawer's remembered state: search text, refresh pulse,
 * my-size switch, price inputs and the queue of unsaved sizes. It passes that state to
 * FilterHeader, to filterBodyItems inside a LazyColumn, to an animated save-my-size row and to
 * FilterFooter. filterBodyItems shows the main facets when no sub filter is open, price ranges
 * with a custom-range option for the price facet, and searchable values for any other facet, with
 * switch rows added on the size facet. Row taps change the selected flags of the response's facet
 * values in place and report each change as a FacetData through the caller's callbacks. The
 * my-size switch is mirrored in PlpMySizeSessionState, and saved size codes are read from
 * UserAccountManager on each use.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.product.listing.PlpMySizeSessionState
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.filter.CheckableItem
import com.selroren.core.ui.custom.view.radio_button.RadioButtonTextToRadio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import kotlin.jvm.internal.Ref
import java.util.Locale
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.custom.view.switch_button.CustomSwitchGrey
import com.selroren.core.ui.custom.view.text.CustomSearchTextField
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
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
import com.selroren.core.ui.custom.view.separators.Separator
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Facet code of the additional param whose switch selects the user's saved sizes.
 * AdditionalFacetRow and onFacetClickAction compare against the same literal directly instead of
 * using this constant.
 */
private const val MY_SIZE_FACET_CODE = "isMySize"

/**
 * Passed down as selectedSubFilterTitle and as the save row's logTag, so the drawer's Logger.d
 * lines share one tag.
 */
private const val FILTER_LOG_TAG = "ProductListingFilter"

/**
 * The filter drawer of the product listing: the main facets when subFilter is null, otherwise the
 * values of the facet whose code is subFilter. Value taps go to subFilterSelected; the footer
 * applies the selection and closes the drawer.
 */
@Composable
fun ProductListingFilter(
    state: PlpUIState<SearchProductResponse>,
    subFilter: String?,
    drawerState: DrawerState,
    onBack: () -> Unit,
    onRemoveAllFiltersClick: () -> Unit = {},
    onRemoveAllSubFiltersClick: (List<FacetData>) -> Unit = {},
    additionalFacetParams: List<SearchProductResponse.AdditionalFacetParam>?,
    navController: NavHostController,
    subFilterSelected: (FacetData) -> Unit,
    applyFilter: () -> Unit,
    removeNonUsedFilters: () -> Unit,
    selectedAdditionalFacet: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onMySizeToggleValidation: (Boolean, (Boolean) -> Unit) -> Unit,
    saveMySizeNewSize: (List<String>) -> Unit
) {
    // Scope bound to this composition. closeDrawer, the switch handlers and the save row launch on
    // it, so their coroutines are cancelled when the drawer leaves composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // The facet among the last successful response's initial facets whose code equals subFilter.
    // It is null when no facet matches, and then title falls back to the generic filters string.
    val selectedFacet = state.getSelectableFilter(subFilter)
    // Null and empty subFilter both count as the main list. This flag picks the header's back
    // arrow over the close icon and, except for price, turns on the value search.
    val isSubFilter = !subFilter.isNullOrEmpty()
    // Keyed on subFilter, so the search text starts empty each time another facet is opened.
    val searchText = remember(subFilter) { mutableStateOf("") }
    // Counter bumped by value taps and switch changes. Rows read it to recompose, switch rows put
    // it in their keys, and the save row's selected values are recomputed when it changes.
    val refreshPulse = remember { mutableStateOf(0) }
    // Seeded from the session flag, which the switch handlers keep in step. It is nullable because
    // the switch rows take a MutableState<Boolean?>.
    val isMySizeSelected = remember { mutableStateOf<Boolean?>(PlpMySizeSessionState.isActive) }
    // Checked state of the non-my-size switch rows, keyed by facet code. When a key is missing,
    // the row falls back to the param's own isSelected.
    val additionalSelections = remember { mutableStateMapOf<String, Boolean>() }
    // Raised while a my-size switch change is in flight. onSwitchToggleRequested drops further
    // my-size taps until onMySizeToggleChanged or a declined confirmation clears it.
    val mySizeSwitchPending = remember { falseState() }
    // Passed on as isSortByCount. While true, the open facet's values are sorted by descending
    // count. Opening a sub filter and turning the my-size switch off set it; a value tap or
    // turning the switch on clears it.
    val valuesReset = remember { falseState() }
    // Shared by the custom price radio and the price inputs. True shows the min/max fields, and a
    // listed range that is selected sets it back to false.
    val priceRangeSelected = remember { falseState() }
    // Typed price bounds. Either may stay null; onApplyPriceClick fills a missing side with a
    // default when building the range code.
    val minPrice = remember { mutableStateOf<Int?>(null) }
    val maxPrice = remember { mutableStateOf<Int?>(null) }
    // A plain holder, not Compose state. FilterFacetItem overwrites it with each main facet's
    // subtitle just before building that facet's row.
    val mainFacetText = remember { Ref.ObjectRef<String>().apply { element = "" } }
    // The header's clear action and the footer reset this to an empty string.
    val lastMySizeValueCode = remember { mutableStateOf<String?>("") }
    // Reset to false when a logged-in user clears the size facet from the header.
    val popUpOnSave = remember { mutableStateOf<Boolean?>(false) }
    // Read and reset by the footer's apply handler.
    val pendingAfterApply = remember { falseState() }
    // Size codes the user selected but has not saved, oldest first. A reselected code moves to the
    // end, and saving removes the saved codes.
    val saveCtaPendingOrder = remember { mutableStateListOf<String>() }
    // The most recently selected unsaved size code. After that code is deselected, it becomes the
    // newest code still pending; a save sets it to null.
    val activeSizeCode = remember { mutableStateOf<String?>(null) }
    // Set by a save click. While true, the save row stays visible even with no candidates, shows
    // the saved text in the grey style and ignores further clicks.
    val saveCtaIsSaving = remember { falseState() }
    // Gate on the save row. saveCtaText passes it on to the toast cycle as the saved box
    // visibility.
    val saveCtaVisible = remember { booleanState(true) }
    // FacetData for the open facet, rebuilt on each recomposition, with the facet code in both the
    // code and main-facet slots. The custom price radio sets its selectable flag, and the footer
    // copies it with a range code.
    val facetData = FacetData(selectedFacet?.code, selectedFacet?.name, selectedFacet?.code, selectedFacet?.selectable ?: false)
    val title = selectedFacet?.name ?: stringResource(R.string.filters)
    // drawerState.close() suspends while the drawer animates, so it is launched on the scope
    // rather than called directly.
    val closeDrawer: () -> Unit = { scope.launch { drawerState.close() } }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The trailing clear button appears only when isSelectableFilter finds a selection: on the
        // open facet, or on any facet when the main list is shown. The button calls
        // onFacetClickAction with the facet's name as the selected code and no-ops for the
        // orientation callback.
        FilterHeader(
            nameOfElement = { title },
            getFacetSelectedCount = { state.isSelectableFilter(subFilter) },
            filterCount = {
                // Closing from the main list drops the selections that were not applied.
                removeNonUsedFilters()
                onBack()
                closeDrawer()
            },
            getSubTitle = selectedFacet,
            navController = navController,
            getFilterSize = { isSubFilter },
            setClose = {
                onFacetClickAction(
                    selectedFacet,
                    Ref.ObjectRef<String?>().apply { element = selectedFacet?.name },
                    isMySizeSelected,
                    additionalFacetParams,
                    onRemoveAllSubFiltersClick,
                    onRemoveAllFiltersClick,
                    ::emptyAction5,
                    navController,
                    popUpOnSave,
                    selectedAdditionalFacet,
                    lastMySizeValueCode
                )
            }
        )
        Separator()
        // weight(1f) makes the list fill the space between header and footer, so the save row and
        // footer stay at the bottom.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // The search field is offered on every sub filter except price. The saved my-size
            // codes are read once per recomposition and passed as selectedFacetValues.
            // isPriceExpanded also drives the custom price radio, and the two trailing callbacks
            // are no-ops.
            filterBodyItems(
                isFilterSearch = isSubFilter && selectedFacet?.code != "price",
                selectedFacet = selectedFacet,
                selectedSubFilter = subFilter,
                additionalFacetParams = additionalFacetParams,
                filterSearchText = searchText.value,
                onFilterSearchTextChanged = { searchText.value = it },
                focusManager = focusManager,
                plpFilterRefreshPulse = refreshPulse,
                getPlpData = state,
                isMySizeSelected = isMySizeSelected,
                additionalFacetSelections = additionalSelections,
                onAdditionalFacetChanged = { param, checked -> selectedAdditionalFacet(param, checked) },
                onFacetSelected = subFilterSelected,
                coroutineScope = scope,
                applySelectedFilters = applyFilter,
                needsFilterValueRefresh = mySizeSwitchPending,
                onAdditionalFacetSwitch = onMySizeToggleValidation,
                selectedSubFilterTitle = FILTER_LOG_TAG,
                isSortByCount = valuesReset,
                isPriceExpanded = priceRangeSelected,
                facetData = facetData,
                minPriceInput = minPrice,
                maxPriceInput = maxPrice,
                selectedFacetValues = getSavedMySizeCodes(),
                onFacetValueToggled = { code, selected, clearActive ->
                    saveCtaCandidateChangeBody(FILTER_LOG_TAG, saveCtaPendingOrder, activeSizeCode, code, selected, clearActive)
                },
                selectedMainFacetRef = mainFacetText,
                navController = navController,
                onMainFacetSelected = booleanNoOp,
                enableDrawerState = facetNoOp,
            )
        }
        // Selected sizes that are not saved yet can be stored as the user's sizes.
        val selectedValues = remember(refreshPulse.value, selectedFacet) {
            // value.selected is changed in place by the row handlers, so the refreshPulse key is
            // what brings this list up to date after a tap.
            selectedFacet?.values?.filter { it.selected }.orEmpty()
        }
        // Saved codes limited to those present in this facet. The list is empty when the facet is
        // null or has no coded values.
        val savedMySizeCodes = selectedFacet.relevantSavedMySizeCodes()
        // Candidates are the selected sizes that are not saved yet, one per code. Example: with S,
        // M and L selected and M saved, the candidates are S and L.
        val candidates = selectedValues.filter { it.code !in savedMySizeCodes }.distinctBy { it.code }
        // Shown only to a logged-in user on the size facet while saveCtaVisible holds. During
        // saving, the row stays up even after the candidate list has emptied.
        AnimatedVisibility(
            visible = UserAccountManager.getInstance().isLogged && selectedFacet?.code == "size" &&
                saveCtaVisible.value && (candidates.isNotEmpty() || saveCtaIsSaving.value)
        ) {
            // The AnimatedVisibility scope goes in as the last argument. The rest is the candidate
            // data and the queue and flags that the click handler updates.
            saveCtaText(
                candidates,
                selectedValues,
                savedMySizeCodes,
                saveCtaPendingOrder,
                activeSizeCode,
                saveMySizeNewSize,
                scope,
                saveCtaIsSaving,
                FILTER_LOG_TAG,
                saveCtaVisible,
                this
            )
        }
        Separator()
        // Order matters here. onApplyPriceClick first adds any typed price range and calls
        // applyFilter, and only then does the drawer close. The typed range is considered only
        // when the open facet is price.
        FilterFooter(stringResource(R.string.show_products)) {
            onApplyPriceClick(
                minPrice,
                maxPrice,
                selectedFacet?.takeIf { it.code == "price" },
                subFilterSelected,
                facetData,
                applyFilter,
                ::emptyAction6,
                scope,
                pendingAfterApply,
                lastMySizeValueCode,
                pendingAfterApply,
                navController
            )
            closeDrawer()
        }
    }
}

/**
 * Applies a switch change once it is allowed. For the my-size param with a logged-in user, it sets
 * the switch and session flag, reports the param, then deselects selected saved sizes (off) or
 * selects unselected saved sizes (on), reporting each value through saveCta. Otherwise only the
 * map entry for code is set and the param reported. Both paths end with a launched block that
 * applies the filters, bumps the counter and clears the pending flag.
 */
private fun onMySizeToggleChanged(
    facet: SearchProductResponse.AdditionalFacetParam,
    appliedFacet: SearchProductResponse.Facet?,
    tag: String,
    toggleChecked: MutableState<Boolean?>,
    onMySizeToggled: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Unit,
    scope: CoroutineScope,
    appliedSwitches: SnapshotStateMap<String, Boolean>,
    code: String,
    saveCta: (FacetData) -> Unit,
    selectedValues: MutableState<Boolean>,
    isExpandAction: () -> Unit,
    saveCtaPendingCount: MutableState<Int?>,
    mySizeSwitchPending: MutableState<Boolean>,
    checked: Boolean
) {
    if (facet.facetCode == MY_SIZE_FACET_CODE && UserAccountManager.getInstance().isLogged()) {
        // Only saved codes present in this facet are touched. With no saved codes, the switch
        // changes state but no value selection moves.
        val savedCodes = appliedFacet.relevantSavedMySizeCodes()
        Logger.d(tag, "switchToggle checked=$checked savedCodes=$savedCodes facetSelected=${facet.isSelected} currentSelectedSizeCodes=${appliedFacet?.values?.filter { it.selected == true }?.map { it.code }}")
        toggleChecked.value = checked
        // Mirrored into the session object, which is what a new drawer composition reads to seed
        // its switch state.
        PlpMySizeSessionState.isActive = checked
        onMySizeToggled(facet, checked)
        if (!checked) {
            // Switch off deselects each selected saved size in place and reports it as unselected.
            // Example: with M and L saved and S and M selected, only M is deselected.
            appliedFacet?.values?.filter { it.selected == true && savedCodes.contains(it.code) }?.forEach { v ->
                v.selected = false
                saveCta(FacetData(v.code, v.name, appliedFacet.code, false, count = v.count.toLong(), color = v.color))
            }
            // Sets the flag passed in as selectedValues, which in this drawer is the sort-by-count
            // flag, so the value list is sorted by descending count on the next composition.
            scope.launch {
                selectedValues.value = true
            }
        } else if (checked) {
            // Select the user's saved sizes when the switch is turned on
            appliedFacet?.values?.filter { savedCodes.contains(it.code) && it.selected != true }?.forEach { v ->
                v.selected = true
                saveCta(FacetData(v.code, v.name, appliedFacet.code, true, count = v.count.toLong(), color = v.color))
            }
            // Switch on clears the sort-by-count flag again.
            scope.launch {
                selectedValues.value = false
            }
        }
    } else {
        appliedSwitches[code] = checked
        onMySizeToggled(facet, checked)
    }
    // Runs after either branch. isExpandAction is applySelectedFilters, so a switch change applies
    // the filters without the footer. The counter bump recomposes rows keyed on it, and clearing
    // the pending flag reopens the my-size switch to taps.
    scope.launch {
        isExpandAction()
        saveCtaPendingCount.value = saveCtaPendingCount.value?.plus(1)
        mySizeSwitchPending.value = false
    }
}

/**
 * First stage of a switch tap. A my-size tap is dropped while an earlier one is pending; otherwise
 * the pending flag is raised. Turning my-size on for a logged-in user first goes through the
 * host's validation callback, and its answer goes to onMySizeConfirmResult. Every other tap is
 * applied at once through onSwitchToggled.
 */
private fun onSwitchToggleRequested(
    facet: SearchProductResponse.AdditionalFacetParam,
    tag: String,
    appliedMySizeSwitchChecked: Boolean,
    onMySizeToggled: (Boolean, (Boolean) -> Unit) -> Unit,
    onSwitchToggled: (Boolean) -> Unit,
    mySizeSwitchPending: MutableState<Boolean>,
    toggleChecked: MutableState<Boolean?>,
    checked: Boolean
) {
    if (facet.facetCode == MY_SIZE_FACET_CODE && isMySizeSwitchPending(mySizeSwitchPending)) {
        Logger.d(tag, "switchToggle ignored pending requested=$checked current=$appliedMySizeSwitchChecked")
        return
    }

    if (facet.facetCode == MY_SIZE_FACET_CODE) {
        // Raised before validation, so a second tap during it is ignored. It is cleared by the
        // launched block in onMySizeToggleChanged or by a declined confirmation.
        setMySizeSwitchPending(mySizeSwitchPending, true)
    }

    if (facet.facetCode == MY_SIZE_FACET_CODE && UserAccountManager.getInstance().isLogged() && checked) {
        onMySizeToggled(checked) { shouldApply ->
            onMySizeConfirmResult(onSwitchToggled, toggleChecked, mySizeSwitchPending, shouldApply)
        }
    } else {
        onSwitchToggled(checked)
    }
}

/**
 * Answer from the host's my-size validation. Acceptance applies the switch as on through the
 * normal path. Refusal leaves selections untouched, forces the local switch and session flag off,
 * and reopens the switch to taps.
 */
private fun onMySizeConfirmResult(
    onSwitchToggled: (Boolean) -> Unit,
    appliedMySizeSwitchChecked: MutableState<Boolean?>,
    mySizeSwitchPending: MutableState<Boolean>,
    shouldApply: Boolean
) {
    if (shouldApply) {
        onSwitchToggled(true)
    } else {
        // The user declined: turn the my-size switch off and clear the pending flag
        appliedMySizeSwitchChecked.value = false
        PlpMySizeSessionState.isActive = false
        setMySizeSwitchPending(mySizeSwitchPending, false)
    }
}

/**
 * Custom price option drawn as a radio. Its selected state mirrors mySizeSelected, which for the
 * price facet is the flag that shows the min/max inputs.
 */
@Composable
private fun mySizeRadioItem(
    mySizeSelected: MutableState<Boolean>,
    facet: SearchProductResponse.Facet,
    saveCta: (FacetData) -> Unit,
    facetData: FacetData,
    scope: LazyItemScope
) {
    RadioButtonTextToRadio(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        text = stringResource(id = R.string.i_will_determine),
        selected = mySizeSelected.value,
        onClick = { onMySizeRadioClicked(facet, facetData, mySizeSelected, saveCta) }
    )
}

/**
 * Choosing the custom option deselects every selected value of the facet and reports each one as
 * unselected. It then marks the facet's own FacetData selectable and shows the inputs.
 */
private fun onMySizeRadioClicked(
    facet: SearchProductResponse.Facet,
    facetData: FacetData,
    mySizeSelected: MutableState<Boolean>,
    saveCta: (FacetData) -> Unit
) {
    // Uncheck any currently selected values before selecting the I-will-determine radio
    facet.values?.filter { it.selected!! }?.forEach { value ->
        val valueFacetData = FacetData(value.code, value.name, facet.code, false, count = value.count.toLong(), color = value.color)
        value.selected = false
        saveCta(valueFacetData)
    }

    // This is the same FacetData object the footer copies when turning typed bounds into a range,
    // so that copy carries selectable = true.
    facetData.selectable = true
    mySizeSelected.value = true
}

/**
 * Hosts the min/max price screen. The inputs write directly into the drawer's minPrice and
 * maxPrice states, which the footer reads.
 */
@Composable
private fun priceFilterItem(
    minPrice: MutableState<Int?>,
    maxPrice: MutableState<Int?>,
    expanded: MutableState<Boolean>,
    scope: LazyItemScope
) {
    ProductListingFilterPriceScreen(
        minPrice = minPrice,
        maxPrice = maxPrice,
        expanded = expanded
    )
}

/**
 * One listed price range row. Taps go to onFacetValueItemSelected, which keeps the ranges
 * single-choice.
 */
@Composable
private fun facetValueItem(
    value: SearchProductResponse.Value,
    facet: SearchProductResponse.Facet,
    selectedValues: MutableState<Boolean>,
    saveCta: (FacetData) -> Unit,
    focusManager: FocusManager,
    crossFacet: SearchProductResponse.Facet,
    parentFacetData: FacetData,
    saveCtaPendingCount: MutableState<Int>,
    isExpandAction: MutableState<Boolean>,
    scope: LazyItemScope
) {
    // Read the pending count so this item recomposes when it changes
    getPendingCount(saveCtaPendingCount)
    // Snapshot of the value for this row. The tap handler flips its selectable flag before
    // reporting it.
    val facetData = FacetData(value.code, value.name, facet.code, value.selected!!, count = value.count.toLong(), color = value.color)
    // A selected range hides the custom inputs. This runs each time the row composes, not only on
    // taps.
    if (value.selected!!) {
        selectedValues.value = false
    }

    CheckableItem(
        data = facetData,
        isFacetEnabled = true,
        onItemSelected = { isSelected ->
            onFacetValueItemSelected(
                value,
                facetData,
                saveCta,
                focusManager,
                selectedValues,
                crossFacet,
                parentFacetData,
                isExpandAction,
                facet,
                isSelected
            )
        }
    )
}

/**
 * Handles a price range tap. It updates the value in place, reports it, drops keyboard focus and
 * hides the custom inputs. Deselecting the last selected range brings the custom option back and
 * reports the facet's FacetData as selectable. Finally, every other selected range is deselected
 * and reported, which leaves at most one range selected.
 */
private fun onFacetValueItemSelected(
    value: SearchProductResponse.Value,
    facetData: FacetData,
    saveCta: (FacetData) -> Unit,
    focusManager: FocusManager,
    selectedValues: MutableState<Boolean>,
    crossFacet: SearchProductResponse.Facet,
    parentFacetData: FacetData,
    isExpandAction: MutableState<Boolean>,
    facet: SearchProductResponse.Facet,
    isSelected: Boolean
) {
    // Clears the sort-by-count flag, which arrives here as isExpandAction.
    setSavingFlag(isExpandAction, false)
    value.selected = isSelected
    facetData.selectable = isSelected
    saveCta(facetData)
    focusManager.clearFocus()
    selectedValues.value = false
    if (!isSelected) {
        // We check if we have any selected values and show the selector again in case all values are deselected
        if (crossFacet.values?.any { it.selected!! }?.not() == true) {
            selectedValues.value = true
            parentFacetData.selectable = true
            saveCta(parentFacetData)
        }
    }
    // Set the other values as deselected
    crossFacet.values?.filter { it.selected!! && value.code != it.code }
        ?.forEach {
            val deselectedFacetData = FacetData(it.code, it.name, facet.code, false, count = it.count.toLong(), color = it.color)
            it.selected = false
            saveCta(deselectedFacetData)
        }
}

/**
 * Row for any value of a non-price facet, not only sizes. It is a checkable item whose taps go to
 * onSizeValueSelected, and several values may be selected at once.
 */
@Composable
private fun sizeValueItem(
    value: SearchProductResponse.Value,
    facet: SearchProductResponse.Facet,
    appliedSwitches: List<String>,
    saveCta: (FacetData) -> Unit,
    onSizeToggled: (String, Boolean, Boolean) -> Unit,
    isExpandAction: () -> Unit,
    pendingCount: MutableState<Int>,
    tag: String,
    savingFlag: MutableState<Boolean>,
    scope: LazyItemScope
) {
    // Read the pending count so selectable updates immediately when pending toggles change
    getPendingCount(pendingCount)
    val shouldSelect = value.selected!!
    val facetData = FacetData(value.code, value.name, facet.code, shouldSelect, count = value.count.toLong(), color = value.color)

    CheckableItem(
        data = facetData,
        isFacetEnabled = false,
        onItemSelected = { isSelected ->
            onSizeValueSelected(
                tag,
                value,
                facet,
                appliedSwitches,
                facetData,
                saveCta,
                onSizeToggled,
                isExpandAction,
                savingFlag,
                pendingCount,
                isSelected
            )
        }
    )
}

// Extracted handler for size value selection to reduce lambda count
private fun onSizeValueSelected(
    tag: String,
    value: SearchProductResponse.Value,
    facet: SearchProductResponse.Facet,
    appliedSwitches: List<String>,
    facetData: FacetData,
    saveCta: (FacetData) -> Unit,
    onSizeToggled: (String, Boolean, Boolean) -> Unit,
    isExpandAction: () -> Unit,
    savingFlag: MutableState<Boolean>,
    pendingCount: MutableState<Int>,
    isSelected: Boolean
) {
    // Clears the sort-by-count flag, which arrives here as savingFlag, before anything else
    // changes.
    setSavingFlag(savingFlag, false)
    val beforeSelected = facet.values?.filter { it.selected == true }?.map { it.code }
    Logger.d(tag, "saveCta:sizeToggle code=${value.code} newSelected=$isSelected selectedBefore=$beforeSelected saved=$appliedSwitches")

    // The value is changed in place and the same FacetData is reported with the new state.
    value.selected = isSelected
    facetData.selectable = isSelected
    saveCta(facetData)

    // Notify onSizeToggled when a logged-in user toggles a size
    if (facet.code == "size" && UserAccountManager.getInstance().isLogged()) {
        if (appliedSwitches.contains(value.code)) { // isMySizeSet
            // A saved my-size code was toggled
            onSizeToggled(value.code ?: "", false, true)
        } else {
            // A size outside the saved ones was toggled
            onSizeToggled(value.code ?: "", isSelected, false)
        }
    }

    val afterSelected = facet.values?.filter { it.selected == true }?.map { it.code }
    Logger.d(tag, "saveCta:sizeToggled code=${value.code} newSelected=$isSelected selectedAfter=$afterSelected saved=$appliedSwitches")
    // The pulse bump recomposes the rows and recomputes the save row's selected values.
    // isExpandAction is applySelectedFilters, so the filters are applied after each tap.
    setPendingCount(pendingCount, getPendingCount(pendingCount) + 1)
    isExpandAction()
}

private fun applyFacetDataAction(onFilterListReceived: (FacetData) -> Unit, facetData: FacetData) {
    onFilterListReceived(facetData)
}

private fun onBooleanChange(isMySize: MutableState<Boolean>, value: Boolean) {
    isMySize.value = value
}

/**
 * Writes isSelectableFilter's answer for the facet's code into the given state.
 */
private fun onFacetSelectable(value: PlpUIState<SearchProductResponse>, selectable: MutableState<Boolean>, facet: SearchProductResponse.Facet) {
    selectable.value = value.isSelectableFilter(facet.code)
}

private fun onStringChange(lastMySizeValueCode: MutableState<String?>, value: String) {
    lastMySizeValueCode.value = value
}

/**
 * Keeps the unsaved-size queue and the active code in step with one toggle. clearActive nulls the
 * active code first. A selected non-blank code is moved to the end of the queue and made active;
 * anything else is removed, and if it was active, the newest remaining code takes over, or null
 * when none remain. Example: with queue [S, M] and M active, deselecting M leaves [S] with S
 * active.
 */
private fun saveCtaCandidateChangeBody(
    logTag: String,
    saveCtaPendingOrder: SnapshotStateList<String>,
    activeSizeCode: MutableState<String?>,
    sizeCode: String,
    isSelected: Boolean,
    clearActive: Boolean
) {
    val beforeActive = activeSizeCode.value
    val beforeSaved = getSavedMySizeCodes()
    Logger.d(
        logTag,
        "saveCta:candidateChange sizeCode=$sizeCode isSelected=$isSelected clearActive=$clearActive beforeActive=$beforeActive pending=$saveCtaPendingOrder saved=$beforeSaved"
    )
    if (clearActive) {
        activeSizeCode.value = null
    }
    when {
        !sizeCode.isBlank() && isSelected -> {
            saveCtaPendingOrder.remove(sizeCode)
            saveCtaPendingOrder.add(sizeCode)
            activeSizeCode.value = sizeCode
        }

        else -> {
            saveCtaPendingOrder.remove(sizeCode)
            if (activeSizeCode.value == sizeCode) {
                activeSizeCode.value = saveCtaPendingOrder.lastOrNull()
            }
        }
    }
    val afterActive = activeSizeCode.value
    val afterSaved = getSavedMySizeCodes()
    Logger.d(
        logTag,
        "saveCta:candidateChanged sizeCode=$sizeCode isSelected=$isSelected clearActive=$clearActive afterActive=$afterActive pending=$saveCtaPendingOrder saved=$afterSaved"
    )
}

private fun isMySizeSwitchPending(pending: MutableState<Boolean>): Boolean = pending.value

private fun setMySizeSwitchPending(pending: MutableState<Boolean>, value: Boolean) {
    pending.value = value
}

private fun getPendingCount(count: MutableState<Int>): Int = count.value

private fun setPendingCount(count: MutableState<Int>, value: Int) {
    count.value = value
}

private fun setSavingFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

private fun setMySizeFlag(flag: MutableState<Boolean?>, value: Boolean) {
    flag.value = value
}

private fun incrementCounter(counter: MutableState<Int>) {
    counter.value = counter.value + 1
}

private fun refValue(selectedFacetCode: Ref.ObjectRef<String?>): String? {
    return selectedFacetCode.element
}

/**
 * Runs navigateBackFunction. If the pending flag is set, it then launches
 * navigateToFilterAfterDelay to return to the filter route.
 */
private fun onFilterDismiss(
    navigateBackFunction: () -> Unit,
    scope: CoroutineScope,
    pendingMySizeAfterFirstApply: State<Boolean>,
    listingNavController: NavHostController
) {
    navigateBackFunction()
    if (pendingMySizeAfterFirstApply.value) {
        scope.launch {
            navigateToFilterAfterDelay(listingNavController)
        }
    }
}

/**
 * Same follow-up as onFilterDismiss, after the list has been handed to processFilterListData.
 */
private fun onListChosen(
    processFilterListData: (List<String>) -> Unit,
    scope: CoroutineScope,
    pendingMySizeAfterFirstApply: State<Boolean>,
    listingNavController: NavHostController,
    list: List<String>
) {
    processFilterListData(list)
    if (pendingMySizeAfterFirstApply.value) {
        scope.launch {
            navigateToFilterAfterDelay(listingNavController)
        }
    }
}

private fun isPanelExpandedValue(isExpanded: MutableState<Boolean>): Boolean {
    return isExpanded.value
}

/**
 * Clears the popup flag and the last my-size code before onResetButtonClicked runs.
 */
private fun onResetAll(
    onResetButtonClicked: () -> Unit,
    showMySizePopUpOnSave: MutableState<Boolean>,
    lastMySizeValueCode: MutableState<String?>
) {
    showMySizePopUpOnSave.value = false
    lastMySizeValueCode.value = ""
    onResetButtonClicked()
}

private fun isFilterFlagSet(flag: MutableState<Boolean>): Boolean {
    return flag.value
}

private fun updateBooleanFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

private fun setTrueFlag(flag: MutableState<Boolean>) {
    flag.value = true
}

/**
 * Save row for unsaved sizes. While idle it shows the save text in the regularPinkMedium style;
 * while saving it shows the saved text in the regularLightGreyMedium style. A click goes to
 * onSaveCtaClick with the current candidates and the selected values.
 */
@Composable
private fun saveCtaText(
    pendingHighlightedFacetCode: List<SearchProductResponse.Value>,
    sizeNamesForSaveCta: List<SearchProductResponse.Value>,
    savedMySizeCodes: List<String>,
    saveCtaPendingOrder: SnapshotStateList<String>,
    activeSizeCode: MutableState<String?>,
    onValuesSelected: (List<String>) -> Unit,
    lifecycleScope: CoroutineScope,
    saveCtaIsSaving: MutableState<Boolean>,
    logTag: String,
    showMySizePopUpOnSave: MutableState<Boolean>,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(transparentGrayBackgroundColor)
            .padding(vertical = 16.dp, horizontal = 0.dp)
            .clickable {
                onSaveCtaClick(
                    pendingHighlightedFacetCode = pendingHighlightedFacetCode,
                    logTag = logTag,
                    sizeNamesForSaveCta = sizeNamesForSaveCta,
                    savedMySizeCodes = savedMySizeCodes,
                    saveCtaPendingOrder = saveCtaPendingOrder,
                    onValuesSelected = onValuesSelected,
                    lifecycleScope = lifecycleScope,
                    saveCtaIsSaving = saveCtaIsSaving,
                    activeSizeCode = activeSizeCode,
                    showMySizePopUpOnSave = showMySizePopUpOnSave
                )
            },
        text = stringResource(id = if (saveCtaIsSaving.value) R.string.saveded else R.string.save_my_body_information),
        textAlign = TextAlign.Center,
        style = if (saveCtaIsSaving.value) CustomTextStyle.regularLightGreyMedium else CustomTextStyle.regularPinkMedium
    )
}

/**
 * Saves the candidate sizes once; a click while saving, or with no candidates, is ignored. The
 * non-null candidate codes go to onValuesSelected, the active code is cleared, and those codes
 * leave the pending queue. The row then enters the saving state and saveCtaToastCycle is launched.
 * Example: candidates S and L with queue [S, M, L] send [S, L] and leave [M].
 */
private fun onSaveCtaClick(
    pendingHighlightedFacetCode: List<SearchProductResponse.Value>,
    logTag: String,
    sizeNamesForSaveCta: List<SearchProductResponse.Value>,
    savedMySizeCodes: List<String>,
    saveCtaPendingOrder: SnapshotStateList<String>,
    onValuesSelected: (List<String>) -> Unit,
    lifecycleScope: CoroutineScope,
    saveCtaIsSaving: MutableState<Boolean>,
    activeSizeCode: MutableState<String?>,
    showMySizePopUpOnSave: MutableState<Boolean>
) {
    if (saveCtaIsSaving.value || pendingHighlightedFacetCode.isEmpty()) return
    val candidateBeforeClick = pendingHighlightedFacetCode.map { it.code }
    val selectedBeforeClick = sizeNamesForSaveCta.map { it.code }
    val activeBeforeClick = activeSizeCode.value
    Logger.d(
        logTag,
        "saveCta:click candidate=$candidateBeforeClick selected=$selectedBeforeClick savedBefore=$savedMySizeCodes pendingBefore=$saveCtaPendingOrder activeBefore=${activeBeforeClick}"
    )
    // mapNotNull drops values without a code, so the saved list can be shorter than the candidate
    // list.
    val codes = pendingHighlightedFacetCode.mapNotNull { it.code }
    onValuesSelected(codes)
    activeSizeCode.value = null
    // Saved codes are no longer pending
    saveCtaPendingOrder.removeAll { listContains(codes, it) }
    Logger.d(
        logTag,
        "saveCta:afterClick clearedCandidate pendingAfter=$saveCtaPendingOrder activeAfter=${activeSizeCode.value}"
    )
    saveCtaIsSaving.value = true
    lifecycleScope.launch {
        saveCtaToastCycle(
            mySizeTraceTag = logTag,
            pendingUnsavedSizeCodes = saveCtaPendingOrder,
            selectedFilters = sizeNamesForSaveCta,
            visibleSavedBox = showMySizePopUpOnSave,
            showSavedState = saveCtaIsSaving,
            activeUnsavedSizeCode = activeSizeCode
        )
    }
}

private fun listContains(savedMySizeCodes: List<String>, it: String): Boolean {
    return savedMySizeCodes.contains(it)
}

/**
 * Footer handler. A typed range is applied only when at least one bound is set, the price facet is
 * open and no listed range is selected; a facet with null values skips it. A missing bound becomes
 * 0 or 100000, so min 50 with no max yields the code 50-100000. It then applies the filters,
 * resets the pending flag and last my-size code, and runs the title callback.
 */
private fun onApplyPriceClick(
    minPrice: MutableState<Int?>,
    maxPrice: MutableState<Int?>,
    priceFacet: SearchProductResponse.Facet?,
    applyFacetData: (FacetData) -> Unit,
    items: FacetData,
    emptyAction: () -> Unit,
    onFacetListingScreenTitleChange: () -> Unit,
    scope: CoroutineScope,
    pendingMySizeAfterFirstApply: MutableState<Boolean>,
    lastMySizeValueCode: MutableState<String?>,
    hasSelectedBeforeFilter: State<Boolean>,
    listingNavController: NavHostController
) {
    if ((minPrice.value != null || maxPrice.value != null) &&
        priceFacet != null && priceFacet.values?.none { it.selected } == true
    ) {
        applyFacetData(
            items.copy(
                code = "${minPrice.value ?: 0}-${maxPrice.value ?: 100000}"
            )
        )
    }
    // When the pending flag was set, the filter route may also be reopened through
    // navigateToFilterAfterDelay if hasSelectedBeforeFilter holds at that point.
    if (pendingMySizeAfterFirstApply.value) {
        emptyAction()
        pendingMySizeAfterFirstApply.value = false
        lastMySizeValueCode.value = ""
        onFacetListingScreenTitleChange()
        if (hasSelectedBeforeFilter.value) {
            scope.launch {
                navigateToFilterAfterDelay(listingNavController)
            }
        }
    } else {
        emptyAction()
        pendingMySizeAfterFirstApply.value = false
        lastMySizeValueCode.value = ""
        onFacetListingScreenTitleChange()
    }
}

private fun readBooleanValue(flag: MutableState<Boolean>): Boolean {
    return flag.value
}

private fun writeBooleanValue(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

private fun readBooleanFlag(flag: MutableState<Boolean>): Boolean {
    return flag.value
}

private fun writeBooleanFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

private fun setFalseFlag(flag: MutableState<Boolean>) {
    flag.value = false
}

/**
 * Header clear action. For a facet named Fiyat, it sends one FacetData naming the facet to
 * processFilterListData. With no facet (the main list), it calls emptyAction, navigates to
 * product_listing and reopens product_listing_filter 200 ms later. For any other facet, it
 * deselects and reports the selected values, clears facet.selectable and navigates to
 * product_listing.
 */
private fun onFacetClickAction(
    facet: SearchProductResponse.Facet?,
    selectedFacetCode: Ref.ObjectRef<String?>,
    expandedFacetCode: MutableState<Boolean?>,
    additionalParams: List<SearchProductResponse.AdditionalFacetParam>?,
    processFilterListData: (List<FacetData>) -> Unit,
    emptyAction: () -> Unit,
    onOrientationLockChange: () -> Unit,
    listingNavController: NavHostController,
    showMySizPopUpOnFinalSavePressed: MutableState<Boolean?>,
    toggleAdditionalFacet: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    lastMySizeValueCode: MutableState<String?>
) {
    // The name check comes before anything else, so a facet named Fiyat takes this branch even
    // though it is not null.
    if (facet == null || selectedFacetCode.element == "Fiyat") {
        if (selectedFacetCode.element == "Fiyat") {
            val ondata = mutableListOf<FacetData>()
            ondata.add(
                FacetData(
                    code = facet?.code,
                    name = facet?.name,
                    mainFacetCode = facet?.code
                )
            )
            processFilterListData(ondata)
            lastMySizeValueCode.value = ""
        } else {
            emptyAction()
            lastMySizeValueCode.value = ""
            onOrientationLockChange()
            listingNavController.navigate("product_listing", ::singleTopConfig5)
            // The filter route is reopened by a main-looper post 200 ms after the navigation to
            // product_listing.
            Handler(Looper.getMainLooper()).postDelayed({
                navigateToFilterScreen(listingNavController)
            }, 200)
        }
    } else {
        // For a logged-in user clearing the size facet, it also resets the my-size popup flag, the
        // local switch, the session flag and the isMySize additional param before the values are
        // cleared.
        if (facet.code == "size" && UserAccountManager.getInstance().isLogged) {
            setMySizeFlag(showMySizPopUpOnFinalSavePressed, false)
            expandedFacetCode.value = false
            PlpMySizeSessionState.isActive = false
            additionalParams?.firstOrNull { it.facetCode == "isMySize" }?.let {
                toggleAdditionalFacet(it, false)
            }
        }
        val ondata = mutableListOf<FacetData>()
        // Each selected value is reported with selectable set to the negation of true, then
        // flipped in place, so every value of the facet ends up deselected.
        facet.values?.filter { it.selected == true }?.forEach { item ->
            ondata.add(
                FacetData(
                    code = item.code,
                    name = item.name,
                    mainFacetCode = facet.code,
                    selectable = !item.selected,
                    count = item.count.toLong()
                )
            )
            item.selected = !item.selected
        }
        // With the facet flag and all its values cleared, isSelectableFilter reports false for
        // this facet, which hides the clear button.
        facet.selectable = false
        processFilterListData(ondata)
        lastMySizeValueCode.value = ""
        listingNavController.navigate("product_listing", ::singleTopConfig4)
    }
}

/**
 * launchSingleTop stops a route that is already on top of the back stack from being pushed again.
 * The three config functions here set the same option.
 */
private fun singleTopConfig4(options: NavOptionsBuilder) {
    options.launchSingleTop = true
}

private fun singleTopConfig5(options: NavOptionsBuilder) {
    options.launchSingleTop = true
}

/**
 * Single-top navigation back to the filter list route, posted from onFacetClickAction.
 */
private fun navigateToFilterScreen(listingNavController: NavHostController) {
    listingNavController.navigate("product_listing_filter", ::singleTopConfig6)
}

private fun singleTopConfig6(options: NavOptionsBuilder) {
    options.launchSingleTop = true
}

private fun emptyAction5() {
}

private fun emptyAction6() {
}

// Always reports true, whatever value is passed in
private fun onBooleanCallback(value: Boolean, callback: (Boolean) -> Unit) {
    callback(true)
}

private fun onListReceived(list: List<String>) {
}

/**
 * Reads the user's saved sizes fresh on each call. Entries may hold comma-separated codes, which
 * are split, trimmed, stripped of empty entries and deduplicated. Example: ["S, M", "M", ""] gives
 * [S, M]. A null list gives an empty result.
 */
private fun getSavedMySizeCodes(): List<String> {
    val raw = UserAccountManager.getInstance().selectedMySizes ?: ArrayList()
    return raw.flatMap { it.split(",") }
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .distinct()
}

/**
 * Returns the initial facet of the last success whose code equals selectedSubFilter, or null when
 * there is no last success or no match.
 */
fun PlpUIState<SearchProductResponse>.getSelectableFilter(
    selectedSubFilter: String?,
): SearchProductResponse.Facet? {
    return lastSuccess?.pageDetail?.initialFacets?.firstOrNull {
        it.code == selectedSubFilter
    }
}

/**
 * True when any breadcrumb of the last success carries the facet's code; false when there is no
 * data.
 */
fun PlpUIState<SearchProductResponse>.isFilterFindToSelectable(
    facet: FacetData,
): Boolean {
    return lastSuccess?.data?.breadcrumbs?.any {
        it.facetCode == facet.code
    } ?: false
}

/**
 * On a sub filter, true if the facet is selectable or any of its values is selected. On the main
 * list, true if any initial facet is selectable. Missing data gives false.
 */
fun PlpUIState<SearchProductResponse>.isSelectableFilter(
    selectedSubFilter: String?,
): Boolean {
    return if (!selectedSubFilter.isNullOrEmpty()) {
        val activeFacet = getSelectableFilter(selectedSubFilter)
        var isFilterSelected = activeFacet?.selectable ?: false
        activeFacet?.values?.onEach { value ->
            if (value.selected) isFilterSelected = true
        }
        isFilterSelected
    } else {
        lastSuccess?.pageDetail?.initialFacets
            ?.filter { it.selectable }?.isNotEmpty() ?: false
    }
}

// Lowercases and folds Turkish letters to ASCII so facet searches match either spelling.
private fun String?.normalizedFacetSearch(): String {
    // Null or blank input becomes empty, so a value with no name can still match through its code.
    if (this.isNullOrBlank()) return ""
    // İ is replaced before lowercasing, because Locale.ROOT lowercasing turns it into i plus a
    // combining dot rather than a plain i.
    return this
        .replace('İ', 'i')
        .lowercase(Locale.ROOT)
        .replace('ı', 'i')
        .replace('ğ', 'g')
        .replace('ü', 'u')
        .replace('ş', 's')
        .replace('ö', 'o')
        .replace('ç', 'c')
}

// Saved my-size codes that also appear among this facet's value codes.
private fun SearchProductResponse.Facet?.relevantSavedMySizeCodes(): List<String> {
    val facetCodes = this?.values
        ?.mapNotNull { it.code }
        ?.toSet()
        .orEmpty()

    // Returns early without reading the saved sizes when the facet has no coded values.
    if (facetCodes.isEmpty()) return emptyList()

    return getSavedMySizeCodes().filter { it in facetCodes }
}

private val facetDataNoOp: (FacetData) -> Unit = {}

/**
 * Passed as onMainFacetSelected, so opening a sub filter from the main list triggers nothing
 * through that callback.
 */
private val booleanNoOp: (Boolean) -> Unit = {}

private val facetNoOp: (SearchProductResponse.Facet) -> Unit = {}

/** Initial value of the remembered "my size" state, taken from the current session. */
private fun mySizeActiveState(): MutableState<Boolean> = mutableStateOf(PlpMySizeSessionState.isActive)

/**
 * Helpers that create the drawer's remembered Boolean states.
 */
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
    isMySizeSelected: MutableState<Boolean?>,
    additionalFacetSelections: SnapshotStateMap<String, Boolean>,
    onAdditionalFacetChanged: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Unit,
    onFacetSelected: (FacetData) -> Unit,
    coroutineScope: CoroutineScope,
    applySelectedFilters: () -> Unit,
    needsFilterValueRefresh: MutableState<Boolean>,
    onAdditionalFacetSwitch: (Boolean, (Boolean) -> Unit) -> Unit,
    selectedSubFilterTitle: String,
    isSortByCount: MutableState<Boolean>,
    isPriceExpanded: MutableState<Boolean>,
    facetData: FacetData,
    minPriceInput: MutableState<Int?>,
    maxPriceInput: MutableState<Int?>,
    selectedFacetValues: List<String>,
    onFacetValueToggled: (String, Boolean, Boolean) -> Unit,
    selectedMainFacetRef: Ref.ObjectRef<String>,
    navController: NavHostController,
    onMainFacetSelected: (Boolean) -> Unit,
    enableDrawerState: (SearchProductResponse.Facet) -> Unit,
) {
    if (isFilterSearch) {
        // Keyed by the open facet's code (or subFilter), so each facet gets its own search item.
        item(key = "facet_search_top_${selectedFacet?.code ?: selectedSubFilter}") {
            FilterSearchField(filterSearchText, onFilterSearchTextChanged, focusManager)
        }
    }
    // Switch rows appear only on the size sub filter. The pulse in the key gives each row a new
    // identity on every refresh, which recreates its composition and its LaunchedEffect.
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
            // Price path: the custom radio, then the inputs when expanded, then the listed ranges.
            // The return below skips the generic value list.
            val priceFacet = selectedFacet.takeIf { !it.code.isNullOrEmpty() && it.code == "price" }
            if (priceFacet != null) {
                item {
                    mySizeRadioItem(isPriceExpanded, selectedFacet, onFacetSelected, facetData, this)
                }
                if (isPriceExpanded.value) {
                    item {
                        priceFilterItem(minPriceInput, maxPriceInput, isPriceExpanded, this)
                    }
                }
                // Ranges with no products are hidden, and so is a range whose upper bound exceeds
                // the listing's max price, or 5000 when that is unknown. Example: 200-500 is
                // dropped with max 400 and kept with max 600. A null or unparsable code lands in
                // the catch and is kept if it has products. A value without a name is dropped.
                priceFacet.values
                    ?.filter { value ->
                        try {
                            if (value.count <= 0L) return@filter false
                            val code = value.code!!
                            // Ranges whose upper bound is above the listing's max price are hidden.
                            if (code.contains("-")) {
                                val upperPrice = value.code!!.split("-")[1].toLong()
                                val maxPrice =
                                    getPlpData.lastSuccess?.pageDetail?.productFilterPriceUIModel?.maxPrice?.toLong()
                                        ?: 5000L
                                if (upperPrice > maxPrice) return@filter false
                            }
                        } catch (e: Exception) {
                            if (value.count <= 0L) return@filter false
                        }
                        !value.name.isNullOrEmpty()
                    }
                    ?.forEach { value ->
                        item(key = "price_${selectedFacet.code}_${value.code}") {
                            // Price rows get isPriceExpanded as the flag a selection turns off,
                            // and the sort-by-count flag as the one a tap clears.
                            facetValueItem(
                                value,
                                selectedFacet,
                                isPriceExpanded,
                                onFacetSelected,
                                focusManager,
                                priceFacet,
                                facetData,
                                plpFilterRefreshPulse,
                                isSortByCount,
                                this,
                            )
                        }
                    }
                return
            }
        }
        if (selectedFacet != null) {
            // sortByDescending reorders the facet's own value list in place, so the order persists
            // after the flag is cleared.
            if (isSortByCount.value) {
                selectedFacet.values?.sortByDescending { it.count }
            }
            // The search matches the normalized query against name or code, so Ç and C, for
            // example, match each other. Example: the query ç matches a value named Cam. A blank
            // query keeps every value.
            val filteredValues = selectedFacet.values?.filter { value ->
                if (isFilterSearch && filterSearchText.isNotBlank()) {
                    val query = filterSearchText.normalizedFacetSearch()
                    value.name.normalizedFacetSearch().contains(query) ||
                        value.code.normalizedFacetSearch().contains(query)
                } else {
                    true
                }
            }
            filteredValues.orEmpty().forEach { value ->
                item(key = "facet_${selectedFacet.code}_${value.code}") {
                    // Non-price values get sizeValueItem, the saved my-size codes,
                    // applySelectedFilters and the pulse.
                    sizeValueItem(
                        value,
                        selectedFacet,
                        selectedFacetValues,
                        onFacetSelected,
                        onFacetValueToggled,
                        applySelectedFilters,
                        plpFilterRefreshPulse,
                        selectedSubFilterTitle,
                        isSortByCount,
                        this,
                    )
                }
            }
        }
    } else {
        // Main list: visible facets except subCategory, each keyed by its code.
        getPlpData.lastSuccess?.pageDetail?.initialFacets
            ?.filter { it.visible && it.code != "subCategory" }
            ?.forEach { facet ->
                item(key = "main_${facet.code}") {
                    FilterFacetItem(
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

/**
 * Search box for the open facet's values. The text is owned by ProductListingFilter and flows back
 * through onFilterSearchTextChanged. The other callback clears keyboard focus.
 */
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

/**
 * Switch row for one additional param of the size facet. The my-size switch reads
 * isMySizeSelected; other switches read the local map, falling back to the param's isSelected. A
 * tap passes through onSwitchToggleRequested and, once allowed, reaches onMySizeToggleChanged with
 * the size facet of the last success.
 */
@Composable
private fun AdditionalFacetRow(
    getPlpData: PlpUIState<SearchProductResponse>,
    param: SearchProductResponse.AdditionalFacetParam,
    isMySizeSelected: MutableState<Boolean?>,
    additionalFacetSelections: SnapshotStateMap<String, Boolean>,
    plpFilterRefreshPulse: MutableState<Int>,
    onAdditionalFacetChanged: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Unit,
    onFacetSelected: (FacetData) -> Unit,
    coroutineScope: CoroutineScope,
    applySelectedFilters: () -> Unit,
    needsFilterValueRefresh: MutableState<Boolean>,
    onAdditionalFacetSwitch: (Boolean, (Boolean) -> Unit) -> Unit,
    selectedSubFilterTitle: String,
    isSortByCount: MutableState<Boolean>,
) {
    // Read so the row recomposes on each filter refresh pulse.
    plpFilterRefreshPulse.value
    // The size facet is looked up whatever facet is open, because these rows appear only on the
    // size sub filter.
    val selectableFilter = getPlpData.getSelectableFilter("size")
    // toString turns a null facetCode into the text null, which then also serves as the map key.
    val facetCode = param.facetCode.toString()
    val isMySize = facetCode == "isMySize"
    val isChecked =
        if (isMySize) {
            isMySizeSelected.value == true
        } else {
            additionalFacetSelections[facetCode] ?: (param.isSelected == true)
        }
    // Keyed on param.isSelected. When that value changes, the map entry is reset to it, replacing
    // any local toggle.
    LaunchedEffect(param.isSelected) {
        if (!isMySize) {
            additionalFacetSelections[facetCode] = param.isSelected == true
        }
    }
    // Checked rows get the 0xFFFAF0F4 background and a pinkfa5372 label; unchecked rows are white
    // with a textColorNavyBlue label.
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
        // Argument mapping: isSortByCount is the flag the my-size branch sets,
        // applySelectedFilters runs after each change, and the pulse is the counter that gets
        // incremented.
        val onCheckedChange: (Boolean) -> Unit = { checked ->
            onMySizeToggleChanged(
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
                @Suppress("UNCHECKED_CAST") (plpFilterRefreshPulse as MutableState<Int?>),
                needsFilterValueRefresh,
                checked,
            )
        }
        // The switch shows isChecked. Taps do not flip it directly; they go through the pending
        // and validation gate first.
        CustomSwitchGrey(
            isChecked,
            { checked ->
                onSwitchToggleRequested(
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

    // Price rows take the listing's min and max, with 5000 as the fallback max, formatted through
    // filterNumber as their subtitle. Other facets show selectedSubFilterSize as text.
    if (!facet.code.isNullOrEmpty() && facet.code == "price") {
        val minPrice = state.lastSuccess?.data?.minPrice
        val minPriceText = filterNumber(minPrice.toString())
        val maxPrice: Number = state.lastSuccess?.data?.maxPrice ?: 5000L
        facetValueText.element =
            minPriceText + "\u20ba - " + filterNumber(maxPrice.toInt().toString()) + "\u20ba"
    } else {
        facetValueText.element = facet.selectedSubFilterSize.toString()
    }

    // Null unless the open sub filter has a value whose code equals this facet's code.
    val value = state.getSelectableFilter(selectedSubFilter)?.values?.firstOrNull {
        it.code == facet.code
    }

    val data = FacetData(facet.code, facet.name, null, facet.selectable)

    // Boolean facets: the count of the value coded true becomes the row's count. facet.values must
    // not be null here.
    if (facet.type == "boolean") {
        val booleanData = FacetData(facet.code, facet.name, value?.code, facet.selectable, true)
        for (facetValue in facet.values!!) {
            val trueValue = facetValue.takeIf { it.code == "true" }?.also {
                booleanData.count = it.count!!.toLong()
            }
            if (trueValue != null) {
                break
            }
        }
        // Checking sets the matched value in place when one exists, updates the row's data and
        // reports it. The remember keys keep the lambda stable across recompositions with the same
        // inputs.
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
        // The row is marked active when any value is selected or the facet itself is selectable.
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
                    // Navigates to product_listing_filter/<code> as single top, then calls both
                    // callbacks. It also sets subFilterOpenState, which in this drawer is the
                    // sort-by-count flag.
                    navController.navigate("product_listing_filter/" + facet.code) {
                        launchSingleTop = true
                    }
                    onSubFilterOpen(true)
                    subFilterOpenState.value = true
                    onFacetSelected(facet)
                }
            }
        )
    }
}

/**
 * Bottom bar: an 8 dp white gap, the PulsateEffect button labelled with text and calling onClick,
 * and a 12 dp gap.
 */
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
            productPriceColor,
            onClick
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Top bar of the drawer. When getFilterSize is true, a back arrow calls onBack, pops the nav back
 * stack, calls updateFilterSize(true) and then setBack. Otherwise a close icon calls filterCount.
 * The trailing clear button shows only while getFacetSelectedCount is true and calls setClose.
 */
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
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable {
                            onBack()

                            navController.popBackStack()

                            updateFilterSize(
                                true
                            )

                            setBack()
                        }
                )
            } else {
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
                Spacer(Modifier.width(16.dp))
            }
        }
    )
}

// No-op callbacks used by the filter header.
private fun onItemsNoOp(items: List<*>) {}

private fun onPanelNoOp() {}

private fun onToggleNoOp(value: Boolean) {}

/**
 * Header title text in searchbar_text_color with a fixed 14 sp Work Sans style.
 */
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
/**
 * Wraps the back or close icon in an IconButton whose own click calls onClick, separate from the
 * icon's click.
 */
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
/**
 * In back mode, it navigates to product_listing_filter as single top; in close mode, it calls
 * onShowChange. Both reset the back flag first and call onSupportClick last.
 */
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
                if (isBack()) {

                    setIsBack(false)
                    navController.navigate("product_listing_filter") {
                        launchSingleTop = true
                    }
                } else {
                    setIsBack(false)
                    onShowChange()
                }

                onSupportClick()
            },
        alignment = Alignment.Center
    )
}
/**
 * The IconButton's own click does nothing; only the inner image's click calls onClear. Nothing is
 * drawn while showClear is false.
 */
@Composable
private fun RowScope.filterHeaderActions(
    showClear: () -> Boolean,
    onClear: () -> Unit
) {
    if (showClear()) {
        IconButton(
            onClick = {}
        ) {
            filterHeaderClearIcon(onClear = onClear)
        }
    }
}
/**
 * Delete icon whose click calls onClear, with bounceClick applied before the click handler.
 */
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

/**
 * True only for the Success subtype of PlpUIState.
 */
private fun isSuccessState(value: PlpUIState<SearchProductResponse>): Boolean = value is PlpUIState.Success

private fun readFlagState(state: State<Boolean>): Boolean = state.value

private fun readTextState(state: MutableState<String>): String = state.value

private fun writeTextState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readOtherPanelFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeOtherPanelFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * A nullable state that starts at null.
 */
private fun createEmptyState(): MutableState<Any?> = mutableStateOf(null)

private fun readNullableFlag(state: MutableState<Boolean?>): Boolean? = state.value

private fun writeNullableFlag(state: MutableState<Boolean?>, value: Boolean?) {
    state.value = value
}

private fun readCountState(state: MutableState<Int>): Int = state.value

private fun writeCountState(state: MutableState<Int>, value: Int) {
    state.value = value
}

internal fun readSelectedKeyState(state: MutableState<String?>): String? = state.value

private fun writeSelectedKeyState(state: MutableState<String?>, value: String?) {
    state.value = value
}
