/*
 * Three parameterless composables each emit one fixed piece of UI: a black-tinted close icon from
 * a drawable, a 24-unit spacer inside a lazy list item, and colored text read from a string
 * resource.
 */
package com.selroren.app.ui.profile.bugreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selroren.app.ui.home.addSpacer
import com.selroren.core.resources.R as CoreResources

@Composable
internal fun closeIconContent() {
    Icon(
        painter = painterResource(CoreResources.drawable.icons_close_remove_1),
        contentDescription = null,
        tint = Color.Black,
    )
}

@Composable
internal fun LazyItemScope.spacerContent() {
    addSpacer(24, Modifier)
}

@Composable
internal fun descriptionPlaceholderContent() {
    Text(
        text = stringResource(CoreResources.string.bug_report_description_placeholder),
        color = Color(0xFF81819B),
    )
}
