package com.selroren.feature.user.mapper

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.persona.RecommendResponse
import com.selroren.core.data.model.persona.RecommendsItem
import com.selroren.core.data.ui_model.WidgetProductsUIModel
import com.selroren.core.data.ui_model.WidgetUIModel

import javax.inject.Inject

class WidgetMapper @Inject constructor() {

    /**
     * Any exception while mapping products is logged and replaced by an empty list, so the title
     * is still shown.
     */
    fun mapPersonaResponseToUIModel(model: RecommendResponse): WidgetUIModel {
        return WidgetUIModel(
            title = model.title,
            products = runCatching {
                mapProductsToListUI(model.recommends)
            }.onFailure { Logger.e(it) }.getOrDefault(emptyList())
        )
    }

    /**
     * A null list gives no products. Null items are skipped.
     */
    private fun mapProductsToListUI(list: List<RecommendsItem?>?): List<WidgetProductsUIModel> {
        val listWidgets = mutableListOf<WidgetProductsUIModel>()
        list?.forEach { products ->
            products?.let {
                listWidgets.add(
                    WidgetProductsUIModel(
                        id = it.id.orEmpty(),
                        name = it.name.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty(),
                        price = it.priceFullFormatted.orEmpty(),
                        oldPrice = it.oldpriceFullFormatted.orEmpty(),
                        pallets = it.fashionColors.orEmpty(),
                        category = it.categories?.lastOrNull()?.name?.replace("-", ">"),
                        // fall back to the plain price when no positive full price is set
                        priceFull = it.priceFull.takeIf { pf -> pf > 0.0 } ?: it.price.toDouble(),
                        currency = it.currency ?: "TRY"
                    )
                )
            }
        }

        return listWidgets
    }
}
