/*
 * Builds the panel where a shopper picks how many loyalty points to spend on the cart, driven by
 * the points state that CartScreenViewModel exposes. PointUseScreen collects that state, copies
 * its error into screen-local flags and hands everything down through renderPointUseContent and
 * renderPointsContent into a LazyColumn. The minus, plus and apply controls dispatch
 * CartScreenUIEvents back to the view model. The next state then flows down again, so the step
 * flags and the displayed amount always come from the latest collected state. Close, "use points"
 * and cart navigation are left to the caller's lambdas.
 */
package com.selroren.feature.cart.ui.points

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import com.selroren.core.data.ui_model.PointsUIStateModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.theme.AppTheme
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.cart.ui.CartScreenUIEvents
import com.selroren.feature.cart.ui.CartScreenViewModel
import java.util.Locale
import com.selroren.core.resources.R

/**
 * Entry composable for the panel. The caller decides what closing, the "use points" button and
 * returning to the cart do. The view model owns the points state and receives every selection
 * change.
 */
@Composable
fun PointUseScreen(
    model: CartScreenViewModel,
    onCloseClick: () -> Unit,
    onUseClick: () -> Unit,
    openCartScreen: () -> Unit,
) {
    // Collection follows the lifecycle, so updates arrive only while the owner is at least
    // started. Each emission recomposes the whole panel.
    val uiState by model.pointsUIState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current

    val context = LocalContext.current
    // Screen-local copies of the error. The minus and plus clicks can clear them without touching
    // the view model's state, and the apply click can bring them back into view.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showError = remember { mutableStateOf(false) }

    // The step flags are recomputed on every recomposition. Click handlers therefore always test
    // the values from the state they were composed with.
    val canDecrease = canDecreasePoint(uiState)

    val canIncrease = canIncreasePoint(uiState)

    val error = uiState.errorMessage

    // Keyed on the error text, so the copy runs only when the message string changes. If the view
    // model emits the same message again after the user cleared it locally, the local flags stay
    // cleared.
    LaunchedEffect(error) {
        showError.value = uiState.isError
        errorMessage.value = uiState.errorMessage
    }

    val openCart = uiState.openCartsScreen

    // Keyed on the flag, so navigation fires once each time openCartsScreen flips. The inner check
    // keeps a change to false from navigating.
    LaunchedEffect(key1 = openCart) {
        if (uiState.openCartsScreen) {
            openCartScreen()
        }
    }

    AppTheme {
        renderPointUseContent(
            configuration = configuration,
            onCloseClick = onCloseClick,
            uiState = uiState,
            context = context,
            onUseClick = onUseClick,
            canDecrease = canDecrease,
            model = model,
            canIncrease = canIncrease,
            errorMessage = errorMessage,
            showError = showError,
        )
    }
}

/**
 * Wraps the content in a white Surface whose width comes from widthPercent with 0.6 against the
 * current configuration. The Surface fills the available height.
 */
@Composable
private fun renderPointUseContent(
    configuration: Configuration,
    onCloseClick: () -> Unit,
    uiState: PointsUIStateModel,
    context: Context,
    onUseClick: () -> Unit,
    canDecrease: Boolean,
    model: CartScreenViewModel,
    canIncrease: Boolean,
    errorMessage: MutableState<String?>,
    showError: MutableState<Boolean>,
) {
    Surface(
        modifier =
            Modifier
                .widthPercent(0.6f, configuration)
                .fillMaxHeight()
                .background(Color.White)
                .padding(top = 20.dp),
        color = Color.White,
        contentColor = Color.White,
    ) {
        renderPointsContent(
            configuration = configuration,
            onCloseClick = onCloseClick,
            uiState = uiState,
            context = context,
            onUseClick = onUseClick,
            canDecrease = canDecrease,
            model = model,
            canIncrease = canIncrease,
            errorMessage = errorMessage,
            showError = showError,
        )
    }
}

/**
 * A Box stacks the loading dialog over the list. While isLoading is true, both are drawn, with the
 * dialog on top.
 */
@Composable
private fun renderPointsContent(
    configuration: Configuration,
    onCloseClick: () -> Unit,
    uiState: PointsUIStateModel,
    context: Context,
    onUseClick: () -> Unit,
    canDecrease: Boolean,
    model: CartScreenViewModel,
    canIncrease: Boolean,
    errorMessage: MutableState<String?>,
    showError: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn {
            buildPointsList(
                onCloseClick = onCloseClick,
                uiState = uiState,
                model = model,
                configuration = configuration,
                context = context,
                onUseClick = onUseClick,
                canDecrease = canDecrease,
                canIncrease = canIncrease,
                errorMessage = errorMessage,
                showError = showError,
            )
        }

        if (uiState.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Emits list items in a fixed order: header, divider, then either the points summary or the
 * no-points item.
 */
private fun LazyListScope.buildPointsList(
    onCloseClick: () -> Unit,
    uiState: PointsUIStateModel,
    model: CartScreenViewModel,
    configuration: Configuration,
    context: Context,
    onUseClick: () -> Unit,
    canDecrease: Boolean,
    canIncrease: Boolean,
    errorMessage: MutableState<String?>,
    showError: MutableState<Boolean>,
) {
    item {
        // HEADER
        renderPointsHeader(onCloseClick)
    }

    item {
        dividerItem()
    }

    // The branch depends only on totalPoint. A user with, say, 0 usable points but a positive
    // total still gets the full selector, and the plus control's own check then keeps the amount
    // from growing.
    if (uiState.totalPoint > 0) {
        item {
            renderPointsSummary(
                model = model,
                errorMessage = errorMessage,
                configuration = configuration,
                context = context,
                uiState = uiState,
                onUseClick = onUseClick,
                canDecrease = canDecrease,
                canIncrease = canIncrease,
                showError = showError,
            )
        }
    } else {
        item {
            haveNoPointsItem()
        }
    }
}

/**
 * Puts the close icon at the start edge and the title in the centre of a single Box. This way the
 * title stays centred regardless of the icon's width.
 */
@Composable
private fun LazyItemScope.renderPointsHeader(onCloseClick: () -> Unit) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 40.dp,
                    end = 20.dp,
                ),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icons_close_remove_1),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .size(18.dp)
                    .noRippleClick { invokeCloseCallback(onCloseClick) },
            tint = textColorNavyBlue,
        )

        Text(
            text = stringResource(id = R.string.point),
            modifier = Modifier.align(Alignment.Center),
            color = searchbar_text_color,
            fontSize = 14.sp,
            fontFamily = Type.workSansRegular,
        )
    }
}

/**
 * Lays out the selection panel in this order: club banner, total and usable points, optional end
 * date, "use points" button, step selector, apply button, error card and info card. Each control
 * routes through a helper below instead of calling the view model inline.
 */
@Composable
private fun LazyItemScope.renderPointsSummary(
    model: CartScreenViewModel,
    errorMessage: MutableState<String?>,
    configuration: Configuration,
    context: Context,
    uiState: PointsUIStateModel,
    onUseClick: () -> Unit,
    canDecrease: Boolean,
    canIncrease: Boolean,
    showError: MutableState<Boolean>,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // CLUB BANNER
        Image(
            painter = painterResource(id = R.drawable.cover_club_sepetim),
            contentDescription = null,
            modifier =
                Modifier
                    .heightPercent(0.172f, configuration)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .noRippleClick { openClubLandingPage(context) },
            contentScale = ContentScale.FillBounds,
        )

        // POINTS SUMMARY ROW
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                Text(
                    text = stringResource(id = R.string.cart_total_screen_product_final_price_label),
                    color = textColorNavyBlue,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular,
                )
                Text(
                    text = uiState.totalPointFormatted,
                    color = textColorNavyBlue,
                    fontSize = 24.sp,
                    fontFamily = Type.workSansRegular,
                )
            }

            Spacer(modifier = Modifier.width(30.dp))

            Column {
                Text(
                    text = stringResource(id = R.string.available),
                    color = pinkfa5372,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular,
                )
                Text(
                    text = uiState.useablePointFormatted,
                    color = pinkfa5372,
                    fontSize = 24.sp,
                    fontFamily = Type.workSansRegular,
                )
            }
        }

        // The end-date line and its spacer appear only when endDate is non-null. The date is
        // formatted into the last_day_s string resource.
        uiState.endDate?.let { date ->
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.last_day_s, date),
                modifier = Modifier.padding(start = 16.dp),
                color = searchbar_text_color,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // USE POINTS BUTTON
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The outlined button only forwards to the caller's onUseClick. It does not apply the
            // selection; that is the apply button's job.
            OutlinedButton(
                onClick = { invokeCallback(onUseClick) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .align(Alignment.Center),
                border = BorderStroke(1.dp, pinkfa5372),
                shape = RoundedCornerShape(5.dp),
                colors =
                    ButtonDefaults.outlinedButtonColors(
                        contentColor = pinkfa5372,
                    ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
            ) { Text(text = stringResource(id = R.string.use_points)) }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Divider
        HorizontalDivider(
            thickness = 10.dp,
            color = transparentGrayBackgroundColor,
        )

        // POINT SELECTION TITLE
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.use_points),
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
                lineHeight = 14.sp,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // POINT SELECTOR (-, value, +)
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            shape = RoundedCornerShape(5.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                    contentColor = Color.White,
                ),
            border = BorderStroke(1.dp, searchbar_bg),
        ) {
            Row(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 15.dp),
            ) {
                // A disabled step is shown at half opacity but stays clickable. The guard inside
                // decreasePointSelection is what actually blocks the change.
                Icon(
                    painter = painterResource(id = R.drawable.ic_minus),
                    modifier =
                        Modifier
                            .alpha(if (canDecrease) 1f else 0.5f)
                            .noRippleClick {
                                // Passes the uiState captured at this composition, so the new
                                // amount is computed from the value currently on screen.
                                decreasePointSelection(canDecrease, errorMessage, showError, model, uiState)
                            },
                    contentDescription = null,
                    tint = pinkfa5372,
                )
                Spacer(modifier = Modifier.width(15.dp))
                // Lowercases the label with Locale.ROOT, so the result does not depend on the
                // device's locale rules.
                Text(
                    text = "${uiState.selectedPointAmount} ${
                        stringResource(id = R.string.point).lowercase(Locale.ROOT)
                    }",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = textColorNavyBlue,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular,
                    lineHeight = 14.sp,
                )
                Spacer(modifier = Modifier.width(15.dp))
                // Same pattern as minus. A click while canIncrease is false does nothing.
                Icon(
                    painter = painterResource(id = R.drawable.ic_plus),
                    modifier =
                        Modifier
                            .alpha(if (canIncrease) 1f else 0.5f)
                            .noRippleClick { increasePointSelection(canIncrease, errorMessage, showError, model, uiState) },
                    contentDescription = null,
                    tint = pinkfa5372,
                )
            }
        }

        // APPLY POINT BUTTON
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .background(pinkfa5372, RoundedCornerShape(5.dp))
                    .noRippleClick { onApplyPointsClick(showError, this@renderPointsSummary, errorMessage, model) },
        ) {
            // The surrounding Box carries the click through onApplyPointsClick. Whether a tap
            // dispatches or only reveals the error depends on the local errorMessage.
            Text(
                text = stringResource(id = R.string.products_mix_and_match_screen_apply_button),
                modifier =
                    Modifier
                        .padding(vertical = 10.dp)
                        .align(Alignment.Center),
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            )
        }

        // ERROR MESSAGE
        errorMessage.value?.let { message ->
            if (showError.value) {
                // Shown only when there is a message and showError is true. A message that arrives
                // while showError is false stays hidden until the next apply tap.
                Spacer(modifier = Modifier.height(4.dp))
                Card(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .background(Color.White),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = productPriceBgColor,
                            contentColor = productPriceBgColor,
                        ),
                ) {
                    renderErrorNotice(message)
                }
            }
        }

        Spacer(modifier = Modifier.height(14.dp))

        // The info card is always drawn, even when no error card is shown above it.
        Card(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White),
            shape = RoundedCornerShape(5.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = productPriceBgColor,
                    contentColor = productPriceBgColor,
                ),
        ) {
            pointsInfoContent()
        }
    }
}

/**
 * Draws an info icon beside the common_sorry text, with the message on its own line underneath.
 */
@Composable
private fun ColumnScope.renderErrorNotice(message: String) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
    ) {
        Row {
            Image(
                painter = painterResource(id = R.drawable.icons_info_circle_2),
                modifier =
                    Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                contentDescription = null,
            )

            Spacer(
                modifier =
                    Modifier
                        .width(10.dp)
                        .align(Alignment.CenterVertically),
            )

            Text(
                text =
                    stringResource(
                        id = R.string.common_sorry,
                    ),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = textColorNavyBlue,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
            )
        }

        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            color = textColorNavyBlue,
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 14.sp,
        )
    }
}

/**
 * Shows the use_points string as the info card's only content.
 */
@Composable
private fun ColumnScope.pointsInfoContent() {
    Text(
        text = stringResource(id = R.string.use_points),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        color = textColorNavyBlue,
        fontSize = 11.sp,
        fontFamily = Type.workSansRegular,
    )
}

/**
 * Plain pass-through used by the "use points" button.
 */
private fun invokeCallback(onClick: () -> Unit) {
    onClick()
}

/**
 * Plain pass-through used by the header close icon.
 */
private fun invokeCloseCallback(onClose: () -> Unit) {
    onClose()
}

/**
 * Clears the local error before dispatching. Changing the amount hides any earlier message and
 * lets the next apply tap reach the view model.
 */
private fun decreasePointSelection(
    canDecrease: Boolean,
    errorMessage: MutableState<String?>,
    showError: MutableState<Boolean>,
    model: CartScreenViewModel,
    uiState: PointsUIStateModel,
) {
    // When canDecrease is false, neither the error flags nor the view model are touched.
    if (canDecrease) {
        showError.value = false
        errorMessage.value = null
        // The event carries the target amount, not the step size. For example, with 300 selected
        // and a step of 100, it sends 200.
        model.updateEvents(
            CartScreenUIEvents.DecreaseSelectedPoint(pointDecrease(uiState)),
        )
    }
}

/**
 * Mirror of decreasePointSelection for the plus control. It also clears the local error before
 * dispatching.
 */
private fun increasePointSelection(
    canIncrease: Boolean,
    errorMessage: MutableState<String?>,
    showError: MutableState<Boolean>,
    model: CartScreenViewModel,
    uiState: PointsUIStateModel,
) {
    if (canIncrease) {
        showError.value = false
        errorMessage.value = null
        // For example, with 200 selected and a step of 100, the event carries 300.
        model.updateEvents(
            CartScreenUIEvents.IncreaseSelectedPoint(pointIncrease(uiState)),
        )
    }
}

/**
 * Dispatches ApplySelectedPoint only when no local error message is held. Otherwise the tap just
 * shows the held message. The message therefore persists through apply taps until a successful
 * minus or plus click clears it, or until the view model's error text changes.
 */
private fun onApplyPointsClick(
    showError: MutableState<Boolean>,
    itemScope: LazyItemScope,
    errorMessage: MutableState<String?>,
    model: CartScreenViewModel,
) {
    // The check is on the message, not on showError, so a hidden message still blocks applying.
    if (errorMessage.value != null) {
        showError.value = true
    } else {
        showError.value = false
        model.updateEvents(CartScreenUIEvents.ApplySelectedPoint)
    }
}

/**
 * Opens the club landing page through the hosting activity.
 */
private fun openClubLandingPage(context: Context) {
    // Uses an as? cast, so when the found activity does not implement MainActivityActions, the tap
    // does nothing.
    val actions = context.findActivity() as? MainActivityActions
    actions?.openLandingPage("club-app")
}

/**
 * True when one step down still leaves at least one full step selected, which amounts to selected
 * >= 2 × step. With a step of 100: 300 gives 200 >= 100, so true; 100 gives 0 >= 100, so false.
 * The lowest reachable amount is therefore one step. A step of zero or less disables the control.
 */
fun canDecreasePoint(uiState: PointsUIStateModel): Boolean = uiState.selectedPointAmount - uiState.multiplesOfPoint >= uiState.multiplesOfPoint && uiState.multiplesOfPoint > 0

/**
 * True when one more step stays within useableCrmPoint. With a step of 100 and 450 usable: 300
 * gives 400 <= 450, so true; 400 gives 500 > 450, so false, and the selection stops at 400. A step
 * of zero or less disables the control.
 */
fun canIncreasePoint(uiState: PointsUIStateModel): Boolean = uiState.selectedPointAmount + uiState.multiplesOfPoint <= uiState.useableCrmPoint && uiState.multiplesOfPoint > 0

/**
 * Used only after canDecreasePoint passed, so with a positive step the result is at least one
 * step.
 */
fun pointDecrease(uiState: PointsUIStateModel): Int = uiState.selectedPointAmount - uiState.multiplesOfPoint

/**
 * Used only after canIncreasePoint passed, so the result never exceeds useableCrmPoint.
 */
fun pointIncrease(uiState: PointsUIStateModel): Int = uiState.selectedPointAmount + uiState.multiplesOfPoint
