/*
 * Supplies two composables that take a LazyItemScope and emit fixed filler for a lazy list: a 100
 * dp blank spacer and a 10 dp divider in the theme's transparent gray.
 */
package com.selroren.feature.profile.collections.sub_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

@Composable
fun renderSpacerContent(scope: LazyItemScope) {
        // The scope parameter is not used here, so this only reserves 100 dp of vertical space
        // after the preceding content.
        Spacer(modifier = Modifier.height(100.dp))
    }

    @Composable
    fun renderDividerContent(scope: LazyItemScope) {
        with(scope) {
            HorizontalDivider(
                modifier = Modifier,
                thickness = 10.dp,
                color = transparentGrayBackgroundColor
            )
        }
    }
