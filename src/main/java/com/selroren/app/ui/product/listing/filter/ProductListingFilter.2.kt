package com.selroren.app.ui.product.listing.filter

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.product.listing.PlpMySizeSessionState
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun applyFacetDataAction(onFilterListReceived: (FacetData) -> Unit, facetData: FacetData) {
    onFilterListReceived(facetData)
}

private fun onBooleanChange(isMySize: MutableState<Boolean>, value: Boolean) {
    isMySize.value = value
}

private fun onFacetSelectable(value: PlpUIState, selectable: MutableState<Boolean>, facet: SearchProductResponse.Facet) {
    selectable.value = value.isSelectableFilter(facet.code)
}

private fun onStringChange(lastMySizeValueCode: MutableState<String?>, value: String) {
    lastMySizeValueCode.value = value
}

/**
 * Keeps saveCtaPendingOrder as a recency list of candidate size codes: the last entry is the most
 * recent selection, and activeSizeCode tracks it.
 */
private fun saveCtaCandidateChangeBody(
    logTag: String,
    saveCtaPendingOrder: SnapshotStateList<String>,
    activeSizeCode: MutableState<String?>,
    sizeCode: String,
    isSelected: Boolean,
    clearActive: Boolean
) {
    // Captured before any change so the two log lines show the state on each side of this update.
    val beforeActive = activeSizeCode.value
    val beforeSaved = getSavedMySizeCodes()
    Logger.d(
        logTag,
        "saveCta:candidateChange sizeCode=$sizeCode isSelected=$isSelected clearActive=$clearActive beforeActive=$beforeActive pending=$saveCtaPendingOrder saved=$beforeSaved"
    )
    // Clearing happens first, so a selection in this call can still set a new active code.
    if (clearActive) {
        activeSizeCode.value = null
    }
    when {
        // A blank code never becomes pending or active, even when isSelected is true; it falls to
        // the removal branch.
        !sizeCode.isBlank() && isSelected -> {
            // Removing before adding moves an already pending code to the end instead of listing
            // it twice.
            saveCtaPendingOrder.remove(sizeCode)
            saveCtaPendingOrder.add(sizeCode)
            activeSizeCode.value = sizeCode
        }

        else -> {
            saveCtaPendingOrder.remove(sizeCode)
            // Only a deselected active code is replaced, by the newest remaining pending code, or
            // null once the list is empty.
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

private fun incrementCounter(counter: MutableState<Int>) {
    counter.value = counter.value + 1
}

private fun refValue(selectedFacetCode: Ref.ObjectRef<String?>): String? {
    return selectedFacetCode.element
}

private fun onFilterDismiss(
    navigateBackFunction: () -> Unit,
    scope: CoroutineScope,
    pendingMySizeAfterFirstApply: State<Boolean>,
    listingNavController: NavHostController
) {
    // Navigates back first; the follow-up navigation runs only while a my-size apply is pending.
    navigateBackFunction()
    if (pendingMySizeAfterFirstApply.value) {
        scope.launch {
            navigateAfterFilterApply(listingNavController)
        }
    }
}

private fun onListChosen(
    processFilterListData: (List<String>) -> Unit,
    scope: CoroutineScope,
    pendingMySizeAfterFirstApply: State<Boolean>,
    listingNavController: NavHostController,
    list: List<String>
) {
    // The list is processed before any follow-up navigation is launched.
    processFilterListData(list)
    if (pendingMySizeAfterFirstApply.value) {
        scope.launch {
            navigateAfterListApply(listingNavController)
        }
    }
}

private fun isPanelExpandedValue(isExpanded: MutableState<Boolean>): Boolean {
    return isExpanded.value
}

private fun onResetAll(
    onResetButtonClicked: () -> Unit,
    showMySizePopUpOnSave: MutableState<Boolean>,
    lastMySizeValueCode: MutableState<String?>
) {
    // Both local flags are reset before the reset callback runs, so it sees the cleared state.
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
 * The label and style follow saveCtaIsSaving, so the button shows its saved state for as long as
 * that flag stays true.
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
    // Ignores taps while a save is in progress and when there is no candidate to save, so the
    // callback never receives a duplicate or empty save.
    if (saveCtaIsSaving.value || pendingHighlightedFacetCode.isEmpty()) return
    val candidateBeforeClick = pendingHighlightedFacetCode.map { it.code }
    val selectedBeforeClick = sizeNamesForSaveCta.map { it.code }
    val activeBeforeClick = activeSizeCode.value
    Logger.d(
        logTag,
        "saveCta:click candidate=$candidateBeforeClick selected=$selectedBeforeClick savedBefore=$savedMySizeCodes pendingBefore=$saveCtaPendingOrder activeBefore=${activeBeforeClick}"
    )
    // Values with a null code are dropped, so codes can be shorter than the candidate list logged
    // above.
    val codes = pendingHighlightedFacetCode.mapNotNull { it.code }
    onValuesSelected(codes)
    // The active code is cleared before its entry leaves the pending list, so it never points at a
    // code that was just saved.
    activeSizeCode.value = null
    // Saved codes are no longer pending
    saveCtaPendingOrder.removeAll { listContains(codes, it) }
    Logger.d(
        logTag,
        "saveCta:afterClick clearedCandidate pendingAfter=$saveCtaPendingOrder activeAfter=${activeSizeCode.value}"
    )
    // Set before launching, so a second tap arriving before the coroutine runs is already rejected
    // by the guard above.
    saveCtaIsSaving.value = true
    lifecycleScope.launch {
        saveCtaAfterClick(
            logTag = logTag,
            saveCtaPendingOrder = saveCtaPendingOrder,
            sizeNamesForSaveCta = sizeNamesForSaveCta,
            showMySizePopUpOnSave = showMySizePopUpOnSave,
            saveCtaIsSaving = saveCtaIsSaving,
            activeSizeCode = activeSizeCode
        )
    }
}

private fun listContains(savedMySizeCodes: List<String>, it: String): Boolean {
    return savedMySizeCodes.contains(it)
}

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
    // A custom range is sent only when at least one bound is entered and no predefined price value
    // is selected. A missing bound falls back to 0 or 100000, so min 50 with no max gives
    // "50-100000".
    if ((minPrice.value != null || maxPrice.value != null) &&
        priceFacet != null && priceFacet.values?.none { it.selected } == true
    ) {
        applyFacetData(
            items.copy(
                facetCode = "${minPrice.value ?: 0}-${maxPrice.value ?: 100000}"
            )
        )
    }
    // The flag is read before it is cleared below. Both branches reset the same state; only this
    // branch may navigate afterwards, and only when hasSelectedBeforeFilter is true.
    if (pendingMySizeAfterFirstApply.value) {
        emptyAction()
        pendingMySizeAfterFirstApply.value = false
        lastMySizeValueCode.value = ""
        onFacetListingScreenTitleChange()
        if (hasSelectedBeforeFilter.value) {
            scope.launch {
                navigateAfterPriceApply(listingNavController)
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
    // A "Fiyat" selection takes the price path even when facet is null; the FacetData fields are
    // then null.
    if (facet == null || selectedFacetCode.element == "Fiyat") {
        if (selectedFacetCode.element == "Fiyat") {
            val ondata = mutableListOf<FacetData>()
            ondata.add(
                FacetData(
                    facetCode = facet?.code,
                    facetName = facet?.name,
                    parentFacetCode = facet?.code
                )
            )
            processFilterListData(ondata)
            lastMySizeValueCode.value = ""
        } else {
            emptyAction()
            lastMySizeValueCode.value = ""
            onOrientationLockChange()
            // Returns to the listing first, then reopens the filter screen 200 ms later on the
            // main thread, so the two navigations do not run in the same frame.
            listingNavController.navigate("product_listing", ::singleTopConfig5)
            Handler(Looper.getMainLooper()).postDelayed({
                navigateToFilterScreen(listingNavController)
            }, 200)
        }
    } else {
        // Clearing the size facet for a logged-in user also turns off the my-size session and its
        // isMySize additional facet.
        if (facet.code == "size" && UserAccountManager.getInstance().isLogged) {
            setMySizeFlag(showMySizPopUpOnFinalSavePressed, false)
            expandedFacetCode.value = false
            PlpMySizeSessionState.setActive(false)
            additionalParams?.firstOrNull { it.facetCode == "isMySize" }?.let {
                toggleAdditionalFacet(it, false)
            }
        }
        val ondata = mutableListOf<FacetData>()
        // Each FacetData is built before item.selected is flipped, so it records the state before
        // the toggle; every selected value of this facet is then deselected.
        facet.values?.filter { it.selected == true }?.forEach { item ->
            ondata.add(
                FacetData(
                    facetCode = item.code,
                    facetName = item.name,
                    parentFacetCode = facet.code,
                    isClear = !item.selected,
                    facetCount = item.count.toLong()
                )
            )
            item.selected = !item.selected
        }
        // The facet is marked not selectable before the cleared values are processed.
        facet.selectable = false
        processFilterListData(ondata)
        lastMySizeValueCode.value = ""
        listingNavController.navigate("product_listing", ::singleTopConfig4)
    }
}

private fun singleTopConfig4(launchSingleTop: NavOptionsBuilder) {
    launchSingleTop.launchSingleTop = true
}

private fun singleTopConfig5(launchSingleTop: NavOptionsBuilder) {
    launchSingleTop.launchSingleTop = true
}

private fun navigateToFilterScreen(listingNavController: NavHostController) {
    listingNavController.navigate("product_listing_filter", ::singleTopConfig6)
}

private fun singleTopConfig6(launchSingleTop: NavOptionsBuilder) {
    launchSingleTop.launchSingleTop = true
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
