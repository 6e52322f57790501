/*
 * Describes one status step, with every field nullable and defaulting to null.
 */
package com.selroren.core.data.ui_model.orders

data class StatusStepModel(
    val title: String? = null,
    val date: String? = null,
    val progress: PROGRESS_STATUS? = null,
    val statusText: String? = null
)
