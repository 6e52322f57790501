/*
 * Renders the last screen of the guide: a decorative image, a title and description from
 * GuideUIData, and two actions. The trimmed query from the data controls the first button. That
 * button is enabled only when the query is non-blank, and a click passes the trimmed string to
 * onShowProducts. The second button always calls onRestart with no arguments. The composable holds
 * no state of its own, so the caller handles both actions through the two callbacks.
 */
package com.selroren.app.ui.product.guide.screens.categories

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.size_select_button_color

/**
 * Everything shown comes from data and from drawable and string resources, and every user action
 * leaves through onShowProducts or onRestart.
 */
@Composable
public fun GuideResultCategoriesScreen(
    data: GuideUIData,
    onShowProducts: (String) -> Unit,
    onRestart: () -> Unit,
) {
    val context = LocalContext.current

    // Children stack from the top and are centred horizontally, inside 20.dp of padding on every
    // side across the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The null contentDescription marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.icon_smiling_hearts),
            contentDescription = null,
            modifier = Modifier.size(128.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // A null contentTitle becomes an empty string, so the Text is still laid out rather than
        // dropped.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = data.contentTitle ?: "",
            style = TextStyle(
                fontFamily = Type.workSansMedium,
                fontSize = 16.sp,
                color = pinkfa5372,
            ),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(6.dp))

        // The extra 50.dp of side padding narrows the description so it wraps into a shorter
        // centred block. A null description is shown as empty text, the same way as the title.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 50.dp),
            text = data.contentDescription ?: "",
            style = TextStyle(
                fontFamily = Type.workSansRegular,
                fontSize = 14.sp,
                color = pinkfa5372,
            ),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Trimming happens first, so " shoes " is passed on as "shoes". A query of only spaces
        // becomes empty and disables the button below.
        val query = (data.query ?: "").trim()

        // The query is checked both in enabled and in onClick, so even a click that arrives while
        // the button is enabled cannot pass a blank query.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 77.dp),
            onClick = {
                if (query.isNotBlank()) {
                    // Receives the trimmed query, which the check above guarantees is neither null
                    // nor blank.
                    onShowProducts.invoke(query)
                }
            },
            enabled = query.isNotBlank(),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                contentColor = pinkfa5372,
                disabledContentColor = size_select_button_color,
            ),
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.show_products),
                style = TextStyle(
                    fontFamily = Type.workSansRegular,
                    fontSize = 12.sp,
                    color = Color.White
                ),
                textAlign = TextAlign.Center,
            )
        }

        // No enabled flag is set, so restart is always available whatever data holds.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 77.dp, vertical = 3.dp),
            onClick = { onRestart.invoke() },
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.White,
            ),
            border = BorderStroke(1.dp, pinkfa5372),
        ) {
            // The label sets its own text color in its style, next to the white contentColor given
            // to the button.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.restart),
                style = TextStyle(
                    fontFamily = Type.workSansRegular,
                    fontSize = 12.sp,
                    color = pinkfa5372
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
