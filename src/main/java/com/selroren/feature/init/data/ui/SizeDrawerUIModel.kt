/*
 * Size drawer row with stock flags; title defaults to sizeName, and mutable isSelected changes
 * equals and hashCode.
 */
package com.selroren.feature.init.data.ui

data class SizeDrawerUIModel(
    val sizeName: String,
    val sizeProductCode: String,
    val sizeOutOfStock: Boolean,
    val sizeLowStock: Boolean,

    var isSelected: Boolean,
    override val title: String = sizeName,
) : ModalDrawerUIModel()
