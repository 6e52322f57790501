/*
 * Shows a friend's points details as a full-width white card with a thin border inside a parent
 * column. The composable builds only the card frame and passes the points model and the card's own
 * column scope to pointsDetailLambda, which fills the card body.
 */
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
 * Declared on ColumnScope, so it can only be called inside a Column-like parent; points reaches
 * the card content unchanged.
 */
@Composable
fun ColumnScope.PointsContentDetailScreen(points: FriendUIModel.Friend.FriendPoints) {
    // Background comes before padding, so the white fill spans the full width and the 16dp padding
    // insets the card within it. Container and content colors are both white, so content using the
    // default content color draws in white.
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
