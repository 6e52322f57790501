/*
 * Drawer row pairing a profession code with its title and selection flag.
 */
package com.selroren.feature.init.data.ui

data class ProfessionDrawerUIModel(
    val professionCode: String,
    val isSelected: Boolean,
    override val title: String
) : ModalDrawerUIModel()
