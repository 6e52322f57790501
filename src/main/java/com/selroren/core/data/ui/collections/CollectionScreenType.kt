/*
 * Names three collection screen states; carries no data or behavior.
 */
package com.selroren.core.data.ui.collections

enum class CollectionScreenType {
    COLLECTIONS, COLLECTIONS_ADD, CLOSE_COLLECTION
}
