/*
 * Renders a two-column grid of collection banners, where each banner is an image that reports its
 * category and title when tapped. CollectionsScreenView walks the SubBanners list and passes each
 * item's image URL to CollectionView. CollectionView asks ImageDownloaderUtil for a 200 by 300
 * image and draws it full width at 300 dp.
 */
package com.selroren.core.ui.custom.view.collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.feature.init.data.SubBanners

/**
 * The clickable modifier sits on the whole column, so a tap anywhere in the banner's area triggers
 * onClick.
 */
@Composable
fun CollectionView(url: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelrorenImageView(
            imageUrl = ImageDownloaderUtil.editedTheUrl(
                url = url,
                width = 200,
                height = 300
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
        )
    }
}

/**
 * Before onClick is called, the category id is turned into a string and a missing title is
 * replaced by a fixed fallback text.
 */
@Composable
fun CollectionsScreenView(
    collections: List<SubBanners>,
    onClick: (categoryId: String, title: String) -> Unit
) {

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        modifier = Modifier.padding(top = 8.dp)
    ) {
        items(collections) { bannerItem ->
            CollectionView(
                url = bannerItem.imageUrl.toString(),
                onClick = { onClick(bannerItem.categoryId.toString(), bannerItem.title ?: "Northwind") }
            )
            // Extra space below the last collection
            if (collections.isNotEmpty() && collections.last().categoryId == bannerItem.categoryId) {
                // The 500 dp spacer goes under each banner whose categoryId equals the last
                // banner's, because banners are matched by id rather than by position.
                Spacer(Modifier.height(500.dp))
            }
        }
    }
}
