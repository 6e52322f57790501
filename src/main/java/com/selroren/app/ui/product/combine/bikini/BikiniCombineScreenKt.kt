/*
 * Draws a white card with a heading and two side-by-side toggle boxes that let the user switch a
 * bikini combine preview between the front and back views. The composable keeps no state of its
 * own: which box looks selected comes from state.frontAndBackViewSelect, and a tap only reports
 * the chosen FrontAndBackViewSelect value through onViewSelect. The highlight therefore changes
 * only after the caller updates the state it passes back in. The two boxes are built the same way
 * and differ only in the enum value they compare against, send and label.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * Because it is an extension on ColumnScope, it can only be called from inside a column layout.
 * Each button compares the state with its own enum value separately, so if the state holds any
 * value other than front or back, neither box is highlighted.
 */
@Composable
private fun ColumnScope.FrontAndBackView(
    state: BikiniCombineUiStateModel,
    onViewSelect: (FrontAndBackViewSelect) -> Unit
) {
    /* Front/Back View */
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = {
            NunitoRegularText(
                text =
                ConstFile.NavigationHelper.localization.frontAndBackView,
                paddingLeft = 5.dp,
                paddingRight = 5.dp,
                paddingTop = 5.dp,
                paddingBottom = 5.dp,
                maxLine = 2,
                textAling = TextAlign.Center,
                textColor = theme_color,
                fontSize = 9.sp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, start = 3.dp, end = 3.dp, bottom = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Front View Button
                val frontSelected = state.frontAndBackViewSelect == FrontAndBackViewSelect.front
                // Both boxes use weight(1f), so they split the row's free width equally. For
                // example, a 200dp card minus 3dp start and 3dp end padding leaves 194dp, and
                // after the 4dp gap each box gets 95dp. The clip comes before background so the
                // fill follows the 2dp rounded corners. The clickable comes before padding so the
                // 5dp vertical padding is part of the tap area.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (frontSelected) Color(0xFFD4AF37) else Color.Transparent
                        )
                        .border(1.dp, theme_color, RoundedCornerShape(2.dp))
                        .clickable { onViewSelect(FrontAndBackViewSelect.front) }
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The text padding is zero because the surrounding box already supplies the
                    // 5dp vertical spacing and centres the label. The text colour flips to white
                    // when the box is selected so the label stays readable on the highlight fill,
                    // and uses theme_color otherwise.
                    NunitoRegularText(
                        text = com.selroren.core.utils.Localization.frontViewLabel,
                        paddingLeft = 0.dp,
                        paddingRight = 0.dp,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                        maxLine = 2,
                        textAling = TextAlign.Center,
                        textColor = if (frontSelected) Color.White else theme_color,
                        fontSize = 9.sp,
                    )
                }

                // Back View Button
                val backSelected = state.frontAndBackViewSelect == FrontAndBackViewSelect.back
                // This mirrors the front box. Tapping it sends FrontAndBackViewSelect.back, and it
                // is highlighted only when the state equals back. Tapping an already selected box
                // still calls onViewSelect, so the callback can receive the same value again.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (backSelected) Color(0xFFD4AF37) else Color.Transparent
                        )
                        .border(1.dp, theme_color, RoundedCornerShape(2.dp))
                        .clickable { onViewSelect(FrontAndBackViewSelect.back) }
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label comes straight from
                    // com.selroren.core.utils.Localization.backViewLabel, while the card heading
                    // is read through ConstFile.NavigationHelper.localization. With maxLine 2, a
                    // long translation can wrap to a second line instead of being cut at one.
                    NunitoRegularText(
                        text = com.selroren.core.utils.Localization.backViewLabel,
                        paddingLeft = 0.dp,
                        paddingRight = 0.dp,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                        maxLine = 2,
                        textAling = TextAlign.Center,
                        textColor = if (backSelected) Color.White else theme_color,
                        fontSize = 9.sp,
                    )
                }
            }
        }
    )
}
