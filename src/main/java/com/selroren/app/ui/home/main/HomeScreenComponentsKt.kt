/*
 * Builds the home screen's Compose pieces: a snapping two-row grid of category images, a vertical
 * stack of main banners with buttons, countdowns and product rows, a scrolling promo stripe, the
 * top header bar and product-list widgets. Category and product data come in as lists and are
 * turned into UI. Clicks leave through the caller's callbacks, through the hosting activity cast
 * to MainActivityActions, or through openPDP. Each banner reports an impression only once it is on
 * screen, its media has loaded and it is tall enough, and a per-list set keeps each index from
 * being tracked twice. The stripe text is cut out of an HTML-like string and turned into an
 * AnnotatedString with its styles kept.
 */
package com.selroren.app.ui.home.main

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selroren.app.data.category.CategoryHeaderPageData
import com.selroren.app.data.product.ProductVerticalListData
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.WidgetComponentUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.countDownComponent.CountDownComponent
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreen
import com.selroren.core.ui.theme.Blue0YorkBlue20
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Pink160ThemePink87
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.dividerColor_Opt10
import com.selroren.core.ui.theme.opacityBlackColor
import com.selroren.core.ui.theme.opacityLightBlackColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.style_small
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.app.utils.openPDP
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.user.mapper.toWidgetUIModel

/**
 * Draws a thick divider, the explore-more title and then a horizontal grid fixed at two rows. Its
 * height comes from heightPercent with the given configuration. Flings snap to item edges through
 * the snap behavior built below.
 */
@ExperimentalFoundationApi
@Composable
fun HomeScreenHorizontalGridComponent(
    configuration: Configuration,
    contents: List<CategoryHeaderPageData>,
    onBannerClick: (link: String, bannerTitle: String) -> Unit
) {
    val lazyGridState = rememberLazyGridState()
    // The snap provider is keyed on the grid state, so it is built again only if a different
    // LazyGridState instance is supplied. Without it, the fling would not settle on item
    // boundaries.
    val snapLayoutInfoProvider = remember(lazyGridState) { SnapLayoutInfoProvider(lazyGridState) }
    val snapFlingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(top = 12.dp),
            thickness = 10.dp,
            color = dividerColor_Opt10
        )
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(com.selroren.core.resources.R.string.explore_more),
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        )
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier.heightPercent(1.0f, configuration),
            state = lazyGridState,
            contentPadding = PaddingValues(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = snapFlingBehavior
        ) {
            addHorizontalGridItems(contents, onBannerClick)
        }
    }
}

/**
 * Adds one cell per category. A missing imageUrl becomes an empty string. A click forwards the
 * banner link and title, each falling back to "" when mainBannerData or the field is null.
 */
private fun LazyGridScope.addHorizontalGridItems(
    contents: List<CategoryHeaderPageData>,
    onBannerClick: (link: String, bannerTitle: String) -> Unit
) {
    // Cells are created by index with no explicit key, so each cell's identity follows its
    // position in contents rather than the category itself.
    items(contents.size) { index ->
        val category = contents[index]
        HomeCollectionView(imageUrl = category.imageUrl ?: "") {
            onBannerClick(
                category.mainBannerData?.link ?: "",
                category.mainBannerData?.title ?: ""
            )
        }
    }
}

/**
 * Stacks every category page in a plain Column, so all pages are composed at once, not lazily. It
 * also owns impression de-duplication and places the optional stripe band under the first page.
 */
@ExperimentalFoundationApi
@Composable
fun HomeScreenPagerComponent(
    configuration: Configuration,
    contents: List<CategoryHeaderPageData>,
    topStripeText: String?,
    onBannerClick: (link: String, bannerTitle: String) -> Unit,
    context: Context,
    onBannerReady: (Int) -> Unit = {}
) {
    // Keys already reported as impressions. The set is remembered per contents value, so passing a
    // list that is not equal to the old one starts with an empty set, and every banner can be
    // reported again.
    val trackedImpressions = remember(contents) { mutableSetOf<String>() }
    // Resolves to null when topStripeText is null, is blank, or builds to blank text. A null value
    // means no band is drawn. The text is rebuilt only when topStripeText changes.
    val topStripeBandText = remember(topStripeText) {
        topStripeText
            ?.takeIf { it.isNotBlank() }
            ?.let { buildTopStripeBandText(it).takeIf { annotated -> annotated.text.isNotBlank() } }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        contents.forEachIndexed { index, category ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onMediaReady passes the page index up to onBannerReady. onBannerVisible may be
                // called many times per page, and the set below limits reporting to once per
                // index.
                HomePagerPage(
                    index = index,
                    configuration = configuration,
                    pageContent = category,
                    context = context,
                    onBannerClick = onBannerClick,
                    onMediaReady = { onBannerReady(index) },
                    onBannerVisible = {
                        val impressionKey = "home_banner_${index}"
                        if (trackedImpressions.add(impressionKey)) {
                            // Sends the key, the banner title or "", the media URL, the slot name
                            // and the screen name. The media URL falls back from mediaUrl to
                            // imageUrl to "". Nothing is sent when the tracking instance is null.
                            UserActionTrackingManager.instance?.trackFirebasePromotionImpression(
                                impressionKey,
                                category.mainBannerData?.title.orEmpty(),
                                category.mainBannerData?.mediaUrl ?: category.imageUrl ?: "",
                                "home_main_slider_$index",
                                "home"
                            )
                        }
                    }
                )
                // The band goes only below page 0. With three pages and stripe text, the order is
                // page 0, band, page 1, page 2.
                if (index == 0 && topStripeBandText != null) {
                    TopStripeBand(topStripeBandText)
                }
            }
        }
    }
}

/**
 * Renders one banner with an overlay of countdown, buttons, info text and products aligned to its
 * bottom. Window-position callbacks drive the visibility flags.
 */
@ExperimentalFoundationApi
@Composable
private fun HomePagerPage(
    index: Int,
    configuration: Configuration,
    pageContent: CategoryHeaderPageData,
    context: Context,
    onBannerClick: (link: String, bannerTitle: String) -> Unit,
    onMediaReady: () -> Unit,
    onBannerVisible: () -> Unit
) {
    val density = LocalDensity.current
    // Screen height converted to pixels. It serves as the lower edge of the viewport when the
    // window bounds are compared below.
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
    // Minimum height in pixels, 180dp. A box that has not yet laid out to real size does not count
    // as a visible banner; at density 3 this is 540px.
    val minVisibleHeightPx = with(density) { 180.dp.toPx() }
    // The four flags are remembered without keys, so they live as long as this page stays at its
    // slot in the composition. mediaLoaded and mediaReadyNotified are never reset to false here.
    var isVisibleInViewport by remember { mutableStateOf(false) }
    var mediaLoaded by remember { mutableStateOf(false) }
    var mediaReadyNotified by remember { mutableStateOf(false) }
    var hasValidRenderedHeight by remember { mutableStateOf(false) }
    // Relaunched whenever any of the three flags changes. It calls onBannerVisible every time all
    // three are true after such a change, for example after scrolling out and back. The parent set
    // collapses these repeats.
    LaunchedEffect(isVisibleInViewport, mediaLoaded, hasValidRenderedHeight) {
        if (isVisibleInViewport && mediaLoaded && hasValidRenderedHeight) {
            onBannerVisible()
        }
    }
    // Ensures onMediaReady is called at most once. mediaReadyNotified is set before the callback,
    // so a later relaunch with mediaLoaded still true does nothing.
    LaunchedEffect(mediaLoaded) {
        if (mediaLoaded && !mediaReadyNotified) {
            mediaReadyNotified = true
            onMediaReady()
        }
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInWindow()
            // Visible means any overlap with the window range from 0 to the screen height.
            // Example: with a 2000px screen, bounds from 1900 to 2400 count as visible, while
            // bounds from 2100 to 2600 do not.
            isVisibleInViewport = bounds.bottom > 0f && bounds.top < screenHeightPx
            // Uses the measured height, bottom minus top. A 120dp-tall box fails the 180dp check
            // even when it is on screen.
            hasValidRenderedHeight = (bounds.bottom - bounds.top) >= minVisibleHeightPx
        }) {
        // The last lambda sets mediaLoaded, which both effects above watch. That makes slider
        // media loading the trigger for both readiness and impressions.
        SliderContent(index, pageContent, onBannerClick, { mediaLoaded = true })
        // Declared after the slider inside the Box, so it is drawn over the image and pinned to
        // its bottom center.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reserves countdown space only when a countdown component exists. BannerCountDown can
            // still draw nothing if the date is missing, and the 10dp spacer stays either way.
            if (pageContent.mainBannerData?.countdownComponent != null) {
                BannerCountDown(pageContent)
                Spacer(modifier = Modifier.height(10.dp))
            }
            BannerButtonsRow(
                index = index,
                pageContent = pageContent,
                context = context,
                onBannerClick = onBannerClick,
            )
            pageContent.mainBannerData?.info?.let { BannerInfoText(it) }
            // Both branches end the overlay with the same 10dp gap. The only difference is whether
            // the product row is inserted before it.
            if (pageContent.mainBannerData?.productList.orEmpty().isNotEmpty()) {
                BannerProductsRow(
                    configuration = configuration,
                    pageContent = pageContent,
                    context = context,
                    onBannerClick = onBannerClick
                )
                Spacer(modifier = Modifier.height(10.dp))
            } else {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * Draws nothing when the countdown component is null, its countdownDate is null, or the date is
 * empty. Otherwise it shows the countdown at 60% of the width with 19dp of bottom padding.
 */
@Composable
private fun BannerCountDown(pageContent: CategoryHeaderPageData) {
    val countdown = pageContent.mainBannerData?.countdownComponent ?: return
    val endDate = countdown.countdownDate ?: return
    if (endDate.isNotEmpty()) {
        CountDownComponent(
            Modifier
                .fillMaxWidth(0.6f)
                .padding(bottom = 19.dp),
            countdown,
            false
        )
    }
}

/**
 * Chooses the button layout by count. With 0 buttons it shows the default discover button, with 1
 * it shows a single discover-labelled button using that button's URL, and with 2 or more it shows
 * one button each. The 16dp edge spacers are items too, so the 10dp spacing also falls after them
 * and the first button starts 26dp in.
 */
@Composable
private fun BannerButtonsRow(
    index: Int,
    pageContent: CategoryHeaderPageData,
    context: Context,
    onBannerClick: (link: String, bannerTitle: String) -> Unit
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { Spacer(modifier = Modifier.width(16.dp)) }
        val buttons = pageContent.mainBannerData?.buttons.orEmpty()
        if (buttons.isEmpty()) {
            item { DefaultDiscoverButton(index, pageContent, onBannerClick) }
        } else if (buttons.size == 1) {
            item { SingleBannerButton(index, 0, pageContent, context, onBannerClick) }
        } else {
            items(buttons.size,
                itemContent = { buttonIndex ->
                    MultiBannerButton(
                        index,
                        buttonIndex,
                        pageContent,
                        context,
                        onBannerClick
                    )
                })
        }
        item { Spacer(modifier = Modifier.width(16.dp)) }
    }
}

/**
 * Uses the localized discover label and opens the banner's own link and title. Tracking runs after
 * the click callback.
 */
@Composable
private fun DefaultDiscoverButton(
    index: Int,
    pageContent: CategoryHeaderPageData,
    onBannerClick: (link: String, bannerTitle: String) -> Unit,
) {
    val discoverText = stringResource(id = com.selroren.core.resources.R.string.common_discover)
    HomeBannerButton(text = discoverText, enabled = true) {
        onBannerClick(
            pageContent.mainBannerData?.link ?: "",
            pageContent.mainBannerData?.title ?: ""
        )
        trackBannerClick(index, pageContent)
    }
}

/**
 * Always labels the button with the discover string and ignores the button's own title. The URL
 * comes from the button at buttonIndex, falling back to "" when the button or its URL is missing.
 * The title passed on falls back to a fresh context lookup only if the composed string is empty.
 */
@Composable
private fun SingleBannerButton(
    index: Int,
    buttonIndex: Int,
    pageContent: CategoryHeaderPageData,
    context: Context,
    onBannerClick: (link: String, bannerTitle: String) -> Unit
) {
    val button = pageContent.mainBannerData?.buttons?.getOrNull(buttonIndex)
    val discoverText = stringResource(id = com.selroren.core.resources.R.string.common_discover)
    val buttonUrl = button?.url ?: ""

    HomeBannerButton(text = discoverText, enabled = true) {
        val title = discoverText.ifEmpty {
            context.getString(com.selroren.core.resources.R.string.common_discover)
        }
        onBannerClick(buttonUrl, title)
        trackBannerClick(index, pageContent)
    }
}

/**
 * Needs a non-null button with a non-empty URL and title. Otherwise it falls back to the default
 * discover button, which uses the banner link. Example: a button titled "Sale" with an empty URL
 * renders as the default button.
 */
@Composable
private fun MultiBannerButton(
    index: Int,
    buttonIndex: Int,
    pageContent: CategoryHeaderPageData,
    context: Context,
    onBannerClick: (link: String, bannerTitle: String) -> Unit
) {
    val button = pageContent.mainBannerData?.buttons?.getOrNull(buttonIndex)
    val url = button?.url.orEmpty()
    val discoverText = button?.title.orEmpty()
    if (button == null || url.isEmpty() || discoverText.isEmpty()) {
        DefaultDiscoverButton(index, pageContent, onBannerClick)
        return
    }
    HomeBannerButton(text = discoverText, enabled = true) {
        val title = discoverText.ifEmpty {
            context.getString(com.selroren.core.resources.R.string.common_discover)
        }
        onBannerClick(url, title)
        trackBannerClick(index, pageContent)
    }
}

/**
 * Shows the banner info line in 9sp white centered text over the banner image.
 */
@Composable
private fun BannerInfoText(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 9.sp,
        fontFamily = Type.workSansRegular,
        textAlign = TextAlign.Center
    )
}

/**
 * Shows at most 8 product cards. The view-all card appears only when the total product count is
 * between 3 and 7. Examples: 2 products give 2 cards, 5 give 5 cards plus view-all, and 10 give 8
 * cards with no view-all.
 */
@Composable
private fun BannerProductsRow(
    configuration: Configuration,
    pageContent: CategoryHeaderPageData,
    context: Context,
    onBannerClick: (link: String, bannerTitle: String) -> Unit,
) {
    val products = pageContent.mainBannerData?.productList.orEmpty()
    val totalCount = products.size
    val showViewAll = totalCount in 3..7

    LazyRow {
        item { Spacer(modifier = Modifier.width(16.dp)) }

        val limitedProducts = products.take(8)
        items(limitedProducts.size) { index ->
            BannerProductCard(
                configuration = configuration,
                item = limitedProducts[index],
                context = context
            )
        }

        if (showViewAll) {
            item {
                BannerAllProductsCard(
                    configuration,
                    pageContent,
                    onBannerClick
                )
            }
        }

        item { Spacer(modifier = Modifier.width(16.dp)) }
    }
}

/**
 * Card sized by screen percentages, 28% wide and 24% tall. The image area takes the height left
 * over after the text column through weight. Only the image is clickable, and it opens the product
 * page with the id from resolvePdpProductId.
 */
@Composable
fun BannerProductCard(
    configuration: Configuration,
    item: ProductsItem,
    context: Context
) {
    Card(
        modifier = Modifier
            .widthPercent(0.28f, configuration)
            .heightPercent(0.24f, configuration)
            .padding(horizontal = 5.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 4.dp)
                .clipRoundedCorners(5f)
        ) {
            // The first image URL, or "" when there are no images, is passed through editedTheUrl
            // with fixed size arguments before loading.
            SelrorenImageView(
                ImageDownloaderUtil.editedTheUrl(
                    item.images?.firstOrNull()?.url.orEmpty(),
                    100,
                    1500
                ),
                Modifier
                    .fillMaxSize()
                    .clickable {
                        goToProduct(
                            resolvePdpProductId(item.code, item.baseProduct, true, true),
                            context
                        )
                    }
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 10.dp)
        ) {
            Text(
                text = item.name ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = CustomTextStyle.regularNavyBlueExtraExtraSmall
            )
            Spacer(modifier = Modifier.height(4.dp))
            val price = item.price
            // The struck-through previous price appears only when its value is above 0, and a null
            // value counts as 0. Otherwise an 11dp spacer stands in for that line, so the current
            // price sits at a similar height across cards.
            if ((price?.previousPrice?.value ?: 0.0) > 0.0) {
                Text(
                    text = price?.previousPrice?.formattedValue ?: "",
                    textDecoration = TextDecoration.LineThrough,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CustomTextStyle.regularLightGreyExtraExtraSmall
                )
            } else {
                Spacer(modifier = Modifier.height(11.dp))
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The current formatted price is always shown, and it becomes an empty line when the
            // price or its formatted value is null.
            Text(
                text =  price?.formattedValue ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CustomTextStyle.regularPinkExtraExtraSmall
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Same size as a product card, so it lines up at the end of the row. The whole card opens the
 * banner link and title, each falling back to "".
 */
@Composable
private fun BannerAllProductsCard(
    configuration: Configuration,
    pageContent: CategoryHeaderPageData,
    onBannerClick: (link: String, bannerTitle: String) -> Unit,
) {
    Card(
        modifier = Modifier
            .widthPercent(0.28f, configuration)
            .heightPercent(0.24f, configuration)
            .padding(horizontal = 5.dp)
            .clickable {
                onBannerClick(
                    pageContent.mainBannerData?.link ?: "",
                    pageContent.mainBannerData?.title ?: ""
                )
            },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier = Modifier.size(50.dp),
                painter = painterResource(id = com.selroren.app.R.drawable.ic_view_all),
                tint = Pink160ThemePink87,
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The label is two fixed words joined by a newline, centered, with a 10sp line height
            // so both lines fit the small card.
            Text(
                modifier = Modifier.padding(horizontal = 5.dp),
                text = StringBuilder().append("TÃ¼m").append("\n").append("Kampanyalar").toString(),
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = Blue0YorkBlue20,
                    fontSize = style_small,
                    fontFamily = Type.workSansRegular,
                    lineHeight = 10.sp,
                    letterSpacing = 0.5.sp,
                    lineBreak = LineBreak.Paragraph
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Uses the same key and slot naming as the impression in HomeScreenPagerComponent, so clicks and
 * impressions for index n share "home_banner_n". Nothing is sent when the tracking instance is
 * null.
 */
private fun trackBannerClick(index: Int, pageContent: CategoryHeaderPageData) {
    val tracking = UserActionTrackingManager.instance ?: return
    tracking.trackFirebasePromotionClick(
        "home_banner_$index",
        pageContent.mainBannerData?.title.orEmpty(),
        pageContent.mainBannerData?.mediaUrl ?: pageContent.imageUrl ?: "",
        "home_main_slider_$index",
        "home"
    )
}

/**
 * enabled only selects the look: transparent with a 1dp white border and white text, or a white
 * fill with no border and price-colored text. clickable is attached either way, and every caller
 * in this file passes true.
 */
@Composable
fun HomeBannerButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .clickable { onClick() }
            .height(34.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = if (enabled) Color.Transparent else Color.White),
        border = BorderStroke(if (enabled) 1.dp else 0.dp, Color.White)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = text,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle(
                    color = if (enabled) Color.White else productPriceColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = Type.workSansMedium,
                    letterSpacing = 0.5.sp
                )
            )
        }
    }
}

/**
 * A full-width rounded band that scrolls its single line as a marquee. The marquee has
 * Int.MAX_VALUE iterations, no pause between loops, a 5dp gap and a speed of 70dp per second.
 * Overflow is clipped instead of ellipsized so the text can scroll.
 */
@Composable
private fun TopStripeBand(text: AnnotatedString) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clipRoundedCorners(5f)
            .background(productPriceBgColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = 7.dp)
                .basicMarquee(
                    iterations = Int.MAX_VALUE,
                    repeatDelayMillis = 0,
                    spacing = MarqueeSpacing(5.dp),
                    velocity = 70.dp
                ),
            text = text,
            color = productPriceColor,
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
    }
}

/**
 * Picks text segments in three steps: the inner text of every <a> tag, otherwise of every <span>
 * tag, otherwise the whole trimmed string. Each segment is trimmed, empty ones are dropped, and
 * the rest are parsed as HTML and joined with " · ". A trailing separator is added when there is
 * more than one segment, so the looping marquee also separates the last segment from the first.
 */
private fun buildTopStripeBandText(raw: String): AnnotatedString {
    val trimmedSource = raw.trim()
    if (trimmedSource.isEmpty()) {
        return AnnotatedString("")
    }
    
    // Non-greedy matching with case folding and dot matching newlines. Each tag pair yields its
    // own segment even across lines, and nested markup inside a segment is left for fromHtml to
    // handle.
    val anchorRegex = Regex("<a[^>]*>(.*?)</a>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    val spanRegex = Regex("<span[^>]*>(.*?)</span>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    
    val segments = mutableListOf<String>()
    anchorRegex.findAll(trimmedSource).forEach { match ->
        segments.add(match.groupValues[1])
    }
    // Spans are tried only when no anchor matched, so input holding both keeps the anchors' text
    // and ignores the spans.
    if (segments.isEmpty()) {
        spanRegex.findAll(trimmedSource).forEach { match ->
            segments.add(match.groupValues[1])
        }
    }
    // With no tags at all, the whole string becomes a single segment, so plain text still shows
    // with no separator.
    if (segments.isEmpty()) {
        segments.add(trimmedSource)
    }
    
    // If every segment trims to empty, the result is empty text, and the caller's blank check
    // turns that into no band.
    val sanitizedSegments = segments
        .map { seg -> seg.trim() }
        .filter { it.isNotEmpty() }
    
    // Example: "<a href='x'>Sale</a> <a>New</a>" builds "Sale · New · ". A single anchor "Sale"
    // builds just "Sale".
    return buildAnnotatedString {
        sanitizedSegments.forEachIndexed { index, segment ->
            if (index > 0) append(" \u00B7 ")
            // Each segment is parsed on its own in legacy mode. Its span offsets are relative to
            // the segment, and appending the AnnotatedString shifts them to the right place in the
            // combined text.
            val spanned = HtmlCompat.fromHtml(segment, HtmlCompat.FROM_HTML_MODE_LEGACY)
            append(spannedToAnnotatedString(spanned))
        }
        
        if (sanitizedSegments.size > 1) append(" \u00B7 ")
    }
}

/**
 * Copies the Spanned text as-is and maps supported spans onto the same offsets. Bold and italic,
 * underline, strikethrough, text color and links are carried over, and any other span type is
 * dropped.
 */
private fun spannedToAnnotatedString(spanned: Spanned): AnnotatedString {
    return buildAnnotatedString {
        append(spanned.toString())
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        spans.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // Skips spans that are not attached (negative start) or cover no characters. Such
            // spans would have no effect, and an invalid range would be passed to addStyle.
            if (start >= 0 && end > start) {
                when (span) {
                    is StyleSpan -> {
                        val style = span.style
                        // BOLD_ITALIC turns on both flags. NORMAL adds a SpanStyle whose fields
                        // are all null, so nothing changes.
                        val isItalic = style == Typeface.ITALIC || style == Typeface.BOLD_ITALIC
                        val isBold = style == Typeface.BOLD || style == Typeface.BOLD_ITALIC
                        addStyle(
                            SpanStyle(
                                fontWeight = if (isBold) FontWeight.Bold else null,
                                fontStyle = if (isItalic) FontStyle.Italic else null
                            ),
                            start,
                            end
                        )
                    }
                    is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                    is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                    is URLSpan -> {
                        // The link target is stored under the tag "URL" for any reader of the
                        // string, and an underline is added so the text looks like a link. No
                        // click handling is set up here.
                        addStringAnnotation(tag = "URL", annotation = span.url, start = start, end = end)
                        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    }
                }
            }
        }
    }
}

/**
 * A clickable image tile sized by screen percentages. The image URL is passed through editedTheUrl
 * with fixed size arguments, and the loading view shows progress while it loads.
 */
@Composable
fun HomeCollectionView(imageUrl: String, onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .clickable { onClick() }
            .clipRoundedCorners(5f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SelrorenImageViewWithLoading(
            ImageDownloaderUtil.editedTheUrl(imageUrl, 210, 330),
            Modifier
                .fillMaxWidth()
                .heightPercent(0.6f, configuration)
                .widthPercent(0.6f, configuration)
        )
    }
}

/**
 * The header band takes 20% of the screen height with a dark vertical gradient. It holds the club
 * icon top-left, the logo top-center, and the discounts and search icons top-right. Both right
 * icons align to TopEnd, and their different end paddings, 56dp and 16dp, keep them side by side.
 */
@Composable
fun HomeScreenTopBackGroundComponent(
    configuration: Configuration,
    context: Context,
    categoryCodeDiscount: String?,
    onSearchClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .heightPercent(0.20f, configuration)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        opacityBlackColor,
                        opacityLightBlackColor
                    )
                )
            )
    ) {
        // Hidden when customer service is disabled
        if (!AppInitManager.getInstance().getCustomerServiceDisabled) {
            // Opens the "club-app" landing page through the hosting activity. If the activity does
            // not implement MainActivityActions, the tap does nothing.
            Icon(
                imageVector = ImageVector.vectorResource(id = com.selroren.core.resources.R.drawable.club_logo),
                contentDescription = "",
                modifier = Modifier
                    .align(alignment = Alignment.TopStart)
                    .padding(start = 16.dp, top = 41.dp)
                    .noRippleClick {
                        (context.findActivity() as? MainActivityActions)?.openLandingPage(
                            "club-app",
                            null,
                            true
                        )
                    },
                tint = Color.White
            )
        }
        Icon(
            imageVector = ImageVector.vectorResource(id = com.selroren.core.resources.R.drawable.ic_logo_white),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 36.dp)
                .height(42.dp)
                .width(100.dp),
            tint = Color.White
        )
        // Discounts Icon & Button
        Box(
            modifier = Modifier
                .padding(top = 36.dp, end = 56.dp)
                .size(40.dp)
                .background(Color.Transparent)
                .align(Alignment.TopEnd)
                .noRippleClick {
                    // Normalizes the category code into a "/c/" deeplink. It trims, strips all
                    // leading slashes, then strips one leading "c/". Examples: "/c/sale" becomes
                    // "/c/sale", "//c/x" becomes "/c/x", and "c/c/x" becomes "/c/c/x". A null or
                    // "/" code ends up empty and does not navigate.
                    val categoryCode = categoryCodeDiscount ?: ""
                    var normalized = categoryCode.trim()
                    normalized = Regex("^/+").replace(normalized, "")
                    normalized = Regex("^c/").replace(normalized, "")
                    if (normalized.isNotEmpty()) {
                        (context.findActivity() as? MainActivityActions)
                            ?.handleDeeplink("/c/" + normalized)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = com.selroren.core.resources.R.drawable.ic_discounts),
                    contentDescription = "", modifier = Modifier.size(25.dp), tint = Color.White
                )
            }
        }

        // Search Icon
        Box(
            modifier = Modifier
                .padding(top = 36.dp, end = 16.dp)
                .size(40.dp)
                .background(Color.Transparent)
                .align(Alignment.TopEnd)
                .noRippleClick(onSearchClicked),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = com.selroren.core.resources.R.drawable.dark_icons_search),
                    contentDescription = "", modifier = Modifier.size(20.dp), tint = Color.White
                )
            }
        }
    }
}

/**
 * Renders one widget per product list that has at least one product. Each widget is preceded by a
 * 10dp divider, and lists with no products get no divider either.
 */
@Composable
fun HomeWidgets(
    context: Context,
    productLists: List<ProductVerticalListData>,
    onFavoriteClick: (isFavorite: Boolean, productId: String) -> Unit,
    viewAllWidgetProducts: (url: String, title: String) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        productLists
            .filter { it.productList.isNotEmpty() }
            .forEach { item ->
                HorizontalDivider(
                    modifier = Modifier.padding(top = 12.dp),
                    thickness = 10.dp,
                    color = dividerColor_Opt10,
                )
                HomeWidgetItem(context, item, onFavoriteClick, viewAllWidgetProducts)
            }
    }
}

/**
 * Maps the list to the stateless widget model and wires each widget callback. Navigation goes to
 * openPDP, add-to-cart goes to the activity, and both recommendation tracking calls receive the
 * list's urlLink and title. The view-all link is shown only when urlLink is not empty.
 */
@Composable
private fun HomeWidgetItem(
    context: Context,
    verticalListData: ProductVerticalListData,
    onFavoriteClick: (isFavorite: Boolean, productId: String) -> Unit,
    viewAllWidgetProducts: (url: String, title: String) -> Unit
) {
    val widgetData = WidgetComponentUIModel(
        verticalListData.title,
        verticalListData.productList.map { it.toWidgetUIModel() },
        verticalListData.urlLink
    )
    // Login state is read each time this item composes, and it decides whether the widget asks for
    // login through onLoginRequired.
    val isUserLogged = UserAccountManager.getInstance().isLogged()
    val hasCustomUrl = !verticalListData.urlLink.isNullOrEmpty()
    // onRetry forwards to viewAllWidgetProducts only when urlLink is not empty. onLoginRequired
    // ignores its arguments and launches the user check with default arguments.
    CreateStateLessWidgetScreen(
        model = widgetData,
        onRetry = {
            val url = verticalListData.urlLink
            if (!url.isNullOrEmpty()) viewAllWidgetProducts(url, verticalListData.title)
        },
        onItemClicked = { productId -> goToProduct(productId, context) },
        onItemClickedWithModel = { product ->
            if (product.productCode.isNotBlank()) {
                // The select-item event is sent only for a non-blank product code. Navigation
                // happens separately through onItemClicked.
                UserActionTrackingManager.instance?.trackFirebaseRecommendationSelectItem(
                    product,
                    verticalListData.urlLink,
                    verticalListData.title
                )
            }
        },
        favoriteClicked = { isFavorite, productId -> onFavoriteClick(isFavorite, productId) },
        onAddToCart = { productId -> addToCartFromWidget(context, productId) },
        isLoggedIn = isUserLogged,
        onLoginRequired = { _, _ -> context.launchCheckUser(CheckUserNavArgs()) },
        onVisibleProductsChanged = { products ->
            UserActionTrackingManager.instance?.trackFirebaseRecommendationImpression(
                products,
                verticalListData.urlLink,
                verticalListData.title
            )
        },
        showAllLink = hasCustomUrl
    )
}

// MARK: - Navigation Helpers

private fun goToProduct(productId: String, context: Context) {
    // Delegates product navigation to openPDP on the given context.
    context.openPDP(productId)
}

/**
 * Add-to-cart goes through the hosting activity. If the context's activity does not implement
 * MainActivityActions, the tap is ignored.
 */
private fun addToCartFromWidget(context: Context, widgetProductId: String) {
    (context.findActivity() as? MainActivityActions)?.addToCartButtonClicked(widgetProductId)
}
