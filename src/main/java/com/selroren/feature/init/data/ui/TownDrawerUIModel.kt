/*
 * Module-internal drawer row for a town, with a code, a title and a count.
 */
package com.selroren.feature.init.data.ui

internal data class TownDrawerUIModel(
    val townCode: String,
    override val title: String,
    override val count: Int
) : ModalDrawerCountUIModel()
