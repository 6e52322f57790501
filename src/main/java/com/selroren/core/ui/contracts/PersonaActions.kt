/*
 * Declares one Flow-returning lookup of a WidgetUIModel, where productId may be null but
 * algorithmKey and sid are required.
 */
package com.selroren.core.ui.contracts

import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.Flow

interface PersonaActions {

    fun getPersonaProducts(productId: String?, algorithmKey: String, sid: String): Flow<UIState<WidgetUIModel>>
}
