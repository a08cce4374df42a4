/*
 * Shows the stops of a chosen train on a Google map. The search button checks the typed train id
 * against a sorted string resource and reads TrainPaths/<id> from Firebase to get a key. It then
 * reads NormalTrains/<key> for the train's list of stops. Each "name||time" entry is matched by
 * name against a bundled GeoJSON file of stations, and each match gets a labelled marker and a
 * point on a red polyline. The map arrives later through getMapAsync and onMapReady, which set
 * mMap and draw the default marker that resetMap also restores after a clear.
 */
package mas.com.egytrainstickets.TrainSrch

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPoint
import com.google.maps.android.ui.IconGenerator
import mas.com.egytrainstickets.R

class TrainPathMap : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, and every button handler reads it, so the handlers depend on
     * the map having loaded before a click.
     */
    lateinit var mMap: GoogleMap
    /**
     * Replaced on each valid search. Its value names the node that TrainsPath_Ref reads next.
     */
    lateinit var TrainsDB_Ref: DatabaseReference
    lateinit var TrainsPath_Ref: DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_path_map)

        // Sorted in place so suggestions appear in order. The same array is the list the search
        // button checks typed text against, with an exact, linear contains.
        val TrainsPathsArray = resources.getStringArray(R.array.TrainsPathsArray)
        TrainsPathsArray.sort()

        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_1, TrainsPathsArray
        )
        findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).setAdapter(adapter)

        // Captured by the search listener and refilled on every successful read. It is a var so
        // the clear button can swap in a fresh list, which the listener sees because the lambda
        // captures the variable.
        var stationsNameTimeLst = mutableListOf<StationName_StopTime>()

        findViewById<Button>(R.id.BtnTrainIdSearchMap).setOnClickListener {
            // Clearing first removes the previous route and the default marker, even when the
            // input then turns out invalid.
            mMap.clear()
            if (findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).text.isNotEmpty() && TrainsPathsArray.contains(findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).text.toString())) {
                // The text is appended as typed, so id 123 reads TrainPaths/123.
                TrainsDB_Ref = FirebaseDatabase.getInstance().getReference("TrainPaths/" + findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).text)

                TrainsDB_Ref.addListenerForSingleValueEvent(object : ValueEventListener {
                    // A failed read of the lookup node shows the same message as invalid input,
                    // not the connectivity message used below.
                    override fun onCancelled(error: DatabaseError) {
                        Toast.makeText(this@TrainPathMap, "برجاء إدخال و إختيار رقم قطار صحيح أولاً !!", Toast.LENGTH_LONG).show()
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists()) {
                            // The value is turned into a string through concatenation. If
                            // TrainPaths/123 holds K, the stops come from NormalTrains/K.
                            TrainsPath_Ref =
                                FirebaseDatabase.getInstance().getReference("NormalTrains/" + snapshot.value)

                            TrainsPath_Ref.addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onCancelled(error: DatabaseError) {
                                    Toast.makeText(this@TrainPathMap, "يرجى التأكد من الإتصال بالأنترنت أولاً. لكى يتم الإتصال بقاعدة بيانات القطارات.", Toast.LENGTH_LONG).show()
                                }

                                override fun onDataChange(snapshot: DataSnapshot) {
                                    if (snapshot.exists()) {

                                        // Emptied here so a second search does not append its
                                        // stops to the previous train's stops.
                                        stationsNameTimeLst.clear()

                                        val stations = snapshot.child("Stations").children

                                        // each entry is "station name||stop time"
                                        for (st in stations) {

                                            // Destructuring keeps only the first part. For
                                            // "Giza||08:30", stName is "Giza" and stTime is
                                            // "08:30". An entry without "||" has no index 1, so
                                            // the next line throws.
                                            val (stName) = "${st.value}".split("||")

                                            val stTime = "${st.value}".split("||")[1]

                                            val stationNameTime: StationName_StopTime =
                                                StationName_StopTime(stName, stTime)

                                            stationsNameTimeLst.add(stationNameTime)
                                        }
                                        // Parsed from the raw resource on each search and never
                                        // added to the map. It serves only as a table of station
                                        // names and points.
                                        val layer: GeoJsonLayer =
                                            GeoJsonLayer(mMap, R.raw.geo_train_stations, this@TrainPathMap)
                                        val builder = LatLngBounds.Builder()

                                        val trainPath = PolylineOptions()
                                        trainPath.color(Color.RED).width(5F)

                                        // The outer loop runs in stop order, so the polyline joins
                                        // stations in the order Firebase lists them. Every feature
                                        // is scanned for each stop, and a stop with no matching
                                        // name gets no marker and no point.
                                        for (st in stationsNameTimeLst) {
                                            for (feature in layer.features) {
                                                val station = feature.getProperty("name")
                                                // The feature's name must equal the stop name with
                                                // surrounding whitespace trimmed. stationName is
                                                // asserted non-null here.
                                                if (station == st.stationName!!.trimEnd().trimStart()) {
                                                    val point = feature.geometry as GeoJsonPoint
                                                    val iconFactory =
                                                        IconGenerator(this@TrainPathMap)
                                                    iconFactory.setColor(Color.CYAN)
                                                    iconFactory.setStyle(
                                                        IconGenerator.STYLE_GREEN
                                                    )
                                                    val position = LatLng(
                                                        point.coordinates.longitude,
                                                        point.coordinates.latitude
                                                    )
                                                    // The same position feeds the polyline, the bounds
                                                    // builder and the marker, which keeps all three
                                                    // aligned.
                                                    trainPath.add(position)

                                                    builder.include(position)

                                                    // The station name is drawn into the icon bitmap as
                                                    // well as set as the title. The snippet carries the
                                                    // stop time from the Firebase entry.
                                                    val markerOptions = MarkerOptions()
                                                        .icon(
                                                            BitmapDescriptorFactory.fromBitmap(
                                                                iconFactory.makeIcon(feature.getProperty("name"))
                                                            )
                                                        )
                                                        .position(position)
                                                        .title(feature.getProperty("name"))
                                                        .snippet("يتوقف القطار فى هذه المحطةالساعة: ${st.stationStopTime}")
                                                        .anchor(iconFactory.anchorU, iconFactory.anchorV)

                                                    mMap.addMarker(markerOptions)

                                                }
                                            }
                                        }
                                        // Added once after the loop so it holds every matched
                                        // point. With no matches it is an empty line.
                                        mMap.addPolyline(trainPath)
                                        // Bounds need at least one stop found on the map.
                                        if (trainPath.points.isNotEmpty()) {
                                            val bounds = builder.build()
                                            // The 100-pixel padding keeps the outer markers away
                                            // from the map edge.
                                            mMap.moveCamera(
                                                CameraUpdateFactory.newLatLngBounds(
                                                    bounds,
                                                    100
                                                )
                                            )
                                        }
                                    }
                                }
                            })
                         } else
                             {
                                 // The id passed the resource check, but no path entry exists for
                                 // it under TrainPaths.
                                 Toast.makeText(
                                     this@TrainPathMap,
                                     "برجاء إدخال و إختيار رقم قطار صحيح أولاً !!",
                                     Toast.LENGTH_LONG
                                 ).show()

                             }
                    }
                })
            } else {
                // The input is empty or not in the array, so the field is cleared for a new
                // choice.
                Toast.makeText(this@TrainPathMap, "برجاء إدخال و إختيار رقم قطار صحيح أولاً !!", Toast.LENGTH_SHORT)
                    .show()

                findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).text.clear()
            }
        }


        // mMap.clear() removes the default marker too, so resetMap redraws it and moves the camera
        // back.
        findViewById<Button>(R.id.BtnTxtTrainIdClearMap).setOnClickListener {
            mMap.clear()
            findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).text.clear()
            findViewById<AutoCompleteTextView>(R.id.TxtAutoTrainIdMap).requestFocus()
            resetMap()
            stationsNameTimeLst = mutableListOf()
        }

        findViewById<Button>(R.id.BtnMapType).setOnClickListener {
            // Any map type other than satellite, including the initial normal type, switches to
            // satellite.
            if (mMap.mapType == GoogleMap.MAP_TYPE_SATELLITE) mMap.mapType = GoogleMap.MAP_TYPE_NORMAL else mMap.mapType =
                GoogleMap.MAP_TYPE_SATELLITE
        }

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called later. Until then mMap is unset.
        mapFragment.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        resetMap()
    }

    /**
     * Adds one marker at a fixed coordinate, with the same cyan, green-style icon used for route
     * stops, then moves the camera there at zoom 12 without animation. It removes nothing itself,
     * so callers clear the map first when a fresh view is wanted.
     */
    private fun resetMap() {

        val iconFactory = IconGenerator(this)
        iconFactory.setColor(Color.CYAN)
        iconFactory.setStyle(IconGenerator.STYLE_GREEN)
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon("محطة القاهرة")))
            .position(LatLng(30.0444196, 31.2357116))
            .title("محطة القاهرة")
            .anchor(iconFactory.anchorU, iconFactory.anchorV)
        mMap.addMarker(markerOptions)

        mMap.moveCamera((CameraUpdateFactory.newLatLngZoom(LatLng(30.0444196, 31.2357116), 12f)))

    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the initial press is checked, so a gesture that starts inside the field keeps the
        // keyboard open.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view != null) {
                if (view is AutoCompleteTextView) {
                    // hide the keyboard when the touch lands outside the focused field
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    // A touch inside the field's visible rectangle leaves focus and keyboard
                    // unchanged.
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        view.clearFocus()
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view it landed on.
        return super.dispatchTouchEvent(event)
    }

}
