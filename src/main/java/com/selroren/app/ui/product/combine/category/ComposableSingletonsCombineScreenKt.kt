/*
 * Holds two composable lambdas as vals of a singleton object, so every caller that references one
 * gets the same instance: a spacer item for lazy lists and the label of the add-to-cart button.
 */
package com.selroren.app.ui.product.combine.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selroren.app.ui.home.addSpacer
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * The button label keeps CustomTextStyle.regularNavyBlueSmall and changes only its color to white
 * through copy.
 */
object ComposableSingletonsCombineScreenKt {
  // List item that only adds vertical space
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    addSpacer(150, Modifier)
  }

  // Content of the "add to cart" button
  internal val addToCartButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.add_to_cart),
      style = CustomTextStyle.regularNavyBlueSmall.copy(color = Color.White)
    )
  }
}
