/*
 * Shows one train's stops from the extras it was started with. The header joins the id and type,
 * the count line gives the size of IntervalStations, and each entry is split into a
 * StationName_StopTime for SingleNormalTrainsAdapter. After that it adds a banner ad as wide as
 * the screen.
 */
package mas.com.egytrainstickets.TrainSrch

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivitySingleNormalTrainBinding

/**
 * One train's stops between the two searched stations. Opened by TrainsAdapterFireStore and
 * NormalTrainsAdapter with the extras TrainId, Traintype, TrainNotes and IntervalStations
 * ("name || time" entries).
 */
class SingleNormalTrain : AppCompatActivity() {

    private lateinit var binding: ActivitySingleNormalTrainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleNormalTrainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras!!
        // Both !! require the extras and the IntervalStations list to be present.
        val intervalStations = extras.getStringArrayList("IntervalStations")!!

        binding.TxtTrainId.text = "" + extras.getString("TrainId") + " - " + extras.getString("Traintype")
        binding.TxtTrainNotes.text = extras.getString("TrainNotes")
        binding.TxtStationNoIntervals.text = "عدد محطات الوقوف: " + intervalStations.size

        val stationsLst = mutableListOf<Any>()
        for (station in intervalStations) {
            // The separator includes its spaces, so "A || 08:15" gives "A" and "08:15".
            val nameTime = station.split(" || ")
            stationsLst.add(StationName_StopTime(nameTime[0], nameTime[1]))
        }
        binding.LstIntervalStation.adapter = SingleNormalTrainsAdapter(stationsLst, this)

        // Banner ad, as wide as the screen.
        MobileAds.initialize(this)
        val adView = AdView(this); binding.adViewSingleNormal.addView(adView)
        adView.adUnitId = getString(R.string.BannerID)
        // The width is in dp: 1080 pixels at density 2.75 gives 392.7, which toInt turns into 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()))
        adView.loadAd(AdRequest.Builder().build())
    }
}
