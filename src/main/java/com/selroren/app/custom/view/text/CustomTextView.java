package com.selroren.app.custom.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import bf.TextStyleables;

import j3.a_2;

/**
 * This class represents a custom text view.
 */
public final class CustomTextView extends AppCompatTextView {

    /**
     * The letter space for the custom text view.
     */
    public float letterSpace;


    /**
     * The right drawable resource ID for the custom text view.
     */
    public int drawableRight;


    /**
     * Constructor for the custom text view.
     *
     * @param context the context
     * @param attrs   the attribute set
     */
    public CustomTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Index 1 is read as letter spacing and index 0 as the right drawable, so these indices
        // must match the attribute order in TextStyleables.customTextView. The field defaults, 0
        // and 0, are used for attributes that are absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, TextStyleables.customTextView, 0, 0);
        try {
            this.letterSpace = typedArray.getFloat(1, this.letterSpace);
            this.drawableRight = typedArray.getResourceId(0, this.drawableRight);

        } finally {
            // Recycled in finally so the array is released even if a read throws.
            typedArray.recycle();
        }


        // Zero is taken as "not set", so the inherited letter spacing is left unchanged.
        if (!(this.letterSpace == (float) 0)) {
            setLetterSpacing(this.letterSpace);
        }

        // A resource ID of 0 means no drawable was given.
        if (this.drawableRight != 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                    a_2.getDrawable(getContext(), this.drawableRight), null);

        }

    }

    /**
     * Returns the right drawable resource ID.
     *
     * @return the right drawable resource ID
     */
    public final int getDrawableRight() {
        return drawableRight;
    }

    /**
     * Returns the letter space.
     *
     * @return the letter space
     */
    public final float getLetterSpace() {
        return letterSpace;
    }

    /**
     * Sets the right drawable resource ID.
     *
     * @param drawableRight the right drawable resource ID
     */
    public final void setDrawableRight(int drawableRight) {
        // Only stores the ID. The drawable already shown is not replaced.
        this.drawableRight = drawableRight;
    }

    /**
     * Sets the letter space.
     *
     * @param letterSpace the letter space
     */
    public final void setLetterSpace(float letterSpace) {
        // Only stores the value. setLetterSpacing is not called again, so the text keeps its
        // current spacing.
        this.letterSpace = letterSpace;
    }

}
