package com.selroren.core.network.model

/**
 * Backend environment of the main API. The name is persisted ("selected_environment") and read
 * back with valueOf, so renaming an entry drops a stored choice.
 */
enum class Environment {
    PRODUCTION,
    STAGING,
    DEVELOPMENT;

    companion object {
        /**
         * Maps a build flavor to its environment: "development" (or any "dev…" flavor) and
         * "staging" pick their own, everything else, e.g. "production" or "productiontester",
         * is PRODUCTION.
         */
        fun fromFlavor(flavorName: String): Environment {
            val flavor = flavorName.lowercase()
            return when {
                flavor.startsWith("dev") -> DEVELOPMENT
                flavor.startsWith("staging") -> STAGING
                else -> PRODUCTION
            }
        }
    }
}
