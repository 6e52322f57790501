package com.selroren.app.ui.more.screens.help

import com.selroren.core.data.ui_model.HelpScreenContentUIModel

/**
 * Read-only accessor for the cached help screen content.
 */
interface HelpContentCache {
    /**
     * Null means no content is available, so callers must handle that case.
     */
    fun get(): HelpScreenContentUIModel?
}
