package com.selroren.feature.home.manager

import com.selroren.core.data.model.HomePageResponse

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Application-scoped cache for the Home screen data.
 */
@Singleton
class HomePageManager @Inject constructor() {

    /**
     * Cached homepage structural response.
     */
    var homePageResponse: HomePageResponse? = null
        /**
         * Private setter: only setHomeData and clearData can change the cache.
         */
        private set

    /**
     * The language code used when fetching the current cache.
     */
    var language: String? = null
        private set

    /**
     * Stores the fetched homepage data and the language used to fetch it.
     *
     * @param response The HomePageResponse object
     * @param lang The language string used for the request
     */
    fun setHomeData(response: HomePageResponse, lang: String) {
        // Response and language are always written together, which keeps the cached data tied to
        // the language it was fetched in.
        this.homePageResponse = response
        this.language = lang
    }

    /**
     * Retrieves the cached homepage data if the requested [lang] matches the cached [language].
     *
     * @param lang The requested language
     * @return The cached HomePageResponse if lang matches, otherwise null
     */
    fun getHomeData(lang: String): HomePageResponse? {
        // A cache hit needs an exact language match; after clearData the stored language is null,
        // so no lang matches.
        return if (this.language == lang) {
            this.homePageResponse
        } else {
            null
        }
    }

    /**
     * Clears the cached homepage data and language.
     */
    fun clearData() {
        this.homePageResponse = null
        this.language = null
    }
}
