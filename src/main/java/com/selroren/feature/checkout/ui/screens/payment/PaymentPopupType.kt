/*
 * Describes the popups the payment screen can show. Each constant holds string resource ids, and
 * getPopUpModel resolves them through a Context into a CustomPopUpComponentUIModel. A caller may
 * pass its own text in place of the stored description. The mutable data field lives on the enum
 * constant itself, so a card stored through setCreditCardData is seen by every reference to that
 * constant until it is set again.
 */
package com.selroren.feature.checkout.ui.screens.payment

import android.content.Context
import pelriren.masterpass.data.MasterPassCard
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R

enum class PaymentPopupType(
    private val titleResId: Int,
    private val descriptionResId: Int,
    private val firstButtonResId: Int,
    private val secondButtonResId: Int = -1,
    var data: Any? = null
) {
    ServiceError(
        R.string.common_multiple_error_title,
        R.string.common_check_information_text,
        R.string.common_ok
    ),
    HaveMasterPassAccount(
        R.string.you_have_a_masterpass_account,
        R.string.would_you_like_to_use_your_cards_registered_to_masterpass,
        R.string.use,
        R.string.common_cancel
    ),
    PaymentFailure(
        R.string.payment_failed_screen_title,
        R.string.payment_failed_screen_message,
        R.string.common_ok
    ),
    DeletedCardInfo(
        R.string.deleted_card,
        R.string.are_you_sure_to_continue,
        R.string.approve,
        R.string.common_cancel
    );

    fun getPopUpModel(
        context: Context,
        descriptionText: String? = null
    ): CustomPopUpComponentUIModel {
        return CustomPopUpComponentUIModel(
            title = context.getString(titleResId),
            description = descriptionText ?: context.getString(descriptionResId),
            firstButtonText = context.getString(firstButtonResId),
            secondButtonText = if (secondButtonResId != -1) context.getString(secondButtonResId) else null,
        )
    }

    /**
     * Writes to the shared constant, not to a per-popup copy, so a later reader of, say,
     * DeletedCardInfo.data sees the last card set here.
     */
    fun setCreditCardData(masterpassCard: MasterPassCard) {
        data = masterpassCard
    }

}
