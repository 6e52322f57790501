/*
 * Holds one search facet option and turns it into a query fragment; query() and toString() build
 * the same string.
 */
package com.selroren.core.data.product.listing

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.util.SearchFilterConstants

data class FacetData(
    val code: String? = null,
    val name: String? = null,
    val mainFacetCode: String? = null,
    var selectable: Boolean = false,
    val type: Boolean = false,
    val color: SearchProductResponse.Color? = null,
    var count: Long = 0L
) {
    fun isFilterUnique(): Boolean {
        // True when mainFacetCode equals any entry of SearchFilterConstants.UNIQUE_FILTERS.
        return SearchFilterConstants.UNIQUE_FILTERS.find { mainFacetCode.equals(it) } != null
    }

    fun query(): String {
        // For example, type true with code "x" gives ":x:true"; otherwise mainFacetCode "brand"
        // and code "x" give ":brand:x". A null part prints as "null".
        return if (type) {
            ":$code:true"
        } else {
            ":$mainFacetCode:$code"
        }
    }


    override fun toString(): String {
        return if (type) {
            ":$code:true"
        } else {
            ":$mainFacetCode:$code"
        }
    }

}
