/*
 * Holds two reusable composable lambdas as fields of one object, so each is built once and shared
 * instead of being created anew at every call site: an empty content slot and a centered pink
 * label for the go_to_collection string.
 */
package com.selroren.core.ui.custom.view.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372

internal object ComposableSingletonsAddToCollectionProductBottomDialog {
   // Empty content slot
   internal val emptyContent: @Composable () -> Unit = {}

   /**
    * The RowScope receiver lets this label be passed to a Row-based slot, such as a button's
    * content, and the string is resolved at composition time from the current resources.
    */
   internal val goToCollectionLabel: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(R.string.go_to_collection),
         modifier = Modifier,
         textAlign = TextAlign.Center,
         style = TextStyle(
            color = pinkfa5372,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
         )
      )
   }
}
