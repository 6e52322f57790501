/*
 * Tests SearchCategoryResultManager's category search on small hand-made lists. It covers Turkish
 * case folding with ranking, in-order fuzzy matching that skips punctuation, and rejection of weak
 * or blank queries and null titles. It also covers de-duplication by id and a cap of five results.
 * Each test builds a new manager from its own list and reads ids, titles and matched character
 * indexes from the results.
 */
package com.selroren.feature.plp.manager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchCategoryResultManagerTest {

    /**
     * Builds a candidate with only id, title and hierarchy priority set; priority defaults to 0.
     */
    private fun cat(id: String?, title: String?, priority: Int = 0) =
        SearchCategoryCandidate(id = id, imageUrl = null, title = title, firstBreadCrumb = null, hierarchyPriority = priority)

    @Test
    fun turkishFoldedSubstringMatchesRankByPositionAndHierarchy() {
        val results = SearchCategoryResultManager(
            listOf(cat("a", "Kadın Gömlek"), cat("b", "Gömlekler", priority = 1), cat("c", "Pantolon"))
        ).searchGetCategoryResult("GÖMLEK")

        // "Pantolon" is not matched. "b" (priority 1, match at index 0) is expected to come before
        // "a" (match at index 6).
        assertEquals(listOf("b", "a"), results.map { it.id })
        // searchString keeps the query as typed, upper case included.
        assertEquals("GÖMLEK", results[1].searchString)
        // In "Kadın Gömlek" the word starts at index 6, so its six letters cover indexes 6 to 11.
        assertEquals((6..11).toList(), results[1].matchedTitleCharIndexes)
    }

    @Test
    fun inOrderFuzzyMatchIgnoresPunctuationAndPointsAtOriginalChars() {
        val results = SearchCategoryResultManager(listOf(cat("t", "T-Shirt"))).searchGetCategoryResult("tsrt")
        // The letters t, s, r, t are found in order in "T-Shirt" at 0, 2, 5 and 6. The dash at
        // index 1 is skipped, and the indexes point into the original title.
        assertEquals(listOf(0, 2, 5, 6), results.single().matchedTitleCharIndexes)
    }

    @Test
    fun weakFuzzyMatchesBlankQueriesAndNullTitlesGiveNothing() {
        val manager = SearchCategoryResultManager(listOf(cat("k", "Kazak"), cat("n", null)))
        // "kazxyzqw" shares only its first three letters with "Kazak" and is expected to give
        // nothing. "kazakxyz", which holds the whole title, finds it.
        assertTrue(manager.searchGetCategoryResult("kazxyzqw").isEmpty())
        assertTrue(manager.searchGetCategoryResult(" -- ").isEmpty())
        assertEquals(listOf("k"), manager.searchGetCategoryResult("kazakxyz").map { it.id })
    }

    @Test
    fun repeatedIdsKeepTheFirstAndAtMostFiveResultsReturn() {
        val categories = listOf(cat("x", "Etek Uzun", priority = 1), cat("x", "Etek")) + (1..6).map { cat("e$it", "Etek $it") }
        val results = SearchCategoryResultManager(categories).searchGetCategoryResult("etek")
        assertEquals(5, results.size)
        // Both "x" candidates match the query, and the first one in the list, "Etek Uzun", is the
        // one kept.
        assertEquals("Etek Uzun", results.first { it.id == "x" }.title)
        assertEquals(1, results.count { it.id == "x" })
    }
}
