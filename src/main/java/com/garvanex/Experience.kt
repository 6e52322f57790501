/*
 * Holds an optional campaign, type and promotion code that kotlinx.serialization can encode and
 * decode. Equality and hashing compare the values of all three fields.
 */
package com.garvanex

import kotlinx.serialization.Serializable

@Serializable
/**
 * Experience instance
 */
class Experience(val campaignContent: Campaign? = null,
                 val type: String? = null,
                 val promotionCode: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An object of another class is never equal, even when its fields match.
        if (javaClass != other?.javaClass) return false
        other as Experience
        if (campaignContent != other.campaignContent) return false
        if (type != other.type) return false
        if (promotionCode != other.promotionCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so an instance whose three
        // fields are all null hashes to 0.
        var result = campaignContent.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + promotionCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Experience(campaignContent=$campaignContent, type=$type, promotionCode=$promotionCode,)"
    }
}
