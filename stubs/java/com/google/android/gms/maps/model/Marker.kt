// Stand-in for Google Maps' Marker: the marker made from its options.
package com.google.android.gms.maps.model

class Marker(val options: MarkerOptions) {
    val position get() = options.position
    val title get() = options.title
    val snippet get() = options.snippet
}
