/*
 * Pairs an account-screen action type with the title, icon, route, query and new flag overridden
 * from ClickableItemModel.
 */
package com.selroren.app.data.ui

import graphics.Icon

data class AccountClickableComponentUIModel(
    val actionType: AccountScreenActionType,
    override val isNew: Boolean = false,
    override val route: String? = null,
    override val query: String? = null,
    override val title: String,
    override val icon: Icon? = null
) : ClickableItemModel()
