/*
 * Wraps the PersonaClick tracking manager's product preview search in a callback API. A keyword
 * goes in, and the outcome comes back through one completed(success, error, response) call on a
 * fun interface. Blank keywords are rejected before the manager is ever asked.
 */
package com.selroren.feature.plp.repository

import com.selroren.app.data.search.SearchDetailsData
import com.selroren.core.analytics.personaclick.PersonaClickTrackingManager
import javax.inject.Inject

@Suppress("UseKtx")
class ProductSearchRepository @Inject constructor(
    private val personaClickTrackingManager: PersonaClickTrackingManager,
) {
    fun searchProductPreviewListForString(
        keyword: String?,
        result: SearchRequestResponse?,
    ) {
        // Null, empty or whitespace-only keywords stop here with success false and an exception,
        // so the manager never receives them.
        if (keyword.isNullOrBlank()) {
            result?.completed(false, Exception("Empty search string provided"), null)
            return
        }

        personaClickTrackingManager.searchProductPreviewList(
            keyword,
            { response ->
                val searchDetails = response?.let { SearchDetailsData(it) }
                // A null response still reports success, just with null details.
                result?.completed(true, null, searchDetails)
            },
            {
                // The failure path gives neither an error nor data, so callers cannot tell why it
                // failed.
                result?.completed(false, null, null)
            },
        )
    }

    fun interface SearchRequestResponse {
        fun completed(
            success: Boolean,
            error: Throwable?,
            response: SearchDetailsData?,
        )
    }

    fun interface SearchPopulerRequestResult {
        fun completed(
            success: Boolean,
            error: Throwable?,
            response: ArrayList<PersonaClickTrackingManager.SearchSuggestItem>?,
        )
    }
}
