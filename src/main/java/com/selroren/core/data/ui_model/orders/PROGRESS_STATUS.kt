/*
 * Enumerates the three progress states a status step can hold.
 */
package com.selroren.core.data.ui_model.orders

enum class PROGRESS_STATUS {
    CURRENT, COMPLETED, FUTURE
}
