/*
 * One town option for a modal drawer, with its code and count.
 */
package com.selroren.app.data.ui

data class TownDrawerUIModel(
    val townCode: String,
    override val title: String,
    override val count: Int
) : ModalDrawerCountUIModel()
