/*
 * Parses a JSON object string into a map of its top-level keys, giving null for blank or invalid
 * input.
 */
package com.selroren.core.data.utils

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

fun String.jsonToHashMap(): HashMap<String, Any>? {
    if (this.isBlank()) return null
    try {
        val jsonObject = JSONObject(this)
        // names() is null for an object with no keys, so "{}" yields null instead of an empty map.
        val keys = jsonObject.names() ?: return null
        val map: HashMap<String, Any> = HashMap()
        for (i in 0..<keys.length()) {
            val key = keys.optString(i)
            // optString turns every value into text, so numbers and nested objects are stored as
            // strings.
            val value = jsonObject.optString(key)
            map[key] = value
        }
        return map
    } catch (e: JSONException) {
        return null
    }
}
