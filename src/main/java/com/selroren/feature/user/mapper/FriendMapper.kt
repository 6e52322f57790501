/*
 * Turns loyalty and profile responses into the models shown for a user's tier and points.
 * mapMeResponseToUIModel derives the current and next tier from the tier code and copies the point
 * totals. The other two methods build the per-type points list and one page of point movements.
 * The mapper keeps no state, so its methods can be called in any order.
 */
package com.selroren.feature.user.mapper

import com.selroren.core.data.response.loyalty.MyPointsMovementsResponse
import com.selroren.core.data.response.loyalty.MyPointsResponse
import com.selroren.core.data.response.profile.MeInitResponse
import com.selroren.core.data.ui_model.FriendUIModel

import javax.inject.Inject

class FriendMapper @Inject constructor() {

    /**
     * friendTier fills friendType and nextFriendTier fills nextFriendType. When isLoyaltyMember is null
     * or false, both keep their defaults: MEMBER and FRIEND.
     */
    fun mapMeResponseToUIModel(response: MeInitResponse): FriendUIModel {
        var friendTier = FriendUIModel.FRIEND_TYPE.MEMBER
        var nextFriendTier = FriendUIModel.FRIEND_TYPE.FRIEND

        if (response.isLoyaltyMember == true) {
            // The current tier comes from the code: "1" gives FRIEND, "2" and "3" give LOVER, and
            // "0", null or any other code keep MEMBER.
            when (response.selrorenTierCode) {
                "0" -> {}
                "1" -> {
                    friendTier = FriendUIModel.FRIEND_TYPE.FRIEND
                }
                "2" -> {
                    friendTier = FriendUIModel.FRIEND_TYPE.LOVER
                }
                "3" -> {
                    friendTier = FriendUIModel.FRIEND_TYPE.LOVER
                }
                else -> {}
            }

            // The next tier is read from the same code separately: "1" to "3" all give LOVER, "0"
            // keeps FRIEND, and any other value, null included, gives ERROR. For example, a member
            // with code "7" ends up MEMBER with next tier ERROR.
            when (response.selrorenTierCode) {
                "0" -> {}
                "1" -> {
                    nextFriendTier = FriendUIModel.FRIEND_TYPE.LOVER
                }
                "2" -> {
                    nextFriendTier = FriendUIModel.FRIEND_TYPE.LOVER
                }
                "3" -> {
                    nextFriendTier = FriendUIModel.FRIEND_TYPE.LOVER
                }
                else -> {
                    nextFriendTier = FriendUIModel.FRIEND_TYPE.ERROR
                }
            }
        }

        // A missing total point amount becomes 0 while a missing usable amount stays null; the two
        // nullable flags are read as false when absent, and friend starts as an empty Friend.
        return FriendUIModel(
            friendType = friendTier,
            nextFriendType = nextFriendTier,
            totalPoint = response.crmTotalPointAmount?.toLong() ?: 0L,
            crmTotalEmployeePointAmount = response.crmTotalEmployeePointAmount,
            useablePoint = response.useableCrmPoint?.toLong(),
            amountNeededForNextSelrorenTier = response.amountNeededForNextSelrorenTier,
            isSelrorenEmployee = response.isCrmEmployee ?: false,
            isLoyaltyMember = response.isLoyaltyMember ?: false,
            friendName = response.selrorenTierName,
            friend = FriendUIModel.Friend()
        )
    }

    /**
     * Gives one entry per pointList item, or an empty list when pointList is null, and each entry
     * carries the response-wide crmPointUseConditions. A missing type code becomes 1, missing
     * amounts become 0, and missing names or end dates become empty strings.
     */
    fun mapMyPointsResponseToUIModel(response: MyPointsResponse): List<FriendUIModel.Friend.FriendPoints> {
        val listPoints = mutableListOf<FriendUIModel.Friend.FriendPoints>()
        response.pointList?.forEach { points ->
            listPoints.add(
                FriendUIModel.Friend.FriendPoints(
                    points.pointTypeName.orEmpty(),
                    points.pointTypeCode ?: 1,
                    points.validEndDate?.toString().orEmpty(),
                    points.pointAmount ?: 0,
                    points.useablePointAmount ?: 0,
                    response.crmPointUseConditions
                )
            )
        }
        return listPoints
    }

    fun mapMyPointMovementsResponseToUIModel(response: MyPointsMovementsResponse): FriendUIModel.Friend.PointMovements {
        val listPoints = mutableListOf<FriendUIModel.Friend.FriendPointsMovements>()
        // Null entries in pointList are skipped rather than mapped.
        response.pointList?.forEach { validPoints ->
            validPoints?.let {
                listPoints.add(
                    FriendUIModel.Friend.FriendPointsMovements(
                        it.channelCode,
                        it.channelName, // channel
                        it.validStartDate.toString(), // date
                        it.pointAmount ?: 0, // amount
                        it.pointTypeName, // type
                        it.transactionTypeCode
                    )
                )
            }
        }

        // The page number is clamped to at least 1: null reaches 1 through the fallback below, 0
        // or -2 give 1, and 3 stays 3.
        val currentPage = if ((response.currentPage ?: 1) < 1) 1 else response.currentPage

        return FriendUIModel.Friend.PointMovements(
            currentPage = currentPage ?: 1,
            numberOfPages = response.numberOfPages ?: 0,
            pageSize = response.pageSize ?: 0,
            movements = listPoints
        )
    }

}
