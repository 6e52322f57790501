/*
 * Form fields for an S3 POST upload, read by Gson; the annotations map snake_case and hyphenated
 * x-amz JSON keys onto camelCase properties.
 */
package com.selroren.feature.profile.bugreport

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a key absent from the JSON can still leave a non-null
 * property null.
 */
data class XurrentS3Fields(
    val acl: String,
    val key: String,
    val policy: String,
    @SerializedName("success_action_status")
    val successActionStatus: Int,
    @SerializedName("x-amz-algorithm")
    val xAmzAlgorithm: String,
    @SerializedName("x-amz-credential")
    val xAmzCredential: String,
    @SerializedName("x-amz-date")
    val xAmzDate: String,
    @SerializedName("x-amz-server-side-encryption")
    val xAmzServerSideEncryption: String,
    @SerializedName("x-amz-signature")
    val xAmzSignature: String
)
