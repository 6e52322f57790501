/*
 * Drawer entry holding a gender code, its title and a selection flag.
 */
package com.selroren.feature.init.data.ui

data class GenderDrawerUIModel(
    val genderCode: String,
    val isSelected: Boolean,
    override val title: String
) : ModalDrawerUIModel()
