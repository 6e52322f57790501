/*
 * Abstraction for getting the device's current location, or null when it is unavailable.
 */
package com.selroren.app.domain.location

import android.location.Location

interface LocationTracker {
    suspend fun getCurrentLocation(): Location?
}
