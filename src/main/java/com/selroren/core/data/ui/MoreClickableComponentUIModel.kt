/*
 * More screen menu item: a ClickableItemModel tagged with an action type and a category type, plus
 * optional extra text.
 */
package com.selroren.core.data.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class MoreClickableComponentUIModel(
    val actionType: MoreScreenActionType,
    val categoryType: MoreScreenCategoryType,
    val showExtra: Boolean = false,
    val extraText: String = "",

    override val isNew: Boolean = false,
    override val route: String? = null,
    override val query: String? = null,
    override val title: String,
    override val icon: ImageVector? = null,

) : ClickableItemModel()
