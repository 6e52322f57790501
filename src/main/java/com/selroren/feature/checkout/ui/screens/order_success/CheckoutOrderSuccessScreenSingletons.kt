/*
 * Provides composable lambdas for the checkout order success screen, held as vals on an object so
 * each lambda is built once and the same instance is passed wherever it is used.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.textColorNavyBlue

internal object CheckoutOrderSuccessScreenSingletons {
    /**
     * The icon has no content description, so accessibility services skip it.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_close_tutorial), contentDescription = null, modifier = Modifier.size(20.dp), tint = textColorNavyBlue)
    }

    // Survey question with thumbs-up / thumbs-down reactions aligned to the end
    val surveyQuestionLambda: @Composable ColumnScope.() -> Unit = {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // On a 360dp-wide row, the text takes 180dp; its own vertical centering overrides the
            // row's top alignment.
            Text(text = stringResource(R.string.order_success_question_text), modifier = Modifier.fillMaxWidth(0.5f).align(Alignment.CenterVertically), style = CustomTextStyle.regularPinkMedium)
            // In a Row, fillMaxWidth here fills only the width left after the text, so the box
            // gets the other half.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The CenterEnd alignment overrides the box's TopStart default and pushes the
                // reactions to the right edge.
                Row(modifier = Modifier.align(Alignment.CenterEnd), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                    // Thumbs-up comes first, then thumbs-down, 16dp apart.
                    SurveyReactionIcon(R.drawable.ic_thumps_big)
                    SurveyReactionIcon(R.drawable.ic_thumbs_down_big)
                }
            }
        }
    }
}
