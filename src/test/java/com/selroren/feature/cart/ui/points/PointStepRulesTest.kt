/*
 * Checks the step rules of the points drawer against a state with a step of 100 and 450 usable
 * points by default. From 300, one step reaches 400. From 400, the next 500 would pass 450, so no
 * increase is allowed. From 200, a decrease gives 100, and from 100 none is allowed.
 */
package com.selroren.feature.cart.ui.points

import com.selroren.core.data.ui_model.PointsUIStateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The steps of the cart's use-points drawer: whole multiples, never above the usable points, never below one step. */
class PointStepRulesTest {
    private fun state(selected: Int, step: Int = 100, usable: Float = 450f) =
        PointsUIStateModel(selectedPointAmount = selected, multiplesOfPoint = step, useableCrmPoint = usable)

    @Test
    fun stepsStayWithinUsablePoints() {
        assertTrue(canIncreasePoint(state(300)))
        assertEquals(400, pointIncrease(state(300)))
        assertFalse(canIncreasePoint(state(400)))
        assertTrue(canDecreasePoint(state(200)))
        assertEquals(100, pointDecrease(state(200)))
        assertFalse(canDecreasePoint(state(100)))
    }

    @Test
    fun noStepWithoutMultiple() {
        // A zero multiple blocks both directions, even with nothing selected.
        assertFalse(canIncreasePoint(state(0, step = 0)))
        assertFalse(canDecreasePoint(state(0, step = 0)))
    }
}
