/*
 * Lays out one story text element as a full-width text view placed at a vertical position inside
 * its parent. updateView copies the element's text, font, alignment, line spacing and colours onto
 * the view, and the companion maps the alignment string.
 */
package com.belritix.stories.views.storyItem

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.belritix.R
import com.belritix.stories.models.elements.TextBlockElement
import com.belritix.ui.utils.ColorUtils
import com.belritix.ui.utils.TextUtils
import com.belritix.ui.utils.ViewUtils

internal class TextBlockView(
    context : Context
) : AppCompatTextView(context) {

    companion object {
        private const val PADDING_DP = 16

        /**
         * Only "center" and "right" get their own alignment; any other string falls back to start.
         */
        private fun getTextAlignment(textAlign: String): Int {
            if (textAlign == "center")
                return TEXT_ALIGNMENT_CENTER
            else if (textAlign == "right")
                return TEXT_ALIGNMENT_TEXT_END
            return TEXT_ALIGNMENT_TEXT_START
        }
    }

    @SuppressLint("ResourceAsColor")
    fun updateView(element : TextBlockElement, parentHeight : Int, parentTopOffset : Int) {
        this.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        this.text = element.textInput
        // Vertical padding equals the font size, in raw pixels.
        this.setPadding(0, element.fontSize, 0, element.fontSize)
        // yOffset is a percentage of parentHeight, so yOffset 25, height 800 and top offset 40
        // give y = 240.
        this.y = parentTopOffset + ((element.yOffset * parentHeight) / 100F)
        this.textSize = element.fontSize.toFloat()
        TextUtils.setTypeface(this.getContext(), this, element.fontType, element.isBold, element.isItalic)
        this.textAlignment = getTextAlignment(element.textAlign)
        // Keeps the current extra spacing and uses textLineSpacing as the multiplier.
        this.setLineSpacing(this.lineSpacingExtra, element.textLineSpacing.toFloat())

        val textBackgroundColorOpacity = ColorUtils.getColorOpacity(element.textBackgroundColorOpacity)
        // With a visible background, the padding is replaced by 16dp on every side.
        if (textBackgroundColorOpacity > 0) {
            val paddingPixels = ViewUtils.dpToPx(PADDING_DP.toFloat(), this.getContext()).toInt()
            this.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels)
        }
        ColorUtils.setBackgroundTextColor(
            this.getContext(),
            this,
            element.textBackgroundColor,
            textBackgroundColorOpacity
        )
        TextUtils.setTextColor(
            this.getContext(),
            this,
            element.textColor,
            R.color.white
        )
    }
}
