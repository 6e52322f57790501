/*
 * Renders a product size guide driven by StaticSizeGuideViewModel: it loads data for productCode,
 * preloads every guide image with Coil, and reports a failed first load to the caller. Once
 * loading ends, a lazy list shows a header image, the category tabs and the content for the
 * selected tab, while a close button and a loading dialog are layered on top. State flows one way
 * from the view model's uiState into the composables. User actions go back to view model methods
 * such as selectCategory, updateMeasurement, onPrimaryAction and retry, or out through onPressed
 * and onPressedWithValue.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.Coil
import coil.request.ImageRequest
import com.selroren.app.ui.product.detail.screens.static_guide.contents.MeasurementGuideContent
import com.selroren.app.ui.product.detail.screens.static_guide.contents.PantyHoseSizeContent
import com.selroren.app.ui.product.detail.screens.static_guide.contents.StaticGuideRemoteImageContent
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.md_theme_light_tertiary
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.noRippleClick

// Divider item separating sections of the size guide list.
val sizeGuideDividerItem: LazyListScope.() -> Unit = {
    item {
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(
            thickness = 10.dp,
            color = transparentGrayBackgroundColor
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * The view model defaults to a Hilt-provided instance, and onInitLoadFailed defaults to a no-op,
 * so callers may ignore load failures.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StaticSizeGuideScreen(
    productCode: String,
    staticSizeGuideViewModel: StaticSizeGuideViewModel = hiltViewModel(),
    onPressed: (tag: String) -> Unit,
    onPressedWithValue: (tag: String, value: String) -> Unit,
    onInitLoadFailed: (message: String?) -> Unit = {}
) {
    val uiState by staticSizeGuideViewModel.uiState.collectAsStateWithLifecycle()
    // Wrapping the callback lets the failure effect below call the caller's latest lambda without
    // restarting when a new lambda arrives on recomposition.
    val currentOnInitLoadFailed by rememberUpdatedState(onInitLoadFailed)
    val context = LocalContext.current

    // Keyed on productCode, so load runs on first composition and again only when the product
    // changes, not on every recomposition.
    LaunchedEffect(productCode) {
        staticSizeGuideViewModel.load(productCode)
    }

    // Preload every guide image so tab switches show them without delay
    LaunchedEffect(uiState.headerImageUrl, uiState.tabs) {
        // Gathers the header image, each tab's static image and every measurement step's bottom
        // media, skipping null entries.
        val imageUrls = mutableListOf<String>()
        uiState.headerImageUrl?.let { imageUrls += it }
        uiState.tabs.forEach { tab ->
            tab.staticImageUrl?.let { imageUrls += it }
            tab.measurements.forEach { step ->
                step.bottomMediaUrl?.let { imageUrls += it }
            }
        }
        // distinct means a URL shared by several tabs is enqueued once, and each request uses that
        // URL string as both its memory and disk cache key.
        imageUrls
            .distinct()
            .forEach { url ->
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .memoryCacheKey(url)
                    .diskCacheKey(url)
                    .build()
                // The request is enqueued without observing its result; the whole effect reruns
                // whenever the header URL or the tab list changes.
                Coil.imageLoader(context).enqueue(request)
            }
    }

    LaunchedEffect(uiState.isLoading, uiState.errorMessage, uiState.tabs) {
        // This fires only when loading has finished, no tabs exist and an error is set; for
        // example, isLoading false, no tabs and errorMessage "timeout" pass "timeout" to the
        // callback, while an error alongside loaded tabs is not reported here.
        if (uiState.isLoading.not() && uiState.tabs.isEmpty() && uiState.errorMessage != null) {
            currentOnInitLoadFailed(uiState.errorMessage)
        }
    }

    // Logging only; it runs when the selected code or the tab list changes, and it records both
    // the code and the tab it resolves to.
    LaunchedEffect(uiState.selectedTabCode, uiState.tabs) {
        val selectedTabCode = uiState.selectedTabCode
        val selectedTab = uiState.selectedTab?.code
        val tabs = uiState.tabs.joinToString { it.code }

        Logger.d("StaticGuideScreen render selectedTabCode=$selectedTabCode selectedTab=$selectedTab tabs=$tabs")
    }

    // The box stacks three layers: the list, the close button at the top end, and the loading
    // dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.onPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        // The list is not composed at all while loading, and the loading dialog covers the screen
        // instead.
        if (uiState.isLoading.not()) {
            LazyColumn {
                item {
                    // A non-blank remote header wins; the bundled drawable appears only when there
                    // is no header and an error is set, otherwise the item is empty. The elvis
                    // fallback to an empty string only satisfies the type, since blank values are
                    // already excluded.
                    if (uiState.headerImageUrl.isNullOrBlank().not()) {
                        SelrorenImageViewWithLoading(
                            imageUrl = uiState.headerImageUrl ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            scale = ContentScale.FillWidth
                        )
                    } else if (uiState.errorMessage != null) {
                        Image(
                            painter = painterResource(com.selroren.core.resources.R.drawable.beden_hero_mobile),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
                item {
                    if (uiState.tabs.isNotEmpty()) {
                        // At most three tabs share a row, so five tabs take at least two rows, and
                        // narrow screens can wrap them earlier.
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            maxItemsInEachRow = 3
                        ) {
                            // The tab cards are emitted straight into the FlowRow, so each card is
                            // laid out as a separate flow item; a click passes the tab code to
                            // selectCategory.
                            StaticSizeGuideTabs(
                                tabs = uiState.tabs,
                                selectedTabCode = uiState.selectedTabCode,
                                onTabClick = staticSizeGuideViewModel::selectCategory
                            )
                        }
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item {
                    // Uses the same condition as the failure callback: with an error and no tabs,
                    // the item returns early and draws nothing.
                    if (uiState.errorMessage != null && uiState.tabs.isEmpty()) return@item
                    SizeSelectionContent(
                        uiState = uiState,
                        model = staticSizeGuideViewModel,
                        onPressedWithValue = onPressedWithValue
                    )
                }
            }
        }

        // The close button stays below the status bar, and its zIndex of 10 keeps it above the
        // list; its unclipped circular shadow extends past its 56dp bounds. A tap reports the tag
        // "back_pressed" through onPressed.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(end = 8.dp)
                .shadow(elevation = 50.dp, shape = CircleShape, clip = false)
                .size(56.dp)
                .zIndex(10f)
                .noRippleClick {
                    onPressed("back_pressed")
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(com.selroren.core.resources.R.drawable.ico_close_bg_circle_white),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }

        // The dialog stays visible during both the first load and a measurement calculation.
        LoadingDialog(
            showing = uiState.isLoading || uiState.isCalculating
        )
    }
}

/**
 * Picks the body for the selected tab in a fixed order: measurement steps first, then the local
 * pantyhose content, then a remote static image, and finally an error with retry. When the state
 * has no selected tab or no tab state, nothing is drawn. Measurement events are forwarded to the
 * view model, and the show-products action sends its tag with the tab name as the value.
 */
@Composable
private fun SizeSelectionContent(
    uiState: StaticSizeGuideUiState,
    model: StaticSizeGuideViewModel,
    onPressedWithValue: (tag: String, value: String) -> Unit
) {
    val selectedTab = uiState.selectedTab ?: return
    val selectedTabState = uiState.selectedTabState ?: return
    if (selectedTab.hasMeasurements) {
        MeasurementGuideContent(
            selectedProductCategoryCode = selectedTab.code,
            tabState = selectedTabState,
            measurements = selectedTab.measurements,
            isSubmitting = uiState.isCalculating,
            onValueChange = { stepName, value ->
                model.updateMeasurement(stepName, value)
            },
            onNextClick = {
                model.onPrimaryAction()
            },
            onPreviousClick = {
                model.goToPreviousStep()
            },
            onRestartClick = {
                model.restartCurrentTab()
            },
            onShowProductsClick = { tag ->
                onPressedWithValue(tag, selectedTab.name)
            }
        )
    } else if (selectedTab.localStaticContent == LocalStaticContent.PANTYHOSE) {
        PantyHoseSizeContent()
    } else if (selectedTab.staticImageUrl.isNullOrBlank().not()) {
        StaticGuideRemoteImageContent(selectedTab.staticImageUrl)
    } else {
        // This is reached when a tab has no measurements, no local content and a blank or null
        // image URL; tapping the text calls retry.
        StaticGuideErrorContent(
            errorMessage = stringResource(com.selroren.core.resources.R.string.error_something_wrong),
            onRetry = {
                model.retry()
            }
        )
    }
}

/**
 * Shows a centred, tappable error line; the whole text acts as the retry target, without a ripple.
 */
@Composable
private fun StaticGuideErrorContent(
    errorMessage: String,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = errorMessage.ifBlank {
                stringResource(com.selroren.core.resources.R.string.error_something_wrong)
            },
            modifier = Modifier.noRippleClick(onRetry),
            color = md_theme_light_tertiary,
            fontSize = 13.sp,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Emits one card per tab into the caller's layout. A card counts as selected when its code equals
 * selectedTabCode, so a null code selects none. Selected cards get a 1dp border, the selected
 * container colour and price-coloured text. Unselected cards get a zero-width border, the grey
 * container and tertiary text.
 */
@Composable
private fun StaticSizeGuideTabs(
    tabs: List<FindMySizeTabUiModel>,
    selectedTabCode: String?,
    onTabClick: (String) -> Unit
) {
    tabs.forEach { tab ->
        val isSelected = selectedTabCode == tab.code
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .noRippleClick {
                    onTabClick(tab.code)
                },
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(
                width = if (isSelected) 1.dp else 0.dp,
                color = if (isSelected) {
                    productPriceColor
                } else {
                    transparentGrayBackgroundColor
                }
            ),
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) {
                    quickFilterSelectedContainer
                } else {
                    transparentGrayBackgroundColor
                }
            )
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The name is limited to one line, so a name too long for the available width is
                // cut off instead of wrapping.
                Text(
                    text = tab.name,
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                    color = if (isSelected) {
                        productPriceColor
                    } else {
                        md_theme_light_tertiary
                    },
                    fontSize = 11.sp,
                    lineHeight = 14.sp,
                    fontFamily = Type.workSansRegular,
                    maxLines = 1
                )
            }
        }
    }
}
