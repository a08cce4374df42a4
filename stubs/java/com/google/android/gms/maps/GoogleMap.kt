// Stand-in for Google Maps' GoogleMap: draws nothing, keeps the markers, polylines, camera and map
// type it is given.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap {
    val markers = ArrayList<Marker>()
    val polylines = ArrayList<Polyline>()
    var cameraUpdate: CameraUpdate? = null
        private set
    var mapType = MAP_TYPE_NORMAL

    fun addMarker(options: MarkerOptions): Marker? = Marker(options).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions) = Polyline(options).also { polylines.add(it) }

    /**
     * Stores any update, even bounds before layout, where the real map throws
     * IllegalStateException.
     */
    fun moveCamera(update: CameraUpdate) { cameraUpdate = update }

    fun clear() {
        markers.clear()
        polylines.clear()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }
}
