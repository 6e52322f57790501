package com.selroren.core.data.request

import com.google.gson.annotations.SerializedName

/**
 * One consent (agreement or contact permission) as stored for the user and sent back with the
 * profile settings. The short constructor carries only the id and the flag, for permission maps.
 */
class ConsentData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    description: String?,
    mandatory: Boolean?,
    @SerializedName("version")
    val version: Long
) {
    /** The agreement text (HTML); empty when none was given. */
    @SerializedName("description")
    val description: String = description.orEmpty()

    /** Whether the consent is given; pre-set from the constructor flag. */
    @SerializedName("isActive")
    var active: Boolean? = mandatory

    constructor(id: String?, active: Boolean?) : this(id, null, null, active, 0L)
}
