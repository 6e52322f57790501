/*
 * One sort option for a modal drawer, with its code and selection state.
 */
package com.selroren.app.data.ui

data class SortDrawerUIModel(
    val sortCode: String,
    val selected: Boolean,
    override val title: String
) : ModalDrawerUIModel()
