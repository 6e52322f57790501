/*
 * Defines three fixed category constants with no fields or behaviour attached.
 */
package com.selroren.core.data.ui

enum class MoreScreenCategoryType {
    EXPLORE,
    SUPPORT,
    OTHERS
}
