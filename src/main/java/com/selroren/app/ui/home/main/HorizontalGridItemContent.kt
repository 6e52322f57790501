/*
 * Draws one lazy grid cell from a category header entry, showing its main banner image and sending
 * the banner link and title to openProductListing on tap.
 */
package com.selroren.app.ui.home.main

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.selroren.app.data.category.CategoryHeaderPageData

class HorizontalGridItemContent(
    private val items: List<CategoryHeaderPageData>,
    private val openProductListing: (String, String) -> Unit
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyGridItemScope, p2: Int) {
        // Entries with no mainBannerData leave the cell empty.
        items[p2].mainBannerData?.let { data ->
            val image = data.mediaUrl.toString()
            HomeCollectionView(image) {
                // With a null link the tap does nothing, and a null title is sent as an empty
                // string.
                data.link?.apply {
                    openProductListing.invoke(this, data.title ?: "")
                }
            }
        }
    }

}
