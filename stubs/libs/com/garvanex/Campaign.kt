// Stand-in for the Quin SDK's campaign content of an Experience (com.garvanex is the SDK as the app carries it): not the real SDK.
package com.garvanex

import kotlinx.serialization.Serializable

@Serializable
data class Campaign(val code: String? = null)
