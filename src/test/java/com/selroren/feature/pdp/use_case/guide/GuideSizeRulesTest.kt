/*
 * Checks GuideTopAndBottomClothingSizeUseCase against fixed measurements: chest sizes near a
 * boundary and outside the table, waist and hip looked up separately, and shoe sizes. It also
 * checks how the server's chest-range text is mapped into a min and a max.
 */
package com.selroren.feature.pdp.use_case.guide

import com.google.gson.Gson
import com.selroren.app.data.guide.GuideMinMaxChestSizeResponse
import com.selroren.feature.pdp.mapper.mapToGuideMinMaxChestSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GuideSizeRulesTest {

    /**
     * One use case serves the whole class. JUnit 4 makes a new test-class instance for each test
     * method, so no state carries over between tests.
     */
    private val useCase = GuideTopAndBottomClothingSizeUseCase()

    @Test
    fun chestBoundariesTakeTheLargerSizeAndOutOfTableGivesEmpty() {
        // The expected size changes from S to M between chest 89 and chest 90.
        assertEquals("S (36/38)", useCase.getTopClothingResult(89).resultSize)
        assertEquals("M (40/42)", useCase.getTopClothingResult(90).resultSize)
        // Chest values outside the table are expected to give an empty resultSize, not null and
        // not an exception.
        assertEquals("", useCase.getTopClothingResult(73).resultSize)
        assertEquals("", useCase.getTopClothingResult(132).resultSize)
    }

    @Test
    fun waistAndHipAreLookedUpSeparately() {
        // Waist 70 and hip 100 are expected to land in different sizes. This shows each
        // measurement gets its own result, not one combined size.
        val result = useCase.getBottomClothingResult(waistSize = 70, hipSize = 100)
        assertEquals("S (36/38)", result.waistResultSize)
        assertEquals("M (40/42)", result.hipResultSize)
    }

    @Test
    fun shoeSizeMatchesHalfStepsOnly() {
        assertEquals("17", useCase.getSlippersAndShoesResult(10f))
        // 10.2 falls between half steps. It is expected to match nothing, rather than being
        // rounded to the "17" that 10 gives.
        assertEquals("", useCase.getSlippersAndShoesResult(10.2f))
    }

    @Test
    fun minMaxChestSizeComesFromTheDashedServerText() {
        // Gson builds the response straight from the JSON text. "80-95" is expected to become min
        // 80 and max 95.
        val parsed = Gson().fromJson("""{"isSuccess":true,"result":"80-95"}""", GuideMinMaxChestSizeResponse::class.java)
        val model = mapToGuideMinMaxChestSize(parsed)
        assertEquals(80f, model.min)
        assertEquals(95f, model.max)

        // Without a dash the max keeps its 0 default; an unparsed response gives neither
        val single = mapToGuideMinMaxChestSize(Gson().fromJson("""{"result":"80"}""", GuideMinMaxChestSizeResponse::class.java))
        assertEquals(80f, single.min)
        assertEquals(0f, single.max)
        assertNull(mapToGuideMinMaxChestSize(null).min)
    }
}
