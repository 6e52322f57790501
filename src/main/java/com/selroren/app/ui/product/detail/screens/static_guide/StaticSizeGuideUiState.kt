/*
 * Size-guide screen state: the tab list plus per-tab states keyed by tab code.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

data class StaticSizeGuideUiState(
    val isLoading: Boolean = false,
    val isCalculating: Boolean = false,
    val errorMessage: String? = null,
    val productCode: String? = null,
    val headerImageUrl: String? = null,
    val tabs: List<FindMySizeTabUiModel> = emptyList(),
    val selectedTabCode: String? = null,
    val tabStates: Map<String, FindMySizeTabState> = emptyMap()
) {
    /**
     * Null if nothing is selected or no tab code matches; duplicate codes resolve to the first.
     */
    val selectedTab: FindMySizeTabUiModel?
        get() = tabs.firstOrNull { it.code == selectedTabCode }

    /**
     * Read from tabStates by code alone, independent of tabs.
     */
    val selectedTabState: FindMySizeTabState?
        get() = selectedTabCode?.let(tabStates::get)
}
