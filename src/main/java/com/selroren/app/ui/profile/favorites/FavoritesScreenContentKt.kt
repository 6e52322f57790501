/*
 * Renders an empty-state placeholder: a vector image above one line of text, centered horizontally
 * and starting 40dp below the top.
 */
package com.selroren.app.ui.profile.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

@Composable
fun FavoritesEmptyUI(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxSize and top padding are chained after it, so
    // the column still fills the available space. spacedBy puts 20dp between the image and the
    // text.
    Column(modifier = modifier
        .fillMaxSize()
        .padding(top = 40.dp), verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(imageVector = ImageVector.vectorResource(id = R.drawable.ic_favorites_empty), contentDescription = null)
        Text(text = "Favoriniz yok", style = CustomTextStyle.regularNavyBlueLarge)
    }
}
