/*
 * Supplies a red delete icon from the shared resources module, declared on ColumnScope so it can
 * only be called from inside a Column's content.
 */
package com.selroren.feature.orders.ui.review

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R

@Composable
fun ColumnScope.DeleteIconContent() {
    // Because contentDescription is null, accessibility services announce nothing for this icon,
    // and the 2dp padding leaves a small gap around it.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.icons_delete_2),
        contentDescription = null,
        modifier = Modifier.padding(2.dp),
        tint = Color.Red
    )
}
