/*
 * Holds help screen content in a lazily created singleton and falls back to an empty content model
 * when given null.
 */
package com.selroren.app.managers

import com.selroren.core.data.ui_model.HelpScreenContentUIModel

class HelpManager private constructor() {
    var helpScreenData: HelpScreenContentUIModel = HelpScreenContentUIModel(emptyList())
        private set

    /**
     * Resets to an empty model first, so passing null clears earlier content instead of keeping
     * it.
     */
    fun setHelpData(helpScreenContentUIModel: HelpScreenContentUIModel?) {
        helpScreenData =
            HelpScreenContentUIModel(
                emptyList(),
            )

        if (helpScreenContentUIModel != null) {
            helpScreenData = helpScreenContentUIModel
        }
    }

    companion object {
        private var selfInstance: HelpManager? = null

        /**
         * Creates the instance on the first call, so the result is non-null despite the nullable
         * return type.
         */
        fun getInstance(): HelpManager? {
            if (selfInstance == null) {
                selfInstance = HelpManager()
            }
            return selfInstance
        }
    }
}
