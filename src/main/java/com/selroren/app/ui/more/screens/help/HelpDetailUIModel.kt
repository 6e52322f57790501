/*
 * Screen state for help details: the shown content item plus loading and success flags.
 */
package com.selroren.app.ui.more.screens.help

import com.selroren.core.data.ui_model.HelpScreenContentItemsUIModel

data class HelpDetailUIModel(
    val content: HelpScreenContentItemsUIModel,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false
)
