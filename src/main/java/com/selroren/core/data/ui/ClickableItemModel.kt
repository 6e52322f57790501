/*
 * Sealed base for menu items; subclasses must supply title, icon, route, query and isNew.
 */
package com.selroren.core.data.ui

import androidx.compose.ui.graphics.vector.ImageVector

sealed class ClickableItemModel {
    abstract val title: String
    abstract val icon: ImageVector?
    abstract val route: String?
    abstract val query: String?
    abstract val isNew: Boolean?
}
