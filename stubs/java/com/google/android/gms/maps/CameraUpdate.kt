// Stand-in for Google Maps' CameraUpdate: the target (point and zoom, or bounds and padding).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate(val target: LatLng? = null, val zoom: Float? = null, val bounds: LatLngBounds? = null, val padding: Int = 0)
