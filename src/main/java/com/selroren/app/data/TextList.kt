/*
 * Looks up text by key in an entry list; each getter returns the first match's value, or null if
 * none.
 */
package com.selroren.app.data

data class TextList(
    val entry: List<Entry>? = null,
) {
    val baseCategoryOtherDescription: String?
        get() = entry?.find { it.key == "baseCategoryOtherDescription" }?.value

    val baseCategoryOtherTitle: String? get() = entry?.find { it.key == "baseCategoryOtherTitle" }?.value

    val baseCategoryTitle: String? get() = entry?.find { it.key == "baseCategoryTitle" }?.value

    /**
     * Reads the key "effect", not the property name; styleDescription likewise reads "style".
     */
    val effectDescription: String? get() = entry?.find { it.key == "effect" }?.value

    val styleDescription: String? get() = entry?.find { it.key == "style" }?.value

    data class Entry(
        val key: String? = null,
        val value: String? = null,
    )
}
