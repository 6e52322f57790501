/*
 * Holds an installment reply: a nullable success flag and additionalParams string, each bound to
 * its key.
 */
package com.selroren.app.data.response

import serialization.JsonField

data class SetInstallmentResponse(
    @field:JsonField(value="additionalParams")
    val additionalParams: String?,
    @field:JsonField(value="isSuccess")
    val isSuccess: Boolean?
)
