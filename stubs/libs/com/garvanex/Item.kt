// Stand-in for the Quin SDK's product item (com.garvanex is the SDK as the app carries it): not the real SDK.
package com.garvanex

data class Item(
    val id: String,
    val name: String,
    val category: String,
    val variant: String,
    val price: Double,
    val currency: String,
)
