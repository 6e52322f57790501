package com.selroren.app.ui.product.listing.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.bounceClick

// No-op callbacks used by the filter header.
private fun onItemsNoOp(items: List<*>) {}

private fun onPanelNoOp() {}

private fun onToggleNoOp(value: Boolean) {}

@Composable
private fun filterHeaderTitle(
    title: () -> String
) {
    Text(
        text = title(),
        color = searchbar_text_color,
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp,
            letterSpacing = 0.5.sp
        )
    )
}
@Composable
private fun filterHeaderBackButton(
    onClick: () -> Unit,
    isBack: () -> Boolean,
    setIsBack: (Boolean) -> Unit,
    navController: NavHostController,
    onShowChange: () -> Unit,
    onSupportClick: () -> Unit
) {
    IconButton(
        onClick = onClick
    ) {
        filterHeaderBackIcon(
            isBack = isBack,
            setIsBack = setIsBack,
            navController = navController,
            onShowChange = onShowChange,
            onSupportClick = onSupportClick
        )
    }
}
@Composable
private fun filterHeaderBackIcon(
    isBack: () -> Boolean,
    setIsBack: (Boolean) -> Unit,
    navController: NavHostController,
    onShowChange: () -> Unit,
    onSupportClick: () -> Unit
) {
    Image(
        painterResource(id = if (isBack()) R.drawable.icons_back_arrow else R.drawable.icons_close_remove_1),
        "filter remove",
        Modifier
            .bounceClick()
            .size(24.dp)
            .clickable {
                // isBack() is read again at click time, so the branch follows the current state
                // rather than the state when the icon was drawn.
                if (isBack()) {

                    // Both branches reset isBack to false, so the next composition shows the close
                    // icon.
                    setIsBack(false)
                    // launchSingleTop stops repeated taps from stacking a second copy of the
                    // filter destination when it is already on top.
                    navController.navigate("product_listing_filter") {
                        launchSingleTop = true
                    }
                } else {
                    setIsBack(false)
                    onShowChange()
                }

                // onSupportClick runs after either branch, so it fires on every tap of this icon.
                onSupportClick()
            },
        alignment = Alignment.Center
    )
}
@Composable
private fun RowScope.filterHeaderActions(
    showClear: () -> Boolean,
    onClear: () -> Unit
) {
    // The clear action is left out of composition entirely while showClear() returns false.
    if (showClear()) {
        IconButton(
            onClick = {}
        ) {
            // Clearing is triggered by the image's own click handler.
            filterHeaderClearIcon(onClear = onClear)
        }
    }
}
@Composable
private fun filterHeaderClearIcon(
    onClear: () -> Unit
) {
    Image(
        painterResource(id = R.drawable.icons_delete_2),
        "filter remove",
        modifier = Modifier
            .size(24.dp)
            .bounceClick()
            .clickable {
                onClear.invoke()
            },
        alignment = Alignment.Center
    )
}
private fun onFilterNoOp() {}

private fun onApplyNoOp() {}

private fun onClearNoOp() {}

private fun onDismissNoOp() {}
