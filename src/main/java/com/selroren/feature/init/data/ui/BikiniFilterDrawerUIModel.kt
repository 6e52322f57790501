/*
 * Modal drawer content: the bikini filters to show, plus a title.
 */
package com.selroren.feature.init.data.ui

data class BikiniFilterDrawerUIModel (
    val filters: List<BikiniFilter>,
    override val title: String
) : ModalDrawerUIModel()
