package com.selroren.app.ui.profile.points

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Pinkfa5372
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.Type

// Row with the total points on the left and the available points on the right.
@Composable
private fun ColumnScope.pointsTotalsColumn(bonusModels: FriendUIModel) {
    // The ColumnScope receiver is what makes align(CenterHorizontally) available here, so the row
    // can only be centered inside a caller's Column.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .align(Alignment.CenterHorizontally),
    ) {
        // Each column is centered vertically in the row, so the two figures stay level even if one
        // label wraps onto more lines.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
        ) {
            // This label reuses the cart total price label resource, so editing that string
            // changes it everywhere it is used.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.cart_total_screen_product_final_price_label),
                fontSize = 12.sp,
                color = TextColorNavyBlue,
                fontFamily = Type.workSansRegular,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = bonusModels.totalPointFormatted,
                fontSize = 34.sp,
                color = TextColorNavyBlue,
                fontFamily = Type.workSansRegular,
            )
        }
        // A fixed 30.dp gap separates the columns however wide either figure formats.
        Spacer(modifier = Modifier.width(30.dp))
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.available),
                fontSize = 12.sp,
                color = Pinkfa5372,
                fontFamily = Type.workSansRegular,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = bonusModels.useableTotalPointFormatted,
                fontSize = 34.sp,
                color = Pinkfa5372,
                fontFamily = Type.workSansRegular,
            )
        }
    }
}
