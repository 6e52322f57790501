/*
 * Defines the label contents for two permission-prompt buttons as top-level composable lambdas, so
 * each label is one instance reused by any button that takes RowScope content.
 */
package com.selroren.app.ui.home.permission_screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372

/**
 * Full width plus centred alignment puts the text in the middle of the row, and the 5dp top
 * padding moves it down; the text uses the theme pink.
 */
internal val laterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.later),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = pinkfa5372,
            fontSize = 14.sp,
            fontFamily = Type.workSansRegular
        )
    )
}

/**
 * The layout and font match the later label, and only the string and the white colour differ, so
 * keep size and padding changes in step across both labels.
 */
internal val allowButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.allow),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = Type.workSansRegular
        )
    )
}
