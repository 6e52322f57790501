/*
 * Describes one analytics event as a flat data class for Gson, whose SerializedName annotations
 * map camelCase properties to snake_case JSON keys, while unannotated ones such as att, currency,
 * locale and contents keep their property names as keys.
 */
package com.selroren.app.data.analytics

import com.google.gson.annotations.SerializedName

/**
 * Only eventTime, osVersion and appId must be passed; platform defaults to "android", contentType
 * to "product" and every other field to null. Screen, CPU and storage figures are typed String, so
 * they are written as JSON strings rather than numbers, and renaming an unannotated property
 * changes its JSON key.
 */
data class Payload(
    @SerializedName("event_time")
    val eventTime: Long,
    val att: Boolean? = null,
    val ate: Boolean? = null,
    val platform: String = "android",
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("content_category")
    val contentCategory: String? = null,
    @SerializedName("content_name")
    val contentName: String? = null,
    @SerializedName("content_type")
    val contentType: String? = "product",
    val currency: String? = null,
    val value: Double? = null,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("test_event_code")
    val testEventCode: String? = null,
    @SerializedName("install_referrer")
    val installReferrer: String? = null,
    @SerializedName("installer_package")
    val installerPackage: String? = null,
    @SerializedName("url_schemes")
    val urlSchemes: String? = null,
    @SerializedName("windows_attribution_id")
    val windowsAttributionId: String? = null,
    @SerializedName("short_version")
    val shortVersion: String? = null,
    @SerializedName("long_version")
    val longVersion: String? = null,
    @SerializedName("device_model")
    val deviceModel: String? = null,
    val locale: String? = null,
    val timezone: String? = null,
    val carrier: String? = null,
    @SerializedName("screen_width")
    val screenWidth: String? = null,
    @SerializedName("screen_height")
    val screenHeight: String? = null,
    @SerializedName("screen_density")
    val screenDensity: String? = null,
    @SerializedName("cpu_cores")
    val cpuCores: String? = null,
    @SerializedName("external_storage_size")
    val externalStorageSize: String? = null,
    @SerializedName("free_space")
    val freeSpace: String? = null,
    @SerializedName("device_timezone")
    val deviceTimezone: String? = null,
    val contents: List<ContentItem>? = null
)
