/*
 * Renders one step of a guided selection flow as a two-column grid of image-and-title option
 * tiles, choosing which option list to show from the view model's current route. Tapping an active
 * tile hands it to the view model, invokes onNextClick and, for the bra guide, sends a
 * route-specific tracking event through handleEvenTrack. The chosen option lives in remembered
 * local state, and whether it is set is pushed to the view model on every recomposition to enable
 * the next button. Tiles with inactive text are grayed out and ignore taps. For the "sutyen" or
 * "bra" data codes, an optional care-guide banner opens a deeplink.
 */
package com.selroren.app.ui.product.guide.screens

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.selroren.app.managers.SelrorenDeeplinkManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.app.ui.product.guide.GuideType
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.home.product.utils.fromHtmlToAnnotatedString

@Composable
fun DrasaNoScreen(
    data: GuideUIData,
    controller: NavController,
    model: GuideViewModel,
    onNextClick : () -> Unit = {},
    showCareGuide: Boolean = false
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Starts as null whenever this screen enters composition, so the next button begins disabled
    // until a tile is chosen.
    val selectedOption = remember { mutableStateOf<GuideUIData.Option?>(null) }

    // Runs during composition rather than in an effect, so it is re-sent on every recomposition;
    // it becomes true once selectedOption holds a value.
    model.setNextButtonEnabled(selectedOption.value != null)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Used both as the row limit and to give each paired tile a weight of 1/2, so the two must
        // stay in step.
        val cols = 2
        FlowRow(
            modifier = Modifier.padding(
                start = 15.dp,
                end = 15.dp
            ), horizontalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = cols
        ) {

            // Base tile modifier shared by both layouts; the weight is added only to grid tiles.
            val modifier = Modifier
                .padding(vertical = 25.dp)
                .wrapContentHeight()
                .clipRoundedCorners(radius = 5f)

            // Picks the list from the route: options on "guide_options", categoryList on
            // "guide_categories_main", and the last entry of contentCategoriesList on any other
            // route; last() throws NoSuchElementException when that list is empty.
            val options = when (model.getCurrentRoute()) {
                "guide_options" -> {
                    data.options
                }

                "guide_categories_main" -> {
                    data.categoryList
                }

                else -> {
                    data.contentCategoriesList.last()
                }
            }
            // A null list renders an empty grid. With 5 options, index 4 is last and (4 + 1) % 2
            // == 1, so it gets the centered row; with 4 options, index 3 gives 4 % 2 == 0 and
            // stays in the grid.
            options?.forEachIndexed { index, option ->

                // A lone last item in an odd-sized list is centered in its own row
                if (options.lastIndex == index && (index + 1) % 2 == 1) {
                    val interactionSource = MutableInteractionSource()
                    // Full-width row, so the whole strip is the tap target; indication = null
                    // means no press ripple is drawn.
                    val rowModifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                val guideInactiveText = option.guideInactiveText
                                if (guideInactiveText.isNullOrEmpty()) {
                                    // Reached only when guideInactiveText is null or empty.
                                    // handleEvenTrack reads selectedOption.value after
                                    // setSelectedOption and onNextClick have run, so it sees
                                    // whatever state those calls leave behind.
                                    model.setSelectedOption(
                                        selectedOption,
                                        option
                                    )
                                    onNextClick.invoke()
                                    // Tracking is sent only for the bra guide; other guide types
                                    // just select and advance.
                                    if (model.getGuideType() == GuideType.BRA_GUIDE) {
                                        handleEvenTrack(model, selectedOption.value)
                                    }
                                }
                            })
                    Row(
                        modifier = rowModifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Spacer, tile and spacer take fractions 0.2, 0.5 and 0.25 of the
                        // widthPercent base, 0.95 in total, which shifts the lone tile near the
                        // middle.
                        Spacer(modifier = Modifier.widthPercent(0.2f, configuration))
                        Box(
                            modifier = modifier.widthPercent(0.5f, configuration),
                            contentAlignment = Alignment.TopStart
                        ) {
                            SizeOptionView(configuration, option, selectedOption.value)
                        }
                        Spacer(modifier = Modifier.widthPercent(0.25f, configuration))
                    }
                } else {
                    // Shadows the shared modifier; weight 1/2 lets two tiles split the row equally
                    // around the 16dp gap.
                    val modifier = modifier.weight(1f / cols)
                    val interactionSource = MutableInteractionSource()

                    // Same click rules as the centered row: inactive options do nothing, active
                    // ones select, advance and track.
                    Box(
                        modifier = modifier.clickable(interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                val guideInactiveText = option.guideInactiveText
                                if (guideInactiveText.isNullOrEmpty()) {
                                    model.setSelectedOption(
                                        selectedOption,
                                        option
                                    )
                                    onNextClick.invoke()
                                    if (model.getGuideType() == GuideType.BRA_GUIDE) {
                                        handleEvenTrack(model, selectedOption.value)
                                    }
                                }
                            }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SizeOptionView(configuration, option, selectedOption.value)
                    }
                }
            }

        }
        // The banner needs both a matching data code and showCareGuide.
        if (data.code == "sutyen" || data.code == "bra") {
            if (showCareGuide) {
                // The Turkish drawable is used only when the locale is exactly "tr"; every other
                // locale gets the English one.
                Image(
                    painter = painterResource(if (LocaleHelper.getLocale() == "tr") R.drawable.bra_guide_care_tr else R.drawable.bra_guide_care_en),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .noRippleClick {
                            // A new manager is built on each click.
                            val manager = SelrorenDeeplinkManager(controller)
                            // Opens the fixed care-guide path, titled with the localized
                            // care-guide string.
                            manager.HandleDeeplink(
                                url = "sutyen-kilavuz-rehber",
                                title = context.getString(R.string.bra_guide_care)
                            )
                        },
                    contentScale = ContentScale.FillWidth
                )

                // Bottom space is added only together with the banner.
                Spacer(modifier = Modifier.height(150.dp))
            }
        }
    }
}

/**
 * Draws a single tile: the image is requested at 164 by 164 through editedTheUrl with a height of
 * 0.25 of the heightPercent base, grayscaled when guideInactiveText is non-empty, followed by the
 * HTML title and, when present, the HTML description. Active options get a null filter and keep
 * their original colors.
 */
@Composable
fun SizeOptionView(configuration: Configuration, option: GuideUIData.Option, selectedOption: GuideUIData.Option?, ) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SelrorenImageView(
            imageUrl = ImageDownloaderUtil.editedTheUrl(option.imageUrl, 164, 164),
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .heightPercent(0.25f, configuration),
            placeholderRes = R.drawable.placeholder_sutyen,
            scale = ContentScale.FillHeight,
            filter = if (!option.guideInactiveText.isNullOrEmpty()){
                // Inactive options are shown in grayscale
                val matrix = ColorMatrix()
                // Saturation 0 removes all color while keeping brightness, which gives the gray
                // look.
                matrix.setToSaturation(0f)
                ColorFilter.colorMatrix(matrix)
            }else null
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).align(Alignment.CenterHorizontally),
            text = option.title.fromHtmlToAnnotatedString(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            ),
        )
        // A null description yields null here, which counts as empty, so neither the spacer nor
        // the text is drawn; the HTML is converted once for this check and again for display.
        if (!option.description?.fromHtmlToAnnotatedString().isNullOrEmpty()){
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp).align(Alignment.CenterHorizontally),
                text = option.description.fromHtmlToAnnotatedString(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = tutorialTitleTextColor,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular
                ),
            )
        }
    }

}

/**
 * Maps the current route to a tracking call. "guide_options" records the chosen type and saves it
 * as the bra guide type; "guide_categories_main" and "guide_categories_style" pair the chosen type
 * with that saved type and send nothing if either is null; "guide_categories_effect" sends only
 * the chosen type; "guide_categories_result" ignores the selection and sends the saved type. Any
 * other route does nothing, and a null tracking instance also skips the call.
 */
fun handleEvenTrack(viewModel: GuideViewModel, selectedOption: GuideUIData.Option?) {
    when (viewModel.getCurrentRoute()) {
        "guide_options" -> {
            selectedOption?.type?.let {
                UserActionTrackingManager.instance?.trackBraGuideSelectFirebase(it)
            }
            // Called even when the type is null, so picking a typeless option passes null to
            // updateBraGuideType.
            viewModel.updateBraGuideType(selectedOption?.type)
        }

        "guide_categories_main" -> {
            val type = viewModel.getBraGuideType()
            if (selectedOption?.type != null && type != null) {
                UserActionTrackingManager.instance?.trackBraGuideStyleFirebase(selectedOption.type, type)
            }
        }

        "guide_categories_style" -> {
            val type = viewModel.getBraGuideType()
            if (selectedOption?.type != null && type != null) {
                UserActionTrackingManager.instance?.trackBraGuideFeatureFirebase(selectedOption.type, type)
            }
        }

        "guide_categories_effect" -> {
            selectedOption?.type?.let {
                UserActionTrackingManager.instance?.trackBraGuideEffectFirebase(it)
            }
        }

        "guide_categories_result" -> {
            viewModel.getBraGuideType()?.let {
                UserActionTrackingManager.instance?.trackBraGuideResultFirebase(it)
            }
        }
    }
}
