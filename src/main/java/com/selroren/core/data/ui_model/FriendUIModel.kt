/*
 * Holds the UI state for a loyalty-points screen: the member's tier, point totals, loading and
 * error flags, and paging flags for point movements, plus a nested Friend with its point entries
 * and paged movement history. Computed properties format the Long and Int amounts with the default
 * locale's number format and treat a null amount as 0. totalPointFormatted shows only the employee
 * amount for employees, while useableTotalPointFormatted adds the usable and employee amounts
 * together.
 */
package com.selroren.core.data.ui_model

import com.selroren.core.resources.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Paging starts with only the next page enabled; whatever builds the model sets these two flags,
 * since nothing in this class derives them from PointMovements.
 */
data class FriendUIModel(
    val friendType: FRIEND_TYPE? = null,
    val nextFriendType: FRIEND_TYPE? = null,
    var totalPoint: Long? = null,
    val crmTotalEmployeePointAmount: Long? = null,
    var useablePoint: Long? = null,
    val amountNeededForNextSelrorenTier: Float? = null,
    /** Share of the way to the next tier, 0..1; the me response carries none, so it stays null. */
    val upgradeToSelrorenProgress: Float? = null,
    val isSelrorenEmployee: Boolean = false,
    val isLoyaltyMember: Boolean = false,
    val friendName: String? = null,
    val friend: Friend? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isError: Boolean = false,
    val isCheckedStarCard: Boolean = false,
    val nextMovementsPageEnabled: Boolean = true,
    val previousMovementsPageEnabled: Boolean = false,
) {
    /**
     * typeNameStringId names the tier. ENTHUSIAST has no string of its own in the resources (the
     * mapper never yields it: codes 2 and 3 both give LOVER), so it shows as Lover. No club-name
     * strings exist yet, so selrorenClubNameStringId stays null and callers show "".
     */
    enum class FRIEND_TYPE(val typeNameStringId: Int, val selrorenClubNameStringId: Int? = null) {
        MEMBER(R.string.member), FRIEND(R.string.friend), LOVER(R.string.lover), ENTHUSIAST(R.string.lover),
        ERROR(R.string.common_error_title)
    }

    /** The tier shown as current; a model without one counts as MEMBER. */
    val currentFriendType: FRIEND_TYPE
        get() = friendType ?: FRIEND_TYPE.MEMBER

    /**
     * Grouping follows the device locale, for example 12345 becomes "12,345" in an English locale
     * and "12.345" in a German one.
     */
    val crmTotalEmployeePointAmountFormatted: String
        get() = NumberFormat.getNumberInstance(Locale.getDefault()).format(crmTotalEmployeePointAmount ?: 0) ?: ""


    val justUseableTotalPointFormatted: String
        get() = NumberFormat.getNumberInstance(Locale.getDefault()).format(useablePoint ?: 0) ?: "0"

    val totalPointFormatted: String
        get() {
            // Employees see the CRM employee amount in place of totalPoint, even when totalPoint
            // is set.
            return if (this.isSelrorenEmployee) this.crmTotalEmployeePointAmountFormatted
            else NumberFormat.getNumberInstance(Locale.getDefault()).format(totalPoint ?: 0) ?: ""
        }


    val useableTotalPointFormatted: String
        get() {
            val total = this.useablePoint ?: 0
            val employee = crmTotalEmployeePointAmount ?: 0
            // Both parts default to 0 when null and are summed as Long, so usable 150 plus
            // employee 1000 shows as "1,150" in an English locale.
            return NumberFormat.getNumberInstance(Locale.getDefault()).format(total + employee) ?: "0"
        }

    data class Friend(
        var points: List<FriendPoints> = arrayListOf(),
        var pointMovements: PointMovements? = null,
    ) {

        data class FriendPoints(
            val pointName: String,
            val pointTypeCode: Int, // 2 = employee
            val endDate: String? = null,
            val totalPoint: Int,
            val useablePoint: Int,
            val crmPointUseConditions: String? = null
        ) {
            val totalPointFormatted: String
                get() = NumberFormat.getNumberInstance(Locale.getDefault()).format(this.totalPoint)

            val useablePointFormatted: String
                get() = NumberFormat.getNumberInstance(Locale.getDefault()).format(this.useablePoint)

            val formattedCrmPointUseConditions: String?
                get() {
                    // Null conditions stay null; otherwise each semicolon starts a new bullet
                    // after a blank line, so "A;B" becomes "• A", a blank line, then "•B" with no
                    // space after that bullet.
                    return this.crmPointUseConditions?.run {
                        "• ${this.replace(";", "\n\n•")}"
                    }
                }
        }

        data class PointMovements(
            val currentPage: Int,
            val numberOfPages: Int,
            val pageSize: Int,
            var movements: List<FriendPointsMovements> = arrayListOf()
        )

        data class FriendPointsMovements(
            val channelCode: String? = null,
            val channelName: String? = null,
            val movementsDate: String,
            var pointAmount: Int,
            val pointTypeName: String? = null,
            val transactionTypeCode: Int? = null,
        )

        /**
         * Looks only at the first point entry and returns its endDate when its pointTypeCode is 2,
         * else null. The inner return leaves the function directly, so the run fallback is reached
         * only when points is empty, which also gives null.
         */
        fun getPersonelValidEndDate(): String? {
            return points.firstOrNull()?.let {
                return if (it.pointTypeCode == 2) it.endDate
                else null
            } ?: run { null }
        }
    }
}
