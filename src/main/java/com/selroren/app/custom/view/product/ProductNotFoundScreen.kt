/*
 * Renders the "product not found" state of a product list or search page in one of three layouts.
 * The first is a compact layout for search pages. The second is for an all-products query, with a
 * back button and a widget feed. The third is for filtered listings, offering to return to
 * previous selections or reset filters. ProductNotFoundScreen picks the layout from isSearchPage,
 * then by comparing the query in the latest successful PLP state with pageKey. ButtonAnimation is
 * a tappable text box that fires its callback and then briefly shrinks and restores itself.
 * PulsateEffect wraps a Material Button with the bounceClick modifier.
 */
package com.selroren.app.custom.view.product

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.bounceClick
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.feature.user.mapper.mapWidgetUIModelToComponentModel
import com.selroren.feature.user.widget.WidgetScreen
import kotlinx.coroutines.launch

// Ürün bulunamadığında gösterilecek ekran
@Composable
fun ProductNotFoundScreen(
    onGoBackClick: () -> Unit = {},
    onMySizeButtonClick: () -> Unit = {},
    plpState: PlpUIState.Success<SearchProductResponse>?,
    onCategoryClick: (SearchProductResponse.SubCategory) -> Unit,
    pageKey: String,
    onTryAgainClick: () -> Unit,
    initialQuery: String,
    isSearchPage: Boolean,
) {

    // The safe-call chain yields null when plpState or any link is null; a null query then makes
    // isAllProductsQuery false, so the filtered layout is shown.
    val currentQuery = plpState?.lastSuccess?.data?.currentQuery?.query?.value
    // True when the query equals pageKey exactly or contains the literal
    // "allCategories:tum-urunler" segment, so "x::allCategories:tum-urunler" matches even when
    // pageKey differs.
    val isAllProductsQuery =
        currentQuery == pageKey || (currentQuery?.contains("allCategories:tum-urunler") == true)
    // Captured here because the widget callbacks below need it later to find the hosting activity
    // and to launch the user check.
    val context = LocalContext.current
    // The 400dp height cap bounds the inner fillMaxSize column as well, so taller content in the
    // non-search layouts scrolls instead of growing the screen.
    Column(
        modifier = Modifier
            .heightIn(max = 400.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The search layout is exclusive. Its only button calls onTryAgainClick, so onGoBackClick
        // and onMySizeButtonClick are never used on a search page.
        if (isSearchPage) {
            // Compact, non-scrolling layout used only on search pages, with its content centred
            // horizontally and stacked from the top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_heart_broke),
                    contentDescription = null,
                    Modifier.size(44.dp)
                )

                Text(
                    text = stringResource(R.string.sorry_product_not_found),
                    modifier = Modifier.padding(top = 20.dp),
                    color = textColorNavyBlue,
                    style = TextStyle(
                        fontFamily = Type.workSansRegular, fontSize = 12.sp
                    ), textAlign = TextAlign.Center
                )

                Text(
                    text = "Geri dönerek yeni arama yapabilirsiniz.",
                    modifier = Modifier.padding(top = 10.dp),
                    color = searchbar_text_color,
                    style = TextStyle(
                        fontFamily = Type.workSansRegular, fontSize = 11.sp
                    ), textAlign = TextAlign.Center,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(20.dp))
                // The button is labelled go_back, but it calls onTryAgainClick, as the
                // all-products layout does.
                ButtonAnimation(
                    modifier = Modifier
                        .height(34.dp)
                        .fillMaxWidth(.6f)
                        .background(productPriceColor, RoundedCornerShape(5.dp)),
                    text = stringResource(R.string.go_back),
                    onClick = onTryAgainClick
                )

            }
            // Column is an inline function, so this return exits ProductNotFoundScreen itself, and
            // the scrolling layout below is never emitted on a search page.
            return
        }


        // The column scrolls vertically inside the 400dp cap; Arrangement.Center only has a
        // visible effect when the content is shorter than the available height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_heart_broke),
                contentDescription = null,
                Modifier.size(44.dp)
            )

            Text(
                text = stringResource(R.string.sorry_product_not_found),
                modifier = Modifier.padding(top = 10.dp),
                color = searchbar_text_color,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Type.workSansMedium,
                    letterSpacing = 0.5.sp,
                    lineHeight = 16.sp
                ),
                textAlign = TextAlign.Center
            )

            // The description follows the same isAllProductsQuery test as the buttons below, so
            // the text and the offered actions always match; up to two lines are shown.
            Text(
                text = stringResource(
                    if (isAllProductsQuery) {
                        R.string.plp_product_not_found_category_desc
                    } else {
                        R.string.you_can_filter_again_with_different_selections
                    }
                ), modifier = Modifier.padding(top = 10.dp),
                color = searchbar_text_color,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = Type.workSansRegular,
                    letterSpacing = 0.5.sp,
                    lineHeight = 14.sp
                ),
                textAlign = TextAlign.Center,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(32.dp))

            // All-products queries get a back button and a widget feed, while any other query gets
            // the two filter actions.
            if (isAllProductsQuery) {
                // RoundedCornerShape with a Float argument takes the radius in pixels, not dp, and
                // the button spans only 20% of the width.
                ButtonAnimation(
                    modifier = Modifier
                        .height(34.dp)
                        .fillMaxWidth(.2f)
                        .background(
                            productPriceColor, RoundedCornerShape(12f)
                        ),
                    text = stringResource(R.string.go_back),
                    onClick = onTryAgainClick
                )

                Spacer(modifier = Modifier.height(40.dp))

                // A 10dp grey band separates the not-found message from the widget feed below it.
                HorizontalDivider(
                    Modifier.fillMaxSize(),
                    thickness = 10.dp,
                    color = transparentGrayBackgroundColor
                )

                // Only the category slug after "::allCategories:" is passed to the widgets
                val modifiedNewActionWidgetURL =
                    if (initialQuery.contains("::allCategories:")) {
                        // The slug runs up to the next colon. For example,
                        // "q::allCategories:shoes:relevance" gives "shoes", and
                        // "q::allCategories:shoes" also gives "shoes", because substringBefore
                        // returns the whole remainder when no colon follows.
                        val categorySlug =
                            initialQuery.substringAfter("::allCategories:")
                                .substringBefore(":")

                        categorySlug
                    } else {
                        // Without the marker, the whole initial query is passed on unchanged.
                        initialQuery
                    }
                // The first two callbacks are no-ops. The product-code callback adds to the cart
                // only when the activity implements MainActivityActions, and otherwise does
                // nothing. Login state is read on each composition. The last callback ignores its
                // arguments and launches the user check with default CheckUserNavArgs.
                WidgetScreen(
                    modifiedNewActionWidgetURL,
                    { _, _ -> },
                    { _ -> },
                    { productCode ->
                        (context.findActivity() as? MainActivityActions)?.addToCartButtonClicked(
                            productCode
                        )
                    },
                    ::mapWidgetUIModelToComponentModel,
                    UserAccountManager.getInstance().isLogged(),
                    { _, _ ->
                        context.launchCheckUser(
                            CheckUserNavArgs()
                        )
                    },
                )

                Spacer(modifier = Modifier.height(60.dp))

            } else {
                // Filtered layout, whose primary action hands control back through onGoBackClick.
                ButtonAnimation(
                    modifier = Modifier
                        .height(34.dp)
                        .fillMaxWidth(.66f)
                        .background(
                            productPriceColor, RoundedCornerShape(5.dp)
                        ), text = stringResource(R.string.return_to_previous_selections),
                    onClick = onGoBackClick
                )
                Spacer(modifier = Modifier.height(10.dp))
                // RoundedCornerShape with an Int argument is a percentage of the shorter side, so
                // at a height of 34dp a value of 15 gives about a 5.1dp radius. The button has a
                // white container and a border in the primary button colour.
                Button(
                    onClick = onMySizeButtonClick,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(.66f)
                        .height(34.dp),
                    shape = RoundedCornerShape(15),
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = Color.White
                    ), border = BorderStroke(
                        1.dp, productPriceColor
                    )
                ) {
                    // The label comes from resetFiltersLabel(), while the click goes to
                    // onMySizeButtonClick.
                    resetFiltersLabel()
                }
            }
        }
    }
}

/**
 * Draws no background of its own; the caller's modifier must supply one for the white label to
 * show, as every call in this file does with productPriceColor.
 */
@Composable
fun ButtonAnimation(
    modifier: Modifier,
    animationDuration: Int = 100,
    scaleDown: Float = 0.9f,
    text: String,
    onClick: () -> Unit,
) {
    // Passing a null indication removes the ripple, so the scale pulse is the only touch feedback;
    // remembering the source keeps it stable across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that the scale survives recomposition. Reading scale.value in the modifier
    // recomposes the box on every animation frame.
    val scale = remember { Animatable(1f) }

    // onClick runs before the animation is launched, so navigation is not held back by it. With
    // the defaults, the box shrinks to 0.9 over 100ms, then returns to 1 over another 100ms.
    Box(
        modifier = modifier.scale(scale.value)
            .clickable(
                interactionSource = interactionSource, indication = null, onClick = {
                    onClick.invoke()
                    coroutineScope.launch {
                        // A new tap during the pulse calls animateTo again, which cancels the
                        // running animation. The earlier coroutine then ends without its restore
                        // step, and the newer tap's sequence finishes the pulse.
                        scale.animateTo(
                            targetValue = scaleDown,
                            animationSpec = tween(animationDuration)
                        )
                        scale.animateTo(
                            targetValue = 1f,
                            animationSpec = tween(animationDuration)
                        )
                    }
                }),
        contentAlignment = Alignment.Center,
    ) {
        // Horizontal padding of 5dp keeps the centred label off the edges of the narrow buttons
        // this is used for.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 5.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = Type.workSansRegular,
                lineHeight = 14.sp,
                letterSpacing = 0.5.sp
            ),
        )
    }
}


/**
 * Pressed-state feedback comes from the bounceClick modifier, which is applied alongside
 * Material's own button handling.
 */
@Composable
fun PulsateEffect(
    height: Dp,
    cornerRadius: Int,
    text: String,
    color: Color,
    onClick: () -> Unit

) {

    // Because this is the Int overload, cornerRadius is a percentage rather than dp; a value of 50
    // rounds the short ends fully.
    val shape = RoundedCornerShape(cornerRadius)
    // Only the height is fixed; the button fills whatever width its parent gives it.
    val modifier = Modifier
        .bounceClick()
        .height(height)
        .fillMaxWidth()

    // Only the container colour is overridden; the other tonal button colours keep their defaults.
    val buttonColor = ButtonDefaults.filledTonalButtonColors(containerColor = color)

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = buttonColor
    ) {
        // The white 13sp label relies on the caller's color for contrast.
        Text(
            text = text,
            style = TextStyle(color = Color.White, fontSize = 13.sp)
        )
    }
}
