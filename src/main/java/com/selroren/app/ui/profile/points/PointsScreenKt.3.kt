package com.selroren.app.ui.profile.points

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * Needs a ColumnScope receiver, so it can only be called from inside a Column's content. It shows
 * one FriendPoints entry: total, usable amount, deadline and terms.
 */
@Composable
fun ColumnScope.PointsContentDetailScreen(points: FriendUIModel.Friend.FriendPoints) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = points.pointName,
            fontFamily = Type.workSansRegular,
            fontSize = 12.sp,
            color = textColorNavyBlue,
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This reuses the cart screen's final-price label, so editing that string also
                    // changes this screen.
                    Text(
                        text = stringResource(R.string.cart_total_screen_product_final_price_label),
                        fontFamily = Type.workSansRegular,
                        fontSize = 12.sp,
                        color = textColorNavyBlue,
                    )
                    // The point amounts arrive already formatted from the model. This screen does
                    // no number formatting.
                    Text(
                        text = (points.totalPointFormatted),
                        fontFamily = Type.workSansRegular,
                        fontSize = 24.sp,
                        color = textColorNavyBlue,
                    )
                }

                Spacer(modifier = Modifier.width(30.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Pink sets the usable amount apart from the navy total beside it.
                    Text(
                        text = stringResource(id = R.string.available),
                        fontFamily = Type.workSansRegular,
                        fontSize = 12.sp,
                        color = pinkfa5372,
                    )
                    Text(
                        text = (points.useablePointFormatted),
                        fontFamily = Type.workSansRegular,
                        fontSize = 24.sp,
                        color = pinkfa5372,
                    )

                }

        }

        Text(
            modifier = Modifier
                .padding(top = 16.dp),
            text = stringResource(id = R.string.you_can_use_it_on_the_cart_page),
            fontFamily = Type.workSansRegular,
            fontSize = 12.sp,
            color = searchbar_text_color,
        )

        // endDate goes through toString(), so the date text depends on that type's string form.
        Text(
            text = stringResource(id = R.string.last_day_s, points.endDate.toString()),
            fontFamily = Type.workSansRegular,
            fontSize = 12.sp,
            color = searchbar_text_color,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = productPriceBgColor,
                contentColor = productPriceBgColor
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon is decorative and the text next to it carries the meaning, so it
                    // has no content description.
                    Image(
                        painter = painterResource(id = R.drawable.icons_info_circle_2),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically)
                    )

                    // Each child aligns itself vertically centred, which overrides the Row's Top
                    // alignment and keeps the icon, gap and title on one centre line.
                    Spacer(
                        modifier = Modifier
                            .width(10.dp)
                            .align(Alignment.CenterVertically)
                    )

                    Text(
                        text = stringResource(id = R.string.left_menu_links_term_of_Use),
                        fontFamily = Type.workSansRegular,
                        fontSize = 11.sp,
                        color = textColorNavyBlue,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                    )
                }

                // Only null falls back to the generic terms resource. An empty conditions string
                // is shown as is, which leaves the body blank.
                val terms =
                    points.formattedCrmPointUseConditions ?: stringResource(id = R.string.points_terms_of_use_detail)

                Text(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    text = terms,
                    fontFamily = Type.workSansRegular,
                    fontSize = 11.sp,
                    lineHeight = 14.sp,
                    color = searchbar_text_color,
                )

            }
        }
    }
}
