/*
 * Fetches one high-accuracy device location from the fused location client and suspends until it
 * resolves. Both location permissions must be granted and a provider must be on, or it returns
 * null. The Play Services task is bridged into a cancellable coroutine: success yields the
 * location, failure yields null, and task cancellation cancels the coroutine.
 */
package com.selroren.app.domain.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

@ExperimentalCoroutinesApi
class DefaultLocationTracker
@Inject
constructor(
    private val locationClient: FusedLocationProviderClient,
    private val application: Application
) : LocationTracker {

    override suspend fun getCurrentLocation(): Location? {
        val fineLocation =
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        val coarseLocation =
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        val locationManager =
            application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // True when either the network or the GPS provider is enabled, so one of them is enough to
        // proceed.
        val isGpsEnabled =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // All three conditions must hold; a missing permission or no enabled provider returns null
        // without ever calling the location client.
        if (!coarseLocation || !fineLocation || !isGpsEnabled) {
            return null
        }
        return suspendCancellableCoroutine { cont ->
            val cancellationTokenSource = CancellationTokenSource()
            val locationTask =
                locationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cancellationTokenSource.token
                )
            // A task that has already finished is resolved at once from its result, and a failed
            // one gives null rather than an exception.
            if (locationTask.isComplete) {
                if (locationTask.isSuccessful) {
                    cont.resume(locationTask.result)
                } else {
                    cont.resume(null)
                }
            } else {
                locationTask.addOnSuccessListener { location -> cont.resume(location) }
                locationTask.addOnFailureListener { cont.resume(null) }
                locationTask.addOnCanceledListener { cont.cancel() }
                // Cancelling the caller's coroutine cancels the token passed to
                // getCurrentLocation, which stops the pending request; this hook is set only on
                // the pending path.
                cont.invokeOnCancellation { cancellationTokenSource.cancel() }
            }
        }
    }
}
