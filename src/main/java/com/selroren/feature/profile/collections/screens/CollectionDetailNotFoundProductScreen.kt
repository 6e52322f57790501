/*
 * Shows the empty state of a collection detail: a broken-heart image, a centered message saying
 * the collection has no products, and a full-width start-shopping button. It is an extension on
 * ColumnScope, so it can only be called inside a Column. That scope provides the align modifier
 * that centers this inner column horizontally. The button's click goes straight to onAction, and
 * the caller decides what happens next.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
fun ColumnScope.CollectionDetailNotFoundProductScreen(
    onAction: () -> Unit
) {
    // fillMaxSize with 16 dp padding makes the column take all the space the parent offers, inset
    // by 16 dp on every side.
    val modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)
    Column(
        modifier = modifier
            .align(CenterHorizontally),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arrangement.Top means the spacing is fixed by spacers: 24 dp above the image, then 30 dp
        // between image and text and between text and button.
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(id = R.drawable.icons_heart_broken),
            contentDescription = null,
            modifier = Modifier
                .size(45.dp)
                .align(CenterHorizontally),

            )
        Spacer(modifier = Modifier.height(30.dp))
        // align centers the text box in a column whose default alignment is Start, while textAlign
        // centers the wrapped lines inside that box.
        Text(
            text = stringResource(R.string.there_are_currently_no_products_in_the_collection),
            modifier = Modifier.align(CenterHorizontally),
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(30.dp))
        val text = stringResource(R.string.start_shopping)
        // The lambda only forwards the click to onAction.
        CustomSelrorenButton(false, text = text, modifier = Modifier.fillMaxWidth(), onClick = {
            onAction()
        })

    }
}
