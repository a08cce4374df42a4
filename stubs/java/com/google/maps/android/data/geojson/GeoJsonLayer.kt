// Stand-in for android-maps-utils' GeoJsonLayer, GeoJsonFeature and GeoJsonPoint (the served
// maps-utils needs the real Play-services maps classes, not the stand-in GoogleMap). It parses the
// raw GeoJSON FeatureCollection; Point coordinates [lng, lat] become LatLng(lat, lng).
package com.google.maps.android.data.geojson

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject

class GeoJsonLayer(map: GoogleMap?, resourceId: Int, context: Context) {
    val features: Iterable<GeoJsonFeature>

    init {
        val json = JSONObject(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
        val array = json.getJSONArray("features")
        features = (0 until array.length()).map { GeoJsonFeature(array.getJSONObject(it)) }
    }
}

class GeoJsonFeature(json: JSONObject) {
    val properties: Map<String, String?>
    val geometry: Any?

    init {
        val props = json.optJSONObject("properties") ?: JSONObject()
        properties = props.keys().asSequence().associateWith { if (props.isNull(it)) null else props.getString(it) }
        val geo = json.optJSONObject("geometry")
        geometry = if (geo?.optString("type") == "Point") {
            val coordinates = geo.getJSONArray("coordinates")
            GeoJsonPoint(LatLng(coordinates.getDouble(1), coordinates.getDouble(0)))
        } else null
    }

    fun getProperty(property: String): String? = properties[property]
}

class GeoJsonPoint(val coordinates: LatLng)
