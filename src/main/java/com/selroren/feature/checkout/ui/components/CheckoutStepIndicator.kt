/*
 * Draws a three-step checkout progress bar and turns clicks on step labels into navigation events.
 * Each Step draws a numbered circle with a localized label and, when clicked, passes that label
 * string back up. CheckoutStepIndicator compares the string with the same resource strings to work
 * out which step was clicked. Which navigation type it sends depends on the current stepIndex. The
 * caller owns stepIndex, so steps are highlighted only when the caller recomposes with a new
 * index.
 */
package com.selroren.feature.checkout.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.step_indicator_progress_bar

@Composable
fun CheckoutStepIndicator(stepIndex: Int, onNavigationTypeSelected: (CheckoutStepIndicatorNavigationType) -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 80.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Steps are numbered from 1, so stepIndex 2 marks step 1 as passed, step 2 as selected and
        // step 3 as neither; an index outside 1..3 leaves every step unhighlighted or every step
        // passed.
        for (i in 1..3) {
            val selected = i == stepIndex
            val passed = i < stepIndex
            Step(step = i, selected = selected, passed = passed) { stepLabel ->
                val payment = context.getString(R.string.help_screen_payment)
                val delivery = context.getString(R.string.help_screen_delivery)
                val approve = context.getString(R.string.common_approve)
                // Only forward or back moves to a neighbouring step send an event: from step 1
                // only the payment label, and from step 2 the delivery or approve label. Every
                // click at stepIndex 3 is ignored.
                if (stepIndex == 1 && stepLabel == payment) onNavigationTypeSelected(
                    CheckoutStepIndicatorNavigationType.PAYMENT)
                else if (stepIndex == 2 && stepLabel == delivery) onNavigationTypeSelected(
                    CheckoutStepIndicatorNavigationType.DELIVERY)
                else if (stepIndex == 2 && stepLabel == approve) onNavigationTypeSelected(
                    CheckoutStepIndicatorNavigationType.APPROVE)
            }
            if (i < 3) {
                // The bottom padding moves the line up from the row's vertical center, toward the
                // circles and away from the labels. The weight splits the free width evenly
                // between the two dividers.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .weight(1F)
                        .height(1.dp),
                    color = if (i < stepIndex) productPriceColor else step_indicator_progress_bar
                )
            }
        }
    }
}

@Composable
fun Step(step: Int, selected: Boolean, passed: Boolean, onStepLabelClicked: (String) -> Unit) {
    // The step number sets both the label shown and the string sent back on click; a step outside
    // 1..3 gets an empty label.
    val buttonLabel = when (step) {
        1 -> stringResource(R.string.help_screen_delivery)
        2 -> stringResource(R.string.help_screen_payment)
        3 -> stringResource(R.string.common_approve)
        else -> ""
    }
    Column(
        modifier = Modifier
            .clickable {
                onStepLabelClicked(buttonLabel)
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(if (selected || passed) productPriceColor else searchbar_bg),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = step.toString(),
                color = if (!passed && !selected) {
                    searchbar_text_color
                } else {
                    Color.White
                },
                fontFamily = Type.workSansRegular,
                fontSize = 14.sp
            )
        }
        Text(
            text = buttonLabel,
            modifier = Modifier.padding(top = 4.dp),
            fontFamily = Type.workSansRegular,
            fontSize = 11.sp,
            color = if (selected || passed) productPriceColor else searchbar_text_color,
        )
    }
}
