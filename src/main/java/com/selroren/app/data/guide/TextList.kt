/*
 * Holds a list of key/value text entries and exposes getters that each return the value of the
 * first entry with one fixed key.
 */
package com.selroren.app.data.guide

data class TextList(
    val entry: List<Entry>? = null
) {

    /**
     * Each getter rescans the list on every read, using key baseCategorySubTitle here; a null
     * list, no matching key, or a null value gives null, and later duplicates are ignored.
     */
    val baseCategoryDescription: String?
        get() = entry
            ?.filter { it.key == "baseCategorySubTitle" }
            ?.firstOrNull()?.value

    val baseCategoryTitle: String?
        get() = entry
            ?.filter { it.key == "baseCategoryTitle" }
            ?.firstOrNull()?.value


    val baseCategoryOtherDescription: String?
        get() = entry
            ?.filter { it.key == "baseCategoryOtherDescription" }
            ?.firstOrNull()?.value

    val baseCategoryOtherTitle: String?
        get() = entry
            ?.filter { it.key == "baseCategoryOtherTitle" }
            ?.firstOrNull()?.value


    val styleDescription: String?
        get() = entry
            ?.filter { it.key == "style" }
            ?.firstOrNull()?.value

    val effectDescription: String?
        get() = entry
            ?.filter { it.key == "effect" }
            ?.firstOrNull()?.value


    /**
     * An entry with a null key never matches any getter.
     */
    data class Entry(
        val key : String? = null,
        val value : String? = null
    )
}
