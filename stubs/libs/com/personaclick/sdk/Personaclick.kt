// Stand-in for the PersonaClick Android SDK entry class (com.personaclick is not served by Maven Central here): not the real SDK.
// The real class is the shop-specific subclass of the SDK base class, which in this tree is com.belritix.SDK
// (sid, did, segment, track, recommend, registerManager... live there). This file only adds initialize/getInstance:
// getInstance() fails until initialize() has run with a shop key, as the real SDK does.
package com.personaclick.sdk

import android.content.Context
import com.belritix.SDK

class Personaclick private constructor() : SDK() {

    companion object {
        @Volatile
        private var current: Personaclick? = null

        @JvmStatic
        fun initialize(context: Context, shopId: String) {
            require(shopId.isNotBlank()) { "Personaclick shop id is empty" }
            synchronized(this) {
                if (current?.shopId != shopId) current = Personaclick().also { it.setup(context, shopId) }
            }
        }

        @JvmStatic
        fun getInstance(): Personaclick =
            current ?: throw IllegalStateException("Personaclick is not initialized")

        @get:JvmName("instanceProperty")
        val instance: Personaclick
            get() = getInstance()
    }
}
