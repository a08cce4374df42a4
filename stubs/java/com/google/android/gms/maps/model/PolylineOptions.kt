// Stand-in for Google Maps' PolylineOptions.
package com.google.android.gms.maps.model

import android.graphics.Color

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var color = Color.BLACK
        private set
    var width = 10f
        private set

    fun add(point: LatLng) = apply { points.add(point) }

    fun color(color: Int) = apply { this.color = color }

    fun width(width: Float) = apply { this.width = width }
}
