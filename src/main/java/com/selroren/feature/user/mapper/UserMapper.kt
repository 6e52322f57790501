/*
 * Extension functions that convert account data, gender choices and CRM lookup items into the user
 * UI model and the selectable drawer models.
 */
package com.selroren.feature.user.mapper

import com.selroren.app.data.auth.UserAccountData
import com.selroren.app.utils.UserRegisterGenderModel
import com.selroren.core.data.ui_model.UserUIModel
import com.selroren.feature.init.data.CrmItemResponse
import com.selroren.feature.init.data.ui.GenderDrawerUIModel
import com.selroren.feature.init.data.ui.NationalityDrawerUIModel
import com.selroren.feature.init.data.ui.ProfessionDrawerUIModel

fun UserAccountData.toUIModel(): UserUIModel {
    // The first-split name wins, then the full name, then an empty string; any Exception raised
    // while building yields an empty name with the same cart count.
    return try {
        UserUIModel(userName = userNameFirstSplit ?: userName.orEmpty(), cartCount = cartItemCount)
    } catch (t: Exception) {
        UserUIModel(userName = "", cartCount = cartItemCount)
    }
}

fun UserRegisterGenderModel.toDrawerModel(): GenderDrawerUIModel {
    return GenderDrawerUIModel(id, isSelected, name)
}


fun GenderDrawerUIModel.toGenderModel(): UserRegisterGenderModel {
    // The third argument is always true, so the drawer item's own selection flag is not carried
    // back.
    return UserRegisterGenderModel(title,genderCode,true)
}

/**
 * A missing id or description becomes an empty string; the selection state comes from the caller.
 */
fun CrmItemResponse.toDrawerNationalityModel(isSelected: Boolean): NationalityDrawerUIModel {
    return NationalityDrawerUIModel(id.orEmpty(), isSelected, description.orEmpty())
}

fun CrmItemResponse.toDrawerProfessionModel(isSelected: Boolean): ProfessionDrawerUIModel {
    return ProfessionDrawerUIModel(id.orEmpty(), isSelected, description.orEmpty())
}
