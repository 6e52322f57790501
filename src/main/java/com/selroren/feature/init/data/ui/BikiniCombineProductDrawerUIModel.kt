/*
 * Describes one product shown in a modal drawer, with an optional selected size and name; its
 * title defaults to productName.
 */
package com.selroren.feature.init.data.ui

data class BikiniCombineProductDrawerUIModel(
    val productCode: String,
    val productImage: String,
    val selectedSize: String? = null,
    val selectedName: String? = null,
    val productName: String,
    val product_type: BikiniCombineProductType,
    override val title: String = productName
) : ModalDrawerUIModel()
