/*
 * Describes one more-screen entry, combining action and category types, a showExtra flag with its
 * extraText, and the ClickableItemModel title, icon, route, query and new flag.
 */
package com.selroren.app.data.ui

import graphics.Icon

data class MoreClickableComponentUIModel(
    val actionType: MoreScreenActionType,
    val categoryType: MoreScreenCategoryType,
    val showExtra: Boolean = false,
    val extraText: String = "",
    override val isNew: Boolean = false,
    override val route: String? = null,
    override val query: String? = null,
    override val title: String,
    override val icon: Icon? = null
) : ClickableItemModel()
