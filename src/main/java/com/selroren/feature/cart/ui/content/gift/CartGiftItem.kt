/*
 * Renders one gift-package row in the cart: a picture card with a gift icon drawn over the product
 * image, a fixed label, the title and a quantity stepper. The row keeps no state. Each button only
 * reports the quantity it wants through onChange, so the row changes only when the caller passes a
 * new quantity back in. The delete buttons report 0, and the caller decides what that means.
 */
package com.selroren.feature.cart.ui.content.gift

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent

/**
 * The caller's modifier is applied only to the inner content Row, not to the outer Column. Padding
 * or clicks supplied by the caller therefore never reach the divider below the row.
 */
@Composable
fun CartGiftItem(modifier: Modifier = Modifier, quantity: Int, title: String, imageUrl: String, onChange: (Int) -> Unit) {
    // The current configuration is read here so that widthPercent and heightPercent can size the
    // picture card from the screen. Reading it inside this composable ties that size to
    // configuration changes.
    val configuration = LocalConfiguration.current
    // The outer Column gets a fresh Modifier so that it fills the width on its own, whatever the
    // caller passes in.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is chained first, then fillMaxWidth and 16dp padding on every
        // side, with a 16dp gap between the picture card and the text column.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The card takes its width and height from the 0.22f and 0.2f factors applied with the
            // configuration, so its size follows the screen rather than a fixed dp value.
            Card(
                modifier = Modifier
                    .widthPercent(0.22f, configuration)
                    .heightPercent(0.2f, configuration),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = transparentGrayBackgroundColor
                )
            ) {
                // Box draws its children in order, so the gift icon declared after the image is
                // painted on top of it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Both the image and the icon are 60dp and centered, so the icon fully covers
                    // the image's area.
                    SelrorenImageView(imageUrl, Modifier.size(60.dp))
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_gift),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp),
                        tint = productPriceColor
                    )
                }
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This label is a fixed literal, not a string resource, so it shows the same text
                // in every locale.
                Text(
                    text = "Hediye Paketi",
                    style = CustomTextStyle.regularNavyBlueSmall
                )
                // The 36dp top padding sets the vertical gap between the label and the title.
                Text(text = title, modifier = Modifier.padding(top = 36.dp), style = CustomTextStyle.regularNavyBlueMedium)
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Card(
                        modifier = Modifier,
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.onPrimary
                        ),
                        border = BorderStroke(1.dp, color = searchbar_bg)
                    ) {
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.padding(12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The minus button appears only above 1, so it can never report
                                // less than 1. For example, quantity 3 reports 2.
                                if (quantity > 1) {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(R.drawable.ic_minus),
                                        contentDescription = "",
                                        modifier = Modifier.size(20.dp).clickable {
                                            quantity.minus(1).let {
                                                onChange(it)
                                            }
                                        },
                                        tint = productPriceColor
                                    )
                                }

                                // A single item shows a delete icon in place of the minus button
                                if (quantity == 1) {
                                    // Tapping this reports 0 rather than quantity minus 1. For a
                                    // quantity of 0 or below, neither this icon nor the minus icon
                                    // is shown.
                                    Icon(
                                        imageVector = ImageVector.vectorResource(R.drawable.icons_delete_2),
                                        contentDescription = "",
                                        modifier = Modifier.size(20.dp).clickable { onChange(0) },
                                        tint = productPriceColor
                                    )
                                }

                                // The quantity is shown as given, with no formatting or clamping.
                                Text(
                                    text = quantity.toString(),
                                    style = TextStyle(
                                        color = textColorNavyBlue,
                                        fontSize = 11.sp,
                                        fontFamily = Type.workSansRegular
                                    )
                                )

                                // Plus is always shown and has no upper limit here. It reports
                                // quantity + 1, so a quantity of 1 reports 2.
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_plus),
                                    contentDescription = "",
                                    modifier = Modifier.size(20.dp).clickable { onChange(quantity + 1) },
                                    tint = productPriceColor
                                )
                            }
                        }
                    }

                    // The separate delete card appears only when quantity is above 1. At exactly 1
                    // the stepper's own delete icon replaces minus, so any quantity of 1 or more
                    // shows exactly one delete control.
                    if (quantity > 1) {
                        Card(
                            modifier = Modifier,
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.onPrimary
                            ),
                            border = BorderStroke(1.dp, color = searchbar_bg)
                        ) {
                            // The 12dp padding sits on the Box here rather than on an inner Row.
                            // The single 20dp icon then gets the same inset as the stepper's
                            // icons.
                            Box(
                                modifier = Modifier.padding(12.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.icons_delete_2),
                                    contentDescription = "",
                                    modifier = Modifier.size(20.dp).clickable { onChange(0) },
                                    tint = productPriceColor
                                )
                            }
                        }
                    }
                }
            }
        }
        // A divider follows every row. It sits inside the outer Column, so the caller's modifier
        // does not affect it, and its 12dp bottom padding spaces it from whatever comes next.
        CustomHorizontalDivider(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp))
    }
}
