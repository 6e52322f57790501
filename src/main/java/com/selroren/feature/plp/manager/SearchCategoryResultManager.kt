/*
 * Ranks the candidate categories against a free-text query and returns at most five UI models,
 * each carrying the raw query and the positions in the raw title that matched. Both the query and
 * each title are lowercased with Turkish rules, folded to ASCII for the six Turkish letters, and
 * stripped of anything that is not a letter or digit. A title then matches either as a contiguous
 * substring or as an in-order subsequence. Its match score is raised by twenty per hierarchy
 * priority, and the best results are kept. The class holds no mutable state between calls.
 */
package com.selroren.feature.plp.manager

import com.selroren.core.data.ui.search.SearchCategoryResultUIModel
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max

class SearchCategoryResultManager(
    private val categories: List<SearchCategoryCandidate>,
) {
    fun searchGetCategoryResult(searchText: String) : List<SearchCategoryResultUIModel> {
        val normalizedQuery = normalizeToComparableChars(searchText)
        // A query made only of spaces or punctuation, such as " -!", normalizes to nothing, so it
        // yields no results.
        if (normalizedQuery.isEmpty()) return emptyList()

        val rankedResults = mutableListOf<RankedCategoryResult>()

        categories.forEach { category ->
            val text = category.title
            // A candidate with a null title can never match.
            val match = text?.let {
                findCategoryMatch(
                    title = it,
                    normalizedQuery = normalizedQuery
                )
            }

            if (match != null) {
                val uiModel = SearchCategoryResultUIModel(
                    id = category.id,
                    imageUrl = category.imageUrl,
                    title = category.title,
                    firstBreadCrumb = category.firstBreadCrumb,
                    searchString = searchText,
                    matchedTitleCharIndexes = match.matchedTitleCharIndexes
                )
                // Each priority step is worth twenty points, so a priority-2 category with a match
                // score of 71 ranks at 111.
                rankedResults +=
                    RankedCategoryResult(
                        uiModel = uiModel,
                        rankingScore =
                            match.score + (category.hierarchyPriority * HIERARCHY_PRIORITY_WEIGHT),
                        hierarchyPriority = category.hierarchyPriority
                    )
            }
        }

        // The duplicate check runs before sorting, so of two candidates sharing an id, the one
        // earlier in the list is kept even if the later one scored higher.
        return rankedResults
            .distinctBy { it.uiModel.id ?: it.uiModel.title.orEmpty() }
            .sortedWith(
                compareByDescending<RankedCategoryResult> { it.rankingScore }
                    .thenByDescending { it.hierarchyPriority }
                    .thenBy { it.uiModel.title?.lowercase(TURKISH_LOCALE).orEmpty() }
            )
            .take(MAX_RESULT_COUNT)
            .map { it.uiModel }
    }

    private fun findCategoryMatch(
        title: String,
        normalizedQuery: List<Char>
    ): MatchResult? {
        // Matching works on the normalized characters, and the index map later turns matched
        // positions back into offsets in the raw title.
        val normalizedTitle = normalizeTitleWithIndexMap(title)
        if (normalizedTitle.chars.isEmpty()) return null

        // Exact substring match scores highest, earlier positions score better
        val titleText = normalizedTitle.chars.joinToString(separator = "")
        val queryText = normalizedQuery.joinToString(separator = "")
        // Every normalized character is exactly one Char, so a string offset here equals a list
        // index into chars and the index map.
        val containedAt = titleText.indexOf(queryText)
        if (containedAt >= 0) {
            val matchedIndexes =
                (containedAt until (containedAt + normalizedQuery.size)).map {
                    normalizedTitle.originalTitleIndexByNormalizedIndex[it]
                }
            // Longer queries and earlier hits score higher, so "ayak" found at normalized offset 2
            // scores 200 + 12 - 2 = 210.
            return MatchResult(
                matchedTitleCharIndexes = matchedIndexes,
                score = 200 + (normalizedQuery.size * 3) - containedAt
            )
        }

        // Otherwise fall back to an in-order subsequence match
        val matchedTitleIndexes = findOrderedMatchIndices(normalizedTitle.chars, normalizedQuery)
        if (matchedTitleIndexes.isEmpty()) return null

        val matchedCount = matchedTitleIndexes.size
        val queryLength = normalizedQuery.size
        val isQueryContainedInTitle = matchedCount == queryLength
        // Short queries must match fully, longer ones need at least 60% (minimum 3)
        val minimumMatchedForFuzzy =
            when {
                // A query of seven characters needs ceil(4.2) = 5 matches, and a four-character
                // query needs max(3, ceil(2.4)) = 3.
                queryLength <= 3 -> queryLength
                else -> max(3, ceil(queryLength * 0.6f).toInt())
            }

        if (!isQueryContainedInTitle && matchedCount < minimumMatchedForFuzzy) return null

        val matchedNormalizedIndexes = matchedTitleIndexes
        val matchedIndexes =
            matchedNormalizedIndexes.map { normalizedTitle.originalTitleIndexByNormalizedIndex[it] }
        // This counts the unmatched title characters lying between the first and last match:
        // matches at 0, 2 and 5 give 5 - 0 + 1 - 3 = 3.
        val spreadPenalty =
            max(
                0,
                matchedNormalizedIndexes.last() - matchedNormalizedIndexes.first() + 1 - matchedCount
            )
        val missingPenalty = (queryLength - matchedCount) * 3
        val containBonus = if (isQueryContainedInTitle) 120 else 60
        // A five-character query with four matches spread over six positions scores 16 + 60 - 2 -
        // 3 = 71.
        val score = (matchedCount * 4) + containBonus - spreadPenalty - missingPenalty

        return MatchResult(
            matchedTitleCharIndexes = matchedIndexes,
            score = score
        )
    }

    /**
     * The match is greedy: each query character takes its earliest occurrence after the previous
     * match. A query character that never appears therefore blocks all later ones, so the matched
     * characters are always a prefix of the query.
     */
    private fun findOrderedMatchIndices(
        titleChars: List<Char>,
        queryChars: List<Char>
    ): List<Int> {
        if (titleChars.isEmpty() || queryChars.isEmpty()) return emptyList()

        val indexes = mutableListOf<Int>()
        var queryIndex = 0
        titleChars.forEachIndexed { titleIndex, titleChar ->
            if (queryIndex >= queryChars.size) return@forEachIndexed
            if (titleChar == queryChars[queryIndex]) {
                indexes += titleIndex
                queryIndex += 1
            }
        }
        return indexes
    }

    private fun normalizeCharForComparison(rawChar: Char): Char? {
        val normalized =
            rawChar.toString().lowercase(TURKISH_LOCALE).singleOrNull() ?: return null
        val mapped =
            when (normalized) {
                'ı' -> 'i'
                'ğ' -> 'g'
                'ü' -> 'u'
                'ş' -> 's'
                'ö' -> 'o'
                'ç' -> 'c'
                else -> normalized
            }
        // With Turkish rules 'I' lowercases to 'ı', which maps to 'i', so "Işık" becomes "isik".
        return mapped.takeIf { it.isLetterOrDigit() }
    }

    /**
     * For "Ev & Yaşam" this gives chars "evyasam" and the index map [0, 1, 5, 6, 7, 8, 9], because
     * the space, ampersand and space are skipped.
     */
    private fun normalizeTitleWithIndexMap(title: String): NormalizedTitle {
        val chars = mutableListOf<Char>()
        val indexMap = mutableListOf<Int>()
        var originalIndex = 0

        for (rawChar in title) {
            normalizeCharForComparison(rawChar)?.let { normalizedChar ->
                chars += normalizedChar
                indexMap += originalIndex
            }
            originalIndex++
        }

        return NormalizedTitle(
            chars = chars,
            originalTitleIndexByNormalizedIndex = indexMap
        )
    }

    private fun normalizeToComparableChars(value: String): List<Char> =
        value.mapNotNull { normalizeCharForComparison(it) }

    data class NormalizedTitle(
        val chars: List<Char>,
        val originalTitleIndexByNormalizedIndex: List<Int>
    )

    data class MatchResult(
        val matchedTitleCharIndexes: List<Int>,
        val score: Int
    )

    data class RankedCategoryResult(
        val uiModel: SearchCategoryResultUIModel,
        val rankingScore: Int,
        val hierarchyPriority: Int,
    )

    private companion object {
        val TURKISH_LOCALE: Locale = Locale.forLanguageTag("tr-TR")
        const val MAX_RESULT_COUNT = 5
        const val HIERARCHY_PRIORITY_WEIGHT = 20
    }
}
