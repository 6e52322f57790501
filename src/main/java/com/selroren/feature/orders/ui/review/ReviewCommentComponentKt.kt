/*
 * Renders the optional comment section of an order review as a heading row above a multi-line text
 * field. The composable keeps no state of its own. The caller owns the comment string and passes
 * it in, and every edit goes back through onCommentChange. The shown value therefore only changes
 * when the caller updates its state and this function recomposes with the new string.
 */
package com.selroren.feature.orders.ui.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.heightPercent

@Composable
fun CommentContent(
    modifier: Modifier = Modifier,
    comment: String,
    onCommentChange: (String) -> Unit
) {
    // Read during composition so the field's height can be sized from the current device
    // configuration; a configuration change recomposes with the new values.
    val configuration = LocalConfiguration.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Yorum Yapın",
                style = CustomTextStyle.regularNavyBlueMedium
            )
            Text(
                text = "(İsteğe Bağlı)",
                style = CustomTextStyle.regularLightGreyMedium
            )
        }
        // The caller's comment is supplied through label, and each keystroke is forwarded
        // unchanged to onCommentChange; singleLine set to false lets longer text wrap over several
        // lines.
        CustomBasicTextField(
            modifier = Modifier.fillMaxWidth().heightPercent(0.1f, configuration),
            text = "",
            hint = "Yorumunuz",
            label = comment,
            onValueChange = { text ->
                onCommentChange.invoke(text)
            }, onDone = {

            },
            keyboardOptions = KeyboardOptions(),
            singleLine = false
        )
    }
}
