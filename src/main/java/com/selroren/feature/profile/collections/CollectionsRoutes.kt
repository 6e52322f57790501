/*
 * Holds the navigation route strings used for the collections flow.
 */
package com.selroren.feature.profile.collections

object CollectionsRoutes {
    const val NavHostRoute = "collections_host"
    const val Route = "collections"
    /**
     * The {collectionId} segment is a path argument the navigation host fills in.
     */
    const val DETAIL_COLLECTION_SCREEN = "detail_collection_screen_route/{collectionId}"
    const val NEW_COLLECTION_SCREEN = "new_collection_screen_route"
    const val BackPressed = "back_pressed"

}
