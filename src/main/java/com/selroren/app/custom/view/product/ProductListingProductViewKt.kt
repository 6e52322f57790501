package com.selroren.app.custom.view.product

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.selroren.app.BuildConfig
import com.selroren.app.R
import com.selroren.app.managers.CollectionsManager
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent

private const val PLP_VISIBILITY_DEBUG_TAG = "PLP_VISIBILITY_DEBUG"

/**
 * Full-screen product popup showing one media item, brand, name, price, reviews, collection, a
 * width-fitted row of sizes and the allowed action buttons. All navigation and cart changes go
 * through the callbacks; isVisible and collectionId are written from here.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ProductFocusPopup(
    product: SearchProductResponse.Product,
    index: Int,
    onDismiss: () -> Unit,
    onViewDetails: (SearchProductResponse.Product) -> Unit,
    onShare: (SearchProductResponse.Product) -> Unit,
    onAddToCart: (product: SearchProductResponse.Product, buyType: QUICK_BUY_TYPE) -> Unit,
    onProductEvent: (SearchProductResponse.Product, String) -> Unit,
    onProductSecondaryEvent: (SearchProductResponse.Product, String) -> Unit,
    isVisible: MutableState<Boolean>,
    collectionId: MutableState<String>,
    onConfirm: () -> Unit,
    isAddToBagConfirmed: Boolean? = null,
    onAddToBag: () -> Unit,
    onSheetDismiss: () -> Unit
) {
    val localConfiguration = LocalConfiguration.current
    // This is remembered, so the sheet's open state survives recompositions of the popup.
    var showSheet = remember { mutableStateOf(false) }
    // This tri-state flag drives the add-to-bag flow. Null does nothing. True opens the size sheet
    // and reports through onAddToBag. False closes the popup and adds straight to the cart with
    // BUY_WITH_ITEMS_IN_YOUR_CART. The check runs during composition, so it fires again on each
    // recomposition while the flag keeps its value.
    if (isAddToBagConfirmed == true) {
        showSheet.value = true
        onAddToBag()
    } else if (isAddToBagConfirmed == false) {
        onDismiss()
        onAddToCart(product, QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
        onAddToBag()
    }
    // A new CollectionsManager is created on every composition, and the shared collectionId is
    // overwritten with this product's id each time.
    val collectionManager = CollectionsManager()
    collectionId.value = collectionManager.getCollectionId(product.code)
    Dialog(
        onDismissRequest = onDismiss
    ) {
        val view = LocalView.current
        // The cast only holds while this content sits directly in a Compose Dialog window; any
        // other parent throws ClassCastException. The window is dimmed to half opacity behind the
        // popup.
        val dialogWindowProvider = view.parent as DialogWindowProvider
        dialogWindowProvider.window.setDimAmount(0.5f)
        // This transparent full-screen surface turns any tap that a child does not consume into
        // onDismiss, including taps in the empty space around the cards.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onDismiss() },
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthPercent(0.9f, localConfiguration),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 10% spacers above and below, the 58% media card and the 176 dp details card
                // together set the popup's vertical layout.
                Spacer(modifier = Modifier.heightPercent(0.1f, localConfiguration))
                //Image Area
                Card(
                    modifier = Modifier
                        .shadow(2.dp)
                        .fillMaxWidth()
                        .heightPercent(0.58f, localConfiguration),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    )
                ) {
                    // The index is applied to at most the first three images, so it must be 0..2
                    // and also below the list size, or get throws. A null image list gives an
                    // empty URL.
                    val imageUrl =
                        product.allListImages?.take(3)?.get(index) ?: ""
                    // The regex check below runs on this edited URL, not on the raw image URL.
                    val editedTheUrl = ImageDownloaderUtil.editedTheUrl(
                        imageUrl,
                        1100,
                        1650
                    )
                    // The extension must end the URL, optionally followed by a query string, so
                    // "clip.mp4?w=1" counts as video but "clip.mp4/x" does not. The match is
                    // case-sensitive, so ".MP4" is treated as an image. The test runs on the
                    // edited URL, so the edit must keep the extension.
                    val isVideo =
                        editedTheUrl.contains(Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$")); // Regex for video formats
                    if (isVideo) {
                        val editedVideoUrl = ImageDownloaderUtil.editedTheUrl(
                            editedTheUrl,
                            1100,
                            1650
                        );
                        // The video gets a fixed width-to-height ratio, while the image is left to
                        // size itself inside the card.
                        ComposeVideoView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(0.6653226f),
                            videoUrl = editedVideoUrl
                        )
                    } else {
                        SelrorenImageView(
                            editedTheUrl, modifier = Modifier,
                        )
                    }
                }
                //Product Details
                Card(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(176.dp)
                        .widthPercent(0.6f, localConfiguration),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    // This reads the same configuration as the outer value and shadows it inside
                    // the details card.
                    val localConfiguration = LocalConfiguration.current
                    Column(
                        modifier = Modifier
                            .widthPercent(0.9f, localConfiguration)
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            //Brand Section
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Column(
                                    modifier = Modifier
                                        .widthPercent(0.7f, localConfiguration),
                                    horizontalAlignment = Alignment.Start,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight(),
                                        verticalAlignment = Alignment.Top,
                                        horizontalArrangement = Arrangement.Start
                                    ) {
                                        // A build whose FEATURE_SET is "ftest" reads the brand's
                                        // FTEST image and may pass null. Other builds take the
                                        // first data URL, fall back to "" when anything along the
                                        // chain is null, and throw if datas is an empty list.
                                        ProductImage(
                                            image = if (BuildConfig.FEATURE_SET == "ftest")
                                                product.brand?.images?.FTEST
                                            else
                                                product.brand?.images?.datas?.get(0)?.url ?: "",
                                            modifier = Modifier
                                                .widthPercent(0.25f, localConfiguration),
                                            contentDescription = "Product Image",
                                            shimmerEffectNeeded = true,
                                            shouldCenterCrop = false
                                        )
                                        Text(
                                            text = product.brand?.name ?: "",
                                            modifier = Modifier
                                                .padding(start = 4.dp)
                                                .widthPercent(0.45f, localConfiguration),
                                            fontSize = 8.sp,
                                            lineHeight = 12.sp,
                                            fontFamily = RarLightFontFamily,
                                            color = Color(0xFF1D1D1D),
                                            fontWeight = FontWeight.Normal,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                    Text(
                                        text = product.name ?: "",
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        fontSize = 10.sp,
                                        lineHeight = 14.sp,
                                        fontFamily = RarMediumFontFamily,
                                        color = Color(0xFF1D1D1D),
                                        fontWeight = FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis
                                    )

                                }
                                // Discount Flag
                                if (isAvailableDiscountPercentage(product)) {
                                    // The discount badge is built only when
                                    // isAvailableDiscountPercentage allows it for this product.
                                    val discountText = getDiscountText(product.discountPercentage)
                                    Card(
                                        modifier = Modifier
                                            .widthPercent(0.19f, localConfiguration),
                                        shape = RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 6.dp,
                                            bottomStart = 6.dp,
                                            bottomEnd = 0.dp
                                        ),
                                        colors = CardDefaults.cardColors(
                                            containerColor = colorResource(R.color.dark_grey),
                                            contentColor = colorResource(R.color.white)
                                        ),
                                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                                        border = BorderStroke(1.dp, colorResource(R.color.quantum_black_100))
                                    ) {
                                        Text(
                                            discountText,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 6.dp, vertical = 4.dp),
                                            fontSize = 10.sp,
                                            lineHeight = 21.sp,
                                            color = Color(0xFFFFFFFF),
                                            textAlign = TextAlign.Right,
                                            fontFamily = RarExtraBoldFontFamily,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                            }
                            //Reviews
                            if (!product.allTullaExp?.trim().isNullOrEmpty()) {
                                // The reviews block is skipped when the text is null, empty or
                                // only whitespace.
                                Spacer(modifier = Modifier.height(4.dp))
                                ReviewsView(isPLPProductCard = false, product.allTullaExp)
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            //Product price
                            SelrorenComposeTextView(
                                text = getPriceInformation(product, localConfiguration),
                                modifier = Modifier,
                                textColor = if (product.campaignPrice?.isNotEmpty() == true) colorResource(R.color.magenta) else colorResource(
                                    R.color.black
                                ),
                                size = 10.sp,
                                lineHeight = 12.sp,
                                alignment = Alignment.Start,
                                textAlign = rarLightTextAlign(),
                                font = FontFamily.Default,
                                size2 = 10.sp
                            )
                            // Both the "Collection" label and its value appear only for a
                            // non-null, non-empty collection.
                            if (getCollection()?.isNotEmpty() == true) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .widthPercent(0.65f, localConfiguration),
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    SelrorenComposeTextView(
                                        "Collection",
                                        modifier = Modifier,
                                        textColor = Color(0xFF8F8F8F),
                                        size = 8.sp,
                                        lineHeight = 12.sp,
                                        alignment = Alignment.Start,
                                        textAlign = rarMediumTextAlign(),
                                        font = FontFamily.SansSerif,
                                        size2 = 8.sp
                                    )
                                    Text(
                                        text = "*",
                                        fontSize = 8.sp,
                                        lineHeight = 12.sp,
                                        fontFamily = RarMediumFontFamily,
                                        color = colorResource(R.color.cerisePink),
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                SelrorenComposeTextView(
                                    getCollection(),
                                    modifier = Modifier
                                        .widthPercent(0.7f, localConfiguration),
                                    textColor = Color(0xFF8F8F8F),
                                    size = 8.sp,
                                    lineHeight = 12.sp,
                                    alignment = Alignment.Start,
                                    textAlign = rarMediumTextAlign(),
                                    font = FontFamily.SansSerif,
                                    size2 = 8.sp
                                )
                            }
                            // The sizes block appears only for a non-null, non-empty size list.
                            if (product.sizes != null && product.sizes.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(4.dp))
                                // The full list of sizes is kept here, while only the part that
                                // fits goes into rowSizesList.
                                val sizesList = getAllSizes(product.sizes)
                                // The row list is remembered across recompositions instead of
                                // being rebuilt from scratch.
                                var rowSizesList = remember { mutableStateListOf<SizeData>() }
                                var initSizes = false
                                // The first size is always placed without a width check, so a
                                // non-empty size list always shows at least one button.
                                for (size in sizesList) {
                                    if (!initSizes) {
                                        initSizes = true
                                        rowSizesList.add(size)
                                        continue
                                    }

                                    var currentWidth = 0;
                                    for (rowSize in rowSizesList) {
                                        // The width estimate allows 9 dp per character plus 4 + 4
                                        // for the button's horizontal content padding and 2 for
                                        // the spacer after it. For example, placed sizes "M" and
                                        // "XL" give 19 + 28 = 47, and a candidate "L" adds 9 + 14
                                        // = 23, for 70 in total. Every size in the row must have a
                                        // non-null size string, or the !! throws.
                                        currentWidth += (rowSize.size!!.length * 9) + (4 + 4 + 2);
                                        Log.e("Current Width:", "currentWidth: $currentWidth");
                                    }
                                    currentWidth += (size.size!!.length * 9) + 14;
                                    Log.e("COnfiguration", "${localConfiguration.screenWidthDp}");
                                    // The row keeps growing while the estimated width stays under
                                    // a budget that shrinks as sizes are added: screenWidthDp *
                                    // (0.5 + (10 - count) * 0.05). At 400 dp with one size already
                                    // placed the budget is 400 * 0.95 = 380; with ten placed it is
                                    // half the screen, and past ten it drops below half. The first
                                    // size that does not fit ends the loop, so later, shorter
                                    // sizes are never tried.
                                    if (localConfiguration.screenWidthDp * (0.5 + ((10 - rowSizesList.size) * 0.05)) > currentWidth) {
                                        rowSizesList.add(size)
                                    } else {
                                        break
                                    }
                                }
                                FlowRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    verticalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    for (size in rowSizesList) {
                                        Button(
                                            onClick = {},
                                            shape = RoundedCornerShape(5.dp),
                                            elevation = ButtonDefaults.buttonElevation(
                                                defaultElevation = 0.dp,
                                                pressedElevation = 0.dp,
                                                disabledElevation = 0.dp
                                            ),
                                            border = if (size.disabled
                                                    ?: false
                                            ) BorderStroke(1.dp, Color(0xFF1D1D1D)) else BorderStroke(
                                                1.dp,
                                                Color.Transparent
                                            ),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = colorResource(
                                                    R.color.white
                                                ),
                                                contentColor = if (size.disabled ?: false) colorResource(R.color.black) else colorResource(
                                                    R.color.white
                                                )
                                            ),
                                            contentPadding = PaddingValues(
                                                horizontal = 4.dp,
                                                vertical = 4.dp
                                            )
                                        ) {
                                            Text(
                                                text = size.size ?: "",
                                                modifier = Modifier,
                                                textAlign = TextAlign.Start,
                                                fontSize = 8.sp,
                                                lineHeight = 12.sp,
                                                fontFamily = RarLightFontFamily,
                                                color = Color(0xFF8F8F8F),
                                                fontWeight = FontWeight.Light,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                        // This 2 dp gap is the 2 counted in the width estimate
                                        // above.
                                        Spacer(modifier = Modifier.width(2.dp))
                                    }
                                    // "See more" appears only when the width check dropped at
                                    // least one size. On tap, the size lists are reset and then
                                    // filled with every size, not just the visible row, before
                                    // onViewDetails runs. If sizeDisplayInfoDataList is null, the
                                    // clear and addAll are skipped.
                                    if (sizesList.size > rowSizesList.size) {
                                        Button(
                                            onClick = {
                                                sizeDisplayInfoDataList?.clear()
                                                clearExactSizeDataList()
                                                clearCommonSizeDataList()
                                                sizeDisplayInfoDataList?.addAll(sizesList)
                                                onViewDetails(product)
                                            },
                                            shape = RoundedCornerShape(5.dp),
                                            elevation = ButtonDefaults.buttonElevation(
                                                defaultElevation = 0.dp,
                                                pressedElevation = 0.dp,
                                                disabledElevation = 0.dp
                                            ),
                                            border = BorderStroke(1.dp, Color.Transparent),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = colorResource(
                                                    R.color.white
                                                ),
                                                contentColor = colorResource(R.color.white)
                                            ),
                                            contentPadding = PaddingValues(
                                                horizontal = 4.dp,
                                                vertical = 4.dp
                                            )
                                        ) {
                                            Text(
                                                text = "See more",
                                                modifier = Modifier,
                                                textAlign = TextAlign.Start,
                                                fontSize = 8.sp,
                                                lineHeight = 12.sp,
                                                fontFamily = RarExtraBoldFontFamily,
                                                color = Color(0xFF8F8F8F),
                                                fontWeight = FontWeight.Light,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        //Action Bar
                        val buttonsList = (True_Appblocks_Carousel + True_Appbasket + True_Appcart)
                            .filter { action ->
                                val barcode = action.barcode.orEmpty()
                                // A missing `is` value becomes "", which every sticker contains.
                                val trueValue = action.`is`.orEmpty()
                                val sticker = product.sticker
                                // Actions are filtered against product.sticker. A null sticker
                                // hides every action. "appcart" and "appbasket" show only when the
                                // sticker contains the action's `is` value, while "appblocks"
                                // shows only when it does not. Any other barcode shows whenever a
                                // sticker exists. The match is case-sensitive, and an empty `is`
                                // value counts as contained, so it shows appcart and appbasket and
                                // hides appblocks.
                                val shouldShow = !(sticker == null ||
                                        (barcode == "appcart" && !sticker.contains(trueValue, false)) ||
                                        (barcode == "appbasket" && !sticker.contains(trueValue, false)) ||
                                        (barcode == "appblocks" && sticker.contains(trueValue, false)))
                                shouldShow
                            }
                        // The action bar, and the sheet hosted in it, are composed only when at
                        // least one action survives the filter.
                        if (buttonsList.isNotEmpty()) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .heightPercent(0.12f, localConfiguration)
                                    .fillMaxWidth()
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    // "openfit" and "bodynfit" close the popup and add to the cart
                                    // with the matching fit type without touching isVisible. Every
                                    // other action sets isVisible to true before acting.
                                    for (button in buttonsList) {
                                        ProductCollapsableButton(button.type) {
                                            if (button.type == "openfit" || button.type == "bodynfit") {
                                                onDismiss()
                                                onAddToCart(
                                                    product,
                                                    if (button.type == "openfit") QUICK_BUY_TYPE.OPEN_FIT else QUICK_BUY_TYPE.BODY_FIT
                                                )
                                                onSheetDismiss()
                                            } else {
                                                isVisible.value = true
                                                if (button.type == "shareit") {
                                                    onShare(product)
                                                } else if (button.type == "addtobag") {
                                                    // Reaching "addtobag" requires product.sizes to be
                                                    // non-null, or the !! throws. When isAvailableSize
                                                    // holds, the choice goes through onConfirm;
                                                    // otherwise the product is added directly with
                                                    // BUY_AND_ADD_TO_CART.
                                                    if (isAvailableSize(product.sizes!!)) {
                                                        onConfirm()
                                                    } else {
                                                        onDismiss()
                                                        onAddToCart(
                                                            product,
                                                            QUICK_BUY_TYPE.BUY_AND_ADD_TO_CART
                                                        )
                                                        onSheetDismiss()
                                                        onSheetDismiss()
                                                    }
                                                } else {
                                                    // Any action type other than shareit and addtobag
                                                    // also goes through onConfirm.
                                                    onConfirm()
                                                }
                                            }
                                        }
                                    }
                                }
                                // The sheet is opened only by isAddToBagConfirmed being true. A
                                // swipe or outside tap clears showSheet so it stays closed on the
                                // next composition.
                                if (showSheet.value) {
                                    ModalBottomSheet(
                                        sheetState = rememberModalBottomSheetState(), onDismissRequest = {
                                            showSheet.value = false
                                            onSheetDismiss()
                                        }
                                    ) {
                                        SelectItemComposable(
                                            product,
                                            onDismiss = {
                                                showSheet.value = true
                                                onSheetDismiss()
                                            },
                                            onAddToCart = {
                                                onDismiss()
                                                onAddToCart(
                                                    product,
                                                    QUICK_BUY_TYPE.BUY_AND_ADD_TO_CART
                                                )
                                                onSheetDismiss()
                                                onSheetDismiss()
                                            }, "",
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // This bottom spacer mirrors the top one at 10% of the screen height.
                Spacer(modifier = Modifier.heightPercent(0.1f, localConfiguration))
            }
        }
    }
}
