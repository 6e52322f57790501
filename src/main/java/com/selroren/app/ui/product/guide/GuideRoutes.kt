package com.selroren.app.ui.product.guide

/**
 * Route identifiers for the guide feature.
 */
object GuideRoutes {
    /** The single host composable for the guide main flow. */
    const val MainHost = "guide_main_host"

    // Navigation-semantics constants for the back/next transitions.
    const val Options = "guide_options"
    /**
     * const values are inlined where they are used, so changing one requires recompiling the code
     * that reads it.
     */
    const val NextStep = "guide_next_step"
    const val BackPressed = "guide_back_pressed"
    const val Restart = "guide_restart"

    /**
     * These are grouped under the categories flow. Each value is a distinct string key.
     */
    object CategoriesRoutes {
        const val RESULT_CATEGORIES = "guide_categories_result"
        const val EFFECT_CATEGORIES = "guide_categories_effect"
        const val STYLE_CATEGORIES = "guide_categories_style"
        const val MAIN_CATEGORIES = "guide_categories_main"
    }

    object SizeRoutes {
        const val RESULT_SIZE = "guide_size_result"
        const val UNDER_BUST_SIZE = "guide_size_under_bust"
        const val MIDDLE_BUST_SIZE = "guide_size_middle_bust"
    }
}
