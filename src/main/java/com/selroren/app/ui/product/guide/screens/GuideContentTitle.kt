/*
 * Draws a centered title for a guide step, with an optional subtitle below it, inside the caller's
 * Column, after a fixed top gap. The key string picks the styling: "guide_categories_result" hides
 * all text, and "guide_size_result" and "guide_categories_main" get a smaller, regular-weight
 * title. A non-empty subcategory question turns the title pink and also supplies the subtitle text
 * when the description is blank.
 */
package com.selroren.app.ui.product.guide.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.bra_guide_title
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.feature.home.product.utils.fromHtmlToAnnotatedString

@Composable
fun ColumnScope.GuideContentTitle(data: GuideUIData, key: String) {
    // The 40 dp gap is added for every key, so "guide_categories_result" still reserves this space
    // while showing no text.
    Spacer(modifier = Modifier.height(40.dp))

    if (key != "guide_categories_result") {
        val isSmallerFont =
            key == "guide_size_result" || key == "guide_categories_main"
        // Example: key "guide_size_result" gives 14 sp in workSansRegular, while any other key
        // that reaches here, such as "guide_intro", gives 16 sp in workSansMedium.
        val fontSize: TextUnit = if (isSmallerFont) 14.sp else 16.sp
        val fontFamily: FontFamily =
            if (isSmallerFont) Type.workSansRegular else Type.workSansMedium
        val titleColor = if (!data.guideQuestionForSubCategories.isNullOrEmpty()) {
            pinkfa5372
        } else {
            textColorNavyBlue
        }

        // This align call uses the caller's ColumnScope receiver, while the Text aligns inside
        // this inner Column's own scope.
        Column(Modifier.align(Alignment.CenterHorizontally)) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 85.dp),
                text = data.contentTitle.fromHtmlToAnnotatedString(),
                style = TextStyle(
                    color = titleColor,
                    fontSize = fontSize,
                    fontFamily = fontFamily
                ),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(6.dp))

            // The subtitle is shown when either field has content, and changes to either field
            // animate it in or out.
            AnimatedVisibility(
                visible = !data.contentDescription.isNullOrEmpty() || !data
                    .guideQuestionForSubCategories.isNullOrEmpty()
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 50.dp),
                    text = if (!data.contentDescription.isNullOrBlank()) {
                        // The elvis fallbacks only satisfy the non-null String type, since the
                        // branch condition has already checked the value.
                        data.contentDescription ?: ""
                    } else {
                        data.guideQuestionForSubCategories ?: ""
                    },
                    style = TextStyle(
                        color = if (!data.guideQuestionForSubCategories
                                .isNullOrEmpty()
                        ) {
                            pinkfa5372
                        } else {
                            bra_guide_title
                        },
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
