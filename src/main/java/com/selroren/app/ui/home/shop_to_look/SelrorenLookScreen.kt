/*
 * Shows a scrolling list of look slides built from the view model's state and lets the user open a
 * look's detail by its code. The screen composable collects the state, starts the initial load,
 * opens a requested detail at most once per request, and flattens every look's slides into rows
 * through selrorenLookRows. buildLookList then fills the LazyColumn in a fixed order: header
 * media, one item per row, an optional pagination loader, and a trailing spacer. The back button,
 * back-to-top button and loading dialog are drawn over the list.
 */
package com.selroren.app.ui.home.shop_to_look

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.ImageDownloaderUtil

import kotlinx.coroutines.launch

@Composable fun SelrorenLookScreen(
    viewModel: SelrorenLookViewModel = hiltViewModel(),
    onBack: () -> Unit,
    openSelrorenLookDetail:(String,Boolean) -> Unit,
    initialOpenDetail: String? = null,
    openedFromDeeplink: Boolean = false
) {
    // The State object, not its value, is handed to buildLookList, so reads inside item lambdas
    // track changes themselves.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // derivedStateOf recomposes only when the boolean flips; scrolling from index 1 to 5 keeps it
    // true and triggers nothing.
    val showBackToTop = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Keyed on both inputs, so a new request resets the flag, while saving it keeps a handled
    // request from reopening after recreation.
    var initialDetailHandled by rememberSaveable(initialOpenDetail, openedFromDeeplink) {
        mutableStateOf(false)
    }

    // Always enabled, so the system back gesture goes straight to onBack.
    BackHandler(true,onBack)

    // Keyed on Unit, this runs when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) { viewModel.loadInitialIfNeeded() }

    // Open the initially requested detail only once.
    LaunchedEffect(initialOpenDetail, openedFromDeeplink, initialDetailHandled) {
        val code = initialOpenDetail ?: return@LaunchedEffect
        if (code.isBlank() || initialDetailHandled) return@LaunchedEffect

        // The flag is set before navigating; changing it restarts this effect, and the restarted
        // run stops at the check above.
        initialDetailHandled = true
        openSelrorenLookDetail(code, openedFromDeeplink)
    }

    // Looks with null slides add nothing and null slides are dropped before grouping; this is
    // recomputed on every recomposition.
    val list = state.value.allLooks.flatMap { it.slides ?: emptyList() }.filterNotNull().let(::selrorenLookRows)
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            state = listState
        ) {
            // The LazyColumn scope is passed both as receiver and as the scope argument, so all
            // items land in this list.
            buildLookList(list, state, openSelrorenLookDetail, viewModel, this)
        }
        // Declared after the list inside the Box, so it draws on top of the list at the top start
        // corner.
        Image(
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 18.dp)
                .shadow(50.dp, shape = CircleShape, clip = false)
                .noRippleClick(onBack)
                .align(Alignment.TopStart),
            imageVector = ImageVector.vectorResource(R.drawable.ic_back_circle),
            contentDescription = stringResource(R.string.back_icon))
        if (showBackToTop.value) {
            // Item 0 is the header, so this scrolls back to the very top.
            ListResetButton(onClick = {
                scope.launch { listState.animateScrollToItem(0) }
            })
        }
        // Declared last, so the dialog covers the list and both buttons while loading.
        if (state.value.isLoading) {
            LoadingDialog()
        }
    }
}

private fun LazyListScope.buildLookList(
    list: List<List<CMSShopToLookSliderComponent.Slide>>,
    state: State<SelrorenLookUiState>,
    openSelrorenLookDetail:(String,Boolean) -> Unit,
    model: SelrorenLookViewModel,
    scope: LazyListScope
) {
    scope.item {
        // The header uses only the first look's title media; with no looks the URL is empty.
        val titleImageUrl = state.value.allLooks.firstOrNull()?.titleImageUrl.orEmpty()
        Box(modifier = Modifier.fillMaxWidth()) {
            // The title URL picks either the video player or a downscaled image.
            if (titleImageUrl.isVideoContent()) {
                ComposeVideoView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    videoUrl = titleImageUrl.toSelrorenMediaUrl(),
                    thumbnailUrl = null,
                    onClick = {},
                    resizeMode = 3
                )
            } else {
                SelrorenImageView(
                    imageUrl = ImageDownloaderUtil.editedTheUrl(titleImageUrl.toSelrorenMediaUrl(), 600, 800),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    scale = ContentScale.FillWidth)
            }
        }
    }
    // One list item per row, indexed into the grouped slide list.
    scope.items(list.size) { index ->
        SelrorenLookMediaRow(
            slides = list[index],
            onSlideClick = { slide -> slide.code?.let { openSelrorenLookDetail(it,false) } },
            imageBaseUrl = model.getFrontUrl())
        // Request the next page once the last row is shown.
        if (index == list.size - 1 && state.value.hasNewPage) {
            // Keyed on the row count, so each list length asks for the next page at most once
            // while the last row stays composed; a failed page is asked again only once the last
            // row is composed anew.
            LaunchedEffect(list.size) { model.onNextPage() }
        }
    }
    // Shown after the rows only while a further page is loading.
    if (state.value.isPaginationLoading) {
        scope.item(content = loadingItem)
    }
    // Always the final item, after any loader.
    scope.item(content = bottomSpacerItem)
}
