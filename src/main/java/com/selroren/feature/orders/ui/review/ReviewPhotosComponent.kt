/*
 * Draws a photo section with a heading row and a fixed row of equal-width photo slots.
 * ReviewPhotosComponent maps list positions onto ReviewPhotoItem slots and passes each slot either
 * the entry's path or null. A slot with a null path shows a camera icon and a label, and its taps
 * go to onAddClick. A slot with a path shows the image plus a small corner card, and taps on that
 * card go to onPhotoClick with the entry. Nothing here holds state, so slots change only when the
 * caller passes a new list.
 */
package com.selroren.feature.orders.ui.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.app.data.product.AddToPhotoCommentData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.heightPercent

/**
 * Declared on RowScope because weight(1f) needs a Row parent. Siblings with equal weight split the
 * row width evenly, so each of the three slots gets a third of what is left after the two 16dp
 * gaps.
 */
@Composable
fun RowScope.ReviewPhotoItem(
    path: String?,
    onAddClick: () -> Unit,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.weight(1f),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = transparentGrayBackgroundColor
        ),
        border = BorderStroke(
            width = 1.dp,
            color = size_select_button_color
        ),
        content = {
            val configuration = LocalConfiguration.current
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightPercent(0.15f, configuration)
                    .clickable {
                        // Only empty slots open the photo picker
                        if (path == null)
                            onAddClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                // The same null check picks both the content and whether the outer tap does
                // anything. With a path set, the outer box ignores taps, so only the corner card
                // responds.
                if (path == null) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_camera_new),
                            contentDescription = ""
                        )
                        Text(
                            text = "Ekle",
                            style = CustomTextStyle.regularLightGreySmall
                        )
                    }
                }
                else {
                    // The image is drawn first and fills the box. The corner card comes after it,
                    // so it sits on top at TopEnd.
                    SelrorenImageView(
                        imageUrl = path,
                        modifier = Modifier.fillMaxSize()
                    )
                    // The modifier order is align, then padding, then clickable. The 10dp padding
                    // therefore lies outside the tap area, and only the card's own bounds react.
                    Card(
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp)
                            .clickable {
                                onPhotoClick()
                            }
                    ) {
                        // The corner card's content comes from DeleteIconContent, and its tap is
                        // forwarded unchanged to onPhotoClick.
                        DeleteIconContent()
                    }
                }
            }
        }
    )
}


/**
 * The caller owns the list and both callbacks. Every empty slot gets the same onAddClick, so the
 * callback cannot tell which empty slot was tapped.
 */
@Composable
fun ReviewPhotosComponent(
    list: List<AddToPhotoCommentData>,
    onAddClick: () -> Unit,
    onPhotoClick: (AddToPhotoCommentData) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = "Fotoğraf Ekleyin",
                style = CustomTextStyle.regularNavyBlueMedium
            )
            Text(
                text = "(İsteğe Bağlı)",
                style = CustomTextStyle.regularLightGreyMedium
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Always three slots; missing entries render as empty "add" slots
            for (i in 0 until 3) {
                // getOrNull returns null past the end instead of throwing. For a list of two, i =
                // 2 gives null and draws an add slot. Entries at index 3 or above are never shown.
                val data = list.getOrNull(i)
                // data is captured separately for each iteration, so each filled slot reports its
                // own entry. For empty slots the lambda does nothing, and those slots never show
                // the corner card anyway.
                ReviewPhotoItem(
                    path = data?.path,
                    onAddClick = onAddClick,
                    onPhotoClick = {
                        data?.let { photo ->
                            onPhotoClick(photo)
                        }
                    }
                )
            }
        }
    }
}
