/*
 * Shows one train's type, notes and stops from its number. Only a text equal to an entry of the
 * sorted R.array.TrainsPathsArray is searched. Two reads run in sequence: TrainPaths/<number>
 * gives a value, and that value names the NormalTrains child whose TrainType, TrainNotes and
 * Stations fill the screen.
 */
package mas.com.egytrainstickets.TrainSrch

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityTrainIdSearchBinding

class TrainIdSearch : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTrainIdSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adView = AdView(this); binding.adViewTrainIdSearch.addView(adView)
        adView.adUnitId = getString(R.string.BannerID)
        // The banner width is in dp: the screen's pixel width divided by its density.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()))
        adView.loadAd(AdRequest.Builder().build())

        val TrainsPathsArray = resources.getStringArray(R.array.TrainsPathsArray)
        // sort works in place, so the array offered and the one checked below are the same sorted
        // array.
        TrainsPathsArray.sort()
        binding.TxtAutoTrainId.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, TrainsPathsArray))

        binding.BtnTrainIdSearch.setOnClickListener {
            // The text is not trimmed, so it must equal an entry exactly, spaces included.
            val trainId = binding.TxtAutoTrainId.text.toString()
            if (trainId.isEmpty() || !TrainsPathsArray.contains(trainId)) {
                Toast.makeText(this, "برجاء إدخال و إختيار رقم قطار صحيح أولاً !!", Toast.LENGTH_SHORT).show()
                binding.TxtAutoTrainId.text.clear(); return@setOnClickListener }
            FirebaseDatabase.getInstance().getReference("TrainPaths/$trainId").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {}
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A number that is in the array but absent from TrainPaths gets the same toast
                    // as an invalid entry.
                    if (!snapshot.exists()) {
                        Toast.makeText(this@TrainIdSearch, "برجاء إدخال و إختيار رقم قطار صحيح أولاً !!", Toast.LENGTH_LONG).show(); return }
                    // Here snapshot.value is the outer TrainPaths value, turned into text for the
                    // path. Inside the nested listener, snapshot is the NormalTrains entry.
                    FirebaseDatabase.getInstance().getReference("NormalTrains/" + snapshot.value).addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onCancelled(error: DatabaseError) {}
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // A missing NormalTrains entry leaves the screen as it was and shows
                            // no toast.
                            if (!snapshot.exists()) return
                            // A missing child gives an empty text rather than the word null.
                            binding.TxtTrainType.text = "${snapshot.child("TrainType").value ?: ""}"
                            binding.TxtTrainNotes.text = "${snapshot.child("TrainNotes").value ?: ""}"
                            // each entry is "station name || stop time"
                            val stationsNameTimeLst = snapshot.child("Stations").children.map {
                                // Each entry is split on "||" and trimmed, so "A || 08:15" and
                                // "A||08:15" give the same stop. The cast to Any matches the
                                // MutableList<Any> that SingleNormalTrain also passes to this
                                // adapter.
                                val st = "${it.value}".split("||"); StationName_StopTime(st[0].trim(), st[1].trim()) as Any }.toMutableList()
                            binding.LstViewStations.adapter = SingleNormalTrainsAdapter(stationsNameTimeLst, this@TrainIdSearch)
                        }
                    })
                }
            })
        }

        // Clears the field, both texts and the stop list together.
        binding.BtnTxtTrainIdClear.setOnClickListener {
            binding.TxtAutoTrainId.text.clear()
            binding.TxtTrainType.text = ""; binding.TxtTrainNotes.text = ""
            binding.LstViewStations.adapter = null
        }
    }
}
