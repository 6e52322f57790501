/*
 * Builds the product detail screen as one vertically scrolling column of sections, filled from the
 * product data and the UI state model and sending every user action to a callback passed in by the
 * caller. The sections run top to bottom: image pager, optional category banner, details with
 * quantity, size picker, colour variants, advantage areas, explanation, reviews, actions, widgets,
 * combine banners and sustainability image. Flags in uiState decide whether the size, review and
 * notify sections are shown. The function keeps no state of its own beyond a remembered
 * bring-into-view requester and a coroutine scope used by the review section. Advantage-area link
 * clicks are routed here, either to the hosting activity or to onInfoLink.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.ui.product.detail.components.ProductDetailActionsComponent
import com.selroren.app.ui.product.detail.components.ProductDetailCombineWidgetsComponent
import com.selroren.app.ui.product.detail.components.ProductDetailExplanationComponent
import com.selroren.app.ui.product.detail.components.ProductDetailPagerComponent
import com.selroren.app.ui.product.detail.components.ProductDetailReviewComponent
import com.selroren.app.ui.product.detail.components.ProductDetailSizeComponent
import com.selroren.app.ui.product.detail.components.ProductDetailSustainabilityComponent
import com.selroren.app.ui.product.detail.components.ProductDetailVariantsComponent
import com.selroren.app.ui.product.detail.components.ProductDetailWidgetsComponent
import com.selroren.app.ui.product.detail.components.ProductDetailsComponent
import com.selroren.app.ui.product.detail.enums.ProductDetailActionType
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.product.AdvantageAreas
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.warningMessageBackgroundColor
import com.selroren.core.ui.utils.findActivity
import kotlinx.coroutines.launch

/**
 * Stateless entry point: every value shown comes from data, uiState or availableSizes, and every
 * interaction goes out through the lambda parameters, so screen state changes only when the caller
 * passes new arguments.
 */
@Composable
fun StatelessProductDetailScreen(
    data: ProductFullDetailsData,
    uiState: ProductDetailUIStateModel,
    onQuantityChanged: (Int) -> Unit,
    onInfoLink: (String) -> Unit,
    availableSizes: List<ProductSizeData>,
    onSizeSelected: (ProductSizeData?, Boolean) -> Unit,
    onFindMySize: () -> Unit,
    onCombineBannerNavigate: (String) -> Unit,
    onProductDetailAction: (ProductDetailActionType) -> Unit,
    onReviewImageClick: (String) -> Unit,
    onWidgetFavorite: (Boolean, String) -> Unit,
    onPagerActionRouteToWeb: (String) -> Unit,
    onPagerActionAddToCombine: () -> Unit,
    onSeeCombineClick: () -> Unit,
    onPagerActionShare: () -> Unit,
) {
    // Used by the advantage-area click handler to find the hosting activity and to read a
    // localized string resource.
    val context = LocalContext.current
    // Remembered so the same requester survives recomposition; it is attached to the review
    // component and asked to scroll that component into view when it gains focus.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Bound to this composition, so a launched scroll request is cancelled when the screen leaves
    // composition; needed because bringIntoView suspends and the focus callback cannot.
    val coroutineScope = rememberCoroutineScope()

    // Because the Box scrolls vertically, its children get unbounded height, so the Column's
    // fillMaxSize fills only the width and the column wraps its content height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.onPrimary)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty imageUrlList falls back to a one-item list of imageUrl, for example an
            // empty list and a null imageUrl give a single empty string, so the pager never gets
            // an empty list; the combine card shows only when hasEnableCombine is set.
            ProductDetailPagerComponent(
                imagesUrls = data.imageUrlList.ifEmpty { listOf(data.imageUrl.orEmpty()) },
                imageBadges = data.productBadges,
                showCard = uiState.hasEnableCombine,
                onZoomImageClick = onPagerActionRouteToWeb,
                onFirstCardClick = onPagerActionAddToCombine,
                onSeeCombineClick = onSeeCombineClick,
                onThirdyCardClick = onPagerActionShare
            )
            // The banner appears only when a category display name is present. With softWrap off,
            // the text breaks only at newline characters, and overflow is cut with an ellipsis.
            data.mostSelledCategoryDisplayName?.let {
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = warningMessageBackgroundColor
                    )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(6.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = it.uppercase(),
                            modifier = Modifier.align(Alignment.Center),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 2,
                            style = TextStyle(
                                color = TextColorNavyBlue,
                                fontSize = 11.sp,
                                fontFamily = Type.workSansRegular,
                                textAlign = TextAlign.Start,
                            ),
                        )
                    }
                }
            }

            // The review opener passes its string straight to onInfoLink, the same callback used
            // for the help screen route below.
            ProductDetailsComponent(
                data = data,
                productQuantity = uiState.quantity,
                onProductQuantityChange = onQuantityChanged,
                onOpenReviews = { onInfoLink(it) },
            )

            // Animates the size picker in and out whenever showSizeComponent changes, instead of
            // removing it at once.
            AnimatedVisibility(
                visible = uiState.showSizeComponent
            ) {
                // toMutableList hands the picker a fresh copy on each recomposition, so changes
                // the component makes to its list never reach availableSizes.
                ProductDetailSizeComponent(
                    navigateSizeChart = onFindMySize,
                    productSizeData = availableSizes.toMutableList(),
                    onChooseSize = onSizeSelected,
                    sizeSelectedIndex = uiState.selectedSize,
                    showSizeChart = uiState.showFindMySizeButton,
                )
            }

            ProductDetailVariantsComponent(
                list = data.colorOptions
            )

            AdvantageAreas(advantageAreaList = data.advantageAreas) { link ->
                // Installment links open the drawer, the delivery row's link opens the delivery
                // help topic, everything else is handled as a deeplink
                if (link.contains("/getInstallments")) {
                    ((context.findActivity() as? MainActivityActions))?.showInstallmentDrawer()
                } else if (data.advantageAreas.any { it.url == link && it.areaType == ProductDetailsResponse.AdvantageArea.AreaType.DELIVERY_AND_RETURNS }) {
                    // The help route template gets its {title} placeholder replaced with the
                    // localized delivery title. The installment check runs first, so an
                    // installment link on a delivery row still opens the drawer. If the activity
                    // is not a MainActivityActions, the safe cast gives null and the click does
                    // nothing.
                    onInfoLink("product_detail_help_screen/{title}".replace("{title}", context.getString(R.string.help_screen_delivery)))
                } else {
                    ((context.findActivity() as? MainActivityActions))?.handleDeeplink(link)
                }
            }
            val badges = data.selrorenDescriptionBadges
            // Null description, materials and body size become empty strings and null badges
            // become an empty list; careInstructions is passed through unchanged.
            ProductDetailExplanationComponent(
                badges = badges ?: listOf(),
                description = data.productExplanation.orEmpty(),
                materials = data.productMixList.orEmpty(),
                bodySize = data.productBodySize.orEmpty(),
                showCareLink = data.isSutyen,
                careInstructions = data.maintenanceInstructions
            )

            AnimatedVisibility(
                visible = uiState.showReviewComponent
            ) {
                // focusTarget makes the review section focusable so onFocusEvent fires. On focus,
                // the requester asks the enclosing scroll container to scroll the section into
                // view.
                ProductDetailReviewComponent(
                    reviews = data.productCommentList.orEmpty(),
                    summary = data.productFeedbackScore.averageScoreString,
                    onNavigate = { onInfoLink(it) },
                    modifier = Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusEvent {
                            // Focus events also arrive when focus is lost, so only a gain of focus
                            // starts a scroll.
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        }
                        .focusTarget(),
                    onImageClick = onReviewImageClick,
                )
            }

            // Shown or hidden through its own visible flag (showNotifyOnSale) rather than through
            // AnimatedVisibility; each chosen action type goes to onProductDetailAction.
            ProductDetailActionsComponent(
                onAction = {
                    onProductDetailAction(it)
                },
                visible = uiState.showNotifyOnSale,
            )

            // completeTheLookPayload is null when either productDetailData or its
            // productReferences is null; otherwise it is a list copy of the references.
            ProductDetailWidgetsComponent(
                personaWidgetData = uiState.widgets,
                completeTheLookPayload = uiState.productDetailData?.productReferences?.toList(),
                onFavoriteToggle = onWidgetFavorite
            )

            ProductDetailCombineWidgetsComponent(
                list = uiState.banners
            )

            ProductDetailSustainabilityComponent(imageUrl = data.sustainabilityUrl)
            // Adds 100dp of empty scrollable space after the last section.
            Spacer(
                modifier = Modifier
                    .height(100.dp)
            )
        }
    }
}
