/*
 * Renders the notifications screen in Compose: a top bar, a row of three tab chips, and a paged
 * lazy list of notification cards filtered by the selected tab, or an empty-state view.
 * NotificationsScreen reads uiState from NotificationsViewModel and sends events back through
 * updateUIEvents: ChangeScreenType when a chip is tapped, and GetNextPage when the list nears its
 * end. Filtering happens during composition. renderList is rebuilt from the full notifications
 * list on each recomposition, so the view model holds every loaded item and screenType alone
 * decides what is shown. Tapping a card passes its actionValue to the order or product detail
 * callback, chosen by notification type.
 */
package com.selroren.app.ui.profile.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.NotificationItemUIModel
import com.selroren.core.data.ui_model.NotificationType
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.ProductPriceBgColor
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent

/**
 * Full-screen white column with a large notification icon and a fixed message, shown below the top
 * bar when nothing has been loaded.
 */
@Composable
fun NotificationEmptyScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.padding(top = 40.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_notifications_big),
            contentDescription = "",
        )
        Text(
            text = "Bildiriminiz yok",
            style = CustomTextStyle.regularNavyBlueLarge
        )
    }
}

/**
 * Card for one notification. Each of imageUrl, title, description and date is optional, and its
 * view is drawn only when it is non-null, so the card holds only the fields the model carries. A
 * tap anywhere on the card calls onClick.
 */
@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    model: NotificationItemUIModel,
    onClick: () -> Unit,
) {
    // The current configuration lets the thumbnail size follow the screen, at 12% of its height
    // and 15% of its width.
    val configuration = LocalConfiguration.current
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, color = searchbar_bg)
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With no imageUrl the thumbnail is skipped, and the text column starts at the card's
            // left padding. The URL is first passed through ImageDownloaderUtil.editedTheUrl with
            // width 80 and height 100 before it is loaded.
            model.imageUrl?.let { url ->
                val image =
                    ImageDownloaderUtil.editedTheUrl(url = url, width = 80, height = 100)
                SelrorenImageViewWithLoading(
                    imageUrl = image,
                    modifier = Modifier
                        .heightPercent(0.12f, configuration)
                        .widthPercent(0.15f, configuration)
                        .clipRoundedCorners(radius = 5f)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start

            ) {
                model.title?.let {
                    Text(text = it, style = CustomTextStyle.regularNavyBlueMedium)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 9 and 1 split the row so the description takes nine tenths of the
                    // width and the arrow one tenth. When description is null, the arrow is the
                    // only weighted child and gets the whole row width.
                    model.description?.let {
                        Text(
                            modifier = Modifier.weight(9f),
                            text = it,
                            style = CustomTextStyle.regularLightGreyMedium
                        )
                    }
                    Icon(
                        modifier = Modifier.weight(1f),
                        imageVector = ImageVector.vectorResource(R.drawable.icons_keyboard_arrow),
                        tint = ProductPriceColor,
                        contentDescription = "",
                    )
                }
                model.date?.let {
                    Text(text = it, style = CustomTextStyle.regularLightGreyMedium)
                }
            }
        }
    }
}

/**
 * Chip for one tab. The selected state switches text, background and border colours. Taps on the
 * chip that is already selected are ignored, so tapping the current tab again sends no event and
 * does not scroll the list back to the top.
 */
@Composable
fun NotificationTypeItem(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val textColor =
        if (selected) ProductPriceColor else TextColorNavyBlue
    val background = if (selected) ProductPriceBgColor else TransparentGrayBackgroundColor
    // Unselected chips get a zero-width transparent border, so both states use the same Card call
    // and differ only in colour.
    val borderWidth = if (selected) 1.dp else 0.dp
    val borderColor = if (selected) ProductPriceColor else Color.Transparent
    Card (
        modifier = modifier
            .clickable(
                onClick = { if (!selected) onClick() }
            ),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = background),
        border = BorderStroke(borderWidth, color = borderColor)
    ) {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            // The explicit color argument overrides the colour in the style, so the selected and
            // unselected chips differ in colour while sharing one text style.
            Text(
                text = label,
                color = textColor,
                style = CustomTextStyle.regularNavyBlueMedium
            )
        }
    }
}

/**
 * Lays out the ALL, ORDER and PERSONAL chips in a row. Each chip is marked selected when it
 * matches type, and it reports its own enum value through onTypeClick.
 */
@Composable
fun NotificationTypesRow(
    modifier: Modifier = Modifier,
    type: NotificationScreenType,
    onTypeClick: (NotificationScreenType) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        NotificationTypeItem(
            label = stringResource(R.string.common_all),
            selected = type == NotificationScreenType.ALL,
            onClick = { onTypeClick(NotificationScreenType.ALL) }
        )
        NotificationTypeItem(
            label = stringResource(R.string.notification_tab_order),
            selected = type == NotificationScreenType.ORDER,
            onClick = { onTypeClick(NotificationScreenType.ORDER) }
        )
        // The PERSONAL tab shows notifications of type PRODUCT, as set by the filter in
        // NotificationsScreen.
        NotificationTypeItem(
            label = stringResource(R.string.notification_tab_personal),
            selected = type == NotificationScreenType.PERSONAL,
            onClick = { onTypeClick(NotificationScreenType.PERSONAL) }
        )
    }
}

@Composable
fun NotificationsScreen(
    modifier: Modifier = Modifier,
    model: NotificationsViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    openOrderDetail:(orderId: String) -> Unit,
    openProductDetail: (productId: String) -> Unit
) {
    // Lifecycle-aware collection stops reading the flow while the screen is below the STARTED
    // state. Every uiState.value read below subscribes this composable to recomposition.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val topBarModel = TopBarComponentUIModel(
        title = stringResource(id = R.string.my_notification),
        shouldShowBackIcon = true
    )

    // Request the next page once the last visible item is within 10 of the end of the loaded list.
    val loadMore = remember {
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // The index is compared with the items of the shown tab's list, whose last is the
            // trailing spacer. With 30 notifications in the tab this turns true once item 20 or
            // later is visible. With fewer than 10 in the tab the bound is negative, so any
            // visible item qualifies while canLoadMore holds.
            lastVisible != null &&
                    lastVisible.index >= listState.layoutInfo.totalItemsCount - 11 &&
                    uiState.value.notificationUIModel.canLoadMore
        }
    }

    // The effect is keyed on the boolean, so it restarts only when loadMore flips. GetNextPage is
    // therefore sent once per false-to-true change, not on every scroll frame. Example: with 30
    // items shown, reaching index 20 sends one request. When 20 more arrive the bound moves to 51
    // - 11 = 40, loadMore drops to false, and the next request waits until index 40 is visible.
    LaunchedEffect(
        key1 = loadMore.value
    ) {
        // The effect also runs on first composition and when the value turns false, so this check
        // stops requests in those cases.
        if (loadMore.value) {
            model.updateUIEvents(NotificationsUIEvents.GetNextPage)
        }
    }

    // The dialog covers the screen while loading. Both AnimatedVisibility blocks below also
    // require !isLoading, so neither the list nor the empty view shows meanwhile.
    if (uiState.value.isLoading) {
        LoadingDialog()
    }

    // derivedStateOf makes this recompose only when the first visible index crosses 0, not on
    // every scroll offset change.
    val showScrollTopButton = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0
        }
    }

    // Keep only the notifications that belong to the selected tab.
    val renderList = mutableListOf<NotificationItemUIModel>()
    // ALL keeps every item, ORDER keeps type ORDER, and PERSONAL keeps type PRODUCT. A
    // notification of any other type, or with a null type, appears only under ALL.
    uiState.value.notificationUIModel.notifications.forEach { item->
        when(uiState.value.screenType) {
            NotificationScreenType.ALL -> {
                renderList.add(item)
            }
            NotificationScreenType.ORDER -> {
                if(item.notificationType == NotificationType.ORDER){
                    renderList.add(item)
                }
            }
            NotificationScreenType.PERSONAL -> {
                if(item.notificationType == NotificationType.PRODUCT){
                    renderList.add(item)
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            TopBarView(
                model = topBarModel,
                onBack = onBackClick
            )
            Separator()

            // Visibility depends on the full notifications list, not on renderList. A tab with no
            // matching items therefore still shows the chips and an empty list instead of the
            // empty screen, and the user can switch back.
            AnimatedVisibility(
                visible = (!uiState.value.isLoading && uiState.value.notificationUIModel.notifications.isNotEmpty())
            ) {  Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both tabs share listState. After the type change, the list scrolls to index 0 so
                // the old scroll offset does not carry over to a filtered list of a different
                // length.
                NotificationTypesRow(type = uiState.value.screenType, onTypeClick = {
                    model.updateUIEvents(NotificationsUIEvents.ChangeScreenType(it))
                    coroutineScope.launch {
                        listState.animateScrollToItem(index = 0)
                    }
                })
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ){
                    // Lazy keys must be unique within the list. An item without an id is keyed by
                    // its position.
                    items(
                        count = renderList.size,
                        key = {
                            renderList[it].id ?: it
                        },
                        itemContent = { index ->
                            val item = renderList[index]
                            NotificationItem(
                                model = item,
                                onClick = {
                                    val id = item.actionValue ?: ""
                                    if(item.notificationType == NotificationType.ORDER){
                                        // ORDER notifications open the order detail. Every other
                                        // type, including a null type, opens the product detail. A
                                        // missing actionValue is passed on as an empty string.
                                        openOrderDetail(id)
                                    }else{
                                        openProductDetail(id)
                                    }
                                }
                            )
                        })
                    // This spacer adds 16dp below the last card on top of the content padding. It
                    // also adds one to totalItemsCount, which the load-more bound allows for.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            } }
            // The empty screen appears only after loading has ended and no notification of any
            // type has been loaded.
            AnimatedVisibility(
                visible = (!uiState.value.isLoading && uiState.value.notificationUIModel.notifications.isEmpty())
            ) { NotificationEmptyScreen() }
        }
        // The button is drawn in the outer Box after the Column, so it sits above the list. Its
        // tap scrolls to item 0, which sets firstVisibleItemIndex back to 0 and hides the button
        // again.
        if(showScrollTopButton.value) {
            ListResetButton(
                onClick = {
                    coroutineScope.launch {
                        listState.animateScrollToItem(0)
                    }
                }
            )
        }
    }
}
