/*
 * Builds a modal drawer that slides in from the right by forcing right-to-left layout around
 * ModalNavigationDrawer, then restoring the caller's direction inside both slots.
 * CustomModalDrawerWithList wraps the panel built by CustomModalDrawerContent, and callers can
 * also use that panel and CustomModalDrawerButtonContent directly. The same drawerState and scope
 * are passed down every layer, and every close runs as scope.launch { drawerState.close() }. The
 * panel keeps the search text in its own state and filters items by title on each recomposition.
 * It builds its rows through DrawerItemContent, which is handed the filtered list.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen body with a drawer that slides in from the end side. The drawer opens only through
 * [drawerState]; back or a scrim tap closes it.
 */
@Composable
fun CustomModalDrawerWithContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    drawerContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Back is intercepted only while the drawer is open, so a closed drawer leaves back to the
    // screen. close() suspends, so it runs in the given scope.
    BackHandler(enabled = drawerState.isOpen) { scope.launch { drawerState.close() } }
    // The caller's direction is read before the override below, so both slots can be switched back
    // to it.
    val direction = LocalLayoutDirection.current
    // Rtl puts the drawer's start edge on the right, whatever direction the caller uses.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // With gestures tied to isOpen, a swipe can close an open drawer, but nothing opens a
        // closed one except drawerState.
        ModalNavigationDrawer(
            drawerContent = { CompositionLocalProvider(LocalLayoutDirection provides direction) { drawerContent() } },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen,
            content = { CompositionLocalProvider(LocalLayoutDirection provides direction) { content() } }
        )
    }
}

/**
 * Drawer listing [items] (with an optional search field) over [content]; with
 * [drawerClosedOnItemClicked] a pick closes it.
 */
@Composable
fun CustomModalDrawerWithList(
    drawerState: DrawerState,
    scope: CoroutineScope,
    title: String,
    items: List<ModalDrawerUIModel> = emptyList(),
    onItemClick: (ModalDrawerUIModel) -> Unit,
    isSearchVisible: Boolean = false,
    searchHint: String = "",
    withStatusBarHeight: Boolean = false,
    drawerClosedOnItemClicked: Boolean = false,
    content: @Composable () -> Unit
) {
    // content passes through untouched; only the drawer panel is assembled here.
    CustomModalDrawerWithContent(
        drawerState = drawerState,
        scope = scope,
        drawerContent = {
            Box(modifier = if (withStatusBarHeight) Modifier.statusBarsPadding() else Modifier) {
                // The hint is turned into null when search is off, because the panel hides the
                // field only on null. isSearchVisible false with hint "Search" passes null.
                CustomModalDrawerContent(
                    drawerState = drawerState,
                    scope = scope,
                    title = title,
                    items = items,
                    onItemClick = onItemClick,
                    drawerClosedOnItemClicked = drawerClosedOnItemClicked,
                    searchHint = if (isSearchVisible) searchHint else null
                )
            }
        },
        content = content
    )
}

/**
 * Drawer panel: title row with a close/back icon at [closeIconLocation], optional image and search
 * field, the item list and an optional bottom button. [searchHint] null hides the search field.
 * In multi-select mode the drawer stays open on item clicks.
 */
@Composable
fun CustomModalDrawerContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    title: String,
    closeIconLocation: Alignment = Alignment.TopStart,
    @DrawableRes closeIcon: Int? = null,
    imageUrl: String? = null,
    items: List<ModalDrawerUIModel>,
    onItemClick: (ModalDrawerUIModel) -> Unit = {},
    drawerClosedOnItemClicked: Boolean = false,
    onItemClickSecond: ((ModalDrawerUIModel) -> Unit)? = null,
    isMultiSelect: Boolean = false,
    showCheckIcon: Boolean = false,
    searchHint: String? = null,
    buttonContent: (@Composable () -> Unit)? = null,
    onBackClick: () -> Unit = { scope.launch { drawerState.close() } }
) {
    // One remembered list state is shared by the LazyColumn and DrawerItemContent, so both see the
    // same scroll position.
    val listState = rememberLazyListState()
    // The query lives only in this panel. It survives recomposition and new items, but resets when
    // the panel leaves composition.
    var query by remember { mutableStateOf("") }
    // A blank query, even just spaces, shows every item. Otherwise matching is a case-insensitive
    // substring test, so "sh" keeps "Shirt" and "T-Shirt".
    val filtered = if (query.isBlank()) items else items.filter { it.title.contains(query, ignoreCase = true) }
    // Multi-select wins: drawerClosedOnItemClicked true with isMultiSelect true gives false.
    val closeOnClick = drawerClosedOnItemClicked && !isMultiSelect
    // This is rebuilt on every recomposition from the current filtered list. A missing
    // onItemClickSecond becomes a no-op, so the second callback is never null.
    val itemContent = DrawerItemContent(
        filtered, closeOnClick, scope, listState, drawerState, onItemClick,
        false, onItemClickSecond ?: {}, filtered
    )
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The title and the icon share one Box: the title is always centred, and the icon sits
        // wherever closeIconLocation places it.
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = textColorNavyBlue, fontSize = 14.sp, fontFamily = Type.workSansRegular)
            )
            // A null closeIcon falls back to the close drawable. A tap runs onBackClick, which by
            // default closes the drawer.
            Icon(
                painter = painterResource(closeIcon ?: R.drawable.icons_close_remove_1),
                contentDescription = null,
                tint = textColorNavyBlue,
                modifier = Modifier.align(closeIconLocation).size(24.dp).clickable { onBackClick() }
            )
        }
        // Only null hides the image; an empty string still reserves the 160dp area.
        if (imageUrl != null) {
            SelrorenImageView(imageUrl = imageUrl, modifier = Modifier.fillMaxWidth().height(160.dp))
        }
        // An empty hint still shows the field; only null hides it.
        if (searchHint != null) {
            // Each keystroke writes the query, which recomposes the panel and filters the list
            // again.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                placeholder = { Text(searchHint) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
        }
        // weight(1f) gives the list the remaining height, which keeps the optional button at the
        // bottom.
        LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
            // Indexes count within filtered, not items, so index 0 is the first match.
            items(filtered.size) { index -> itemContent(this, index) }
        }
        // A null buttonContent adds nothing below the list.
        buttonContent?.invoke()
    }
}

/**
 * Full-width drawer button showing [buttonTitle]; disabled while [isEnabled] is false.
 */
@Composable
fun CustomModalDrawerButtonContent(
    @StringRes buttonTitle: Int,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The navy colour is set only for the enabled container, so a disabled button uses the default
    // disabled colours.
    Button(
        onClick = onClick,
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(containerColor = textColorNavyBlue),
        modifier = Modifier.fillMaxWidth().padding(16.dp).height(48.dp)
    ) {
        Text(text = stringResource(buttonTitle), fontFamily = Type.workSansRegular)
    }
}
