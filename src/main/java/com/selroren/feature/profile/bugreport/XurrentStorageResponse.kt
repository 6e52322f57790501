/*
 * Storage target from the service: size limit, allowed extensions, provider, upload URI and
 * optional S3 form fields.
 */
package com.selroren.feature.profile.bugreport

import com.google.gson.annotations.SerializedName

data class XurrentStorageResponse(
    @SerializedName("size_limit")
    val sizeLimit: Long,
    @SerializedName("allowed_extensions")
    val allowedExtensions: List<String>,
    val provider: String,
    @SerializedName("upload_uri")
    val uploadUri: String,
    val s3: XurrentS3Fields? = null
)
