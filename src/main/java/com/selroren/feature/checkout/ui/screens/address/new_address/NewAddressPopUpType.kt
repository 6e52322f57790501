/*
 * Maps each address pop-up case to string resources for its title, description and one or two
 * buttons, and builds the UI model from them on demand. The resource IDs are resolved through the
 * given Context only when getPopUpModel runs.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import android.content.Context
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

enum class NewAddressPopUpType(
    private val titleResId: Int,
    private val descriptionResId: Int,
    private val firstButtonResId: Int,
    private val secondButtonResId: Int = -1,
) {
    InvalidFields(
        titleResId = R.string.common_multiple_error_title,
        descriptionResId = R.string.common_check_information_text,
        firstButtonResId = R.string.common_ok,
    ),
    DeleteAddress(
        titleResId = R.string.address_delete_pop_up_title,
        descriptionResId = R.string.address_delete_pop_up_description,
        firstButtonResId = R.string.master_pass_credit_cart_sms_verification_approve,
        secondButtonResId = R.string.common_cancel,
    ),
    // A failed request; its message, when there is one, is passed in as descriptionText.
    Error(
        titleResId = R.string.common_error_title,
        descriptionResId = R.string.something_went_wrong_try_again_later,
        firstButtonResId = R.string.common_ok,
    ),
    Success(
        titleResId = R.string.common_address,
        descriptionResId = R.string.saved,
        firstButtonResId = R.string.common_ok,
    ),
    ;

    /**
     * A non-null descriptionText replaces the stored description. For example, Error with a server
     * message shows that message, while passing null falls back to descriptionResId.
     */
    fun getPopUpModel(
        context: Context,
        descriptionText: String? = null,
    ): CustomPopUpComponentUIModel =
        CustomPopUpComponentUIModel(
            title = context.getString(titleResId),
            description = descriptionText
                ?: context.getString(descriptionResId),
            firstButtonText = context.getString(firstButtonResId),
            // -1 means the pop-up has no second button
            secondButtonText = if (secondButtonResId != -1) context.getString(secondButtonResId) else null,
        )
}
