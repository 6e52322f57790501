/*
 * Two constants that callers can use to tell which collection action succeeded.
 */
package com.selroren.feature.profile.use_case.collection

enum class CollectionSuccessType {
    RemoveCollectionToProduct, RemoveCollection
}
