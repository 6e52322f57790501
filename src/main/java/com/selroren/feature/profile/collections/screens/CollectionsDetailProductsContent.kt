/*
 * Renders a two-column grid of collection products, or a not-found screen when there are none,
 * plus a long-press dialog of quick actions for one product. CollectionsDetailProductsContent
 * passes each non-null product and every callback to CollectionsDetailProductsItem. Each cell
 * shows an image pager with dots, action icons, badges, names, prices and promotion labels. A long
 * press opens ProductFocusPopup, which shares the cell's favourite MutableState and page index.
 * The popup reports navigation, favourites and purchases through the callbacks, and reads the
 * cart-check answer through isSignedIn.
 */
package com.selroren.feature.profile.collections.screens

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.dotsIndicator.DotsIndicator
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.popup.CustomPopUpSameButton
import com.selroren.core.ui.custom.view.product.BasketButton
import com.selroren.core.ui.custom.view.product.badge.BadgeView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.dotsSelectedColor
import com.selroren.core.ui.theme.dotsUnSelectedColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.bounceClick
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent

/**
 * Every callback is forwarded unchanged to each cell, except onBack, which only the not-found
 * screen receives.
 */
@Composable
fun CollectionsDetailProductsContent(
    list: List<ProductsItem?>?,
    onItemAction: (ProductsItem) -> Unit,
    onItemDetailClick: (ProductsItem) -> Unit,
    onBuyWithCartItems: (ProductsItem, QUICK_BUY_TYPE) -> Unit,
    onPopupAction: (Boolean, String, String?) -> Unit,
    onProductClicked: (ProductsItem?) -> Unit,
    isSignedIn: Boolean? = null,
    onAddToCart: () -> Unit,
    onBuyOptionSelected: () -> Unit,
    onClearCart: () -> Unit,
    onItemClick: (ProductsItem) -> Unit,
    onBack: () -> Unit,

    ) {
    // Remembered here, outside the list check, so the grid keeps its scroll position across
    // recompositions.
    val lazyGridState = rememberLazyGridState()
    Column {
        // A null list and an empty list both fall through to the not-found screen.
        if (list != null && list.isNotEmpty()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = lazyGridState,
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // Null entries are skipped, so they take no cell and the following products move
                // up one grid position each.
                list.forEachIndexed { _, productsItem ->
                    productsItem?.let { product ->
                        item {
                            CollectionsDetailProductsItem(
                                item = product,
                                onItemAction = onItemAction,
                                onItemDetailClick = onItemDetailClick,
                                onBuyWithCartItems = onBuyWithCartItems,
                                onPopupAction = onPopupAction,
                                onProductClicked = onProductClicked,
                                isSignedIn = isSignedIn,
                                onAddToCart = onAddToCart,
                                onBuyOptionSelected = onBuyOptionSelected,
                                onClearCart = onClearCart,
                                onItemClick = onItemClick
                            )
                        }
                    }
                }
                // These two trailing spacers take one cell each, so a 16dp row always ends the
                // grid. With 5 products the first spacer fills cell 6 beside product 5, and the
                // second opens row 4. With 4 products both share row 3.
                item { Spacer(modifier = Modifier.height(16.dp)) }
                item { Spacer(modifier = Modifier.height(16.dp)) }
            }
        } else {
            // onBack is handed over so the empty state can leave the screen.
            CollectionDetailNotFoundProductScreen(onBack)
        }
    }
}

/**
 * One grid cell: an image pager with action overlays, then the texts, prices and promotions. A
 * long press opens ProductFocusPopup, which gets this cell's favourite state and current page.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun CollectionsDetailProductsItem(
    item: ProductsItem,
    onItemAction: (ProductsItem) -> Unit,
    onItemDetailClick: (ProductsItem) -> Unit,
    onBuyWithCartItems: (ProductsItem, QUICK_BUY_TYPE) -> Unit,
    onPopupAction: (Boolean, String, String?) -> Unit,
    onProductClicked: (ProductsItem?) -> Unit,
    isSignedIn: Boolean? = null,
    onAddToCart: () -> Unit,
    onBuyOptionSelected: () -> Unit,
    onClearCart: () -> Unit,
    onItemClick: (ProductsItem) -> Unit
) {

    // Read only for the orientation check that sets the end inset of the overlay icons.
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Up to three list images, else the first style image
    val listImages = item.allListImages?.take(3) ?: arrayListOf(
        item.styleData?.firstOrNull()?.media?.url ?: item.styleData?.firstOrNull()?.imageUrl ?: ""
    )
    // Holds the URL of the page last composed by the pager. It is seeded with the first image, or
    // "" when the list is empty.
    val sharedFlag = remember {
        mutableStateOf(listImages.firstOrNull() ?: "")
    }
    // pageCount reads listImages.size, which is 1 with the style fallback. A non-null but empty
    // allListImages gives 0 pages, and then the dots are hidden too.
    val pagerCurrentIndex = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { listImages.size }
    )
    // Set by a long press and cleared by the popup's onDismiss; it decides whether
    // ProductFocusPopup is composed.
    val showBtmSheet = remember { mutableStateOf(false) }
    // Falls back from code to baseProduct to "". For example, a null code with baseProduct "B1"
    // gives "B1". The same key is used for the favourite lookup and passed to the popup.
    val code = item.code ?: item.baseProduct ?: ""
    // Kept nullable because the popup hands it on unchanged to onPopupAction.
    val baseProduct = item.baseProduct
    // Keyed on code and baseProduct, so the lookup runs again only when the cell shows a different
    // product. The same MutableState is given to the popup, so a toggle there is kept here after
    // the popup closes.
    val isFavourite = remember(item.code, item.baseProduct) {
        mutableStateOf(
            FavoritesManager.getInstance().searchFavoriteList(code)
        )
    }
    // index is the page visible now, so the popup opens on the same image the user was looking at.
    if (showBtmSheet.value) {
        ProductFocusPopup(
            item = item,
            index = pagerCurrentIndex.currentPage,
            onDismiss = { showBtmSheet.value = false },
            onItemAction = onItemAction,
            onItemDetailClick = onItemDetailClick,
            onBuyWithCartItems = onBuyWithCartItems,
            onFavouriteBtnAction = isFavourite,
            onClearCart = onClearCart,
            onPopupAction = onPopupAction,
            onProductClicked = onProductClicked,
            isSignedIn = isSignedIn,
            onAddToCart = onAddToCart,
            onBuyOption = onBuyOptionSelected,
            code = code,
            baseProduct = baseProduct
        )
    }
    // A tap opens the product through onItemAction; a long press only raises the flag for the
    // popup.
    Column(modifier = Modifier
        .combinedClickable(
            onLongClick = { showBtmSheet.value = true },
            onClick = { onItemAction(item) }
        )
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column {
                // Each page writes its URL into sharedFlag before drawing it. The URL is passed
                // through editedTheUrl with 825 and 1240.
                HorizontalPager(state = pagerCurrentIndex) { index ->
                    sharedFlag.value = listImages[index] ?: ""
                    SelrorenImageView(
                        ImageDownloaderUtil.editedTheUrl(sharedFlag.value.toString(), 825, 1240) ?: "",
                        Modifier.fillMaxSize()
                    )
                }
            }
            Column(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // With a single image there is nothing to page through, so no dots are drawn.
                if (listImages.size > 1) {
                    DotsIndicator(
                        listImages.size,
                        pagerCurrentIndex.currentPage,
                        dotsSelectedColor,
                        dotsUnSelectedColor,
                        Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                    )
                }
                // Lifts the dots 18dp above the bottom edge of the image.
                Spacer(modifier = Modifier.height(18.dp))
            }
            // matchParentSize lays this row over the pager at the same size, so the icons and
            // badges sit on top of the image.
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .fillMaxSize()
            ) {
                // As the row's only child, its weight gives it the full row width.
                Box(
                    modifier = Modifier
                        .weight(16f)
                        .fillMaxSize()
                ) {
                    // End inset for both icon columns: 10dp in portrait, 25dp in any other
                    // orientation.
                    val modifierToDown =
                        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            10.dp
                        } else {
                            25.dp
                        }
                    // The top-end collection icon; a click anywhere in this column goes to
                    // onItemClick.
                    Column(modifier = Modifier.align(Alignment.TopEnd)
                        .clickable {
                            onItemClick(item)
                        }) {

                        Spacer(modifier = Modifier.height(10.dp))
                        Row {

                            Box(
                                modifier = Modifier
                                    .size(24.dp)
                                    .background(Color.White, RoundedCornerShape(5.dp))
                            ) {
                                // The white 24dp box gives the 18dp icon a rounded backing so it
                                // stays visible on any image.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_collection_filled),
                                    contentDescription = "",
                                    Modifier.size(18.dp).align(Alignment.Center)
                                )
                            }

                            Spacer(modifier = Modifier.width(modifierToDown))

                        }
                    }
                    // The basket column sits at the bottom-end. A click on the column and
                    // BasketButton's own callback both lead to onItemDetailClick.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .clickable {
                                onItemDetailClick(item)
                            },
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        Row {
                            // Gets the same code-then-baseProduct-then-"" key as code above,
                            // together with the variant options or an empty list.
                            BasketButton(
                                item.code ?: item.baseProduct ?: "",
                                item.variantOptions ?: emptyList()
                            ) {
                                onItemDetailClick(item)
                            }
                            Spacer(modifier = Modifier.width(modifierToDown))
                        }

                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    //Large Product Badges
                    if (!item.selrorenBadges.isNullOrEmpty()) {
                        // Drawn last in the Box, so it is painted above the icon columns, at the
                        // Box's default top-start position.
                        BadgeView(item.selrorenBadges)
                    }
                }
            }
        }
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Shown only when there is more than one style. The full style count is the format
            // argument, so 3 styles fill in 3.
            item.styleData?.takeIf { it.size > 1 }?.let { styleList ->
                val extraColorText = stringResource(
                    id = R.string.extra_color_available,
                    styleList.size
                )
                Box(
                    modifier = Modifier.wrapContentWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = extraColorText,
                        maxLines = 1,
                        style = TextStyle(
                            color = searchbar_text_color,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular
                        )
                    )
                }
            }

            Text(
                text = item.webName.toString(),
                maxLines = 2,
                fontSize = 11.sp,
                color = textColorNavyBlue,
                fontFamily = Type.workSansRegular,
                modifier = Modifier.wrapContentWidth(),
                lineHeight = 13.sp
            )
            // Order here sets the reading order: old price, previous price, current price, then
            // discount, at most five per row.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                maxItemsInEachRow = 5
            ) {
                ProductListingProductDetailOldPriceFlowView(item)
                ProductListingProductDetailPreviousPriceFlowView(item)
                ProductListingProductDetailPriceFlowView(item)
                ProductListingProductDetailDiscountFlowView(item)
            }
            ProductListingProductDetailPromotionView(item = item)
        }
    }
}

/**
 * A full-screen dialog with a larger product image and four actions: open product, favourite
 * toggle, quick buy and add to cart. onFavouriteBtnAction is the cell's shared favourite state.
 * isSignedIn carries the cart-check answer, handled both in the effect and in the quick-buy row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductFocusPopup(
    item: ProductsItem,
    index: Int,
    onDismiss: () -> Unit,
    onItemAction: (ProductsItem) -> Unit,
    onItemDetailClick: (ProductsItem) -> Unit,
    onBuyWithCartItems: (ProductsItem, QUICK_BUY_TYPE) -> Unit,
    onFavouriteBtnAction: MutableState<Boolean>,
    onClearCart: () -> Unit,
    onPopupAction: (Boolean, String, String?) -> Unit,
    onProductClicked: (ProductsItem?) -> Unit,
    isSignedIn: Boolean? = null,
    onAddToCart: () -> Unit,
    onBuyOption: () -> Unit,
    code: String,
    baseProduct: String?
) {
    val configuration = LocalConfiguration.current
    // Despite its name, this flag only controls the cart-choice pop-up at the bottom. It starts
    // false each time the dialog enters composition.
    val isFavourite = remember { mutableStateOf(false) }
    // isSignedIn is the answer of the cart check that the quick-buy row starts. This runs in an
    // effect each time the answer changes: true raises the cart-choice pop-up, false closes the
    // popup and buys with the items already in the cart. Both clear the answer through onAddToCart.
    LaunchedEffect(isSignedIn) {
        if (isSignedIn == true) {
            isFavourite.value = true
            onAddToCart()
        } else if (isSignedIn == false) {
            onDismiss()
            onBuyWithCartItems(item, QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
            onAddToCart()
        }
    }
    // The system back action or a tap outside the dialog content both end in onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5f)
        // The transparent Surface fills the dialog, so a tap on any empty area dismisses. The
        // clickable rows and cards inside handle their own taps.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .widthPercent(1f, configuration)
                .clickable { onDismiss() },
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthPercent(0.9f, configuration),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pushes the content down by 10% of the screen height.
                Spacer(modifier = Modifier.heightPercent(0.1f, configuration))

                //Product image
                Card(
                    modifier = Modifier
                        .shadow(2.dp)
                        .widthPercent(0.9f, configuration)
                        .heightPercent(0.58f, configuration),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                ) {
                    // The same top-three rule as the cell, indexed by the page handed in. The
                    // fallback here is the images list's URLs, not styleData as in the cell. An
                    // index past the list gives "".
                    val imageUrl = item.allListImages?.take(3)?.getOrNull(index)
                        ?: item.images?.take(3)?.getOrNull(index)?.url
                        ?: ""
                    // Uses 1100 and 1650 with editedTheUrl, in place of the cell's 825 and 1240.
                    SelrorenImageView(
                        ImageDownloaderUtil.editedTheUrl(imageUrl, 1100, 1650),
                        Modifier.fillMaxWidth()
                    )
                }

                //Quick actions
                Card(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(132.dp)
                        .widthPercent(0.6f, configuration),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    // The four rows share the 132dp card by equal weight, with a divider between
                    // each pair.
                    Column {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .bounceClick()
                                .clickable {
                                    // Closes the dialog before navigating, so it is gone when the
                                    // product screen opens.
                                    onDismiss()
                                    onItemAction(item)
                                }
                        ) {
                            Spacer(modifier = Modifier.width(15.dp))
                            Text(
                                text = stringResource(R.string.go_to_product),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(5f),
                                color = MaterialTheme.colorScheme.tertiary,
                                fontSize = 16.sp,
                                fontFamily = Type.workSansRegular
                            )
                            Image(
                                painter = painterResource(R.drawable.icons_right_arrow),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        HorizontalDivider(modifier = Modifier.fillMaxWidth())
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .clickable {
                                    // A user who is not logged in gets onClearCart and nothing
                                    // toggles. The shown code does not reveal what that callback
                                    // does in this case.
                                    if (UserAccountManager.getInstance().isLogged()) {
                                        // The old value is taken before the flip. If the product
                                        // was a favourite, onProductClicked gets null; if not, it
                                        // gets the item. onPopupAction then gets the new value
                                        // with code and baseProduct.
                                        val wasFavourite = onFavouriteBtnAction.value
                                        onFavouriteBtnAction.value = !onFavouriteBtnAction.value
                                        onProductClicked(if (wasFavourite) null else item)
                                        onPopupAction(onFavouriteBtnAction.value, code, baseProduct)
                                        onDismiss()
                                    } else {
                                        onClearCart()
                                    }
                                }
                        ) {
                            Spacer(modifier = Modifier.width(15.dp))
                            Text(
                                text = stringResource(
                                    if (onFavouriteBtnAction.value) R.string.remove_to_my_favorites
                                    else R.string.add_to_my_favorites
                                ),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(5f),
                                color = MaterialTheme.colorScheme.tertiary,
                                fontSize = 16.sp,
                                fontFamily = Type.workSansRegular
                            )
                            Image(
                                painter = painterResource(
                                    if (onFavouriteBtnAction.value) R.drawable.icons_favorite
                                    else R.drawable.icons_unfavorite
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        HorizontalDivider(modifier = Modifier.fillMaxWidth())
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .bounceClick()
                                .clickable {
                                    // The same branches as the effect above, taken directly if the
                                    // answer is already known. A null answer calls onBuyOption,
                                    // and its result comes back later through isSignedIn to the
                                    // effect.
                                    if (isSignedIn != null) {
                                        if (isSignedIn) {
                                            isFavourite.value = true
                                            onAddToCart()
                                        } else {
                                            onDismiss()
                                            onBuyWithCartItems(item, QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
                                        }
                                    } else {
                                        onBuyOption()
                                    }
                                }
                        ) {
                            Spacer(modifier = Modifier.width(15.dp))
                            Text(
                                text = stringResource(R.string.quick_buy),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(5f),
                                color = MaterialTheme.colorScheme.tertiary,
                                fontSize = 16.sp,
                                fontFamily = Type.workSansRegular
                            )
                            Image(
                                painter = painterResource(R.drawable.ico_lightning),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        HorizontalDivider(modifier = Modifier.fillMaxWidth())
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .bounceClick()
                                .clickable {
                                    // Leads to the same detail callback as the basket button in
                                    // the grid cell, after closing the dialog.
                                    onDismiss()
                                    onItemDetailClick(item)
                                }
                        ) {
                            Spacer(modifier = Modifier.width(15.dp))
                            Text(
                                text = stringResource(R.string.add_to_cart),
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .weight(5f),
                                color = MaterialTheme.colorScheme.tertiary,
                                fontSize = 16.sp,
                                fontFamily = Type.workSansRegular
                            )
                            Image(
                                painter = painterResource(R.drawable.icons_bag),
                                contentDescription = "Add to cart icon",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }

                // Title, question and the two choice labels for the cart-choice pop-up, in the
                // order CustomPopUpSameButton receives them.
                val popUpComponentUIModel = CustomPopUpComponentUIModel(
                    stringResource(R.string.there_are_products_in_your_cart),
                    stringResource(R.string.how_would_you_like_to_purchase_this_item),
                    stringResource(R.string.buy_with_the_items_in_your_cart),
                    stringResource(R.string.clear_my_cart_buy_only_this_item)
                )
                if (isFavourite.value) {
                    // The first lambda only hides the pop-up and resets the answer. The other two
                    // close the dialog and buy, one keeping the cart items and one clearing the
                    // cart. Each also calls onAddToCart and clears the flag, so the same answer
                    // does not raise it again.
                    CustomPopUpSameButton(
                        {
                            isFavourite.value = false
                            onAddToCart()
                        },
                        popUpComponentUIModel,
                        {
                            onDismiss()
                            onBuyWithCartItems(item, QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
                            onAddToCart()
                            isFavourite.value = false
                        },
                        {
                            onDismiss()
                            onBuyWithCartItems(item, QUICK_BUY_TYPE.CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM)
                            onAddToCart()
                            isFavourite.value = false
                        }
                    )
                }
                // Takes the remaining height, so the content stays near the top of the full-size
                // surface.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * If previousPrice is above the current value, the previous price is shown struck through. If not,
 * the plain current price is shown, so the current price always appears once in one of the two
 * forms. With previous 150 and value 120, 150 is struck here and 120 shows in
 * ProductListingProductDetailPriceFlowView.
 */
@Composable
fun ProductListingProductDetailPreviousPriceFlowView(item: ProductsItem) {
    item.price?.let { price ->
        val previousValue = price.previousPrice?.value
        val value = price.value
        // Both values must be present; a missing one takes the plain current-price branch.
        if (previousValue != null && value != null && previousValue > value) {
            val strikeThroughText =
                CustomTextStyle
                    .regularLightGreyMedium
                    .copy(
                        textDecoration = TextDecoration.LineThrough
                    )
            Text(
                text = price.previousPrice?.formattedValue ?: "",
                modifier = Modifier
                    .wrapContentWidth()
                    .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                    .padding(2.dp),
                style = strikeThroughText
            )
        } else {

            Text(
                text = price.formattedValue ?: "",
                fontSize = 12.sp,
                lineHeight = 18.sp,
                color = textColorNavyBlue,
                fontFamily = Type.workSansRegular,
                maxLines = 1,
                modifier = Modifier.wrapContentWidth()
            )
        }
        // Added after either branch, but only when price is non-null.
        Spacer(modifier = Modifier.width(4.dp))

    }
}

/**
 * Shows oldPrice struck through, only when it is above the current value. It can appear beside the
 * struck previous price, since each view checks its own field.
 */
@Composable
fun ProductListingProductDetailOldPriceFlowView(item: ProductsItem) {
    // Null values are ruled out first, so the ?: 0.0 defaults that follow are never used for the
    // comparison.
    item.price?.let { price ->
        if (price.oldPrice?.value != null && price.value != null &&
            (price.oldPrice?.value ?: 0.0) > (price.value?.toDouble() ?: 0.0)
        ) {
            val strikeThroughText =
                CustomTextStyle
                    .regularLightGreyMedium
                    .copy(
                        textDecoration = TextDecoration.LineThrough
                    )
            Text(
                text = price.oldPrice?.formattedValue ?: "",
                style = strikeThroughText,
                modifier = Modifier
                    .wrapContentWidth()
                    .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                    .padding(2.dp)
            )
            // Together these leave a 4dp gap, the same as the other price views.
            Spacer(modifier = Modifier.width(3.dp))
            Spacer(modifier = Modifier.width(1.dp))
        }
    }
}


/**
 * Draws the current price in a highlighted card, under the same previousPrice-above-value
 * condition as the struck previous price. Both sides are truncated with toInt before comparing:
 * 120.9 against 120.1 compares 120 with 120, and no card is drawn.
 */
@Composable
fun ProductListingProductDetailPriceFlowView(item: ProductsItem) {
    if (item.price?.previousPrice != null && item.price?.value != null &&
        (item.price?.previousPrice?.value ?: 0.0).toInt() > (item.price?.value ?: 0).toInt()
    ) {
        Card(
            modifier = Modifier
                .wrapContentWidth(),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults
                .cardColors(
                    containerColor = productPriceBgColor
                ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            )
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.price?.formattedValue.toString(),
                    color = productPriceColor,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular,
                    lineHeight = 14.sp,
                    maxLines = 1
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * Shows at most one discount label. multiPercentWithString wins when the value, oldPrice and that
 * text are all present. Otherwise percentWithString is used when the value, previousPrice and that
 * text are present. Otherwise nothing is drawn.
 */
@Composable
fun ProductListingProductDetailDiscountFlowView(item: ProductsItem) {
    item.price?.takeIf {
        it.value != null && it.oldPrice?.value != null && !it.multiPercentWithString.isNullOrEmpty()
    }?.let { price ->
        Text(
            text = price.multiPercentWithString ?: "",
            modifier = Modifier.wrapContentWidth(),
            color = productPriceColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 18.sp,
            maxLines = 1
        )
    } ?: run {
        // The let above returns Unit, which is not null, so this run is reached only when the
        // first takeIf gives null.
        item.price?.takeIf {
            it.value != null && it.previousPrice?.value != null && !it.percentWithString.isNullOrEmpty()
        }?.let { price ->
            Text(
                text = price.percentWithString ?: "",
                modifier = Modifier.wrapContentWidth(),
                color = productPriceColor,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
                lineHeight = 18.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Stacks up to three labels 4dp apart, each only when its text is non-empty: the cart discount
 * message and the promotion description on filled boxes, then the oversized text in an outlined
 * card. Each is cut to two lines with an ellipsis.
 */
@Composable
fun ProductListingProductDetailPromotionView(item: ProductsItem) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        item.price?.cartDiscountMessage?.takeIf { it.isNotEmpty() }?.let {
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(5.dp))
                    .background(productPriceColor)
                    .wrapContentWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.price?.cartDiscountMessage ?: "",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(4.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
        item.price?.promotionDescription?.takeIf { it.isNotEmpty() }?.let {
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(5.dp))
                    .background(productPriceColor)
                    .wrapContentWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.price?.promotionDescription ?: "",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(4.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Start
                    )
                )

            }
        }
        // This label reverses the colours of the two above it: white background, with the price
        // colour on the border and the text.
        item.overSizedText?.takeIf { it.isNotEmpty() }?.let {
            Card(
                modifier = Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults
                    .cardColors(
                        containerColor = Color.White
                    ),
                border = BorderStroke(width = 1.dp, color = productPriceColor)
            ) {
                Box(
                    modifier = Modifier.padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item.overSizedText ?: "",
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = productPriceColor,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }

    }
}
