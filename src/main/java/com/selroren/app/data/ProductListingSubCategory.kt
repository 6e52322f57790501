/*
 * Models a listing subcategory with mutable selectable and code, built from either an
 * ExpandableItem or a search response value.
 */
package com.selroren.app.data

import com.selroren.app.di.template.model.SearchProductResponse

data class ProductListingSubCategory(
    val title: String?,
    val url: String?,
    val image: String?,
    var selectable: Boolean = false,
    var code:String?=null
) {

    /**
     * The url is the item id's string form; selectable stays false and code null.
     */
    constructor(item: ExpandableItem) : this(
        title = item.title,
        url = item.id.toString(),
        image = item.imageUrl,
    )

    /**
     * The item code fills both url and code, and image is an empty string rather than null.
     */
    constructor(item: SearchProductResponse.Value) : this(
        title = item.name,
        url = item.code,
        image = "",
        selectable = item.selected,
        code = item.code
    )

}
