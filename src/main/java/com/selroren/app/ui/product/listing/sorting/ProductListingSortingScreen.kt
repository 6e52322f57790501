/*
 * Renders a sorting side panel that takes 60% of the screen width: a header with a close icon and
 * a centered title, a separator, then a scrollable list of drawer items built from the given
 * models. Tapping the close icon, or a sort option that is not already selected, launches a
 * coroutine that closes the drawer state and scrolls the list back to its first item. The same tap
 * then calls the callbacks straight away, without waiting for that coroutine. A sort choice
 * reaches the caller as a SearchProductResponse.Sort through sortingSelected, followed by
 * onCloseRequest.
 */
package com.selroren.app.ui.product.listing.sorting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.drawer.CustomDrawerItem
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SortDrawerUIModel

import kotlinx.coroutines.launch

@Composable
fun ProductListingSortingPopup(
    list: List<ModalDrawerUIModel>,
    sortingSelected: (SearchProductResponse.Sort) -> Unit = {},
    onCloseRequest: () -> Unit = {},
) {

    // Starts in the Open state; the click handlers below call the suspending close() on it, which
    // is why they need the coroutine scope.
    val drawerState = rememberDrawerState(DrawerValue.Open)
    // Supplies the current screen configuration, which widthPercent uses to size the panel.
    val screenConf = LocalConfiguration.current
    // The LazyColumn and both click handlers share this state, so either handler can reset the
    // list to the top.
    val listState = rememberLazyListState()
    // This scope is tied to the composition, so launched work is cancelled if the popup leaves the
    // composition before it finishes.
    val scope = rememberCoroutineScope()

    Column(
        Modifier
            .widthPercent(.60f, screenConf)
            .fillMaxHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header has a fixed height of 50dp, and the close icon and title are overlaid in a
        // Box inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .background(Color.White)
                .height(50.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Padding is applied after size, so the 34dp box loses 16dp at the top and start,
                // and the icon is drawn in the remaining 18dp by 18dp area.
                Image(
                    painterResource(R.drawable.icons_close_remove_1), contentDescription = "",
                    modifier = Modifier
                        .size(34.dp)
                        .padding(top = 16.dp, start = 16.dp)
                        .clickable {
                            // launch returns at once, so onCloseRequest runs before the drawer
                            // close or the scroll has completed.
                            scope.launch {
                                drawerState.close()
                                listState.scrollToItem(0)
                            }
                            onCloseRequest()
                        }
                        .height(IntrinsicSize.Min)
                )

                // The title is centered in the header Box, on one line, and is cut with an
                // ellipsis if it is too long.
                Text(
                    text = stringResource(R.string.product_search_screen_sort_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = searchbar_text_color,
                    fontFamily = Type.workSansRegular,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 14.sp
                    )
                )
            }
        }
        // Divides the fixed header from the scrollable option list.
        Separator()

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are addressed by index, so each row reads its model from the list by position.
            items(list.size) {
                val model = list[it]
                CustomDrawerItem(
                    onItemClick = { tmp ->
                        // Only a sort option that is not already selected triggers a change
                        (model as? SortDrawerUIModel)?.let { sortModel ->
                            if (!sortModel.selected) {
                                scope.launch {
                                    drawerState.close()
                                    listState.scrollToItem(0)
                                }
                                // This code only runs inside the not-selected branch, so the Sort
                                // always carries selected = false.
                                sortingSelected.invoke(
                                    SearchProductResponse.Sort(
                                        sortModel.sortCode,
                                        sortModel.title,
                                        sortModel.selected
                                    )
                                )
                                // The close callback comes after sortingSelected, so the caller
                                // receives the new sort before it is asked to close.
                                onCloseRequest.invoke()
                            }
                        }
                    },
                    model = model
                )
            }
        }
    }

}
