package com.selroren.feature.init.ui

/**
 * Possible reasons to show a force update dialog.
 */
enum class ForceUpdateDialogReason {
    /**
     * Reordering these constants changes their ordinal values.
     */
    UPDATE_FLOW_UNAVAILABLE,
    UPDATE_CANCELLED,
    UPDATE_START_FAILED
}
