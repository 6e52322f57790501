package com.selroren.app.custom.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

/*
 * This class represents a custom text input layout.
 */
public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Constructs a {@link CustomTextInputLayout} with the specified context and attribute set.
     *
     * @param context the context in which the layout is created
     * @param attrs   the attribute set for the layout
     */
    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        // Only the two-argument constructor exists, so this layout can only be created with an
        // attribute set, such as from XML.
        super(context, attrs);
    }

    /**
     * Overrides the error message display behavior of the custom text input layout
     * so that the error text is aligned to the end.
     *
     * @param enabled true to enable error message display, false to disable it
     */
    @Override
    public void setErrorEnabled(boolean enabled) {
        // The superclass runs first, so the error view lookup below sees the state that call just
        // set up. When disabling there is nothing to align, so the method returns early.
        super.setErrorEnabled(enabled);
        if (!enabled) {
            return;
        }

        try {
            AppCompatTextView errorView = findViewById(com.selroren.app.R.id.textinput_error);
            if (errorView != null) {
                errorView.setGravity(Gravity.END);

                // Fresh wrap-content params replace whatever params the error view had, and END
                // gravity keeps it against the end edge.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.END;

                errorView.setLayoutParams(layoutParams);
            }

        } catch (Exception e) {
            // A failure while aligning is only logged; the error stays enabled with its default
            // alignment.
            e.printStackTrace();
        }

    }
}
