/*
 * Converts a CustomerInfoResponse.Data into a SocialMediaCustomerInfoModel, turning each nullable
 * field into a non-null value.
 */
package com.selroren.core.data.mapper.register

import com.selroren.core.data.response.profile.CustomerInfoResponse
import com.selroren.core.data.ui_model.register.SocialMediaCustomerInfoModel

fun CustomerInfoResponse.Data.toUIModel(): SocialMediaCustomerInfoModel {
    // Null text fields become empty strings, but a null gender becomes "UNKNOWN".
    return SocialMediaCustomerInfoModel(
        birthDate = this.birthDate.orEmpty(),
        firstName = this.firstName.orEmpty(),
        lastName = this.lastName.orEmpty(),
        phoneNumber = this.phoneNumber.orEmpty(),
        gender = this.gender ?: "UNKNOWN"
    )
}
