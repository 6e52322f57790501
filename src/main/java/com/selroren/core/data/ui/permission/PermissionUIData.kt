/*
 * Turns a permission id into the fixed content of a permission explanation screen: a raw resource
 * for the page icon, a title string, and rows that pair an icon with a description. Only the id
 * returned by ScreenRedirect.REDIRECT_TO_PERMISSION_NOTIFICATION.get() selects the notification
 * content; every other id falls back to the location content. getDetail builds a new Detail on
 * each call and reads no other state, so callers can call it whenever they need to render.
 */
package com.selroren.core.data.ui.permission

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

import com.selroren.core.data.routes.ScreenRedirect
import com.selroren.core.resources.R

data class PermissionUIData(
    val permissionId: Int
) {
    /**
     * pageIcon is a raw resource rather than a drawable, so it has to be loaded as raw data, not
     * as an image drawable.
     */
    data class Detail(
        @RawRes val pageIcon: Int,
        @StringRes val pageTitle: Int,
        val infoRows: List<InfoRow> = emptyList()
    )

    /**
     * One row of the explanation, made of a drawable icon shown next to its description string.
     */
    data class InfoRow(
        @DrawableRes val iconId: Int,
        @StringRes val descriptionId: Int
    )

    fun getDetail(): Detail {
        /**
         * The id is compared for equality only, so any unknown or unrelated id gets the location
         * page rather than an error.
         */
        return if (permissionId == ScreenRedirect.REDIRECT_TO_PERMISSION_NOTIFICATION.get()) {
            // The three notification rows keep the order they are listed in: delivery time,
            // discount ticket, then megaphone.
            Detail(
                pageIcon = R.raw.tutorial_1_bildirim,
                pageTitle = R.string.allow_notification,
                infoRows = listOf(
                    InfoRow(
                        iconId = R.drawable.icons_delivery_clock_time_2_1,
                        descriptionId = R.string.permission_notification_content1
                    ),
                    InfoRow(
                        iconId = R.drawable.icons_discount_ticket_2,
                        descriptionId = R.string.permission_notification_content2
                    ),
                    InfoRow(
                        iconId = R.drawable.icons_speaker_megaphone_3_1,
                        descriptionId = R.string.permission_notification_content3
                    )
                )
            )
        } else {
            // The location page has two rows, store then delivery hand, paired with its own title
            // and raw icon.
            Detail(
                pageIcon = R.raw.tutorial_2_konum,
                pageTitle = R.string.allow_location,
                infoRows = listOf(
                    InfoRow(
                        iconId = R.drawable.icons_store_3,
                        descriptionId = R.string.permission_location_content1
                    ),
                    InfoRow(
                        iconId = R.drawable.icons_delivery_hand_1,
                        descriptionId = R.string.permission_location_content2
                    )
                )
            )
        }
    }
}
