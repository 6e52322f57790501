/*
 * Renders a product's combine widgets as a guide block under a divider and routes each tapped
 * component to an activity action chosen from its uid and combine code.
 */
package com.selroren.app.ui.product.detail.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selroren.core.data.model.CombineWidgetComponent
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.guide.GuideWidget
import com.selroren.core.ui.utils.findActivity
import java.util.ArrayList

@Composable
fun ProductDetailCombineWidgetsComponent(list: ArrayList<CombineWidgetComponent>? = null) {
    val context = LocalContext.current
    // Nothing is composed for a null or empty list, so no divider or top padding appears either.
    if (list.isNullOrEmpty()) return
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomHorizontalDivider()
        GuideWidget(text = "", components = list) { component ->
            onComponentClick(context, component)
        }
    }
}

private fun onComponentClick(context: Context, component: CombineWidgetComponent) {
    val uid = component.uid
    if (uid.isNullOrEmpty()) return
    // If the activity does not implement MainActivityActions, actions is null and every branch
    // below does nothing.
    val actions = context.findActivity() as? MainActivityActions
    // The prefix test ignores case and runs before the combineCode check, so a uid like
    // "CreateCombineBikini_1" opens the bikini flow even when a combine code is set.
    if (uid.lowercase().startsWith("createcombinebikini")) {
        actions?.openCombineBikini()
        return
    }
    // With no combine code the uid opens the guide screen; otherwise the code and category code go
    // to suggestions.
    if (component.combineCode.isNullOrEmpty()) {
        actions?.openGuideScreen(uid, false)
    } else {
        actions?.openCombineSuggestions(
            component.combineCode,
            component.combineCategoryCode
        )
    }
}
