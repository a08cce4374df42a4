/*
 * Lists the trains that stop at a chosen station. A search runs only for a name found in
 * R.array.AllStations. One read of trainsLongList then scans every train's Stations, turns each
 * train with a stop at that station into a TrainStop, and shows the stops through an inline
 * ArrayAdapter. The progress bar stays visible from the read's start until it ends or is
 * cancelled.
 */
package mas.com.egytrainstickets.StationSearchPckg

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityStationTrainSearchBinding
import mas.com.egytrainstickets.databinding.StationTrainStopEntryBinding

class StationTrainSearch : AppCompatActivity() {
    /**
     * One result row: the train's key and type, its first and last stations as its ends, and its
     * time at the searched station.
     */
    private class TrainStop(val trainId: String, val trainType: String, val fromStation: String, val toStation: String, val stopTime: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityStationTrainSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.stationTrainAdView.loadAd(AdRequest.Builder().build())
        binding.LStprogressBar.visibility = View.GONE
        val allStations = resources.getStringArray(R.array.AllStations)
        binding.TxtAutoStationName.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, allStations))

        binding.BtnStationNameSearch.setOnClickListener {
            // The text is trimmed so that spaces left around a chosen name still match its array
            // entry.
            val station = binding.TxtAutoStationName.text.toString().trim()
            if (station.isEmpty() || !allStations.contains(station)) {
                Toast.makeText(this, "برجاء إدخال و إختيار اسم محطة صحيح أولاً !!", Toast.LENGTH_SHORT).show(); return@setOnClickListener }
            binding.LStprogressBar.visibility = View.VISIBLE
            FirebaseDatabase.getInstance().getReference("trainsLongList").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val stops = mutableListOf<TrainStop>()
                    for (train in snapshot.children) {
                        // each entry is "station name || stop time"
                        val stations = train.child("Stations").children.map { "${it.value}".split("||") }
                        // A train with no stop at the station is skipped. A name matches only
                        // after it is trimmed.
                        val stop = stations.firstOrNull { it[0].trim() == station } ?: continue
                        // The train's ends are its first and last Stations entries, in the order
                        // the snapshot lists them. The stop time is the second part of the matched
                        // entry.
                        stops.add(TrainStop(train.key.toString(), "${train.child("TrainType").value}", stations.first()[0].trim(), stations.last()[0].trim(), stop[1].trim()))
                    }
                    // Times are compared as strings, so "07:45" comes before "09:10", but a time
                    // written "9:10" would sort after "10:00".
                    stops.sortBy { it.stopTime }
                    binding.LStprogressBar.visibility = View.GONE
                    // An empty result still replaces the adapter below, which clears the previous
                    // station's rows.
                    if (stops.isEmpty()) Toast.makeText(this@StationTrainSearch, "لا توجد قطارات تتوقف فى هذه المحطة", Toast.LENGTH_SHORT).show()
                    binding.LstStationTrains.adapter = object : ArrayAdapter<TrainStop>(this@StationTrainSearch, 0, stops) {
                        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                            // A new row binding is inflated on every call; convertView is not
                            // reused.
                            val row = StationTrainStopEntryBinding.inflate(layoutInflater, parent, false); val t = getItem(position)!!
                            row.TxtTrainId.text = t.trainId; row.TxtTrainType.text = t.trainType
                            row.TxtFromStation.text = t.fromStation; row.TxtToStation.text = t.toStation
                            row.TxtTrainStopTime.text = t.stopTime
                            return row.root } }
                }
                // A cancelled read only hides the progress bar; the list keeps its earlier rows.
                override fun onCancelled(error: DatabaseError) { binding.LStprogressBar.visibility = View.GONE }
            })
        }

        /**
         * Removing the adapter leaves no rows from the last search on screen.
         */
        binding.BtnTxtStationNameClear.setOnClickListener {
            binding.TxtAutoStationName.text.clear()
            binding.LstStationTrains.adapter = null
        }
    }
}
