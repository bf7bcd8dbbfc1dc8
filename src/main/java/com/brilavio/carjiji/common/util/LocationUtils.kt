package com.brilavio.carjiji.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * 定位工具
 */
object LocationUtils {

    /**
     * How much newer a fix must be to beat a more accurate one.
     */
    private const val NEWER_BY_MS = 2 * 60 * 1000L

    /**
     * The best last known location. The provider that best fits the criteria is asked first; when
     * it has no fix, the freshest and most accurate fix of the enabled providers is taken. Null
     * without a location permission or when no provider has a fix.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getBestLocation(context: Context, criteria: Criteria): Location? {
        val fine = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!fine && !coarse) return null

        val locationManager =
            ContextCompat.getSystemService(context, LocationManager::class.java) ?: return null
        locationManager.getBestProvider(criteria, true)?.let { provider ->
            lastKnown(locationManager, provider)?.let { return it }
        }
        var best: Location? = null
        for (provider in locationManager.getProviders(true)) {
            val location = lastKnown(locationManager, provider) ?: continue
            if (best == null || isBetter(location, best)) best = location
        }
        return best
    }

    /**
     * Null for a provider the granted permission does not cover (GPS with coarse alone on older
     * systems).
     */
    @SuppressLint("MissingPermission")
    private fun lastKnown(locationManager: LocationManager, provider: String): Location? = try {
        locationManager.getLastKnownLocation(provider)
    } catch (e: SecurityException) {
        null
    }

    private fun isBetter(location: Location, current: Location): Boolean {
        val timeDelta = location.time - current.time
        return when {
            timeDelta > NEWER_BY_MS -> true
            timeDelta < -NEWER_BY_MS -> false
            // Close in time: the smaller accuracy radius wins, an unknown accuracy never does.
            !location.hasAccuracy() -> false
            !current.hasAccuracy() -> true
            else -> location.accuracy < current.accuracy
        }
    }
}
