/*
 * Builds the combine section of the product screen from a successful combine-products response,
 * writing both combineData and the drawer list into _uiState in one update. Both lists map
 * response.products in the same order, so each drawer row matches a product in combineData by
 * position.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.data.response.combine.CombineProductsResponse
import com.selroren.core.data.mapper.mapListVariantToListSizeDrawerUIModelProductItem
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel

import kotlin.random.Random

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CombineProductsCollector(private val source: ProductDetailViewModel) :
    FlowCollector<UIState<CombineProductsResponse>> {
    override suspend fun emit(value: UIState<CombineProductsResponse>) {
        // Loading and errors leave combineData and combineDrawerList as they are.
        if (value is UIState.Loading) {
            return
        } else if (value is UIState.Error) {
            return
        } else if (value is UIState.Success) {
            // A Success with no data is ignored, like loading and error.
            val response = value.data ?: return

            val listFrequentlyBoughtOther: List<CombineProductDrawerUIModel> =
                response.products.map {
                    // A missing code or name becomes an empty string. The image falls back from
                    // the first images URL to the first allListImages entry, then to an empty
                    // string.
                    CombineProductDrawerUIModel(
                        productCode = it.code ?: "",
                        productImage = it.images?.firstOrNull()?.url
                            ?: it.allListImages?.firstOrNull() ?: "",
                        productName = it.webName ?: it.name ?: "",
                    )
                }

            source._uiState.update {
                it.copy(
                    combineData = CombineUIModel.CombineUIModelItem(
                        Random.nextInt(10000, 100000).toString(),
                        response.combineEntryImage?.firstOrNull()?.url ?: "",
                        response.products.map {
                            // Unlike the drawer rows, the media here has no allListImages fallback
                            // and stays null when images is absent. The prices are formatted
                            // strings and may be null.
                            CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                                productId = it.code ?: "",
                                productName = it.webName ?: it.name ?: "",
                                productMedia = it.images?.firstOrNull()?.url,
                                productOldPrice = it.price?.oldPrice?.formattedValue,
                                productPreviousPrice = it.price?.previousPrice?.formattedValue,
                                productPrice = it.price?.formattedValue,
                                sizes = mapListVariantToListSizeDrawerUIModelProductItem(it.variantOptions),
                                product = it,
                            )
                        },
                        null,
                        null,
                    ),
                    combineDrawerList = listFrequentlyBoughtOther,
                )
            }
        }
    }
}
