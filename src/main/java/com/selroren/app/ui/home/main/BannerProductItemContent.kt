/*
 * Serves as a lazy-list item lambda that draws BannerProductCard for the product at the given
 * index, passing along the captured configuration and context.
 */
package com.selroren.app.ui.home.main

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selroren.core.data.model.ProductsItem

class BannerProductItemContent(
    private val items: List<ProductsItem>,
    private val configuration: Configuration,
    private val context: Context
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        items[p2].run {
            BannerProductCard(configuration, this, context)
        }
    }
}
