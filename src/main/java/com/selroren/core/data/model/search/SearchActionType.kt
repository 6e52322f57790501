/*
 * Lists the search actions, each with a lowercase string kept in type.
 */
package com.selroren.core.data.model.search

enum class SearchActionType(val type: String) {
    BARCODE("barcode"),
    VOICE("voice"),
    STORES("stores"),
}
