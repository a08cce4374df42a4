/*
 * Drives RosiSearch end to end. Firestore's RussianTrains collection is seeded with documents
 * built by doc, and the screen is opened through the intent its home card sends. The test then
 * types two stations, clicks search and reads the rendered rows. Assertions cover ordering by
 * departure time, the shown times and durations (including trips past midnight), and the row click
 * that opens SingleNormalTrain with extras. They also cover the empty-result and missing-input
 * toasts, and a native ad row whose timed reload must not run after the screen is destroyed.
 */
package mas.com.egytrainstickets

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.TestSupport.toast
import mas.com.egytrainstickets.TrainSrch.RosiSearch
import mas.com.egytrainstickets.TrainSrch.SingleNormalTrain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Russian trains: Firestore's RussianTrains, searched between two stations. */
@RunWith(RobolectricTestRunner::class)
class RosiSearchTest {

    /**
     * Builds one document as a JSON fragment keyed by id. The stops give both the station-name
     * array and a parallel array of one-entry station-to-time maps in the same order. For example,
     * doc("1", "x", "A" to "06:00") yields stations ["A"] and times [{"A": "06:00"}]. Values are
     * inserted unescaped, so they must not contain quotes.
     */
    private fun doc(id: String, name: String, vararg stops: Pair<String, String>) =
        """"$id": {"نوع القطار": "ركاب عادى", "اسم القطار": "$name",
            "المحطات": [${stops.joinToString { "\"${it.first}\"" }}],
            "مواعيد المحطات": [${stops.joinToString { "{\"${it.first}\": \"${it.second}\"}" }}]}"""

    /** Seeds the trains, opens the search from the home screen's card, types the stations and searches. */
    private fun search(from: String, to: String, vararg docs: String): Pair<RosiSearch, ListView> {
        TestSupport.seed(firestore = """{"RussianTrains": {${docs.joinToString(",")}}}""")
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.RosiTrainsCard).performClick()
        // Starting RosiSearch with the intent the card click produced checks that the card targets
        // this screen, and carries over any extras the card sets.
        val activity = start(RosiSearch::class.java, started(main)!!)
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).setText(from)
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).setText(to)
        activity.findViewById<View>(R.id.BtnSearchRosi).performClick()
        idle()
        return activity to activity.findViewById(R.id.LstRosiTrains)
    }

    /** Each train row as [number - type, departure, arrival, duration]. */
    private fun rows(list: ListView) = (0 until list.adapter.count).map { i ->
        val row = list.adapter.getView(i, null, list)
        // The ids are read in this order so that each row matches the four-element lists asserted
        // by the tests.
        listOf(R.id.TxtTrainID, R.id.TxtTrainLeave, R.id.TxtTrainArrive, R.id.TxtIntervalTime)
            .map { row.findViewById<TextView>(it).text.toString() }
    }

    private val morning = doc("1902", "الصعيد", "القاهرة" to "06:00", "طنطا" to "08:05", "الإسكندرية" to "10:00")

    @Test
    fun russianTrainsBetweenStationsAreListedByTimeAndOpenSingleNormalTrain() {
        val (activity, list) = search("القاهرة", "طنطا",
            doc("1904", "الدلتا", "القاهرة" to "15:00", "بنها" to "15:40", "طنطا" to "15:50"),
            morning,
            doc("1906", "الساحل", "الإسكندرية" to "07:00", "طنطا" to "08:00"))

        // Train 1906 never stops at the start station, so it is dropped. 1902 (06:00) comes before
        // 1904 (15:00) even though it was seeded second. Afternoon times are shown as 3:00 and
        // 3:50, while the morning ones keep 06:00. 06:00 to 08:05 gives 2:05, and 15:00 to 15:50
        // gives a blank hour field followed by 50.
        assertEquals(listOf(
            listOf("1902 - ", "وقت القيام: 06:00", "وقت الوصول: 08:05", "مدة الرحلة: 2:05"),
            listOf("1904 - ", "وقت القيام: 3:00", "وقت الوصول: 3:50", "مدة الرحلة:  50"),
        ), rows(list))
        assertEquals("تم إكتشاف 2", toast())

        // Row 1 is train 1904. Its name must arrive as the TrainNotes extra, and all of its stops
        // as "station || time" strings.
        list.adapter.getView(1, null, list).findViewById<TextView>(R.id.TxtTrainID).performClick()
        val intent = started(activity)!!
        assertEquals(SingleNormalTrain::class.java.name, intent.component!!.className)
        assertEquals("الدلتا", intent.getStringExtra("TrainNotes"))
        assertEquals(listOf("القاهرة || 15:00", "بنها || 15:40", "طنطا || 15:50"), intent.getStringArrayListExtra("IntervalStations"))
    }

    @Test
    fun tripsOverMidnightEndTheNextDay() {
        val (_, list) = search("القاهرة", "طنطا",
            doc("1908", "الليل", "القاهرة" to "23:30", "طنطا" to "01:00"),
            doc("1910", "الفجر", "القاهرة" to "23:50", "طنطا" to "00:20"))

        // 23:30 to 01:00 gives 1:30, and 23:50 to 00:20 gives 30 with a blank hour. An arrival
        // that is earlier on the clock is counted on the next day.
        assertEquals(listOf("مدة الرحلة: 1:30", "مدة الرحلة:  30"), rows(list).map { it[3] })
    }

    @Test
    fun oneLoadedAdBesideOneTrainIsListedAndItsReloadEndsWithTheScreen() {
        // The test relies on this property to make one native ad available. Clearing it in finally
        // keeps it out of the other tests.
        System.setProperty("stubs.nativeAds", "1")
        TestSupport.seed(firestore = """{"RussianTrains": {$morning}}""")
        // Built directly instead of through start, so the controller is kept for the later pause,
        // stop and destroy.
        val screen = Robolectric.buildActivity(RosiSearch::class.java).setup()
        val activity = screen.get()
        try {
            activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).setText("القاهرة")
            activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).setText("طنطا")
            activity.findViewById<View>(R.id.BtnSearchRosi).performClick()
            idle()
            TestSupport.adsLoaded()
            val list = activity.findViewById<ListView>(R.id.LstRosiTrains)
            // The single loaded ad is listed first, ahead of the only train.
            assertEquals(listOf(true, false), (0 until list.adapter.count).map { list.adapter.getItem(it) is NativeAd })

            // The listed ads are reloaded ten seconds later, but not once the screen is gone.
            screen.pause().stop().destroy()
            // Sleeping past the ten-second delay in real time, then draining the looper, lets any
            // pending reload fire. The loader must be idle because the screen was destroyed first.
            Thread.sleep(10_500); idle()
            assertFalse(activity.adLoader.isLoading)
        } finally {
            System.clearProperty("stubs.nativeAds")
        }
    }

    @Test
    fun stationsInTheWrongOrderFindNothing() {
        // The morning train reaches the end station before the start station, so the direction of
        // travel matters and nothing is listed.
        val (_, list) = search("طنطا", "القاهرة", morning)

        assertEquals(0, list.adapter.count)
        assertEquals("لا توجد نتائج لهذا البحث فى قاعدة البيانات يرجى المحاولة مرة أخرى ", toast())
    }

    @Test
    fun missingStationIsToldByToast() {
        // An empty end station is rejected with the missing-stations toast before any search is
        // made.
        search("القاهرة", "", morning)

        assertEquals("يرجى إدخال محطتى القيام و الوصول أولاً قبل القيام بالبحث.", toast())
    }
}
