/*
 * Gson deserializer that turns a JSON value into a list of media entries, whether the value is an
 * array or a single object.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FindMySizeMediaListJsonAdapter : JsonDeserializer<List<FindMySizeMedia>?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): List<FindMySizeMedia>? {
        if (json == null || json.isJsonNull) return null

        fun asFindMySizeMediaOrNull(element: JsonElement): FindMySizeMedia? {
            // Primitives and nested arrays are dropped here instead of making deserialization
            // fail.
            if (!element.isJsonObject) return null
            return context.deserialize(element, FindMySizeMedia::class.java)
        }

        return when {
            json.isJsonArray -> json.asJsonArray.mapNotNull { asFindMySizeMediaOrNull(it) }
            // A lone object becomes a one-item list; a primitive value gives null.
            json.isJsonObject -> listOfNotNull(asFindMySizeMediaOrNull(json))
            else -> null
        }
    }
}
