/*
 * Tests TrainPathMap. A train number typed and searched is resolved through TrainPaths and
 * NormalTrains in the seeded Realtime Database. Each stop found in the app's station GeoJSON
 * becomes a marker, the markers are joined by one polyline, and the camera is fitted to their
 * bounds. The tests read the results from activity.mMap after the search. Unknown numbers give a
 * toast and draw nothing, and a button toggles the map type.
 */
package mas.com.egytrainstickets

import android.widget.AutoCompleteTextView
import android.widget.Button
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.seed
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TrainSrch.TrainPathMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrainPathMapTest {
    private val wrongNumber = "برجاء إدخال و إختيار رقم قطار صحيح أولاً !!"

    private fun search(activity: TrainPathMap, number: String) {
        // setText with filter false sets the number without filtering the dropdown. idle() lets
        // the database reply arrive before the map is checked.
        activity.findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).setText(number, false)
        activity.findViewById<Button>(R.id.BtnTrainIdSearchMap).performClick()
        idle()
    }

    @Test
    fun aKnownTrainShowsItsStopsOnTheMap() {
        seed(realtime = """{"TrainPaths": {"905": "CairoAlex/905"},
            "NormalTrains": {"CairoAlex": {"905": {"TrainType": "مكيف", "TrainNotes": "",
              "Stations": ["القاهرة || 08:00", "محطة بلا موقع || 08:20", "بنها || 08:40", "طنطا || 09:10"]}}}}""")
        val activity = start(TrainPathMap::class.java)
        search(activity, "905")

        val map = activity.mMap
        // The GeoJSON's points of these stations, in the train's order; the stop missing from it has no marker.
        val stops = listOf(LatLng(30.0626, 31.2467), LatLng(30.465, 31.184), LatLng(30.7865, 31.0004))
        assertEquals(listOf("القاهرة", "بنها", "طنطا"), map.markers.map { it.title })
        assertEquals(stops, map.markers.map { it.position })
        // Each snippet holds a label, a colon and the time. Only the text after the first colon is
        // compared.
        assertEquals(listOf("08:00", "08:40", "09:10"), map.markers.map { it.snippet!!.substringAfter(":").trim() })
        assertEquals(listOf(stops), map.polylines.map { it.points })
        // The southwest corner takes the lowest latitude (30.0626, the first stop) and the lowest
        // longitude (31.0004, the last stop). The northeast corner takes the highest of each.
        assertEquals(LatLngBounds(LatLng(30.0626, 31.0004), LatLng(30.7865, 31.2467)), map.cameraUpdate!!.bounds)
    }

    @Test
    fun aTrainWithNoStopOnTheMapShowsNoMarkers() {
        seed(realtime = """{"TrainPaths": {"905": "CairoAlex/905"},
            "NormalTrains": {"CairoAlex": {"905": {"TrainType": "مكيف", "TrainNotes": "", "Stations": ["محطة بلا موقع || 08:20"]}}}}""")
        val activity = start(TrainPathMap::class.java)
        search(activity, "905")

        assertEquals(0, activity.mMap.markers.size)
    }

    @Test
    fun anUnknownNumberToastsAndShowsNothing() {
        seed(realtime = """{"TrainPaths": {}}""")
        val activity = start(TrainPathMap::class.java)
        val field = activity.findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap)

        // Not a train number of the list: the field is cleared.
        search(activity, "12345")
        assertEquals(wrongNumber, TestSupport.toast())
        // A number missing from the list also clears the field.
        assertEquals("", field.text.toString())
        assertEquals(0, activity.mMap.markers.size)

        // In the list but without a path in the database.
        ShadowToast.reset()
        search(activity, "93")
        assertEquals(wrongNumber, TestSupport.toast())
        // Adding the two counts checks that neither a marker nor a polyline was drawn.
        assertEquals(0, activity.mMap.markers.size + activity.mMap.polylines.size)
    }

    @Test
    fun theMapTypeButtonTogglesSatelliteAndNormal() {
        val activity = start(TrainPathMap::class.java)
        val button = activity.findViewById<Button>(R.id.BtnMapType)
        // The first click switches from the default normal map to satellite, and the second
        // switches back.
        button.performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.mMap.mapType)
        button.performClick()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.mMap.mapType)
    }
}
