/*
 * Holds one facet value and turns it into a colon-separated query segment; toString gives the same
 * segment as query.
 */
package com.selroren.app.data.product.listing

import com.selroren.app.di.template.model.SearchProductResponse
import filter.FilterCodes

data class FacetData(
    val code: String?,
    val name: String?,
    val mainFacetCode: String?,
    var selectable: Boolean = false,
    val type: Boolean = false,
    val color: SearchProductResponse.Color? = null,
    var count: Long = 0
) {
    /**
     * True when mainFacetCode contains any unique code as a substring; mainFacetCode must be
     * non-null.
     */
    fun isFilterUnique(): Boolean {
        for (filterCode in FilterCodes.uniqueCodes) {
            if (mainFacetCode!!.contains(filterCode)) {
                return true
            }
        }
        return false
    }

    /**
     * Boolean facets give ":code:true"; others give ":mainFacetCode:code", so brand and x give
     * ":brand:x".
     */
    fun query(): String {
        return if (type)
            ":$code:true"
        else
            ":$mainFacetCode:$code"
    }

    override fun toString(): String {
        return if (type)
            ":$code:true"
        else
            ":$mainFacetCode:$code"
    }
}
