// Stand-in for Google Maps' MarkerOptions.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }

    fun snippet(snippet: String?) = apply { this.snippet = snippet }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }

    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}
