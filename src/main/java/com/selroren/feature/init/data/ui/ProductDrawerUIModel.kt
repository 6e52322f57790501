/*
 * Drawer entry for a product with a quantity; the title defaults to productName, and only
 * selectedSize can change after construction.
 */
package com.selroren.feature.init.data.ui

data class ProductDrawerUIModel(
    val productCode: String,
    val productImage: String,
    var selectedSize: String? = null,
    val selectedName: String? = null,
    val productName: String,
    val quantity: Int,
    override val title: String = productName
) : ModalDrawerUIModel()
