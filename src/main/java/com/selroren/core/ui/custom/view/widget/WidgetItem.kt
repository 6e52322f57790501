/*
 * Renders one product card for a horizontal widget. The card has an image or video with favorite
 * and basket buttons laid over it, then the product name, a price row and an opportunity line.
 * WidgetItem keeps its remembered flags and passes setter lambdas into WidgetComponent's builders,
 * which return composable lambdas used as Card content. A favorite tap either forwards the current
 * favorite state to the caller's callbacks or, when isLoginRequired is false, opens a login popup
 * whose confirm calls onLoginFavoriteClick. Every displayed price passes through
 * formatWidgetPrice, which prefixes ₺ to bare amounts and leaves dollar, euro and pound prices as
 * they are.
 */
package com.selroren.core.ui.custom.view.widget

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.utils.Logger
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.BasketButton
import com.selroren.core.ui.custom.view.product.FavoriteButton
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.ImageDownloaderUtil

/**
 * Tag for the debug log written on each favorite tap that reaches the callbacks.
 */
private const val PDP_WIDGET_FAVORITE_DEBUG_TAG = "PDP_WIDGET_FAVORITE_DEBUG"

/**
 * Emits nothing when model is null. The whole 136dp column is one click target that calls
 * onImageClick, while the favorite and basket areas inside the card handle their own taps.
 */
@Composable
fun WidgetItem(
    model: WidgetComponentProductUIModel?,
    onFavoriteChanged: (Boolean, String) -> Unit,
    onFavoriteWithModel: ((Boolean, WidgetComponentProductUIModel) -> Unit)? = null,
    onImageClick: () -> Unit,
    onBasketClick: (String) -> Unit,
    isLoginRequired: Boolean,
    onLoginFavoriteClick: ((String, Boolean) -> Unit)? = null,
    onModelClick: ((WidgetComponentProductUIModel) -> Unit)? = null
) {
    // Drives LoginNavigationPop. It is not keyed to the model, so an open popup stays open if a
    // different product is bound to the same slot.
    var isNavigationPopShow by remember {
        mutableStateOf(false)
    }

    // Keyed to productCode, so binding a different product starts again from false.
    var isFavoriteLoginRequested by remember(model?.productCode) {
        mutableStateOf(false)
    }

    model?.let {
        // Placed before the column so the popup is part of this item's composition. onConfirm
        // sends the product code (empty when null) and the favorite state the model holds at that
        // moment.
        WidgetComponent.LoginNavigationPop(
            isNavigationPopShow = isNavigationPopShow,
            onDismiss = { isNavigationPopShow = false },
            onConfirm = {
                onLoginFavoriteClick?.invoke(it.productCode.orEmpty(), it.isFavorite)
            }
        )

        // The trailing lambda of combinedClickable is its onClick, so only a plain tap is handled
        // here.
        val clickableModifier = Modifier
            .combinedClickable { onImageClick() }

        // The fixed width of 136dp matches the width of the image area built in
        // buildImageAndFavoriteContent.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(136.dp)
                .then(clickableModifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The builder receives setter lambdas so that taps inside the card can write
            // WidgetItem's remembered state.
            Card(
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                content = WidgetComponent.buildImageAndFavoriteContent(
                    model = it,
                    isLoginRequired = isLoginRequired,
                    isFavoriteLoginRequested = { isFavoriteLoginRequested = it },
                    isNavigationPopShow = { isNavigationPopShow = it },
                    onFavoriteWithModel = onFavoriteWithModel,
                    onFavoriteChanged = onFavoriteChanged,
                    onModelClick = onModelClick,
                    onBasketClick = onBasketClick
                )
            )

            Text(
                modifier = Modifier.wrapContentWidth().padding(top = 12.dp),
                text = it.productName ?: "",
                color = tutorialTitleTextColor,
                fontSize = 12.sp,
                lineHeight = 13.sp,
                fontFamily = Type.workSansRegular,
                maxLines = 2
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // With discountPrice "120" and price "99", the row shows "₺120" struck through in
                // the previous-price colour and "₺99" inside the tinted price card. Without
                // discountPrice, only the plain navy price is shown.
                if (!it.discountPrice.isNullOrEmpty()) {
                    // Previous Price — üstü çizili
                    Text(
                        modifier = Modifier.wrapContentWidth(),
                        text = formatWidgetPrice(it.discountPrice),
                        color = productPreviousPriceColor,
                        fontSize = 12.sp,
                        style = TextStyle(textDecoration = TextDecoration.LineThrough),
                        lineHeight = 14.sp,
                        fontFamily = Type.workSansRegular,
                        maxLines = 1
                    )
                    // Price
                    Card(
                        modifier = Modifier.wrapContentWidth(),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = productPriceBgColor),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                        content = WidgetComponent.buildPriceContent(it)
                    )
                } else {
                    // İndirimsiz fiyat — çizgisiz
                    Text(
                        modifier = Modifier.wrapContentWidth(),
                        text = formatWidgetPrice(it.price),
                        color = textColorNavyBlue,
                        fontSize = 12.sp,
                        style = TextStyle(textDecoration = TextDecoration.None),
                        lineHeight = 14.sp,
                        fontFamily = Type.workSansRegular,
                        maxLines = 1
                    )
                }
            }

            // A null opportunityText becomes an empty string, so the line and its 4dp padding are
            // still laid out.
            Text(
                modifier = Modifier.wrapContentWidth().padding(top = 4.dp, bottom = 4.dp),
                text = it.opportunityText ?: "",
                color = productPriceColor,
                fontSize = 10.sp,
                lineHeight = 11.sp,
                fontFamily = Type.workSansRegular,
                maxLines = 2
            )

        }
    }
}

private object WidgetComponent {

    /**
     * Returns a lambda rather than drawing directly, so Card can run it inside its ColumnScope.
     * Image and overlay buttons share one Box, where later children draw on top.
     */
    @Composable
    fun buildImageAndFavoriteContent(
        model: WidgetComponentProductUIModel,
        isLoginRequired: Boolean,
        isFavoriteLoginRequested: (Boolean) -> Unit,
        isNavigationPopShow: (Boolean) -> Unit,
        onFavoriteWithModel: ((Boolean, WidgetComponentProductUIModel) -> Unit)? = null,
        onFavoriteChanged: (Boolean, String) -> Unit,
        onModelClick: ((WidgetComponentProductUIModel) -> Unit)? = null,
        onBasketClick: (String) -> Unit
    ): @Composable ColumnScope.() -> Unit {
        return {
            Box(
                contentAlignment = Alignment.TopEnd
            ) {
                // A null imageUrl becomes empty. ImageDownloaderUtil.editedTheUrl sizes the URL
                // for 136x205, and its null result falls back to the raw URL.
                val imageUrl = model.imageUrl.orEmpty()

                // Görsel/video URL'i widget ölçüsüne göre boyutla
                val displayUrl = ImageDownloaderUtil.editedTheUrl(imageUrl, 136, 205) ?: imageUrl
                val displayModifier = Modifier
                    .height(205.dp)
                    .width(136.dp)
                // Only a trailing .mp4, .avi, .mov or .mkv, optionally followed by a query, counts
                // as video. "clip.mp4?x=1" matches, while "clip.MP4" and "clip.mp4/frame.jpg" do
                // not and go to the image view.
                val isVideoUrl = displayUrl.contains(Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$"))
                if (isVideoUrl) {
                    ComposeVideoView(
                        modifier = displayModifier,
                        videoUrl = displayUrl
                    )
                } else {
                    SelrorenImageView(
                        imageUrl = displayUrl,
                        modifier = displayModifier
                    )
                }

                // A 40dp tap area in the top-end corner of the image, separate from the column's
                // onImageClick.
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .size(40.dp)
                        .clickable {
                            // The current isFavorite is passed on, not a toggled value, so the
                            // caller decides the new state. For example, with isFavorite false and
                            // no onFavoriteWithModel, onFavoriteChanged(false, code) is called.
                            if (isLoginRequired) {
                                if (!model.isFavorite) {
                                    // The flag is raised only when adding a favorite, not when
                                    // removing one.
                                    isFavoriteLoginRequested(true)
                                }
                                Logger.d(
                                    PDP_WIDGET_FAVORITE_DEBUG_TAG,
                                    "widget_favorite_click productCode=${model.productCode} currentIsFavorite=${model.isFavorite} productName=${model.productName}"
                                )

                                // onFavoriteWithModel takes priority, so onFavoriteChanged runs
                                // only when it is null. onModelClick is then invoked in either
                                // case.
                                if (onFavoriteWithModel != null) {
                                    onFavoriteWithModel(model.isFavorite, model)
                                } else {
                                    onFavoriteChanged(
                                        model.isFavorite,
                                        model.productCode.orEmpty()
                                    )
                                }
                                onModelClick?.invoke(model)

                            } else {
                                // No favorite callback runs on this path. Only the login popup is
                                // shown.
                                isNavigationPopShow(true)
                            }
                        },
                    contentAlignment = Alignment.TopEnd
                ) {
                    FavoriteButton(model.isFavorite)

                }

                // Dikey ekranda sepet butonunun sağ boşluğu daha dar
                val basketEndSpacing = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 10.dp else 25.dp
                // The spacer after the button sets its distance from the end edge: 10dp in
                // portrait and 25dp in other orientations.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 5.dp)
                ) {
                    BasketButton(model.productCode, emptyList()) {
                        // A null productCode is sent as an empty string.
                        onBasketClick(model.productCode.orEmpty())
                    }
                    Spacer(modifier = Modifier.width(basketEndSpacing))
                }
            }
        }
    }

    /**
     * Draws the current price inside the tinted card, with 2dp padding, in the price colour.
     */
    @Composable
    fun buildPriceContent(
        model: WidgetComponentProductUIModel
    ): @Composable ColumnScope.() -> Unit {

        return {
            Box(
                contentAlignment = Alignment.Center
            ) {

                Text(
                    modifier = Modifier.wrapContentWidth().padding(2.dp),
                    text = formatWidgetPrice(model.price),
                    color = productPriceColor,
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                    fontFamily = Type.workSansRegular,
                    maxLines = 1
                )
            }
        }
    }



    /**
     * Emits nothing while isNavigationPopShow is false. Its strings are resolved only while it is
     * shown, and onDismiss is the only caller-provided way to clear the flag.
     */
    @Composable
    fun LoginNavigationPop(
        isNavigationPopShow: Boolean,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        if (isNavigationPopShow) {
            CustomPopUp(
                onDismiss = onDismiss,
                model = CustomPopUpComponentUIModel(
                    title = stringResource(R.string.login_requested_title),
                    description = stringResource(R.string.suggest_login_description_text_pop_up),
                    firstButtonText = stringResource(R.string.login_title),
                    secondButtonText = stringResource(R.string.common_cancel)
                ),
                onPrimaryClick = onConfirm
            )
        }
    }
}

// ── Widget fiyatını formatla: $ veya TL'siz sadece rakam varsa ₺ ekle ──
private val unsupportedCurrencySymbols = listOf("$", "€", "£")

/**
 * Null or blank input returns "". A leading $, € or £ returns the trimmed text unchanged.
 * Otherwise ₺ is stripped, then a trailing "TL" or "TRY", and ₺ is put in front. For example, "
 * 149,90 TL " becomes "149,90 TL", then "149,90", then "₺149,90", and "10TRY" becomes "₺10".
 */
private fun formatWidgetPrice(raw: String?): String {
    val trimmed = raw.orEmpty().trim()
    if (trimmed.isEmpty()) return ""
    // Only a leading symbol is checked, so a symbol elsewhere in the text does not stop the ₺
    // prefix.
    if (unsupportedCurrencySymbols.any { trimmed.startsWith(it) }) return trimmed

    val numeric = trimmed
        .replace(" ₺", "")
        .replace("₺", "")
        .removeSuffix("TL")
        .removeSuffix("TRY")
        .trim()

    // When stripping leaves nothing, as with "TL" or "₺" alone, the trimmed input is returned as
    // it was rather than a bare "₺".
    return if (numeric.isNotEmpty()) "₺$numeric" else trimmed
}
