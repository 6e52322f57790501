/*
 * Drawer entry for a product whose drawer title defaults to productName unless given explicitly.
 */
package com.selroren.feature.init.data.ui

data class CombineProductDrawerUIModel(
    val productCode: String,
    val productImage: String,
    val selectedSize: String? = null,
    val selectedName: String? = null,
    val productName: String,
    override val title: String = productName
) : ModalDrawerUIModel()
