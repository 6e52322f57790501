/*
 * Drawer row carrying a product code, a key, a title and a selection flag.
 */
package com.selroren.feature.init.data.ui

data class RefundDrawerUIModel(
    val productCode: String,
    val key: String,

    val isSelected: Boolean,
    override val title: String,
) : ModalDrawerUIModel()
