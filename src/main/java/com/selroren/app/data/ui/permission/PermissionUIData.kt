/*
 * Builds the content for a permission request page from a permission id: a page icon, a title and
 * a list of icon-and-text rows. getDetail compares the id with the notification redirect code and
 * returns one of two fixed layouts, each using only resource ids.
 */
package com.selroren.app.data.ui.permission

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selroren.app.R
import resultcode.ActivityResultCode

data class PermissionUIData(
    val permissionId: Int
) {
    /**
     * infoRows defaults to an empty list, so a Detail built without rows has only an icon and a
     * title.
     */
    data class Detail(
        @DrawableRes val pageIcon: Int,
        @StringRes val pageTitle: Int,
        val infoRows: List<InfoRow> = listOf()
    )

    data class InfoRow(
        @DrawableRes val iconId: Int,
        @StringRes val descriptionId: Int
    )

    fun getDetail(): Detail {
        /**
         * Only an exact match with the notification code picks the notification layout; any other
         * id, including an unknown one, gets the location layout.
         */
        return if (permissionId == ActivityResultCode.REDIRECT_TO_PERMISSION_NOTIFICATION.get()) {
            Detail(
                R.drawable.icons_ringing_1,
                R.string.allow_notification,
                infoRows = listOf(
                    InfoRow(
                        R.drawable.icons_delivery_clock_time_2_1,
                        R.string.permission_notification_content1
                    ),
                    InfoRow(R.drawable.icons_discount_ticket_2, R.string.permission_notification_content2),
                    InfoRow(R.drawable.icons_speaker_megaphone_3_1, R.string.permission_notification_content3),
                )
            )
        } else {
            // Location permission is default value
            Detail(
                R.drawable.icons_pin_2,
                R.string.allow_location,
                infoRows = listOf(
                    InfoRow(R.drawable.icons_store_3, R.string.permission_location_content1),
                    InfoRow(R.drawable.icons_delivery_hand_1, R.string.permission_location_content2),
                )
            )
        }
    }

}
