/*
 * Route strings for category navigation; the sub-category route takes categoryId and subCategoryId
 * as path arguments.
 */
package com.selroren.app.ui.home.category.routes

object CategoryListingRoutes {
    const val CategoryListingNavHost = "categoryMainHost"
    const val CategoryListScreen = "category"
    const val CategorySubListScreen = "sub_category/{categoryId}/{subCategoryId}"
    const val BackPressed = "back_pressed"

}
