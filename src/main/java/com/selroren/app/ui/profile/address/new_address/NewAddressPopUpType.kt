/*
 * Maps each new-address pop-up kind to string resource ids. getPopUpModel resolves them with a
 * Context into a CustomPopUpComponentUIModel holding a title, a description, a first button and an
 * optional second button. A non-null descriptionText from the caller replaces the stored
 * description.
 */
package com.selroren.app.ui.profile.address.new_address

import android.content.Context
import androidx.annotation.StringRes
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

enum class NewAddressPopUpType(
    @StringRes private val titleResId: Int,
    @StringRes private val descriptionResId: Int,
    @StringRes private val firstButtonResId: Int,
    @StringRes private val secondButtonResId: Int = -1
) {
    InvalidFields(
        titleResId = R.string.common_multiple_error_title,
        descriptionResId = R.string.common_check_information_text,
        firstButtonResId = R.string.common_ok
    ),
    DeleteAddress(
        titleResId = R.string.address_delete_pop_up_title,
        descriptionResId = R.string.address_delete_pop_up_description,
        firstButtonResId = R.string.master_pass_credit_cart_sms_verification_approve,
        secondButtonResId = R.string.common_cancel
    );

    fun getPopUpModel(context: Context, descriptionText: String? = null): CustomPopUpComponentUIModel {
        return CustomPopUpComponentUIModel(
            context.getString(titleResId),
            descriptionText ?: context.getString(descriptionResId),
            context.getString(firstButtonResId),
            if (secondButtonResId != -1) context.getString(secondButtonResId) else null
        )
    }
}
