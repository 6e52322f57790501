/*
 * Two kinds of promotion event: a promotion being displayed or clicked.
 */
package com.selroren.core.analytics.firebase

enum class PromotionEventType {
    Display,
    Clicked
}
