/*
 * Lists the train images for one region. It reads the region extra, sets a matching title, and
 * fetches the document with that region name from the "quarantine" collection. It then wraps each
 * path in the document's "Imgs" array as a QuarantineTrain and passes the list to
 * QuarantineAdapter.
 */
package mas.com.egytrainstickets.quarantine

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.firestore.FirebaseFirestore
import mas.com.egytrainstickets.R

class QuarantineList : AppCompatActivity() {

    private lateinit var quarantineTrainLst: MutableList<Any>
    private var mNativeAds: List<NativeAd>? = null

    private var adView: AdView? = null

    lateinit var adLoader: AdLoader

    /**
     * Works the same way as in QuarantineDates, but measures the QuarantineListLayout root
     * instead.
     */
    private fun getMobileSize(): AdSize {
        val display = this.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels =
            findViewById<LinearLayout>(R.id.QuarantineListLayout).width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quarantine_list)

        val bundle = intent.getExtras()
        // Launching without extras throws here. A missing key gives null, which gets the second
        // title and then throws at the document lookup below.
        val regionChoosed = bundle!!.getString("quarantineRegion")

        // Any value other than "Sea" gets the second title.
        if (regionChoosed == "Sea") {
            supportActionBar!!.setTitle("قطارات حظر وجه بحرى")


        } else {
            supportActionBar!!.setTitle("قطارات حظر وجه قبلى")


        }

        val firestore = FirebaseFirestore.getInstance()
        // The list is created before the asynchronous fetch, and only the success listener fills
        // it.
        quarantineTrainLst = ArrayList()

        val quarantineListCollection = firestore.collection("quarantine")

        // Failures are not handled, so a failed fetch leaves the list empty and the screen blank.
        quarantineListCollection.document(regionChoosed!!).get().addOnSuccessListener { snapshot ->
            val TrainsList = snapshot.get("Imgs") as MutableList<String>


            for (i in TrainsList) {

                quarantineTrainLst.add(QuarantineTrain(i))
            }

            // An empty array means no adapter is set. Three paths would give three rows.
            if (quarantineTrainLst.size > 0) {
                val QuarantineListView = findViewById<ListView>(R.id.quarantineLstView)
                QuarantineListView.setAdapter(QuarantineAdapter(quarantineTrainLst, this))
            }
        }
    }

}
