/*
 * Keeps URLs in a concurrent in-memory map under random UUID keys.
 */
package com.selroren.app.utils

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object TemporaryImageStore {

    private val images = ConcurrentHashMap<String, String>()

    fun storeImage(url: String): String {
        val id = UUID.randomUUID().toString()
        images[id] = url
        return id
    }

    fun getImage(id: String): String? {
        return images[id]
    }
}
