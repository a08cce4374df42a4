/*
 * Checks the quarantine screens. Tapping a region card on QuarantineDates starts QuarantineList
 * with the region key as an extra, which sets the list's title and the images it shows. The seed
 * gives each region a document under the quarantine collection with an Imgs array.
 */
package mas.com.egytrainstickets

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.ListView
import androidx.cardview.widget.CardView
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.seed
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.quarantine.QuarantineDates
import mas.com.egytrainstickets.quarantine.QuarantineList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuarantineTest {
    /** QuarantineDates (started by an explicit intent), its [card] tapped, and the list it opens. */
    private fun openRegion(card: Int): Pair<Intent, QuarantineList> {
        val dates = start(QuarantineDates::class.java)
        dates.findViewById<CardView>(card).performClick()
        val intent = started(dates)!!
        // The list starts from the very intent the card fired, so it reads the same extra.
        return intent to start(QuarantineList::class.java, intent)
    }

    @Test
    fun eachCardOpensItsRegionsList() {
        // Empty image arrays suffice here, since only the extra and the title are checked.
        seed(firestore = """{"quarantine": {"Sea": {"Imgs": []}, "Upper": {"Imgs": []}}}""")
        val opened = listOf(R.id.SeaCard, R.id.UpperEgyCard).map { card ->
            val (intent, list) = openRegion(card)
            assertEquals(QuarantineList::class.java.name, intent.component!!.className)
            intent.getStringExtra("quarantineRegion") to list.supportActionBar!!.title.toString()
        }
        assertEquals(listOf("Sea" to "قطارات حظر وجه بحرى", "Upper" to "قطارات حظر وجه قبلى"), opened)
    }

    @Test
    fun theListShowsTheRegionsImages() {
        seed(firestore = """{"quarantine": {"Sea": {"Imgs": ["quarantine/sea1.png"]},
            "Upper": {"Imgs": ["quarantine/upper1.png", "quarantine/upper2.png"]}}}""")
        val list = openRegion(R.id.UpperEgyCard).second.findViewById<ListView>(R.id.quarantineLstView)
        // Upper has two images, so two rows; Sea's single image is not mixed in.
        assertEquals(2, list.adapter.count)
        // Glide loads on its own threads and hands the picture back on the main thread.
        fun images() = (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView>(R.id.QuarantineImg).drawable }
        // At most 250 rounds, each moving the main looper 20 ms and sleeping 20 ms of real time,
        // about five seconds in all; it stops once both rows exist and hold a drawable.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (list.childCount == 2 && images().all { it != null }) break
            Thread.sleep(20)
        }
        // childCount counts rows actually laid out, so both must be on screen.
        assertEquals(2, list.childCount)
        assertTrue(images().all { it != null })
    }
}
