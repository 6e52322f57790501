/*
 * Draws a map info-window card for a store with its name and address, plus a row with a
 * get-directions icon, its label and an optional distance, which animates in and out with the
 * caller's visible flag. CustomInfoWindow builds the card and hands the card's ColumnScope to
 * renderInfoColumn. renderInfoColumn lays out the text and wraps renderDirectionsRow in
 * AnimatedVisibility. Card size and text width are fractions read through heightPercent and
 * widthPercent from one Configuration. No state is held here, so visibility depends only on the
 * visible parameter.
 */
package com.selroren.core.ui.custom.view.map

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent

@Composable
fun CustomInfoWindow(model: StoresUIModel, visible: Boolean) {
    // The configuration is read once and passed down, so the card size and the text column width
    // come from the same configuration.
    val configuration = LocalConfiguration.current
    val cardShape = RoundedCornerShape(5.dp)
    // Despite the name, this modifier sets both height (fraction 0.15) and width (fraction 0.5) of
    // the card.
    val cardWidth = Modifier.heightPercent(0.15f, configuration).widthPercent(0.5f, configuration)

    Card(
        modifier = cardWidth,
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onPrimary),
        elevation = CardDefaults.cardElevation(5.dp)
    ) {
        // Here `this` is the Card's ColumnScope. It is passed on so the directions row can use the
        // ColumnScope overload of AnimatedVisibility.
        renderInfoColumn(configuration, visible, model, this)
    }
}

@Composable
private fun renderInfoColumn(
    configuration: Configuration,
    visible: Boolean,
    model: StoresUIModel,
    scope: ColumnScope
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The text block is limited to a 0.3 width fraction, narrower than the card's 0.5, so long
        // names and addresses wrap inside this column. Each of the two texts stops at two lines
        // and ends with an ellipsis.
        Column(
            modifier = Modifier
                .widthPercent(0.3f, configuration),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.name.uppercase(),
                color = textColorNavyBlue,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = model.addressDescription,
                color = searchbar_text_color,
                fontSize = 9.sp,
                fontFamily = Type.workSansRegular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // This is called on the Card's ColumnScope receiver, so the ColumnScope variant of
        // AnimatedVisibility is used, whose default transitions expand and shrink vertically with
        // a fade. When visible turns false, the row is removed from composition after the exit
        // animation ends.
        scope.AnimatedVisibility(
            visible = visible
        ) {
            renderDirectionsRow(model, this)
        }
    }
}

@Composable
private fun renderDirectionsRow(model: StoresUIModel, scope: AnimatedVisibilityScope) {
    // SpaceBetween pushes the distance to the trailing edge. When the distance is null, only the
    // directions group is left, and it sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_get_directions),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
            Text(
                text = stringResource(R.string.store_get_directions),
                color = productPriceColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        }
        // The distance is nullable. When it is null, no text and no placeholder is shown.
        model.distance?.let {
            Text(
                text = it,
                modifier = Modifier,
                style = TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular
                )
            )
        }
    }
}
