/*
 * Maps each registration failure to string resources for a pop-up: a title, a description and one
 * or two button labels. getPopUpModel resolves these through a caller-supplied Context into a
 * CustomPopUpComponentUIModel, while errorDescription reads only the description through the
 * app-wide context provider. Several cases share resources and so render identical pop-ups.
 */
package com.selroren.app.ui.user.register.enums

import android.content.Context
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

/**
 * secondButtonResId defaults to -1, which getPopUpModel treats as no second button; only
 * RegisteredPhoneNumber and RegisteredMail pass one.
 */
enum class UserRegisterErrorTypes(
    private val titleResId: Int,
    private val descriptionResId: Int,
    private val firstButtonResId: Int,
    private val secondButtonResId: Int = -1
) {
    /**
     * InvalidFields and Common use exactly the same three resources, so their pop-ups look the
     * same.
     */
    InvalidFields(
        R.string.common_multiple_error_title,
        R.string.common_check_information_text,
        R.string.common_ok
    ),
    /**
     * Offers two buttons, a login label first and cancel second, unlike PhoneNumberLinkedError,
     * which shares its title but has only an OK button.
     */
    RegisteredPhoneNumber(
        R.string.already_registered_phone_error,
        R.string.common_check_information_text,
        R.string.login_title, R.string.common_cancel
    ),
    RegisteredMail(
        R.string.already_registered_mail,
        R.string.common_check_information_text,
        R.string.login_title, R.string.common_cancel
    ),
    /**
     * WrongOtpCode and InvalidTokenResend carry identical resources and render the same pop-up.
     */
    WrongOtpCode(
        R.string.wrong_otp_error, R.string.common_check_information_text, R.string.common_ok
    ),
    UnCheckedConsents(
        R.string.register_consents_error_title,
        R.string.register_consents_error_description,
        R.string.common_ok
    ),
    InvalidBirthDateUnderAge(
        R.string.common_sorry,
        R.string.register_invalid_birthdate_description,
        R.string.common_ok
    ),
    InvalidBirthDate(
        R.string.common_multiple_error_title,
        R.string.user_login_screen_invalid_user_birthday_message,
        R.string.common_ok
    ),
    Common(
        R.string.common_multiple_error_title,
        R.string.common_check_information_text,
        R.string.common_ok
    ),
    PhoneNumberLinkedError(
        R.string.already_registered_phone_error,
        R.string.common_check_information_text,
        R.string.common_ok
    ),
    GenericError(
        R.string.common_multiple_error_title,
        R.string.something_went_wrong_try_again_later,
        R.string.common_ok
    ),
    /**
     * Shares GenericError's description and button but uses the sorry title instead of the
     * multiple-error title.
     */
    ReRegisterRequired(
        R.string.common_sorry,
        R.string.something_went_wrong_try_again_later,
        R.string.common_ok
    ),
    InvalidTokenResend(
        R.string.wrong_otp_error,
        R.string.common_check_information_text,
        R.string.common_ok
    );

    /**
     * The description text of the pop-up, read from the app context.
     */
    val errorDescription: String
        get() = AppContextProvider.getContext().getString(descriptionResId)

    /**
     * A non-null descriptionText replaces the description resource, and an empty string still
     * replaces it because only null falls back; for example, RegisteredMail gives four resolved
     * strings, while InvalidFields gives null as the fourth argument.
     */
    fun getPopUpModel(context: Context, descriptionText: String? = null): CustomPopUpComponentUIModel {
        return CustomPopUpComponentUIModel(
            context.getString(titleResId),
            descriptionText ?: context.getString(descriptionResId),
            context.getString(firstButtonResId),
            if (secondButtonResId != -1) context.getString(secondButtonResId) else null
        )
    }
}
