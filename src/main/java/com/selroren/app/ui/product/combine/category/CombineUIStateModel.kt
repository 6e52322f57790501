/*
 * Immutable state for the combine screen; every field has a default, so CombineUIStateModel()
 * means nothing loaded, no error and no popup.
 */
package com.selroren.app.ui.product.combine.category

import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel

data class CombineUIStateModel(
    val combineUIModel: CombineUIModel? = null,
    val isLoading: Boolean = false,
    val isError: Boolean=false,
    val errorMessage:String?=null,
    val showAddedCartPopup: ShowAddedCartPopup?=null,
    val lastCombineProducts:List<CombineProductDrawerUIModel>?=null
)
