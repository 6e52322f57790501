package com.selroren.app.data.request

import com.selroren.app.utils.LocaleHelper

data class SearchRequestData(
    var query: String? = null,
    val category: String? = null,
    val sortBy: String? = null,
    val lang: String = LocaleHelper.getLocale(),
    var currentPage: Int = 0,
    val pageSize: Int = 50,
    val fields: String = "FULL",
    var guide: String? = null
) {

    // This method returns the full query string if present,
    // else fallback to category/sortBy combination
    fun toQueryString(): String {
        // A null sortBy or category is written as the text "null" in the fallback.
        return if (query.isNullOrEmpty()) {
            // fallback query built from category & sort
            "${sortBy}:allCategories:$category"
        } else {
            if (query?.contains("?") == true) {
                // Keeps only the part before the first "?", e.g. "shoes?size=40" gives "shoes".
                query.toString().split("?")[0]
            } else {
                query.toString()
            }
        }
    }
}
