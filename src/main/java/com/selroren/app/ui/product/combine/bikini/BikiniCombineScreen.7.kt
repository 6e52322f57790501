package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.QuickFilterSelectedContainer
import com.selroren.core.ui.utils.noRippleClick

// Content of the front/back view selector: two equal tabs, the selected one highlighted.
@Composable
private fun ColumnScope.FrontAndBackViewContent(
    model: BikiniCombineUiStateModel,
    onSelect: (FrontAndBackViewSelect) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
    ) {
        // Both tabs take weight 1f, so each gets half the row. The clickable area is the whole
        // Box, including the Text's 8dp padding.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    if (model.frontAndBackViewSelect == FrontAndBackViewSelect.FRONT) QuickFilterSelectedContainer
                    else Color.White,
                    RoundedCornerShape(5.dp)
                )
                .noRippleClick { onSelect(FrontAndBackViewSelect.FRONT) }
        ) {
            // The text style checks the same condition as the Box background. Change both
            // together, or a tab could show a pink label on white.
            Text(
                text = stringResource(R.string.bikini_combine_front_view),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                style = if (model.frontAndBackViewSelect == FrontAndBackViewSelect.FRONT) CustomTextStyle.regularPinkSmall
                else CustomTextStyle.regularNavyBlueSmall
            )
        }
        // This mirrors the front tab, so a given selection highlights one tab and not the other.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    if (model.frontAndBackViewSelect == FrontAndBackViewSelect.BACK) QuickFilterSelectedContainer
                    else Color.White,
                    RoundedCornerShape(5.dp)
                )
                .noRippleClick { onSelect(FrontAndBackViewSelect.BACK) }
        ) {
            Text(
                text = stringResource(R.string.bikini_combine_back_view),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                style = if (model.frontAndBackViewSelect == FrontAndBackViewSelect.BACK) CustomTextStyle.regularPinkSmall
                else CustomTextStyle.regularNavyBlueSmall
            )
        }
    }
}

// Runs the callback once the favorite action has succeeded.
@Composable
private fun HandleFavoriteActionResponse(
    state: UIState<ProductActionSuccessType>,
    onSuccess: () -> Unit
) {
    // This runs during composition, so onSuccess fires on every recomposition while state stays
    // Success, not only on the first. Any other state does nothing, and the Success payload is
    // ignored.
    if (state is UIState.Success) {
        onSuccess()
    }
}
