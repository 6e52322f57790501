/*
 * Account screen list item pairing an AccountScreenActionType with the shared clickable item
 * fields.
 */
package com.selroren.core.data.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Only actionType and title lack defaults.
 */
data class AccountClickableComponentUIModel (
    val actionType: AccountScreenActionType,

    override val isNew: Boolean = false,
    override val route: String? = null,
    override val query: String? = null,
    override val title: String,
    override val icon: ImageVector? = null,

) : ClickableItemModel()
