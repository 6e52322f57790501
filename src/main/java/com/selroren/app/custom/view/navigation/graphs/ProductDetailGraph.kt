/*
 * Registers a nested product detail navigation graph under a host route that carries the product
 * id, a sticky code and optional block parameters, starting at the detail page with reviews, stock
 * search, size guide, help and zoomed image screens as children. Child screens navigate through
 * one shared handler. The passed-in view model is shared by the detail, reviews, size guide and
 * zoom screens, so they read the same product state, while the detail page also receives its own
 * Hilt view model.
 */
package com.selroren.app.custom.view.navigation.graphs

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selroren.app.ui.more.screens.help.HelpDetailScreen
import com.selroren.app.ui.product.detail.ProductDetailScreen
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreen
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreen
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreen
import com.selroren.app.ui.product.detail.screens.zoom_image.ProductDetailZoomImageScreen
import com.selroren.app.utils.TemporaryImageStore

fun NavGraphBuilder.productDetailGraph(
    navController: NavController,
    productId: String,
    onCloseClick: () -> Unit,
    viewModel: ProductDetailViewModel,
    resultProductToPlp: (String, String) -> Unit,
    openCollection: (String) -> Unit
) {
    // "back_pressed" pops the current screen; any other value is a route to open
    val handleNav: (String) -> Unit = { route ->
        if (route == "back_pressed") {
            navController.popBackStack()
        } else {
            // restoreState asks the navigator to bring back any state that was saved for the
            // target destination when it was earlier popped with state saving.
            navController.navigate(route) { restoreState = true }
        }
    }
    navigation(
        startDestination = "product_detail",
        route = "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"
    ) {
        composable(route = "product_detail") {
            // The Hilt view model is scoped to this back stack entry, unlike the shared viewModel
            // argument, and each route callback goes through handleNav.
            ProductDetailScreen(
                hiltViewModel(),
                onCloseClick,
                { handleNav(it) },
                { handleNav(it) },
                { handleNav(it) },
                viewModel,
                { handleNav(it) },
                { handleNav(it) },
                openCollection
            )
        }
        composable(route = "product_detail_reviews") {
            ProductDetailReviewsScreen(
                viewModel,
                handleNav
            )
        }
        composable(route = "product_detail_search_screen") {
            SearchProductStockScreen(productId, handleNav)
        }
        composable(route = "product_detail_size_image") {
            // The state is read once, when this destination composes, so a later change to the
            // detail data is not picked up here.
            val detailData = viewModel.uiState.value.productDetailData
            // This falls back to the view model's own product id while the detail data is not yet
            // loaded or has no code.
            val sizeGuideProductId = detailData?.code ?: viewModel.productId
            StaticSizeGuideScreen(
                productCode = sizeGuideProductId,
                onPressed = handleNav,
                onPressedWithValue = { sizeGuide, format ->
                    navController.popBackStack("product_detail", inclusive = false)
                    resultProductToPlp(sizeGuide, format)
                },
                onInitLoadFailed = { error ->
                    viewModel.showFindMySizeError(error)
                    navController.popBackStack()
                }
            )
        }
        composable(
            route = "product_detail_help_screen/{title}",
            arguments = listOf(navArgument("title") { type = NavType.StringType })
        ) {
            HelpDetailScreen(handleNav)
        }
        composable(
            route = "product_detail_zoom_image/{page}/{justOneImage}",
            arguments = listOf(
                navArgument("page") { type = NavType.StringType },
                navArgument("justOneImage") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = "none"
                }
            )
        ) { entry ->
            val page = entry.arguments?.getString("page")
            // The argument is a lookup key into TemporaryImageStore, not an image URL.
            var justOneImageKey = entry.arguments?.getString("justOneImage")
            val justOneImageUrl: String? = if (justOneImageKey == null) null else {
                // The "none" default means no single image was requested. For example, the route
                // "product_detail_zoom_image/2/none" gives page 2 and a null URL.
                if (justOneImageKey == "none") justOneImageKey = null
                justOneImageKey?.let { TemporaryImageStore.getImage(it) }
            }
            val pageInt = page?.let { Integer.parseInt(it) }
            // If the page argument is missing, nothing is drawn for this destination.
            if (pageInt != null) {
                ProductDetailZoomImageScreen(viewModel, justOneImageUrl, pageInt, handleNav)
            }
        }
    }
}
