package com.selroren.feature.profile.bugreport

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Resolves a set of request IDs to their names in parallel. Invalid IDs are omitted from the map. */
internal suspend fun XurrentBugReportRepository.fetchRequestNames(requestIds: List<Long>): Map<Long, String> {
    // Duplicates and non-positive IDs are dropped before any fetch, so each ID is requested once.
    val distinctIds = requestIds.distinct().filter { it > 0 }
    if (distinctIds.isEmpty()) return emptyMap()
    // One failing fetch cancels the others and rethrows, so no partial map is returned.
    return coroutineScope {
        distinctIds.map { requestId ->
            async {
                val name = fetchSingleRequestName(requestId)
                if (name.isNullOrBlank()) null else requestId to name
            }
        }
            .awaitAll()
            .filterNotNull()
            .toMap()
    }
}
