/*
 * Styles every match of each highlight's text and routes taps on a styled range back to that
 * highlight's callback.
 */
package com.selroren.core.ui.custom.view.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * A part of a text to show in [HighlightedText]; a tap on it calls [onClick] with [tag].
 */
data class Highlight(
    val text: String,
    val tag: String,
    val onClick: (String) -> Unit = {}
)

/**
 * Shows [text] in [textStyle] with every occurrence of each highlight's text in [highlightStyle],
 * clickable.
 */
@Suppress("DEPRECATION")
@Composable
fun HighlightedText(
    text: String,
    highlights: List<Highlight>,
    modifier: Modifier = Modifier,
    highlightStyle: SpanStyle,
    textStyle: TextStyle
) {
    val annotated = buildAnnotatedString {
        append(text)
        highlights.forEachIndexed { index, highlight ->
            if (highlight.text.isEmpty()) return@forEachIndexed
            // Matching is case-sensitive and starts at the beginning of the text.
            var start = text.indexOf(highlight.text)
            while (start >= 0) {
                val end = start + highlight.text.length
                addStyle(highlightStyle, start, end)
                // The annotation stores the highlight's list index, not its tag, so two highlights
                // with the same tag still keep separate callbacks.
                addStringAnnotation(HIGHLIGHT_TAG, index.toString(), start, end)
                // The next search starts after the current match, so matches never overlap: "aa"
                // in "aaa" marks only the first two characters.
                start = text.indexOf(highlight.text, end)
            }
        }
    }
    // A tap outside every annotated range finds no annotation and does nothing.
    ClickableText(text = annotated, modifier = modifier, style = textStyle) { offset ->
        annotated.getStringAnnotations(HIGHLIGHT_TAG, offset, offset).firstOrNull()?.let {
            // Only the first annotation found at the offset is used, and its index string is
            // turned back into a position in highlights.
            val highlight = highlights[it.item.toInt()]
            highlight.onClick(highlight.tag)
        }
    }
}

private const val HIGHLIGHT_TAG = "highlight"
