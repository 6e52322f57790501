/*
 * Renders up to two product recommendation rows on the product detail screen: a "complete the
 * look" row built from a list of product references, then a persona row built from a widget model,
 * each preceded by a divider. Both rows wire the same kinds of callbacks to private helpers in
 * this file. These helpers open a product, add it to the cart through the hosting activity, and
 * send selection and impression analytics under a fixed section name. They also log and forward
 * favorite toggles to the caller, and launch the user check when a row asks for login.
 */
package com.selroren.app.ui.product.detail.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreen
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.app.utils.openPDP
import com.selroren.feature.user.mapper.mapWidgetResponseToComponentModel
import com.selroren.feature.user.mapper.mapWidgetUIModelToComponentModel

/**
 * One tag shared by both favorite dispatch helpers, so logs from either row can be filtered
 * together.
 */
private const val PDP_WIDGET_FAVORITE_DEBUG_TAG = "PDP_WIDGET_FAVORITE_DEBUG"

/**
 * A null or empty completeTheLookPayload drops that row, and a null personaWidgetData drops the
 * persona row; with both absent only the padded, empty column is emitted. onFavoriteToggle
 * receives the favorite state and product id exactly as either row reports them.
 */
@Composable
fun ProductDetailWidgetsComponent(
    personaWidgetData: WidgetUIModel?,
    completeTheLookPayload: List<ProductDetailsResponse.ProductReference>?,
    onFavoriteToggle: (isFavorite: Boolean, productId: String) -> Unit
) {
    // Captured during composition because the plain helper functions called from click callbacks
    // need a Context to navigate and to reach the activity.
    val context = LocalContext.current
    // Resolved once and used twice: as the row title in the mapped model and as the title attached
    // to this row's analytics events.
    val completeTheLookText = stringResource(R.string.complete_the_look)

    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Complete the Look Widget
        completeTheLookPayload?.let { list ->
            if (list.isNotEmpty()) {
                // Emitted only inside the non-empty check, so an empty list leaves no stray
                // separator.
                CustomHorizontalDivider()
                // isLoggedIn is read from the account manager while composing rather than
                // observed, so the row sees whatever login state held at the last recomposition.
                CreateStateLessWidgetScreen(
                    model = mapWidgetResponseToComponentModel(list, completeTheLookText),
                    onItemClicked = { productId -> openCompleteTheLookProduct(context, productId) },
                    onAddToCart = { productId -> addCompleteTheLookProductToCart(context, productId) },
                    onItemClickedWithModel = { product -> trackCompleteTheLookProductSelected(completeTheLookText, product) },
                    favoriteClicked = { isFavorite, productId ->
                        dispatchCompleteTheLookFavoriteToggle(completeTheLookText, onFavoriteToggle, isFavorite, productId)
                    },
                    onVisibleProductsChanged = { products -> trackCompleteTheLookImpression(completeTheLookText, products) },
                    onRetry = ::noOpCompleteTheLook,
                    isLoggedIn = UserAccountManager.getInstance().isLogged(),
                    onLoginRequired = { productId, isFavorite ->
                        launchCheckUserFromCompleteTheLook(context, productId, isFavorite)
                    }
                )
            }
        }

        // 2. Persona Widget
        personaWidgetData?.let { model ->
            CustomHorizontalDivider()
            // The persona model is captured by each callback, so tracking and favorite logging use
            // this model's title.
            CreateStateLessWidgetScreen(
                model = mapWidgetUIModelToComponentModel(model),
                onItemClicked = { productId -> openPersonaProduct(context, productId) },
                onAddToCart = { productId -> addPersonaProductToCart(context, productId) },
                onItemClickedWithModel = { product -> trackPersonaProductSelected(model, product) },
                favoriteClicked = { isFavorite, productId ->
                    dispatchPersonaFavoriteToggle(model, onFavoriteToggle, isFavorite, productId)
                },
                onVisibleProductsChanged = { products -> trackPersonaImpression(model, products) },
                onRetry = ::noOpPersonaWidget,
                isLoggedIn = UserAccountManager.getInstance().isLogged(),
                onLoginRequired = { productId, isFavorite ->
                    launchCheckUserFromPersonaWidget(context, productId, isFavorite)
                }
            )
        }
    }
}

/**
 * Passed as onRetry for the complete-the-look row; a retry request has no effect.
 */
private fun noOpCompleteTheLook() {
}

private fun addCompleteTheLookProductToCart(context: Context, productId: String) {
    // If no activity is found, or it does not implement MainActivityActions, the add-to-cart tap
    // is dropped without feedback.
    context.findActivity()?.let { activity -> (activity as? MainActivityActions)?.addToCartButtonClicked(productId) }
}

private fun trackCompleteTheLookProductSelected(widgetTitle: String, product: WidgetComponentProductUIModel) {
    // Products with a blank code send no selection event; impressions below have no such filter.
    if (product.productCode.isNotBlank())
        UserActionTrackingManager.getInstance()?.trackFirebaseRecommendationSelectItem(
            product,
            "pdp_complete_the_look",
            widgetTitle
        )
}

private fun dispatchCompleteTheLookFavoriteToggle(
    widgetTitle: String,
    onFavoriteToggle: (isFavorite: Boolean, productId: String) -> Unit,
    isFavorite: Boolean,
    productId: String
) {
    // The source=backend marker separates these entries from the persona row's source=persona
    // entries under the same tag.
    Logger.d(
        PDP_WIDGET_FAVORITE_DEBUG_TAG,
        "widget_favorite_dispatch source=backend title=$widgetTitle productId=$productId currentIsFavorite=$isFavorite"
    )
    // The current state is forwarded unchanged; deciding the new favorite value is left to the
    // caller.
    onFavoriteToggle(isFavorite, productId)
}

private fun openCompleteTheLookProduct(context: Context, productId: String) {
    context.goToProduct(productId, "")
}

private fun launchCheckUserFromCompleteTheLook(context: Context, productId: String, isFavorite: Boolean) {
    context.launchCheckUser(CheckUserNavArgs())
}

private fun trackCompleteTheLookImpression(widgetTitle: String, products: List<WidgetComponentProductUIModel>) {
    // Each change in visible products sends one impression call for the whole list, tagged with
    // this row's section name and localized title.
    UserActionTrackingManager.getInstance()?.trackFirebaseRecommendationImpression(
        products,
        "pdp_complete_the_look",
        widgetTitle
    )
}

private fun noOpPersonaWidget() {
}

private fun trackPersonaProductSelected(personaWidget: WidgetUIModel?, product: WidgetComponentProductUIModel) {
    if (product.productCode.isNotBlank()) {
        // Section name matching the one used for persona impressions, so selections and
        // impressions can be grouped together.
        val sectionName = "pdp_persona_widget"
        UserActionTrackingManager.getInstance()?.trackFirebaseRecommendationSelectItem(
            product,
            sectionName,
            personaWidget?.title ?: "PDP Widget"
        )
    }
}

private fun dispatchPersonaFavoriteToggle(
    personaWidget: WidgetUIModel?,
    onFavoriteToggle: (isFavorite: Boolean, productId: String) -> Unit,
    isFavorite: Boolean,
    productId: String
) {
    Logger.d(
        PDP_WIDGET_FAVORITE_DEBUG_TAG,
        "widget_favorite_dispatch source=persona title=${personaWidget?.title} productId=$productId currentIsFavorite=$isFavorite"
    )
    // Same forwarding as the complete-the-look path; only the logged source and title differ.
    onFavoriteToggle(isFavorite, productId)
}

private fun openPersonaProduct(context: Context, productId: String) {
    context.goToProduct(productId, "")
}

private fun launchCheckUserFromPersonaWidget(context: Context, productId: String, isFavorite: Boolean) {
    context.launchCheckUser(CheckUserNavArgs())
}

private fun addPersonaProductToCart(context: Context, productId: String) {
    // Same activity lookup as the complete-the-look cart helper; a missing or non-matching
    // activity drops the tap.
    context.findActivity()?.let { activity -> (activity as? MainActivityActions)?.addToCartButtonClicked(productId) }
}

private fun Context.goToProduct(productId: String, blockId: String) {
    // Blank ids return early, so tapping a product without an id opens nothing from either row.
    if (productId.isBlank()) return
    openPDP(productId)
}

/**
 * Uses the same "PDP Widget" fallback title as persona selections, so both event kinds share one
 * title when the model has none.
 */
private fun trackPersonaImpression(personaWidget: WidgetUIModel?, products: List<WidgetComponentProductUIModel>) {
    UserActionTrackingManager.getInstance()?.trackFirebaseRecommendationImpression(
        products,
        "pdp_persona_widget",
        personaWidget?.title ?: "PDP Widget"
    )
}
