/*
 * Drawer entry that pairs a district code with a title and count.
 */
package com.selroren.feature.init.data.ui

data class DistrictDrawerUIModel(
    val districtCode: String,
    override val title: String,
    override val count: Int
) : ModalDrawerCountUIModel()
