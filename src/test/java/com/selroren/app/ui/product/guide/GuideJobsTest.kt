package com.selroren.app.ui.product.guide

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import com.selroren.app.start.JobsTest
import org.junit.Test

/** The bra size guide opened by its link (/guide/sutyen): two measures give the size recommendation. */
class GuideJobsTest : JobsTest() {
    /** Drags the measure bar of the step to [cm]. */
    private fun measure(cm: Float) {
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(cm) }
        app.settle().tap("Next step")
    }

    @Test
    fun braGuideRecommendsASizeFromTheUnderbustAndChest() {
        app.start("https://www.shop.example/guide/sutyen").tap("Bras").waitFor("Enter your size")
        measure(75f)
        app.waitFor("Enter your chest size")
        measure(90f)
        app.waitFor("Our size recommendation").waitFor("75B")
    }
}
