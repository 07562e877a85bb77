package calvetra.app_util.location_utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

import calvetra.app_models.other_.ADLocation

import java.util.Locale

/**
 * Finds the device's location once and hands it, with its address and city where the geocoder
 * knows them, to the listener. Callers hold the location permission before track().
 */
class MyTracker(private val context: Context, private val listener: ADLocationListener) {

    interface ADLocationListener {
        fun whereIAM(loc: ADLocation?)
    }

    // The newest last-known fix if there is one, else one fresh update; null when no provider is on.
    @SuppressLint("MissingPermission")
    fun track() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val providers = manager.getProviders(true)
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            val provider = providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
            when {
                last != null -> report(last)
                provider != null -> manager.requestSingleUpdate(provider, object : LocationListener {
                    override fun onLocationChanged(location: Location) = report(location)
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                    override fun onProviderEnabled(provider: String) {}
                    override fun onProviderDisabled(provider: String) {}
                }, Looper.getMainLooper())
                else -> listener.whereIAM(null)
            }
        } catch (e: SecurityException) {
            listener.whereIAM(null)
        }
    }

    // Without a geocoder answer the address stays empty and the city null.
    private fun report(location: Location) {
        val loc = ADLocation(location.latitude, location.longitude, "", null)
        try {
            Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.let {
                    loc.address = it.getAddressLine(0) ?: ""
                    loc.city = it.locality
                }
        } catch (e: Exception) {
        }
        listener.whereIAM(loc)
    }
}
