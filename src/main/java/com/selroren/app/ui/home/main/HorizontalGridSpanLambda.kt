/*
 * Adapts a span function that also needs the grid entry into the (scope, index) form a lazy grid's
 * span parameter takes, reading items[index] and passing the scope through unchanged.
 */
package com.selroren.app.ui.home.main

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.selroren.app.data.category.CategoryHeaderPageData

class HorizontalGridSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, CategoryHeaderPageData) -> GridItemSpan,
    private val items: List<CategoryHeaderPageData>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, index, items[index])
}
