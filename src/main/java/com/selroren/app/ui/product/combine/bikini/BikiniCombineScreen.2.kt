package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun BikiniBrowsingContent(
    bikiniUiModel: BikiniCombineUiStateModel,
    onBackClick: () -> Unit,
    onNotificationClick: (String) -> Unit,
    viewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    drawerManager: DrawerManager,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onProductClick: (ProductUIModel) -> Unit,
    getProducts: () -> Unit
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Box draws its children in order, so the header sits over the visualization and the
        // bottom panel is drawn last, on top of both.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
            BikiniVisualizationArea(bikiniUiModel = bikiniUiModel, viewModel = viewModel, onNotificationClick = onNotificationClick)
            BikiniScreenHeader(onBackClick = onBackClick, onFilterClick = { openFilterDrawer(drawerManager, scope, drawerState) })

            // The 45% height is taken before padding. In an 800dp Box the panel is 360dp tall, and
            // 344dp is left for content above the 16dp bottom padding.
            Column(modifier = Modifier.fillMaxHeight(.45f).align(Alignment.BottomCenter).padding(start = 16.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The background and border use the same 5dp shape, so the border follows the
                // rounded fill.
                Column(modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colorScheme.onPrimary, shape = RoundedCornerShape(5.dp)).border(width = 1.dp, color = searchbar_bg, shape = RoundedCornerShape(5.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    FrontAndBackView(bikiniUiModel) { viewModel.onEvent(BikiniCombineEvent.ChangeView(it)) }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // The list's filter action opens the PRODUCT drawer, while the header's filter
                // button opens the FILTER drawer.
                ProductListSection(bikiniUiModel = bikiniUiModel, getProducts = getProducts, filterClicked = { openProductDrawer(drawerManager, scope, drawerState) }, viewModel = viewModel, collectionViewModel = collectionViewModel, navigateToDetail = onProductClick, onNotificationIconClick = onNotificationClick)
            }
        }
    }
}

// Shows the product drawer and opens the drawer.
private fun openProductDrawer(drawerManager: DrawerManager, scope: CoroutineScope, drawerState: DrawerState) {
    drawerManager.setActiveDrawer(DrawerType.PRODUCT)
    // DrawerState.open() suspends until the open animation ends, so it runs in the caller's scope.
    // The active drawer is set first because both drawers share this one DrawerState.
    scope.launch { drawerState.open() }
}

// Shows the filter drawer and opens the drawer.
private fun openFilterDrawer(drawerManager: DrawerManager, scope: CoroutineScope, drawerState: DrawerState) {
    drawerManager.setActiveDrawer(DrawerType.FILTER)
    scope.launch { drawerState.open() }
}
