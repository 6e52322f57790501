/*
 * Drawer entry holding a nationality code, its title and a selection flag.
 */
package com.selroren.feature.init.data.ui

data class NationalityDrawerUIModel(
    val nationalityCode: String,
    val isSelected: Boolean,
    override val title: String
) : ModalDrawerUIModel()
