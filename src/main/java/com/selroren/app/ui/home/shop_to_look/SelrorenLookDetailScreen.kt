/*
 * Shows the full-screen detail of one look, picked by `code`, by asking the view model to load it
 * and then drawing a media card, the influencer handle and a grid of product cards, three to a
 * row, inside a single LazyColumn item. A back icon, a back-to-top button, a loading dialog and an
 * error pop-up are layered over the list in the same Box. Everything drawn comes from the view
 * model's uiState, and the screen reports back only through loadDetail, dismissErrorMessage,
 * getFrontUrl and onBackClick. When opened from a deeplink, an error closes the screen instead of
 * showing the pop-up.
 */
package com.selroren.app.ui.home.shop_to_look

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent
import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.noRippleClick
import kotlinx.coroutines.launch

@Composable
fun SelrorenLookDetailScreen(
    code: String,
    viewModel: SelrorenLookViewModel = hiltViewModel(),
    openedFromDeeplink: Boolean = false,
    onBackClick: () -> Unit,
) {

    // Collection runs only while the lifecycle is at least STARTED, so state changes made while
    // the screen is in the background are picked up when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val detail = uiState.detail
    val context: Context = LocalContext.current

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Wrapping the check in derivedStateOf means readers are invalidated only when the Boolean
    // flips, not on every scrolled pixel.
    val showBackToTop by remember {
        derivedStateOf {
            // The list has only one item, so the index stays 0 and the offset decides. At offset 0
            // the button is hidden, and after scrolling 1px the offset is 1 and it shows.
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }

    val configuration = LocalConfiguration.current

    // Keyed on `code`, so the load runs once per code and runs again only if a different code is
    // passed, not on every recomposition.
    LaunchedEffect(code) {
        viewModel.loadDetail(code)
    }

    // This re-runs whenever the message or the deeplink flag changes. The message is cleared
    // before leaving so that the same error is not seen again while this screen is still composed.
    LaunchedEffect(uiState.errorMessage, openedFromDeeplink) {
        if (openedFromDeeplink && !uiState.errorMessage.isNullOrBlank()) {
            viewModel.dismissErrorMessage()
            onBackClick()
        }
    }

    // System back goes through the same callback as the back icon, so both exits behave the same.
    BackHandler {
        onBackClick()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // While `detail` is null this item draws nothing, and only the overlays below are
            // visible.
            item {
                if (detail != null) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The detail fields are copied into a Slide so the card can draw them.
                        // With aspectRatio 0.647 a 360dp-wide card is about 556dp tall.
                        SelrorenLookMediaCard(
                            CMSShopToLookSliderComponent.Slide(
                                code = detail.code,
                                combinePreviousPrice = detail.combinePreviousPrice,
                                combinePrice = detail.combinePrice,
                                image = detail.image,
                                influencerName = detail.influencerName,
                                mediaType = detail.mediaType,
                                thumbnailUrl = detail.thumbnailUrl,
                                videoUrl = detail.videoUrl,
                                productList = detail.productList
                            ),
                            false,
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 0.dp)
                                .aspectRatio(0.647f),
                            viewModel.getFrontUrl(),
                            {}
                        )
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The background image sits under the Column in the same Box. With
                            // ContentScale.Crop it fills the area and crops whatever overflows.
                            Image(
                                painter = painterResource(R.drawable.bg_look_detail),
                                contentDescription = "background image",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A null influencer name renders as a bare "@".
                                Text(
                                    text = "@${detail.influencerName ?: ""}",
                                    style = CustomTextStyle.regularNavyBlueLarge.copy(
                                        fontFamily = Type.workSansNormal
                                    ),
                                    modifier = Modifier
                                )
                                // Ürün grid: satır başına 3 ürün, scrollable değil
                                val products = detail.productList.orEmpty()
                                // chunked(3) splits 7 products into rows of 3, 3 and 1. An empty
                                // or null list produces no rows.
                                products.chunked(3).forEach { rowProducts ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth()
                                            .heightPercent(0.27f, configuration),
                                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        rowProducts.forEach { item ->
                                            SelrorenLookProductCard(
                                                item,
                                                Modifier
                                                    .widthPercent(0.28f, configuration)
                                                    .heightPercent(0.27f, configuration),
                                                {
                                                    // The product code is preferred and baseProduct is
                                                    // the fallback.
                                                    val productCode = item.code ?: item.baseProduct
                                                    // A null or blank code makes the tap do nothing. The
                                                    // safe cast also does nothing if the hosting
                                                    // activity does not implement MainActivityActions.
                                                    if (!productCode.isNullOrBlank()) {
                                                        (context.findActivity() as? MainActivityActions)
                                                            ?.openProductDetail(productCode)
                                                    }
                                                }
                                            )
                                        }
                                        // Only a one-card row gets this weighted Spacer, which
                                        // takes up the remaining width. A two-card row gets none.
                                        if (rowProducts.size == 1) Spacer(Modifier.weight(1f))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // It is declared after the LazyColumn, so it draws on top of the scrolling content.
        // statusBarsPadding keeps it below the status bar.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_back_circle),
            contentDescription = stringResource(R.string.back_icon),
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 16.dp)
                .size(24.dp)
                .shadow(50.dp, shape = CircleShape, clip = false)
                .noRippleClick(onBackClick)
                .align(Alignment.TopStart)
        )

        // The button is only composed while the list is scrolled away from the top.
        if (showBackToTop) {
            ListResetButton {
                coroutineScope.launch {
                    // Scrolling to item 0 brings the offset back to zero, which turns
                    // showBackToTop false and removes the button.
                    listState.animateScrollToItem(0)
                }
            }
        }

        // The dialog stays in place for as long as the view model reports the detail as loading.
        if (uiState.isDetailLoading) {
            LoadingDialog()
        }

        // Deeplink'ten açıldığında popup gösterilmez
        val errorMsg = uiState.errorMessage
        // This test uses isNullOrEmpty while the deeplink effect uses isNullOrBlank. In normal
        // mode a whitespace-only message still opens the pop-up, but in deeplink mode it does not
        // close the screen.
        if (!openedFromDeeplink && !errorMsg.isNullOrEmpty()) {
            CustomPopUp(
                {
                    // The error is cleared before going back, so the pop-up is not redrawn if the
                    // screen stays composed.
                    viewModel.dismissErrorMessage()
                    onBackClick()
                },
                CustomPopUpComponentUIModel(
                    stringResource(R.string.common_error_title),
                    uiState.errorMessage.toString(),
                    stringResource(R.string.common_ok),
                ),
            )
        }

    }
}
