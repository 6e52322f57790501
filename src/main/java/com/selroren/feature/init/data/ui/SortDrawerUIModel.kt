/*
 * Module-internal drawer row for a sort option: code, title and selection flag.
 */
package com.selroren.feature.init.data.ui

internal data class SortDrawerUIModel(
    val sortCode: String,
    val selected: Boolean,
    override val title: String,
) : ModalDrawerUIModel()
