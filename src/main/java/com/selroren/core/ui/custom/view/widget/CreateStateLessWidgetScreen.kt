/*
 * Draws a white column with a title row and a horizontally scrolling row of product cards, and
 * passes card taps, favorite toggles, basket taps and login prompts to the caller's callbacks. The
 * column's window position feeds the inViewport state. A snapshotFlow combines that state with the
 * row's visible item indices to report newly seen products. A remembered set of product codes
 * keeps each code from being reported twice while that set lives. A separate effect jumps the row
 * back to its first item whenever resetScrollKey takes a new non-null value.
 */
package com.selroren.core.ui.custom.view.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui.WidgetComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Horizontal product widget with a title, an optional "all products" link and visible-product reporting. */
@Composable
fun CreateStateLessWidgetScreen(
  model: WidgetComponentUIModel,
  onRetry: () -> Unit = {},
  onItemClicked: (productCode: String) -> Unit,
  onItemClickedWithModel: ((WidgetComponentProductUIModel) -> Unit)? = null,
  favoriteClicked: (Boolean, productCode: String) -> Unit,
  favoriteClickedWithModel: ((Boolean, WidgetComponentProductUIModel) -> Unit)? = null,
  onAddToCart: (productCode: String) -> Unit,
  isLoggedIn: Boolean,
  onLoginRequired: ((productCode: String, addToCartAfterLogin: Boolean) -> Unit)? = null,
  onFavoriteAnalytics: ((WidgetComponentProductUIModel) -> Unit)? = null,
  onVisibleProductsChanged: ((List<WidgetComponentProductUIModel>) -> Unit)? = null,
  showAllLink: Boolean = false,
  resetScrollKey: Any? = null,
) {
  // Window bounds are in pixels, so the screen height is converted to match; for example, 800dp at
  // density 2.5 gives 2000px.
  val screenHeightPx = with(LocalDensity.current) {
    LocalConfiguration.current.screenHeightDp.dp.toPx()
  }

  // Held as Compose state so that the snapshotFlow below reads it and emits again when positioning
  // flips it.
  var inViewport by remember { mutableStateOf(false) }
  // A null product list is treated as empty, which skips both effects and leaves the row without
  // items.
  val widgetProducts = model.widgetProducts.orEmpty()
  val listState = rememberLazyListState()
  // A new widgetId or widgetTitle gives a fresh empty set, so that widget's products are reported
  // again. A changed list under the same identity keeps the set, so codes already sent stay
  // suppressed.
  val sentProductIds = remember(model.widgetId, model.widgetTitle) { mutableSetOf<String>() }

  Column(
    modifier = Modifier
      .background(Color.White)
      .onGloballyPositioned {
        // The widget counts as on screen while any part of it lies within the screen height.
        val bounds = it.boundsInWindow()
        // For example, top -50 and bottom 120 still counts as on screen. A top equal to
        // screenHeightPx does not.
        inViewport = bounds.bottom > 0f && bounds.top < screenHeightPx
      },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      Modifier.fillMaxWidth().background(Color.White),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = model.widgetTitle,
        modifier = Modifier
          .padding(
            start = 16.dp,
            top = 16.dp,
            end = 0.dp,
            bottom = 16.dp
          ),
        fontFamily = Type.workSansRegular,
        style = TextStyle(
          color = Color(0xFF29335C),
          fontSize = 12.sp
        )
      )

      // The "all products" text is tappable only while shown, and a tap calls onRetry.
      AnimatedVisibility(visible = showAllLink) {
        Text(
          stringResource(R.string.all_products),
          Modifier
            .padding(
              start = 0.dp,
              top = 16.dp,
              end = 16.dp,
              bottom = 16.dp
            )
            .clickable { onRetry() },
          fontFamily = Type.workSansRegular,
          style = TextStyle(
            color = productPriceColor,
            fontSize = 12.sp
          )
        )
      }
    }

    // This also runs on first composition, but a null key or an empty list skips it. Each new
    // non-null key restarts the effect and jumps to index 0 without animation.
    LaunchedEffect(resetScrollKey) {
      if (resetScrollKey != null && widgetProducts.isNotEmpty()) {
        listState.scrollToItem(0)
      }
    }

    // Reports each product once, the first time it is visible while the widget is on screen.
    LaunchedEffect(widgetProducts, listState, onVisibleProductsChanged) {
      // A new callback instance restarts collection. Codes already in sentProductIds are still
      // filtered out afterwards.
      if (onVisibleProductsChanged == null || widgetProducts.isEmpty()) return@LaunchedEffect

      // Reading both values inside the block makes the flow emit when either the widget's
      // on-screen state or the set of visible items changes.
      snapshotFlow {
        val order = inViewport
        val indices = listState.layoutInfo.visibleItemsInfo.map { it.index }
        order to indices
      }
        .map { (inViewport, indices) ->
          if (!inViewport) emptyList() else indices.mapNotNull { index -> widgetProducts.getOrNull(index) }
        }
        .distinctUntilChanged()
        .collectLatest { visibleProducts ->
          val newProducts = visibleProducts
            .filter { product -> product.productCode.isNotBlank() && sentProductIds.add(product.productCode) }
          // The filter records codes as a side effect, and blank codes are never recorded or sent.
          // For example, if A and B are visible and A was already sent, only B is passed on. Going
          // off screen yields an empty list, so the same indices emit again on return, but the set
          // drops them.
          if (newProducts.isNotEmpty()) {
            onVisibleProductsChanged(newProducts)
          }
        }
    }

    LazyRow(
      state = listState,
      contentPadding = PaddingValues(start = 16.dp, bottom = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {

      if (widgetProducts.isNotEmpty()) {
        // Items are keyed by productCode, and a null entry falls back to its position.
        itemsIndexed(
          items = widgetProducts,
          key = { index, product -> product?.productCode ?: index },
        ) { _, product ->
          WidgetItem(
            model = product,
            onFavoriteChanged = { fav, code -> favoriteClicked(fav, code) },
            onFavoriteWithModel = favoriteClickedWithModel,
            onImageClick = {
              if (product != null) {
                // The model callback runs before the code callback, and a tap on a null product
                // does nothing.
                onItemClickedWithModel?.invoke(product)
                onItemClicked(product.productCode)
              }
            },
            onBasketClick = onAddToCart,
            isLoginRequired = isLoggedIn,
            onLoginFavoriteClick = onLoginRequired,
            onModelClick = onFavoriteAnalytics,
          )
        }
      }
    }
  }
}
