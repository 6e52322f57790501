/*
 * Maps each cart confirmation pop-up kind to string resource ids and builds the displayable pop-up
 * model from them with a Context, resolving every string only when the model is requested.
 */
package com.selroren.feature.cart.ui.enums

import android.content.Context
import androidx.annotation.StringRes
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

/**
 * A second button id of -1 means the pop-up has no second button; -1 is never looked up as a
 * resource.
 */
enum class CartScreenActionPopUpType(
    @param:StringRes
    private val titleResId: Int,
    @param:StringRes
    private val descriptionResId: Int,
    @param:StringRes
    private val firstButtonResId: Int,
    @param:StringRes
    private val secondButtonResId: Int = -1
) {
    NOT_FAVORITE_PRODUCT(
        titleResId = R.string.cart_remove_product_pop_up_title,
        descriptionResId = R.string.cart_remove_product_pop_up_desc,
        firstButtonResId = R.string.cart_remove_product_pop_up_button_text,
        secondButtonResId = R.string.master_pass_remove_card_remove
    ),
    FAVORITE_FAVORITE(
        titleResId = R.string.cart_remove_product_pop_up_title,
        descriptionResId = R.string.are_you_sure_to_continue,
        firstButtonResId = R.string.master_pass_credit_cart_sms_verification_approve,
        secondButtonResId = R.string.common_cancel
    ),
    DELETE_CART(
        titleResId = R.string.delete_cart_pop_up_title,
        descriptionResId = R.string.are_you_sure_to_continue,
        firstButtonResId = R.string.master_pass_credit_cart_sms_verification_approve,
        secondButtonResId = R.string.common_cancel
    );

    /**
     * A non-null descriptionText replaces the resource description, so passing "Continue?" shows
     * that text, while null loads descriptionResId; the second button text is null only when
     * secondButtonResId is -1.
     */
    fun getPopUpModel(
        context: Context,
        descriptionText: String? = null
    ): CustomPopUpComponentUIModel {
        return CustomPopUpComponentUIModel(
            context.getString(titleResId),
            descriptionText ?: context.getString(descriptionResId),
            context.getString(firstButtonResId),
            if (secondButtonResId != -1) context.getString(secondButtonResId) else null,
        )
    }
}
