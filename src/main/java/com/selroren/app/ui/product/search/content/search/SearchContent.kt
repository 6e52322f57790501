/*
 * Builds the search landing screen in Compose. SearchContent stacks four sections in one
 * vertically scrolling column: barcode, voice and store shortcuts; a strip of past search
 * keywords; a strip of popular category cards; and product widgets. Searches, shortcuts and
 * favorite toggles are passed out through callbacks. Opening a product, login checks and
 * add-to-cart go straight through the context, either via the private helpers or the hosting
 * activity's MainActivityActions. Past keywords come from SearchOperationsManager, popular cards
 * from AppInitManager's categoriesMenu, and login state from UserAccountManager, all read during
 * composition.
 */
package com.selroren.app.ui.product.search.content.search

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.data.product.ProductVerticalListData
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.search.SearchActionType
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.WidgetComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.text.CustomClickableTextCard
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreen
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.plp.manager.SearchOperationsManager
import com.selroren.feature.plp.utils.openPdpById
import com.selroren.feature.user.mapper.toWidgetUIModel

@Composable
fun PastSearches(onSearchClicked: (String) -> Unit) {
  val context = LocalContext.current
  // Storage is read here on every recomposition, and once more inside remember below, but only the
  // first composition's result seeds the state.
  val hasPastSearches = SearchOperationsManager.getLatestSearchKeywords(context) != null
  // remember has no keys, so the list keeps its first value across recompositions. Keywords stored
  // later are not shown until this composable leaves and re-enters composition.
  val pastSearches =
      remember {
        mutableStateOf(
            if (hasPastSearches) {
              SearchOperationsManager.getLatestSearchKeywords(context)!!.toList()
            } else {
              emptyList()
            }
        )
      }
  // The section animates out when the list becomes empty, for example right after the clear-all
  // tap below.
  AnimatedVisibility(
      pastSearches.value.isNotEmpty()
  ) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      CustomHorizontalDivider()
      Row(
          modifier = Modifier.fillMaxWidth().padding(top = 6.dp).background(Color.White),
          horizontalArrangement = Arrangement.Absolute.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
            text = stringResource(R.string.past_searches),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            fontFamily = Type.workSansRegular,
            style = TextStyle(color = Color(0xFF29335C), fontSize = 12.sp),
        )
        // This second label works as the clear-all button for the whole history.
        Text(
            text = stringResource(R.string.delivery_address_delete_button),
            modifier =
                Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp).clickable {
                  // Tüm geçmişi temizle
                  SearchOperationsManager.removeAllStoredKeywords(context)
                  // Emptying the local state is what hides the section. Clearing storage alone
                  // would not, because storage is not read again while this state exists.
                  pastSearches.value = emptyList()
                },
            fontFamily = Type.workSansRegular,
            style = TextStyle(color = ProductPriceColor, fontSize = 12.sp),
        )
      }
      LazyRow(
          contentPadding = PaddingValues(start = 16.dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp)
      ) {
        // Each card passes its own keyword text to onSearchClicked.
        items(pastSearches.value) { search ->
          CustomClickableTextCard(search) { onSearchClicked(search) }
        }
      }
    }
  }
}

@Composable
fun PopularSearches(onClick: (String) -> Unit) {
  val popularSearchesTabs = AppInitManager.getInstance().categoriesMenu
  // A null or empty menu skips the whole section, divider included, with no animation.
  if (!popularSearchesTabs.isNullOrEmpty()) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      CustomHorizontalDivider()
      Row(
          modifier = Modifier.fillMaxWidth().padding(top = 6.dp).background(Color.White),
          horizontalArrangement = Arrangement.Absolute.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
            text = stringResource(R.string.popular_searches),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            fontFamily = Type.workSansRegular,
            style = TextStyle(color = Color(0xFF29335C), fontSize = 12.sp),
        )
      }
      LazyRow(
          contentPadding = PaddingValues(start = 16.dp),
          horizontalArrangement = Arrangement.spacedBy(6.dp)
      ) {
        // Only the sub banners of the first category tab are shown
        val subBanners = popularSearchesTabs?.get(0)?.subBanners ?: emptyList()
        // The card title is the visible text, and the categoryId string is what onClick receives.
        items(subBanners) { card ->
          CustomClickableTextCard(card.title.toString()) {
            onClick.invoke(card.categoryId.toString())
          }
        }
      }
    }
  }
}

@Composable
fun SearchActionComponent(onAction: (SearchActionType) -> Unit) {
  // The three shortcuts spread across the width in the order barcode, voice, stores, and each maps
  // to one SearchActionType.
  Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
  ) {
    SearchOptionsItem(
        text = stringResource(R.string.search_with_barcode),
        vector = ImageVector.vectorResource(R.drawable.ic_barcode_new),
        onClick = { onAction(SearchActionType.BARCODE) }
    )
    SearchOptionsItem(
        text = stringResource(R.string.search_with_voice),
        vector = ImageVector.vectorResource(R.drawable.ic_voice_new),
        onClick = { onAction(SearchActionType.VOICE) }
    )
    SearchOptionsItem(
        text = stringResource(R.string.search_store_text),
        vector = ImageVector.vectorResource(R.drawable.ic_stores),
        onClick = {
          onAction(SearchActionType.STORES)
        }
    )
  }
}

@Composable
fun SearchContent(
    onSearchClicked: (String) -> Unit,
    onPopularSearchClicked: (String, String) -> Unit,
    onAction: (SearchActionType) -> Unit,
    onWidgetFavoriteToggled: (isFavorite: Boolean, productId: String, showToast: Boolean) -> Unit,
    favorites: List<FavoriteData>,
    verticalList: List<ProductVerticalListData>
) {
  // Padding comes before background, so the 24dp top gap stays outside the coloured area. The
  // horizontal LazyRows inside scroll independently of this vertical scroll.
  Column(
      modifier =
          Modifier
              .fillMaxSize()
              .padding(top = 24.dp)
              .background(MaterialTheme.colorScheme.onPrimary)
              .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    SearchActionComponent(onAction)
    PastSearches(onSearchClicked)
    // Popular taps forward the categoryId as the first argument, and the second argument is always
    // an empty string.
    PopularSearches { onPopularSearchClicked(it, "") }

    // Widgets come last, below the keyword strips, inside the same scroll.
    WidgetsComponent(
        onWidgetFavoriteToggled = onWidgetFavoriteToggled,
        favorites = favorites,
        verticalList = verticalList
    )
  }
}

@Composable
fun SearchOptionsItem(text: String, vector: ImageVector, onClick: () -> Unit) {
  // The whole icon-and-label column is one tap target, with no ripple shown.
  Column(
      verticalArrangement = Arrangement.spacedBy(6.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.noRippleClick { onClick() }
  ) {
    Icon(
        imageVector = vector,
        contentDescription = "",
        modifier = Modifier.size(20.dp),
        tint = TextColorNavyBlue
    )
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = CustomTextStyle.regularNavyBlueMedium
    )
  }
}

@Composable
fun WidgetsComponent(
    onWidgetFavoriteToggled: (isFavorite: Boolean, productId: String, showToast: Boolean) -> Unit,
    favorites: List<FavoriteData>,
    verticalList: List<ProductVerticalListData>
) {
  val context = LocalContext.current

  Column(
      modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    // Lists keep their input order. Only lists that have products and whose title matches the
    // literal in the when branch are drawn. Any other title produces nothing, because the when has
    // no else branch.
    verticalList.forEach { list ->
      if (list.productList.isNotEmpty()) {
        when (list.title) {
          "Trend Ürünler" -> {
            CustomHorizontalDivider()
            // Product taps open the product page, and add-to-cart is forwarded to the hosting
            // activity only if it implements MainActivityActions; otherwise the tap does nothing.
            CreateStateLessWidgetScreen(
                model = WidgetComponentUIModel(
                    widgetTitle = list.title,
                    widgetProducts = list.productList.map { it.toWidgetUIModel() }
                ),
                onRetry = {},
                onItemClicked = { goToProduct(it, context) },
                favoriteClicked = { isFavorite, productId ->
                  if (UserAccountManager.getInstance().isLogged) {
                    // The trend widget passes showToast as false, while the favorites widget below
                    // passes true.
                    onWidgetFavoriteToggled(isFavorite, productId, false)
                  } else {
                    // For a guest, a favorite tap goes to the login check instead of toggling.
                    goToLogin(context)
                  }
                },
                onAddToCart = { productId ->
                  (context.findActivity() as? MainActivityActions)?.addToCartButtonClicked(
                      productId
                  )
                },
                isLoggedIn = UserAccountManager.getInstance().isLogged,
                onLoginRequired = { _, _ -> goToLogin(context) },
                showAllLink = false
            )
          }
        }

      }
    }

    // The favorites widget appears only when the user is logged in and has at least one favorite.
    // An empty favorites list hides it even when logged in.
    if (UserAccountManager.getInstance().isLogged && favorites.isNotEmpty()) {
      CustomHorizontalDivider()
      // The widget title is the literal string here rather than a string resource. onRetry opens
      // the full favorites screen, and showAllLink is true only for this widget.
      CreateStateLessWidgetScreen(
          model = WidgetComponentUIModel(
              widgetTitle = "Favorilerim",
              widgetProducts = favorites.map { it.toWidgetUIModel() }
          ),
          onRetry = {
            (context.findActivity() as? MainActivityActions)?.openFavoritesScreen()
          },
          onItemClicked = { goToProduct(it, context) },
          favoriteClicked = { isFavorite, productId ->
            onWidgetFavoriteToggled(isFavorite, productId, true)
          },
          onAddToCart = { productId ->
            (context.findActivity() as? MainActivityActions)?.addToCartButtonClicked(productId)
          },
          isLoggedIn = UserAccountManager.getInstance().isLogged,
          onLoginRequired = { _, _ -> goToLogin(context) },
          showAllLink = true
      )
    }

  }
}

/**
 * Called with default CheckUserNavArgs from guest favorite taps and from the widgets'
 * onLoginRequired callbacks.
 */
private fun goToLogin(context: Context) {
  context.launchCheckUser(CheckUserNavArgs())
}

/**
 * Takes the productId first so it fits the onItemClicked lambdas, then passes arguments to
 * openPdpById with the context first.
 */
private fun goToProduct(productId: String, context: Context) {
  openPdpById(context, productId)
}
