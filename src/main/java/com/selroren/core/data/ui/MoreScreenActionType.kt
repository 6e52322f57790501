/*
 * Actions a More screen item can carry in MoreClickableComponentUIModel.actionType.
 */
package com.selroren.core.data.ui

enum class MoreScreenActionType {
    OPEN_PLP,
    OPEN_DETAIL_SCREEN,
    CHANGE_LANGUAGE,
    RATE_APP,
    OPEN_ORDER_TRACK,
    CHANGE_ENVIRONMENT,
}
