/*
 * Closed set of events a combine screen can send. The class is sealed, so a `when` over these
 * events can be exhaustive without an else branch.
 */
package com.selroren.app.ui.product.combine.category

import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

sealed class CombineUIEvent {
    /**
     * subCategoryId defaults to null, so a caller can request a category with no sub-category.
     */
    data class GetCombine(val categoryId: String, val subCategoryId: String? = null) : CombineUIEvent()
    data class SelectCombine(val combine: CombineUIModel.CombineUIModelItem) : CombineUIEvent()
    data class SelectSize(val size: SizeDrawerUIModel) : CombineUIEvent()
    data class SelectProductSize(val productId: String) : CombineUIEvent()
    /**
     * A null subCategoryId is allowed here as well.
     */
    data class ChangeSubCategory(val subCategoryId: String?) : CombineUIEvent()
    data class SelectedSize(val size: SizeDrawerUIModel) : CombineUIEvent()
    /**
     * These data objects carry no payload, and each is a single instance with a generated equals
     * and toString.
     */
    data object ProductsAddToCart : CombineUIEvent()
    data object DismissError : CombineUIEvent()
    data object DismissAddedCartPopup : CombineUIEvent()
    data object RefreshCombineProductsContent : CombineUIEvent()
    data object ResetCombineSelectedSizes : CombineUIEvent()
}
