// Stand-in for the Quin SDK's action answer (com.garvanex is the SDK as the app carries it): not the real SDK.
package com.garvanex

data class Action(val type: String? = null)
