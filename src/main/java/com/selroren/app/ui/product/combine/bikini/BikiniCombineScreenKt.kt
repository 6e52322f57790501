package com.selroren.app.ui.product.combine.bikini

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * With no active drawer, the title falls back to an empty string and the close icon to the top
 * start corner.
 */
@Composable
private fun BikiniDrawerContent(source: MutableInteractionSource, scope: CoroutineScope, state: DrawerState, manager: DrawerManager, model: BikiniCombineUiStateModel, model1: BikiniCombineViewModel, function: (String) -> Unit, context: Context) {
    // The left strip takes 40% of the width, shows no ripple, and closes the drawer on tap. The
    // remembered lambdas are rebuilt only when their keys change.
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        // Left side - dismiss area (40% width)
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth(0.4f)
                .fillMaxHeight()
                .clickable(
                    indication = null,
                    interactionSource = source,
                    onClick = remember(scope, state) {{ closeDrawerOnClick(scope, state) }}
                )
        )

        // Right side - drawer content
        com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent(
            
            title = manager.activeDrawer?.title ?: "",
            closeIconLocation = manager.activeDrawer?.closeIconLocation?: Alignment.TopStart,
            scope = scope,
            drawerState = state,
            items = manager.getDrawerItems(uiState = model),
            isMultiSelect = false,
            showCheckIcon = false,
            onButtonContent = { drawerButtonContent(manager, model1, scope, state, context) },
            onItemClick = remember(manager, model1, model, scope, state) {{ onDrawerItemClicked(manager, model1, model, scope, state, it) }},
            onProductClick = remember(function) {{ onProductDrawerItemSelected(function, it) }},
            onDismiss = remember(manager, scope, state) {{ onSizeDrawerDismissed(manager, scope, state) }}
        )
    }
}

@Composable
private fun drawerButtonContent(
    manager: DrawerManager,
    model: BikiniCombineViewModel,
    scope: CoroutineScope,
    state: DrawerState,
    context: Context
) {
    // The button's title and enabled state are read from the manager on each recomposition.
    com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent(
        buttonTitle = manager.buttonTitle,
        isEnabled = manager.isButtonEnabled,
        onButtonClick = remember(manager, model, scope, state, context) {{ onDrawerButtonClicked(manager, model, scope, state, context) }}
    )
}

private fun onDrawerItemClicked(
    manager: DrawerManager,
    model: BikiniCombineViewModel,
    model1: BikiniCombineUiStateModel,
    scope: CoroutineScope,
    state: DrawerState,
    model2: ModalDrawerUIModel
) {
    handleDrawerItemClick(
        drawerManager = manager,
        viewModel = model,
        uiState = model1,
        scope = scope,
        drawerState = state,
        item = model2
    )
}

private fun onDrawerButtonClicked(
    manager: DrawerManager,
    model: BikiniCombineViewModel,
    scope: CoroutineScope,
    state: DrawerState,
    context: Context
) {
    handleDrawerButtonClick(
        drawerManager = manager,
        viewModel = model,
        scope = scope,
        drawerState = state,
        context = context
    )
}

private fun onProductDrawerItemSelected(function: (String) -> Unit, model: ModalDrawerUIModel) {
    (model as? BikiniCombineProductDrawerUIModel)?.let {
        function(it.productCode)
    }
}

private fun closeDrawerOnClick(
    scope: CoroutineScope,
    state: DrawerState
) {
    // close() suspends, so it is launched in the caller's scope instead of running in the click
    // handler.
    scope.launch { state.close() }
}

private fun onSizeDrawerDismissed(
    manager: DrawerManager,
    scope: CoroutineScope,
    state: DrawerState
) {
    // Dismissing the size drawer acts as a step back: the product drawer becomes active and the
    // drawer reopens. Dismissing any other drawer leaves it closed.
    if (manager.activeDrawer == DrawerType.SIZE) {
        manager.activeDrawer = DrawerType.PRODUCT
        // Opening suspends until the animation ends, so it runs in a coroutine.
        scope.launch { state.open() }
    }
}
