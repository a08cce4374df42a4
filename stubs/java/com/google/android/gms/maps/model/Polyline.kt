// Stand-in for Google Maps' Polyline: the line made from its options.
package com.google.android.gms.maps.model

class Polyline(options: PolylineOptions) {
    val points: List<LatLng> = ArrayList(options.points)
    val color = options.color
    val width = options.width
}
