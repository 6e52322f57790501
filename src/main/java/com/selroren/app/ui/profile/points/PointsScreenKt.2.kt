package com.selroren.app.ui.profile.points

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * This screen takes no parameters and always shows the same empty-state content.
 */
@Composable
fun HaveNoPointsScreen() {
    Column(
        Modifier.Companion
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 30.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative and has no content description. The two texts below carry the
        // message for screen readers.
        Icon(
            painter = painterResource(R.drawable.icons_crypto),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
            tint = productPreviousPriceColor
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.you_have_no_points),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.earn_points_as_you_shop_you_win_),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp
        )
    }
}

/**
 * This must be called inside a Column, because align() and the spacers rely on ColumnScope. It
 * adds 30dp above and 100dp below the button to the caller's column.
 */
@Composable
fun ColumnScope.PointMovementsButton(onEvent: (String) -> Unit) {
    Spacer(Modifier.height(30.dp))
    // The route string is passed straight to onEvent, so the caller must recognize it.
    OutlinedButton(
        onClick = {
            // Opens the points movements screen.
            onEvent.invoke("account_points_movements_host")
        },
        modifier = Modifier.Companion
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, pinkfa5372),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.Transparent
        ),
        contentPadding = PaddingValues(
            16.dp,
            10.dp
        ),
        content = {
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .height(24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading 24dp spacer gives SpaceBetween three children, so the label sits
                // between it and the arrow instead of against the start edge.
                Spacer(Modifier.width(24.dp))
                Text(
                    text = stringResource(R.string.view_movements),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = Type.workSansBold
                )
                Icon(
                    painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    )
    Spacer(Modifier.height(100.dp))
}

/**
 * This is a ColumnScope extension, so it can only be called inside a Column.
 */
@Composable
fun ColumnScope.PointsContentDetailScreen(points: FriendUIModel.Friend.FriendPoints) {
    // The background is applied before the padding, so the white fill also covers the 16dp margin
    // around the card. Swapping the two would leave that margin showing the parent's color.
    Card(
        Modifier.Companion
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        RoundedCornerShape(5.dp),
        CardDefaults.cardColors(Color.White, Color.White),
        border = BorderStroke(1.dp, searchbar_bg),
        content = { pointsDetailLambda(points, this) }
    )
}
