/*
 * Shows one page of point movements taken from the account view model's friend UI state, and lets
 * the user move between pages. When it enters composition it sends a single GetPointMovements
 * event; after that every update reaches it through uiStateFriend and triggers a recomposition.
 * Previous, next and picking a page from a dropdown each send a view-model event, and the pager is
 * hidden while isLoading is set. The screen leaves through string routes passed to the navigation
 * callback. A separate helper works out scroll direction from a LazyListState.
 */
package com.selroren.app.ui.profile.points

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.profile.AccountMainScreenUIEvents
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.theme.AppTheme
import com.selroren.core.ui.theme.CountBgColor
import com.selroren.core.ui.theme.ProductPriceBgColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.theme.TutorialTitleTextColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.utils.noRippleClick

/**
 * Holds no movement data of its own: everything drawn comes from model.uiStateFriend. The only
 * routes it emits are "back_pressed" and "account_points_detail_route".
 */
@Composable
fun PointMovementsScreen(
    model: AccountMainScreenViewModel,
    navigation: (String) -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED, so emissions that arrive while
    // the screen is in the background are not drawn until it returns.
    val uiState by model.uiStateFriend.collectAsStateWithLifecycle()

    // The key is a constant, so the request runs once per entry into composition and is not
    // repeated on recomposition. If the screen leaves composition and comes back, the request is
    // sent again.
    LaunchedEffect(true) {
        model.updateUIEvent(AccountMainScreenUIEvents.GetPointMovements)
    }

    // Created here and handed to the LazyColumn, so the scroll position survives recompositions of
    // this screen.
    val listState = rememberLazyListState()
    // Opens and closes the page dropdown. It is only remembered, not saved, so an open menu closes
    // after activity recreation.
    var showPopup by remember { mutableStateOf(false) }

    AppTheme {
        Surface(
            modifier = Modifier
                .padding(top = 50.dp)
                .background(TransparentGrayBackgroundColor),
            color = Color.White,
            contentColor = Color.White
        ) {
            // A Box is used so the pager row can sit on top of the bottom of the list instead of
            // being laid out after it.
            Box(modifier = Modifier.fillMaxSize()) {
                // The list always starts with the header and a spacer; movement rows follow only
                // once data is present.
                LazyColumn(
                    modifier = Modifier.background(Color.White),
                    state = listState
                ) {
                    // Header
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                        ) {
                            // Tapping the arrow sends the same "back_pressed" route as the system
                            // back handler at the end of this function.
                            Icon(
                                painter = painterResource(id = R.drawable.icons_back_arrow),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .size(18.dp)
                                    .noRippleClick { navigation("back_pressed") },
                                tint = TextColorNavyBlue
                            )
                            Text(
                                text = stringResource(id = R.string.points_movements),
                                modifier = Modifier.align(Alignment.Center),
                                color = searchbar_text_color,
                                fontSize = 14.sp,
                                fontFamily = Type.workSansRegular
                            )
                        }
                    }
                    // Puts 16dp between the header and the first movement row.
                    item { Spacer(modifier = Modifier.height(16.dp)) }

                    // Movement rows are gated on totalPoint rather than on the movements list
                    // itself. A null friend, pointMovements or movements value therefore adds no
                    // rows, and neither does an empty list.
                    if (uiState.totalPoint != null) {
                        // Movement rows
                        uiState.friend?.pointMovements?.movements?.forEach { movement ->
                            item {
                                // Each movement becomes one lazy item holding its row followed by
                                // a divider, so a divider also follows the last row.
                                Column {
                                    // A movement opens the points detail: its point type's total, usable amount and terms.
                                    Row(modifier = Modifier.noRippleClick { navigation("account_points_detail_route") }.padding(horizontal = 16.dp, vertical = 16.dp)) {
                                        // The left column stacks the channel label over the date.
                                        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                                            // Only the code "ST", in any letter case, is labelled
                                            // as store; every other code is labelled as online.
                                            val channelText = if (movement.channelCode.equals("ST", ignoreCase = true))
                                                stringResource(id = R.string.store)
                                            else
                                                stringResource(id = R.string.online)
                                            Text(
                                                text = channelText,
                                                color = TextColorNavyBlue,
                                                fontSize = 11.sp,
                                                fontFamily = Type.workSansRegular,
                                                lineHeight = 14.sp
                                            )
                                            // The date string is shown exactly as received, with
                                            // no formatting applied here.
                                            Text(
                                                text = movement.movementsDate,
                                                color = TutorialTitleTextColor,
                                                fontSize = 11.sp,
                                                fontFamily = Type.workSansRegular,
                                                lineHeight = 14.sp
                                            )
                                        }
                                        // A fixed 28dp gap keeps the type text away from the date
                                        // column.
                                        Spacer(modifier = Modifier.width(28.dp))
                                        // Only codes 1, 2, 4 and 5 have a label. Any other code, 3
                                        // for example, gives an empty label, so a movement with a
                                        // null pointTypeName and code 3 shows just " ".
                                        val typeText = when (movement.transactionTypeCode) {
                                            1 -> stringResource(id = R.string.earned)
                                            2 -> stringResource(id = R.string.spent)
                                            4 -> stringResource(id = R.string.has_expired)
                                            5 -> stringResource(id = R.string.restored)
                                            else -> ""
                                        }
                                        // weight(1f) lets this text take all the width that is
                                        // left, which pushes the amount to the right edge of the
                                        // row.
                                        Text(
                                            text = "${movement.pointTypeName ?: ""} $typeText",
                                            modifier = Modifier
                                                .align(Alignment.CenterVertically)
                                                .weight(1f),
                                            color = TextColorNavyBlue,
                                            fontSize = 11.sp,
                                            fontFamily = Type.workSansRegular
                                        )
                                        // Only positive amounts get a "+" added; negative amounts
                                        // already carry "-" from their own string form. So 25
                                        // shows "+25" in CountBgColor, -10 shows "-10" in navy,
                                        // and 0 shows "0" in navy.
                                        val sign = if (movement.pointAmount > 0) "+" else ""
                                        Text(
                                            text = "$sign${movement.pointAmount}",
                                            modifier = Modifier.align(Alignment.CenterVertically),
                                            color = if (movement.pointAmount > 0)
                                                CountBgColor
                                            else
                                                TextColorNavyBlue,
                                            fontSize = 14.sp,
                                            fontFamily = Type.workSansRegular
                                        )
                                    }
                                    HorizontalDivider(color = ProductPriceBgColor)
                                }
                            }
                        }
                        // These two spacers add 32dp in total after the last movement row.
                        item { Spacer(modifier = Modifier.height(16.dp)) }
                        item { Spacer(modifier = Modifier.height(16.dp)) }
                    }
                }

                // The pager is left out while a request is pending, so no second page request can
                // be started from here until isLoading clears; LoadingDialog is shown in its
                // place.
                if (!uiState.isLoading) {
                    // The pager is anchored to the bottom centre of the Box with 100dp below it,
                    // so it floats over the list rather than scrolling with it.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.BottomCenter)
                            .padding(top = 10.dp, bottom = 100.dp)
                    ) {
                        // Previous page
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .background(
                                    if (uiState.previousMovementsPageEnabled) pinkfa5372 else searchbar_bg,
                                    RoundedCornerShape(5.dp)
                                )
                                .align(Alignment.CenterVertically)
                                .noRippleClick {
                                    // The click handler stays attached even when paging back is
                                    // not allowed, so the flag is checked again here. The disabled
                                    // look comes only from the background and text colours.
                                    if (uiState.previousMovementsPageEnabled) {
                                        model.updateUIEvent(AccountMainScreenUIEvents.GetPointMovementsPreviousPage)
                                    }
                                }
                        ) {
                            // Text colour follows the same flag as the background: white on pink
                            // when enabled, grey on the search-bar colour when disabled.
                            Text(
                                text = stringResource(id = R.string.previous_page),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(horizontal = 16.dp, vertical = 10.dp),
                                color = if (uiState.previousMovementsPageEnabled)
                                    Color.White
                                else
                                    searchbar_text_color,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            )
                        }

                        // Current page
                        Box(
                            modifier = Modifier
                                .wrapContentSize(Alignment.Center)
                                .padding(start = 10.dp)
                        ) {
                            // Tapping the current page number opens the dropdown. Its border is
                            // drawn after the click modifier, so the bordered area is the
                            // clickable area.
                            Row(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .background(Color.White)
                                    .clickable { showPopup = true }
                                    .border(1.dp, size_select_button_color, RoundedCornerShape(5.dp))
                                    .padding(8.dp)
                                    .wrapContentWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Shows 1 when no movement data has arrived yet.
                                Text(
                                    text = (uiState.friend?.pointMovements?.currentPage ?: 1).toString(),
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = TextColorNavyBlue,
                                    fontSize = 11.sp,
                                    fontFamily = Type.workSansRegular
                                )
                                // The dropdown icon is decoration only; the click is handled by
                                // the enclosing Row.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_picker_dropdown),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = pinkfa5372
                                )
                            }

                            // Dropdown menu
                            if (uiState.previousMovementsPageEnabled || uiState.nextMovementsPageEnabled ||
                                (uiState.friend?.pointMovements?.numberOfPages ?: 1) > 1
                            ) {
                                // The menu is composed only if a neighbouring page is allowed or
                                // numberOfPages is above 1. With a single page, tapping the number
                                // still sets showPopup, but no menu appears.
                                DropdownMenu(
                                    expanded = showPopup,
                                    onDismissRequest = { showPopup = false },
                                    modifier = Modifier
                                        .width(IntrinsicSize.Max)
                                        .background(Color.White)
                                ) {
                                    // Offers every page from 1 up to numberOfPages, with 1 used
                                    // when the count is missing. A count of 3 lists 1, 2 and 3; a
                                    // count of 0 or less gives an empty range and an empty menu.
                                    val totalPages = uiState.friend?.pointMovements?.numberOfPages ?: 1
                                    (1..totalPages).forEachIndexed { _, page ->
                                        Text(
                                            text = page.toString(),
                                            modifier = Modifier
                                                .noRippleClick {
                                                    // The menu is closed before the request is sent, so
                                                    // it is not left open behind the loading dialog that
                                                    // follows.
                                                    showPopup = false
                                                    // Page numbers are 1-based, matching the label
                                                    // shown. Choosing the page that is already current
                                                    // still sends the event.
                                                    model.updateUIEvent(
                                                        AccountMainScreenUIEvents.GetPointMovementsTargetPage(page)
                                                    )
                                                }
                                                .padding(horizontal = 16.dp, vertical = 2.dp),
                                            color = TextColorNavyBlue,
                                            fontSize = 11.sp,
                                            fontFamily = Type.workSansRegular
                                        )
                                        // A thin divider follows every entry, including the last.
                                        HorizontalDivider(
                                            thickness = 0.5.dp,
                                            color = size_select_button_color
                                        )
                                    }
                                }
                            }
                        }

                        // Next page
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .background(
                                    if (uiState.nextMovementsPageEnabled) pinkfa5372 else searchbar_bg,
                                    RoundedCornerShape(5.dp)
                                )
                                .align(Alignment.CenterVertically)
                                .noRippleClick {
                                    // The same guard as the previous button, because the click
                                    // handler stays attached when paging forward is not allowed.
                                    if (uiState.nextMovementsPageEnabled) {
                                        model.updateUIEvent(AccountMainScreenUIEvents.GetPointMovementsNextPage)
                                    }
                                }
                        ) {
                            // Uses the same colour rule as the previous button, but driven by
                            // nextMovementsPageEnabled.
                            Text(
                                text = stringResource(id = R.string.next_page),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(horizontal = 16.dp, vertical = 10.dp),
                                color = if (uiState.nextMovementsPageEnabled)
                                    Color.White
                                else
                                    searchbar_text_color,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            )
                        }
                    }
                }
            }
        }
    }

    // Error popup
    if (uiState.isError) {
        // The title depends only on whether errorMessage is present. A message such as "X" gives
        // the favorite_choose_message_title title with "X" as its body; a null message gives the
        // generic multiple-error title and common_check_information_text as the body.
        val title = if (uiState.errorMessage != null)
            stringResource(id = R.string.favorite_choose_message_title)
        else
            stringResource(id = R.string.common_multiple_error_title)

        // Dismissing sends HideErrorPopup. The popup stays composed for as long as uiState.isError
        // is true.
        CustomPopUp(
            { model.updateUIEvent(AccountMainScreenUIEvents.HideErrorPopup) },
            CustomPopUpComponentUIModel(
                title,
                uiState.errorMessage
                    ?: stringResource(id = R.string.common_check_information_text),
                stringResource(id = R.string.common_ok)
            )
        )
    }

    // Composed after the main content and independently of isError, so the loading dialog and the
    // error popup can both be showing at once.
    if (uiState.isLoading) {
        LoadingDialog()
    }

    // Back pressed
    // Enabled, so it takes system back presses away from the default handling and routes them
    // through navigation("back_pressed").
    BackHandler { navigation("back_pressed") }
}

/**
 * Returns true while the list is moving towards its start and false while it moves towards its
 * end. It compares the first visible item index and offset with the values seen on the previous
 * calculation.
 */
@Composable
fun isScrollingUp(listState: LazyListState): Boolean {
    // Both baselines are keyed on listState, so passing a different state object resets them to
    // that state's current position.
    var previousIndex by remember(listState) { mutableIntStateOf(listState.firstVisibleItemIndex) }
    var previousScrollOffset by remember(listState) { mutableIntStateOf(listState.firstVisibleItemScrollOffset) }

    // derivedStateOf recalculates whenever the index or offset it reads changes, but callers are
    // recomposed only when the resulting Boolean flips.
    return remember(listState) {
        derivedStateOf {
            val currentIndex = listState.firstVisibleItemIndex
            val currentOffset = listState.firstVisibleItemScrollOffset

            // A change of index decides the direction on its own; the offset is compared only when
            // the index is unchanged. From a previous position of (3, 40), a current (2, 100)
            // gives true, (4, 0) gives false, and (3, 20) gives true.
            val isScrollingUp = if (previousIndex != currentIndex) {
                previousIndex > currentIndex
            } else {
                // An unchanged offset counts as scrolling up, so a list at rest reports true.
                previousScrollOffset >= currentOffset
            }

            // The current position is stored so the next calculation compares against it rather
            // than against the first position ever seen.
            previousIndex = currentIndex
            previousScrollOffset = currentOffset

            isScrollingUp
        }
    }.value
}
