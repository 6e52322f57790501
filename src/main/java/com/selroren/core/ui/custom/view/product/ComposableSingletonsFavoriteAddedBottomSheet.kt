/*
 * Holds three reusable composable lambdas as fields of one object, so each is built once and
 * shared across call sites: an empty content slot, a close icon, and a small pink label for the
 * add_new_my_collection string.
 */
package com.selroren.core.ui.custom.view.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372

internal object ComposableSingletonsFavoriteAddedBottomSheet {
   // Empty content slot
   internal val emptyContent: @Composable () -> Unit = {}

   /**
    * The null contentDescription marks this icon as decorative, so accessibility services do not
    * announce it.
    */
   internal val closeIcon: @Composable () -> Unit = {
      Image(
         painter = painterResource(R.drawable.icons_close_remove_1),
         contentDescription = null
      )
   }

   /**
    * The lineHeight equals the fontSize at 11.sp, so the text adds no extra leading, and the
    * RowScope receiver fits a Row-based slot.
    */
   internal val addNewCollectionLabel: @Composable RowScope.() -> Unit = {
      Text(
         text = stringResource(R.string.add_new_my_collection),
         style = TextStyle(
            color = pinkfa5372,
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 11.sp
         )
      )
   }
}
