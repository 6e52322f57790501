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

private const val MY_SIZE_FACET_CODE = "isMySize"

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
        val savedCodes = appliedFacet.relevantSavedMySizeCodes()
        Logger.d(tag, "switchToggle checked=$checked savedCodes=$savedCodes facetSelected=${facet.isSelected} currentSelectedSizeCodes=${appliedFacet?.values?.filter { it.selected == true }?.map { it.code }}")
        toggleChecked.value = checked
        PlpMySizeSessionState.setActive(checked)
        onMySizeToggled(facet, checked)
        if (!checked) {
            // Only sizes that are both selected and saved are cleared, so sizes picked by hand
            // outside the saved set stay selected.
            appliedFacet?.values?.filter { it.selected == true && savedCodes.contains(it.code) }?.forEach { v ->
                v.selected = false
                saveCta(FacetData(v.code, v.name, appliedFacet.code, false, value = v.count.toLong(), color = v.color))
            }
            // No saved size remains selected, so the selector flag is turned back on.
            scope.launch {
                selectedValues.value = true
            }
        } else if (checked) {
            // Select the user's saved sizes when the switch is turned on
            appliedFacet?.values?.filter { savedCodes.contains(it.code) && it.selected != true }?.forEach { v ->
                v.selected = true
                saveCta(FacetData(v.code, v.name, appliedFacet.code, true, value = v.count.toLong(), color = v.color))
            }
            // Saved sizes are now selected, so the selector flag is turned off.
            scope.launch {
                selectedValues.value = false
            }
        }
    } else {
        // Switches other than my-size, and my-size for a logged-out user, are only recorded by
        // code and reported.
        appliedSwitches[code] = checked
        onMySizeToggled(facet, checked)
    }
    // Runs for both branches, after the selection changes above, so the expand action and pending
    // count see the updated values.
    scope.launch {
        isExpandAction()
        // Null stays null, so the count only advances once it has been set.
        saveCtaPendingCount.value = saveCtaPendingCount.value?.plus(1)
        // Clears the flag set in onSwitchToggleRequested once the toggle has been applied.
        mySizeSwitchPending.value = false
    }
}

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
    // While a my-size toggle is unresolved, further taps are dropped, so a second tap cannot start
    // another confirmation.
    if (facet.facetCode == MY_SIZE_FACET_CODE && isMySizeSwitchPending(mySizeSwitchPending)) {
        Logger.d(tag, "switchToggle ignored pending requested=$checked current=$appliedMySizeSwitchChecked")
        return
    }

    if (facet.facetCode == MY_SIZE_FACET_CODE) {
        setMySizeSwitchPending(mySizeSwitchPending, true)
    }

    // Only a logged-in user turning the switch on goes through confirmation; turning it off, or
    // any other switch, applies at once.
    if (facet.facetCode == MY_SIZE_FACET_CODE && UserAccountManager.getInstance().isLogged() && checked) {
        onMySizeToggled(checked) { shouldApply ->
            onMySizeConfirmResult(onSwitchToggled, toggleChecked, mySizeSwitchPending, shouldApply)
        }
    } else {
        onSwitchToggled(checked)
    }
}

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
        PlpMySizeSessionState.setActive(false)
        // Clearing the pending flag lets the next tap through; otherwise every later toggle would
        // be ignored.
        setMySizeSwitchPending(mySizeSwitchPending, false)
    }
}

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

private fun onMySizeRadioClicked(
    facet: SearchProductResponse.Facet,
    facetData: FacetData,
    mySizeSelected: MutableState<Boolean>,
    saveCta: (FacetData) -> Unit
) {
    // Uncheck any currently selected values before selecting the I-will-determine radio
    facet.values?.filter { it.selected!! }?.forEach { value ->
        val valueFacetData = FacetData(value.code, value.name, facet.code, false, value = value.count.toLong(), color = value.color)
        value.selected = false
        saveCta(valueFacetData)
    }

    // The radio entry is only marked selectable here; it is not passed to saveCta.
    facetData.selectable = true
    mySizeSelected.value = true
}

@Composable
private fun priceFilterItem(
    priceFitEnabled: MutableState<Boolean>,
    isPriceFilterPending: MutableState<Boolean>,
    localPriceFilters: MutableState<List<FacetData>>,
    scope: LazyItemScope
) {
    ProductListingFilterPriceScreen(
        priceFitEnabled = priceFitEnabled,
        isPriceFilterPending = isPriceFilterPending,
        localPriceFilters = localPriceFilters
    )
}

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
    // The selected flag must be non-null, or the `!!` throws.
    val facetData = FacetData(value.code, value.name, facet.code, value.selected!!, value = value.count.toLong(), color = value.color)
    // A selected value hides the selector flag while this item composes, mirroring what the click
    // handler does.
    if (value.selected!!) {
        selectedValues.value = false
    }

    CheckableItem(
        facetData = facetData,
        isRadio = true,
        onCheckedChange = { isSelected ->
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
    setSavingFlag(isExpandAction, false)
    value.selected = isSelected
    facetData.selectable = isSelected
    saveCta(facetData)
    focusManager.clearFocus()
    // Reset before the check below, so the selector only comes back when no value in crossFacet is
    // left selected.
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
            // Enforces single selection: after this only the clicked value can remain selected.
            val faceData = FacetData(it.code, it.name, facet.code, false, value = it.count.toLong(), color = it.color)
            it.selected = false
            saveCta(faceData)
        }
}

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
    // The selected flag must be non-null, or the `!!` throws.
    val shouldSelect = value.selected!!
    val facetData = FacetData(value.code, value.name, facet.code, shouldSelect, value = value.count.toLong(), color = value.color)

    CheckableItem(
        facetData = facetData,
        isRadio = false,
        onCheckedChange = { isSelected ->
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
    // Reset before the selection is saved so the flag reflects this pending change.
    setSavingFlag(savingFlag, false)
    val beforeSelected = facet.values?.filter { it.selected == true }?.map { it.code }
    Logger.d(tag, "saveCta:sizeToggle code=${value.code} newSelected=$isSelected selectedBefore=$beforeSelected saved=$appliedSwitches")

    value.selected = isSelected
    facetData.selectable = isSelected
    saveCta(facetData)

    // Notify onSizeToggled when a logged-in user toggles a size
    if (facet.code == "size" && UserAccountManager.getInstance().isLogged()) {
        // A saved my-size code always reports (code, false, true) whatever the new state; any
        // other size reports its real state with false. A null code is passed as an empty string.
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
    // Bumping the count after saving makes every item that reads it recompose with the new
    // selection.
    setPendingCount(pendingCount, getPendingCount(pendingCount) + 1)
    isExpandAction()
}
