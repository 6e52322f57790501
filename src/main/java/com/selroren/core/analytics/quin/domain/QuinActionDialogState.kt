package com.selroren.core.analytics.quin.domain

/**
 * Estado que representa a visibilidade de um Displayable (Dialog/Modal) do Quin.AI.
 */
data class QuinActionDialogState(
    val isVisible: Boolean = false,
    val campaignHtml: String? = null
)
