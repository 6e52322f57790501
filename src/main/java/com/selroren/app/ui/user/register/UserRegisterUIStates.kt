/*
 * Builds the content of a two-button confirmation popup for closing registration, with all texts
 * taken from string resources.
 */
package com.selroren.app.ui.user.register

import android.content.Context
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

/**
 * Each call resolves all four strings through the given Context, so they follow that Context's
 * locale; the first button gets the yes text and the second the cancel text.
 */
fun returnClosePopUpModel(context: Context) =
    CustomPopUpComponentUIModel(
        title = context.getString(R.string.new_register_close_popup_title),
        description = context.getString(R.string.new_register_close_popup_description),
        firstButtonText = context.getString(R.string.product_feedback_form_screen_yes_button),
        secondButtonText = context.getString(R.string.common_cancel),
    )
