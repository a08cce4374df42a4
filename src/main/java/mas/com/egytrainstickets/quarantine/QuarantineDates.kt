/*
 * Lets the user choose a region. Each of the two cards starts QuarantineList with the extra
 * "quarantineRegion" set to "Sea" or "Upper". getMobileSize works out an anchored adaptive banner
 * size from the width of the root layout.
 */
package mas.com.egytrainstickets.quarantine

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import mas.com.egytrainstickets.R

class QuarantineDates : AppCompatActivity() {

    private var adView: AdView? = null
    lateinit var adLoader: AdLoader

    /**
     * Converts the layout width from pixels to dp. If the layout has not been measured yet (width
     * 0), the screen width is used instead. For example, 1080 px at density 2.75 gives 392 dp
     * after truncation.
     */
    private fun getMobileSize(): AdSize {
        val display = this.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels =
            findViewById<LinearLayout>(R.id.QuarantineLayout).width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quarantine_dates)

        // The double-bang throws if the activity theme provides no action bar.
        supportActionBar!!.setTitle("قطارات حظر ( كورونا )")

        val ListIntent = Intent(this, QuarantineList::class.java)
        // The new-task flag is set once on the shared intent, so it applies to both cards.
        ListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val SeaCard = findViewById<CardView>(R.id.SeaCard)
        SeaCard.setOnClickListener {

            // Both cards reuse one intent, and putExtra overwrites the earlier value, so each
            // launch carries only the region of the card just tapped.
            ListIntent.putExtra("quarantineRegion", "Sea")

            startActivity(ListIntent)
        }

        val UpperEgyCard = findViewById<CardView>(R.id.UpperEgyCard)
        UpperEgyCard.setOnClickListener {

            ListIntent.putExtra("quarantineRegion", "Upper")

            startActivity(ListIntent)
        }
    }
}
