/*
 * Renders a "shop the look" home block from CMS data, using the first slider component for a title
 * media, up to five slides and a button. ShopToLookComponent caps the slides, and selrorenLookRows
 * groups them into rows. SelrorenLookMediaRows and SelrorenLookMediaRow lay those rows out, and
 * SelrorenLookMediaCard decides for each slide whether to play a video or show an image. The
 * extension functions at the end classify media as video and turn relative paths into absolute
 * URLs, and the cards use them to pick both the view and its URL. SelrorenLookProductCard and
 * SelrorenLookTitle are standalone pieces that draw a product tile and a fixed title.
 */
package com.selroren.app.ui.home.shop_to_look

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil

import java.util.Locale

/**
 * Takes the whole list but only draws its first entry; taps on the outer column and on the button
 * go to onMoreClick, while a slide tap reports that slide's code.
 */
@Composable
fun ShopToLookComponent(
    shopToLookSliderList: List<CMSShopToLookSliderComponent>,
    onMoreClick: () -> Unit,
    onComponentSelect: (String) -> Unit,
    imageBaseUrl: String
) {
    // An empty list renders nothing, because this returns before any layout is emitted.
    val component = shopToLookSliderList.firstOrNull() ?: return
    // Null slides are dropped before the cap, so up to five non-null slides are kept even when
    // nulls come first; with the two-then-one row pattern, five slides fill three rows.
    val slides = (component.slides?.filterNotNull() ?: emptyList()).take(5)
    val titleImageUrl = component.titleImageUrl.orEmpty()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .clickable { onMoreClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The title media is classified from its raw string, before any host prefix is added,
            // so a relative path ending in .mp4 still plays as video.
            if (titleImageUrl.isVideoContent()) {
                ComposeVideoView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    videoUrl = titleImageUrl.toSelrorenMediaUrl(),
                    thumbnailUrl = null,
                    onClick = onMoreClick,
                    resizeMode = 3
                )
            } else {
                // The relative path gets its host prefix first, then editedTheUrl is asked for a
                // 600 by 800 variant.
                SelrorenImageView(
                    imageUrl = ImageDownloaderUtil.editedTheUrl(titleImageUrl.toSelrorenMediaUrl(), 600, 800),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    scale = ContentScale.FillWidth
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onMoreClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A slide without a code still takes the tap, but nothing is reported because let only
            // runs on a non-null code.
            SelrorenLookMediaRows(
                slides = slides,
                onSlideClick = { selectedSlide ->
                    selectedSlide.code?.let(onComponentSelect)
                },
                imageBaseUrl = imageBaseUrl
            )

            Spacer(modifier = Modifier.height(20.dp))

            Button(
                onClick = onMoreClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = pinkfa5372)
            ) {
                Text(
                    text = component.buttonText.orEmpty(),
                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = Color.White)
                )
            }
        }
    }
}

/**
 * Emits one SelrorenLookMediaRow per group from selrorenLookRows, stacked from top to bottom.
 */
@Composable
fun SelrorenLookMediaRows(
    slides: List<CMSShopToLookSliderComponent.Slide>,
    onSlideClick: (CMSShopToLookSliderComponent.Slide) -> Unit,
    imageBaseUrl: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        selrorenLookRows(slides).forEach { rowSlides ->
            SelrorenLookMediaRow(
                slides = rowSlides,
                onSlideClick = onSlideClick,
                imageBaseUrl = imageBaseUrl
            )
        }
    }
}

@Composable
fun SelrorenLookMediaRow(
    slides: List<CMSShopToLookSliderComponent.Slide>,
    onSlideClick: (CMSShopToLookSliderComponent.Slide) -> Unit,
    imageBaseUrl: String,
) {
    // A lone slide takes the full width, whether it comes from a one-slot row or from a short
    // final two-slot row; its height follows the 0.647 width-to-height ratio, so a 360 dp wide
    // card is about 556 dp tall.
    if (slides.size == 1) {
        SelrorenLookMediaCard(
            slide = slides.first(),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.647f),
            imageBaseUrl = imageBaseUrl,
            onClick = { onSlideClick(slides.first()) }
        )
    } else {
        // Each of two slides gets weight 1f and so half the width; the same ratio makes these
        // cards half as tall as a full-width one.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            slides.forEach { slide ->
                SelrorenLookMediaCard(
                    slide = slide,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(0.647f),
                    imageBaseUrl = imageBaseUrl,
                    onClick = { onSlideClick(slide) }
                )
            }
        }
    }
}

/**
 * The caller's modifier sets the card's size and aspect, the media fills that box through
 * matchParentSize, and the influencer tag sits over the top-left corner.
 */
@Composable
fun SelrorenLookMediaCard(
    slide: CMSShopToLookSliderComponent.Slide,
    showInfluencerName: Boolean = true,
    modifier: Modifier = Modifier,
    imageBaseUrl: String? = null,
    onClick: () -> Unit
) {
    val shouldPlayVideo = slide.isVideoContent()
    // Only computed for video slides; image slides get an empty string that is never read.
    val mediaUrl = if (shouldPlayVideo) {
        // When the image format names video, the image URL is used exactly as stored, with no host
        // prefix; otherwise videoUrl is preferred over the image URL and is made absolute.
        if (slide.image?.format?.lowercase(Locale.ROOT)?.contains("video") == true) {
            slide.image?.url.orEmpty()
        } else {
            (slide.videoUrl ?: slide.image?.url).toSelrorenMediaUrl()
        }
    } else {
        ""
    }

    Box(
        modifier = modifier.clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {

        if (shouldPlayVideo) {
            ComposeVideoView(
                modifier = Modifier.matchParentSize(),
                videoUrl = mediaUrl,
                thumbnailUrl = slide.thumbnailUrl.toSelrorenMediaUrl().ifBlank {
                    ImageDownloaderUtil.editedTheUrl(slide.image?.getUrlImage(), 600, 800)
                },
                onClick = onClick,
                resizeMode = 3
            )
        } else {
            // Relative image paths are prefixed with the given base URL
            val imageUrl = if (slide.image?.getUrlImage()?.startsWith("http") == true) {
                slide.image?.getUrlImage().orEmpty()
            } else {
                slide.image?.getUrlImage()?.let { imageBaseUrl.orEmpty() + it }.orEmpty()
            }
            SelrorenImageView(
                imageUrl = ImageDownloaderUtil.editedTheUrl(imageUrl, 600, 800),
                modifier = Modifier.matchParentSize(),
                scale = ContentScale.Crop
            )
        }

        // The tag appears only when the name is non-blank and showInfluencerName is true; the 0xB3
        // alpha puts roughly 70 percent black behind the white text.
        slide.influencerName?.takeIf { it.isNotBlank() && showInfluencerName }?.let { name ->
            Text(
                text = "@$name",
                modifier = Modifier
                    .padding(8.dp)
                    .background(Color(0xB3000000))
                    .padding(4.dp)
                    .align(Alignment.TopStart),
                style = CustomTextStyle.regularNavyBlueLarge.copy(
                    color = Color.White,
                    fontFamily = Type.workSansNormal
                )
            )
        }
    }
}

/**
 * Draws one product tile from top to bottom: image, name, struck-through earlier prices, then the
 * current price.
 */
@Composable
fun SelrorenLookProductCard(
    item: ProductsItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first product image is used, requested at 220 by 330 through editedTheUrl.
            SelrorenImageView(
                imageUrl = ImageDownloaderUtil.editedTheUrl(item.images?.firstOrNull()?.url, 220, 330),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.6f)
                    .size(5.dp),
                scale = ContentScale.Crop
            )

            // webName is preferred and name is the fallback; when both are missing the label is
            // empty.
            Text(
                text = item.webName ?: item.name.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = CustomTextStyle.regularNavyBlueExtraExtraSmall
            )

            // Earlier prices are shown only when a current formatted price exists; oldPrice and
            // previousPrice are each checked on their own, so both can appear one above the other.
            if (!item.price?.formattedValue.isNullOrEmpty()) {
                item.price?.oldPrice?.formattedValue?.takeIf { it.isNotBlank() }?.let { previous ->
                    Text(
                        text = previous,
                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                            color = productPreviousPriceColor,
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                }
                item.price?.previousPrice?.formattedValue?.takeIf { it.isNotBlank() }?.let { old ->
                    Text(
                        text = old,
                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                            color = productPreviousPriceColor,
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                }
            }

            // Values are truncated to Int before the comparison, so a value of 0.5 counts as 0 and
            // does not mark the product as discounted.
            val isDiscounted =
                (item.price?.oldPrice?.value?.toInt() ?: 0) > 0 || (item.price?.previousPrice?.value?.toInt() ?: 0) > 0

            Text(
                text = item.price?.formattedValue ?: "",
                style = CustomTextStyle.regularNavyBlueSmall.copy(
                    color = if (isDiscounted) {
                        if (item.price?.previousPrice != null) {
                            pinkfa5372
                        } else if (item.price?.oldPrice != null) {
                            pinkfa5372
                        } else {
                            textColorNavyBlue
                        }
                    } else {
                        textColorNavyBlue
                    }
                )
            )
        }
    }
}

/**
 * The text is fixed and only its size can change, which defaults to 44 sp.
 */
@Composable
fun SelrorenLookTitle(fontSize: TextUnit = 44.sp) {
    Text(
        text = "#STYLELOOK",
        textAlign = TextAlign.Center,
        style = CustomTextStyle.regularNavyBlueLarge.copy(
            color = pinkfa5372,
            fontSize = fontSize
        )
    )
}

// Rows alternate between two slides and one slide.
fun selrorenLookRows(
    slides: List<CMSShopToLookSliderComponent.Slide>
): List<List<CMSShopToLookSliderComponent.Slide>> {
    // Worked example: four slides give [[a, b], [c], [d]]. The last row can hold a single slide
    // from a two-slot turn, and SelrorenLookMediaRow then draws it at full width.
    if (slides.isEmpty()) return emptyList()

    // Example trace: five slides a to e give [[a, b], [c], [d, e]], with takeTwoItemsRow flipping
    // after each row.
    val rows = mutableListOf<List<CMSShopToLookSliderComponent.Slide>>()
    var index = 0
    var takeTwoItemsRow = true

    while (index < slides.size) {
        val takeCount = if (takeTwoItemsRow) 2 else 1
        // take clips at the end of the list, so a two-slot turn that starts on the last slide
        // yields a one-element row instead of failing.
        rows.add(slides.drop(index).take(takeCount))
        index += takeCount
        takeTwoItemsRow = !takeTwoItemsRow
    }

    return rows
}

/**
 * A non-null videoUrl takes precedence over the image URL. The format check is case-sensitive
 * here, unlike the lowercase check in SelrorenLookMediaCard.
 */
fun CMSShopToLookSliderComponent.Slide.isVideoContent(): Boolean {
    // Any one signal is enough: a VIDEO media type in any case, an .mp4 or .m3u8 suffix on the
    // chosen URL, or a format of exactly "video"; the suffix checks are case-sensitive, so ".MP4"
    // does not match.
    val mediaUrl = videoUrl ?: image?.url.orEmpty()
    return mediaType.equals("VIDEO", ignoreCase = true)
        || mediaUrl.endsWith(".mp4")
        || mediaUrl.endsWith(".m3u8")
        || image?.format.equals("video")
}

fun String.isVideoContent(): Boolean {
    // Returns true for the exact string ".gif" in any case, or for a string ending in .mp4 or
    // .m3u8; a full URL that ends in .gif does not match the first test.
    return this.equals(".gif", ignoreCase = true) || this.endsWith(".mp4") || this.endsWith(".m3u8")
}

/**
 * Null or blank input gives an empty string, and http or https URLs pass through unchanged; any
 * other value is appended directly to a fixed https host with no slash added, so a path such as
 * "/media/a.jpg" needs its own leading slash.
 */
fun String?.toSelrorenMediaUrl(): String {
    if (this.isNullOrBlank()) return ""

    return if (startsWith("http://") || startsWith("https://")) {
        this
    } else {
        "https://www.shop.example${this}"
    }
}
