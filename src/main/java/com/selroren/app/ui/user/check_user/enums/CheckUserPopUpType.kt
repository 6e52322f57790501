/*
 * Each constant pairs string resource ids for a pop-up's title, description and first button, plus
 * an optional second button. getPopUpModel resolves those ids through the given Context into a
 * CustomPopUpComponentUIModel at call time. This means the text follows that Context's resources.
 * A caller can pass its own description text in place of the resource one. No state is kept
 * between calls.
 */
package com.selroren.app.ui.user.check_user.enums

import android.content.Context
import androidx.annotation.StringRes
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

enum class CheckUserPopUpType(
    @StringRes private val titleResId: Int,
    @StringRes private val descriptionResId: Int,
    @StringRes private val firstButtonResId: Int,
    @StringRes private val secondButtonResId: Int = -1
) {
    MAIL(
        titleResId = R.string.mail_error,
        descriptionResId = R.string.common_check_information_text,
        firstButtonResId = R.string.common_ok
    ),

    /**
     * This has the same title and description as NEUTRAL, but offers forget-password as the first
     * button and OK as the second.
     */
    PASSWORD(
        titleResId = R.string.common_multiple_error_title,
        descriptionResId = R.string.common_check_information_text,
        firstButtonResId = R.string.user_login_screen_button_forget_password,
        secondButtonResId = R.string.common_ok
    ),

    PASSIVE_ACCOUNT(
        titleResId = R.string.check_user_passive_account_title,
        descriptionResId = R.string.check_user_passive_account_desc,
        firstButtonResId = R.string.check_user_passive_account_button_text,
        secondButtonResId = R.string.common_cancel
    ),

    NEUTRAL(
        titleResId = R.string.common_multiple_error_title,
        descriptionResId = R.string.common_check_information_text,
        firstButtonResId = R.string.common_ok
    ),

    REGISTERED_MAIL(
        titleResId = R.string.guest_registered_mail,
        descriptionResId = R.string.common_check_information_text,
        firstButtonResId = R.string.login_title,
        secondButtonResId = R.string.common_cancel
    ),

    PASSWORD_RESET(
        titleResId = R.string.check_user_password_reset_pop_up_title,
        descriptionResId = R.string.check_user_password_reset_pop_up_desc,
        firstButtonResId = R.string.common_ok
    ),

    OTP_VALIDATION_ERROR(
        titleResId = R.string.incorrect_login_code,
        descriptionResId = R.string.common_check_information_text,
        firstButtonResId = R.string.common_ok
    );

    /**
     * Only a null descriptionErrors falls back to descriptionResId. For example, PASSWORD with
     * "Wrong password" shows that text under the multiple-error title, with forget-password and OK
     * buttons.
     */
    fun getPopUpModel(context: Context, descriptionErrors: String? = null): CustomPopUpComponentUIModel {
        val title = context.getString(titleResId)
        val description = descriptionErrors ?: context.getString(descriptionResId)
        val firstButtonText = context.getString(firstButtonResId)
        // -1 means the pop-up has no second button
        val secondButtonText = if (secondButtonResId != -1) context.getString(secondButtonResId) else null
        return CustomPopUpComponentUIModel(
            title = title,
            description = description,
            firstButtonText = firstButtonText,
            secondButtonText = secondButtonText
        )
    }
}
