/*
 * Drives a stepwise size-guide screen. `load` fetches the tab configuration for a product, keeps
 * the usable tabs, maps them to UI models and seeds one progress state per tab code. The user then
 * enters one measurement per step, and values are kept per tab. Finishing the last step posts
 * every value for a size calculation, and the result is stored on that tab's state. All state sits
 * in one `MutableStateFlow` replaced via `copy`, so the step and calculation methods return early
 * until a load has produced a selected tab and its state.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.core.data.model.find_my_size.FindMySizeCalculateRequest
import com.selroren.core.data.model.find_my_size.FindMySizeMeasurementRequest
import com.selroren.core.data.model.find_my_size.FindMySizeTabResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.pdp.use_case.guide.CalculateFindMySizeUseCase
import com.selroren.feature.pdp.use_case.guide.GetFindMySizeConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StaticSizeGuideViewModel @Inject constructor(
    private val getFindMySizeConfigUseCase: GetFindMySizeConfigUseCase,
    private val calculateFindMySizeUseCase: CalculateFindMySizeUseCase
) : ViewModel() {

    /**
     * Single source of truth for the screen. Each method reads the selected tab and its state from
     * here, rather than caching them.
     */
    private val _uiState = MutableStateFlow(StaticSizeGuideUiState())
    val uiState: StateFlow<StaticSizeGuideUiState> = _uiState.asStateFlow()

    /**
     * Holds the in-flight config request so that a newer `load` can cancel it. Calculation
     * coroutines are not tracked here.
     */
    private var loadJob: Job? = null

    fun load(productCode: String) {
        // Skips a blank code, and skips a repeat call for the same product while it is still
        // loading. A different product, or the same product after loading ends, starts a fresh
        // request.
        if (productCode.isBlank() ||
            (_uiState.value.productCode == productCode && _uiState.value.isLoading)
        ) {
            Logger.d("StaticGuide load skipped productCode=$productCode currentProductCode=${_uiState.value.productCode} isLoading=${_uiState.value.isLoading}")
            return
        }
        Logger.d("StaticGuide load start productCode=$productCode")

        // Cancelling first stops a slower earlier response from overwriting the state of the newer
        // product.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Clears the previous product's tabs and progress, so nothing stale is shown while the
            // new config loads.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null,
                    productCode = productCode,
                    headerImageUrl = null,
                    tabs = emptyList(),
                    selectedTabCode = null,
                    tabStates = emptyMap()
                )
            }

            when (val result = getFindMySizeConfigUseCase(productCode)) {
                is ApiResult.Success -> {
                    Logger.d("StaticGuide init success rawTabs=${result.data.tabs.joinToString { "{code=${it.code}, selected=${it.selected}, active=${it.active}, name=${it.name}}" }}")
                    // Keeps only active tabs with a non-blank code and name. For example, raw tabs
                    // A (active), B (inactive) and C (active, null name) leave only A, and then
                    // the pantyhose tab is appended unless A matches the pantyhose keywords.
                    val visibleTabs = result.data.tabs
                        .filter { it.active && !it.code.isNullOrBlank() && !it.name.isNullOrBlank() }
                        .map { mapTab(it) }
                        .let(::appendPantyhoseFallbackIfNeeded)

                    // First visible tab whose backend entry is marked as selected
                    val selectedBackendTabCode = visibleTabs
                        .firstOrNull { tab -> result.data.tabs.firstOrNull { it.code == tab.code }?.selected == true }
                        ?.code
                    // The fallback step either finds a pantyhose tab or adds one, so `visibleTabs`
                    // has at least one entry and this code is non-null after a success.
                    val initialSelectedTabCode = selectedBackendTabCode ?: visibleTabs.firstOrNull()?.code
                    Logger.d(
                        "StaticGuide mappedTabs=${visibleTabs.joinToString { it.code }} selectedTabCode=$initialSelectedTabCode"
                    )

                    // Every visible tab gets a fresh state keyed by its code; progress from any
                    // earlier load is discarded.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            headerImageUrl = result.data.headerImage?.url,
                            tabs = visibleTabs,
                            selectedTabCode = initialSelectedTabCode,
                            tabStates = visibleTabs.associate { tab ->
                                tab.code to tab.createInitialState()
                            }
                        )
                    }
                    Logger.d("StaticGuide uiState updated selectedTabCode=${_uiState.value.selectedTabCode} selectedTab=${_uiState.value.selectedTab?.code}")
                }

                is ApiResult.Failure -> {
                    Logger.d("StaticGuide init failure productCode=$productCode message=${result.error.displayMessage}")
                    // `productCode` is left in place so that `retry` can reuse it. The tabs stay
                    // empty from the reset above.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.error.displayMessage
                        )
                    }
                }
            }
        }
    }

    fun retry() {
        // Does nothing when no product code has been stored yet.
        load(_uiState.value.productCode ?: return)
    }

    fun selectCategory(tabCode: String) {
        Logger.d("StaticGuide selectCategory tabCode=$tabCode previous=${_uiState.value.selectedTabCode}")
        // When the user leaves a tab whose state does not report `hasResult`, that tab's progress
        // is reset. Tabs that already show a result keep it.
        _uiState.update { state ->
            val previousTabCode = state.selectedTabCode
            val previousTabState = previousTabCode?.let { state.tabStates[it] }
            val updatedTabStates = state.tabStates.toMutableMap().apply {
                if (previousTabCode != null &&
                    previousTabCode != tabCode &&
                    previousTabState?.hasResult != true
                ) {
                    // If the previous code is no longer among the tabs, its old state is left
                    // untouched.
                    state.tabs.firstOrNull { it.code == previousTabCode }?.let { previousTab ->
                        put(previousTabCode, previousTab.createInitialState())
                    }
                }
            }
            state.copy(
                selectedTabCode = tabCode,
                tabStates = updatedTabStates
            )
        }
        Logger.d("StaticGuide selectCategory applied current=${_uiState.value.selectedTabCode}")
    }

    fun updateMeasurement(measurementCode: String, value: Float) {
        // Only the measurement at the current step can change. A call for any other code is
        // ignored, and the step defaults to 0 when the tab has no state.
        val selectedTabCode = _uiState.value.selectedTabCode ?: return
        val selectedTab = _uiState.value.selectedTab ?: return
        val currentSelected = selectedTab
            .measurements
            .getOrNull(_uiState.value.selectedTabState?.currentStepIndex ?: 0)
            ?: return

        if (currentSelected.code != measurementCode) return

        _uiState.update { state ->
            state.copy(
                tabStates = state.tabStates.toMutableMap().apply {
                    // A missing tab state leaves the map unchanged, so the update still emits a
                    // copy with the same data.
                    val currentState = this[selectedTabCode] ?: return@apply
                    this[selectedTabCode] = currentState.copy(
                        selectedValues = currentState.selectedValues.toMutableMap().apply {
                            this[measurementCode] = value
                        }
                    )
                }
            )
        }
    }

    /**
     * Advances only once the current step has a value. With three measurements the index goes 0 to
     * 1 to 2, and pressing at index 2 (the last index) triggers the calculation instead.
     */
    fun onPrimaryAction() {
        val tab = _uiState.value.selectedTab ?: return
        // Tabs for which `hasMeasurements` is false take no primary action.
        if (!tab.hasMeasurements) return
        val state = _uiState.value.selectedTabState ?: return
        val step = tab.measurements.getOrNull(state.currentStepIndex) ?: return
        val selectedValue = state.selectedValues[step.code] ?: return

        if (state.currentStepIndex < tab.measurements.lastIndex) {
            _uiState.update { screenState ->
                screenState.copy(
                    tabStates = screenState.tabStates.toMutableMap().apply {
                        val currentState = this[tab.code] ?: return@apply
                        this[tab.code] = currentState.copy(
                            currentStepIndex = currentState.currentStepIndex + 1
                        )
                    }
                )
            }
        } else {
            calculate(tabCode = tab.code, currentValue = selectedValue)
        }
    }

    /**
     * Moves back one step but keeps the entered values, so earlier answers reappear. Stops at step
     * 0.
     */
    fun goToPreviousStep() {
        val tabCode = _uiState.value.selectedTabCode ?: return
        _uiState.update { state ->
            state.copy(
                tabStates = state.tabStates.toMutableMap().apply {
                    val currentState = this[tabCode] ?: return@apply
                    if (currentState.currentStepIndex > 0) {
                        this[tabCode] = currentState.copy(
                            currentStepIndex = currentState.currentStepIndex - 1
                        )
                    }
                }
            )
        }
    }

    /**
     * Replaces the tab's state with a fresh one, which clears its values, its step and any stored
     * result.
     */
    fun restartCurrentTab() {
        val tab = _uiState.value.selectedTab ?: return
        _uiState.update { state ->
            state.copy(
                tabStates = state.tabStates.toMutableMap().apply {
                    this[tab.code] = tab.createInitialState()
                }
            )
        }
    }

    private fun calculate(tabCode: String, currentValue: Float) {
        val tab = _uiState.value.selectedTab ?: return
        val tabState = _uiState.value.selectedTabState ?: return

        // Request entries follow the tab's measurement order, and a measurement without a value is
        // skipped.
        val measurements = tab.measurements.mapNotNull { measurement ->
            tabState.selectedValues[measurement.code]?.let {
                FindMySizeMeasurementRequest(code = measurement.code, value = it)
            }
        }

        // Sends nothing unless every measurement has a value. For example, three definitions with
        // two values give 2 != 3, so the method returns.
        if (measurements.size != tab.measurements.size) return

        viewModelScope.launch {
            // `isCalculating` and `errorMessage` are screen-wide rather than per tab.
            _uiState.update {
                it.copy(
                    isCalculating = true,
                    errorMessage = null
                )
            }

            val request = FindMySizeCalculateRequest(
                tabCode = tabCode,
                measurements = measurements
            )

            when (val result = calculateFindMySizeUseCase(request)) {
                is ApiResult.Success -> {
                    _uiState.update { state ->
                        state.copy(
                            isCalculating = false,
                            errorMessage = null,
                            tabStates = state.tabStates.toMutableMap().apply {
                                // Writes to the tab code captured before the request, so switching
                                // tabs mid-request still stores the result on the original tab. If
                                // a reload removed that state, the result is dropped.
                                val currentState = this[tabCode] ?: return@apply
                                this[tabCode] = currentState.copy(
                                    resultLabels = result.data.results.mapNotNull { it.label },
                                    resultUrl = result.data.url
                                )
                            }
                        )
                    }
                }

                is ApiResult.Failure -> {
                    _uiState.update {
                        it.copy(
                            isCalculating = false,
                            errorMessage = result.error.displayMessage
                        )
                    }
                }
            }
        }
    }

    /**
     * Ensures the pantyhose tab is always reachable, even when the backend returns none.
     */
    private fun appendPantyhoseFallbackIfNeeded(
        tabs: List<FindMySizeTabUiModel>
    ): List<FindMySizeTabUiModel> {
        val hasPantyhose = tabs.any { tab ->
            isPantyhoseCode(tab.code, tab.name)
        }
        if (hasPantyhose) return tabs

        // Added at the end with no measurements passed, so it relies on the model's defaults plus
        // its local static content.
        return tabs + FindMySizeTabUiModel(
            code = FALLBACK_PANTYHOSE_CODE,
            name = APPEND_PANTYHOSE_NAME,
            localStaticContent = LocalStaticContent.PANTYHOSE
        )
    }

    /**
     * Every measurement code starts mapped to null, so the map lists all expected keys before any
     * input arrives.
     */
    private fun FindMySizeTabUiModel.createInitialState(): FindMySizeTabState {
        return FindMySizeTabState(
            currentStepIndex = 0,
            selectedValues = measurements.associate { measurement -> measurement.code to null }
        )
    }

    /**
     * Code and name are checked against different keyword sets. Lowercasing with `Locale.ROOT`
     * avoids locale-specific case rules, so a code such as "PANTY_01" becomes "panty_01" and
     * matches "panty".
     */
    private fun isPantyhoseCode(code: String, name: String?): Boolean {
        val normalizedCode = code.lowercase(Locale.ROOT)
        val normalizedName = name?.lowercase(Locale.ROOT).orEmpty()
        return normalizedCode.contains("panty") ||
            normalizedCode.contains("kulot") ||
            normalizedCode.contains("corap") ||
            normalizedName.contains("külotlu") ||
            normalizedName.contains("culotte") ||
            normalizedName.contains("pantyhose")
    }

    private fun mapTab(tab: FindMySizeTabResponse): FindMySizeTabUiModel {
        val tabCode = tab.code.orEmpty()
        val tabName = tab.name.orEmpty()

        // Definitions missing a code, label, min or max are dropped. The unit defaults to empty
        // and the increment defaults to 1.
        val measurements = tab.measurementDefinitions.orEmpty().mapNotNull { measurement ->
            val measurementCode = measurement.code ?: return@mapNotNull null
            val label = measurement.label ?: return@mapNotNull null
            val minValue = measurement.minValue ?: return@mapNotNull null
            val maxValue = measurement.maxValue ?: return@mapNotNull null

            FindMySizeMeasurementUiModel(
                code = measurementCode,
                label = label,
                unit = measurement.unit.orEmpty(),
                minValue = minValue,
                maxValue = maxValue,
                increment = measurement.increment ?: 1f,
                bottomMediaUrl = measurement.bottomMedia?.url
            )
        }

        return FindMySizeTabUiModel(
            code = tabCode,
            name = tabName,
            measurements = measurements,
            staticImageUrl = tab.staticImage.toPreferredStaticImageUrl(),
            localStaticContent = if (isPantyhoseCode(tabCode, tab.name)) {
                LocalStaticContent.PANTYHOSE
            } else {
                LocalStaticContent.NONE
            }
        )
    }

    /**
     * Picks the first mobile image, then the first desktop one, then any entry with a non-blank
     * URL. A mobile entry with a null URL yields null and so falls through to the desktop lookup.
     */
    private fun List<com.selroren.core.data.model.find_my_size.FindMySizeMedia>?.toPreferredStaticImageUrl(): String? {
        val mediaList = this.orEmpty()
        return mediaList.firstOrNull { it.format.equals(MOBILE_IMAGE_FORMAT, ignoreCase = true) }?.url
            ?: mediaList.firstOrNull { it.format.equals(DESKTOP_IMAGE_FORMAT, ignoreCase = true) }?.url
            ?: mediaList.firstOrNull { !it.url.isNullOrBlank() }?.url
    }

    private companion object {
        /**
         * This code itself contains "panty", so the appended tab matches `isPantyhoseCode` and
         * `localStaticContent` is set explicitly as well.
         */
        private const val FALLBACK_PANTYHOSE_CODE = "pantyhose"
        private const val APPEND_PANTYHOSE_NAME = "Külotlu Çorap"
        private const val MOBILE_IMAGE_FORMAT = "mobile"
        private const val DESKTOP_IMAGE_FORMAT = "desktop"
    }
}
