/*
 * Drives the Firestore line search under Robolectric. Each test seeds a collection named after a
 * line, with one document per train, and reaches FireStoreSearch through the home card or
 * directly. It then picks a line in the spinner, types both stations and reads the result rows
 * back as text. Seeding must come before the screen starts, and idling must follow each spinner
 * choice and click, so queries and callbacks finish before the assertions.
 */
package mas.com.egytrainstickets

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.nativead.NativeAd
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.TestSupport.toast
import mas.com.egytrainstickets.TrainSrch.FireStoreSearch
import mas.com.egytrainstickets.TrainSrch.SingleNormalTrain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Line search on Firestore: one collection per line, a document per train with its stops and times. */
@RunWith(RobolectricTestRunner::class)
class FireStoreSearchTest {
    private val line = "القاهرة - الإسكندرية"

    /**
     * Builds one train document as a JSON fragment: each stop pair is station name to time, the
     * names go into the stations array in order and the times into a parallel array of one-entry
     * maps keyed by the same name.
     */
    private fun doc(id: String, type: String, notes: String, vararg stops: Pair<String, String>) =
        """"$id": {"نوع القطار": "$type", "ملاحظات": "$notes",
            "المحطات": [${stops.joinToString { "\"${it.first}\"" }}],
            "مواعيد المحطات": [${stops.joinToString { "{\"${it.first}\": \"${it.second}\"}" }}]}"""

    /** Seeds the line with [docs] and opens the search from the home screen's card. */
    private fun open(vararg docs: String): FireStoreSearch {
        TestSupport.seed(firestore = """{"$line": {${docs.joinToString(",")}}}""")
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.BtnVillage).performClick()
        // Starting FireStoreSearch from the intent the home card launched keeps whatever extras
        // that card puts on it.
        return start(FireStoreSearch::class.java, started(main)!!)
    }

    /** Chooses the line at [position] of the action bar's spinner, types the stations and searches. */
    private fun search(activity: FireStoreSearch, position: Int, from: String, to: String): ListView {
        activity.findViewById<Spinner>(R.id.spinner01).setSelection(position)
        // Idling lets the spinner's selection callback run before the station fields are filled.
        idle()
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).setText(from)
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).setText(to)
        activity.findViewById<View>(R.id.BtnSearchFireStore).performClick()
        idle()
        return activity.findViewById(R.id.LstViewResultTrains)
    }

    /** Each train row as [number - type, departure, arrival, duration, stop count]. */
    private fun rows(list: ListView) = (list.headerViewsCount until list.adapter.count).map { i ->
        val row = list.adapter.getView(i, null, list)
        // Positions start at headerViewsCount so the leading header is skipped; the stop count
        // includes both ends.
        listOf(R.id.TxtTrainID, R.id.TxtTrainLeave, R.id.TxtTrainArrive, R.id.TxtIntervalTime, R.id.TxtIntervalStationCount)
            .map { row.findViewById<TextView>(it).text.toString() }
    }

    private val express = doc("905", "سياحى مكيف و مميز", "مميز", "القاهرة" to "08:20", "طنطا" to "09:43", "الإسكندرية" to "11:38")

    @Test
    fun lineSearchListsTrainsBetweenStationsAndOpensSingleNormalTrain() {
        // Of the four trains, 934 passes the stations in reverse order and 990 never stops at the
        // start station, so only 905 and 921 should match.
        val activity = open(
            doc("921", "مكيف درجة أولى و درجة ثانية", "يوجد عربة بوفيه",
                "القاهرة" to "13:15", "بنها" to "14:05", "طنطا" to "14:50", "الإسكندرية" to "17:06"),
            express,
            doc("934", "سياحى مكيف و مميز", "عودة", "الإسكندرية" to "17:00", "طنطا" to "18:55", "القاهرة" to "20:18"),
            doc("990", "ركاب عادى", "", "بنها" to "07:00", "طنطا" to "07:40"),
        )
        val list = search(activity, 1, "القاهرة", "طنطا")

        // 905 lists first though seeded second. 08:20 to 09:43 gives 1:23 and 13:15 to 14:50 gives
        // 1:35. Afternoon times show as 1:15 and 2:50 with no leading zero, while 08:20 keeps its
        // zero. The stop counts are two for 905 and three for 921, which also stops at Benha.
        assertEquals(listOf(
            listOf("905 - سياحى مكيف و مميز", "وقت القيام: 08:20", "وقت الوصول: 09:43", "مدة الرحلة: 1:23", "عدد محطات الوقوف: 2"),
            listOf("921 - مكيف درجة أولى و درجة ثانية", "وقت القيام: 1:15", "وقت الوصول: 2:50", "مدة الرحلة: 1:35", "عدد محطات الوقوف: 3"),
        ), rows(list))

        // Adapter position 2 is 921's row, one past the header; tapping its number opens the
        // detail screen.
        list.adapter.getView(2, null, list).findViewById<TextView>(R.id.TxtTrainID).performClick()
        val intent = started(activity)!!
        assertEquals(SingleNormalTrain::class.java.name, intent.component!!.className)
        assertEquals(listOf("921", "مكيف درجة أولى و درجة ثانية", "يوجد عربة بوفيه"),
            listOf("TrainId", "Traintype", "TrainNotes").map { intent.getStringExtra(it) })
        // Only the stops from the start station to the end station are passed, each as name, two
        // bars and the 24-hour time, so 14:50 stays 14:50 and the terminus is left out.
        assertEquals(listOf("القاهرة || 13:15", "بنها || 14:05", "طنطا || 14:50"), intent.getStringArrayListExtra("IntervalStations"))

        val single = start(SingleNormalTrain::class.java, intent)
        assertEquals(listOf("921 - مكيف درجة أولى و درجة ثانية", "يوجد عربة بوفيه", "عدد محطات الوقوف: 3"),
            listOf(R.id.TxtTrainId, R.id.TxtTrainNotes, R.id.TxtStationNoIntervals).map { single.findViewById<TextView>(it).text.toString() })
        val stops = single.findViewById<ListView>(R.id.LstIntervalStation)
        assertEquals(3, stops.adapter.count)
        val stop = stops.adapter.getView(2, null, stops)
        assertEquals("طنطا 14:50", stop.findViewById<TextView>(R.id.TxtNormalStationName).text.toString() + " " +
                stop.findViewById<TextView>(R.id.TxtNormalStationStopTime).text)
    }

    @Test
    fun tripsOverMidnightEndTheNextDay() {
        val activity = open(
            doc("2025", "ركاب عادى", "", "القاهرة" to "23:30", "طنطا" to "01:00"),
            doc("2027", "ركاب عادى", "", "القاهرة" to "23:50", "طنطا" to "00:20"),
        )
        val rows = rows(search(activity, 1, "القاهرة", "طنطا"))

        // Arrival after midnight counts as the next day: 23:30 to 01:00 is 1:30, and 23:50 to
        // 00:20 is 30 minutes, where the zero hour is left blank, hence the double space.
        assertEquals(listOf("مدة الرحلة: 1:30", "مدة الرحلة:  30"), rows.map { it[3] })
        // The 00:20 arrival also carries a suffix after the time.
        assertEquals("وقت الوصول: 00:20 منتصف الليل", rows[1][2])
    }

    @Test
    fun oneLoadedAdBesideOneTrainIsListedAboveIt() {
        // Set before the screen is built and cleared in finally so it cannot leak into other
        // tests.
        System.setProperty("stubs.nativeAds", "1")
        TestSupport.seed(firestore = """{"$line": {$express}}""")
        val screen = Robolectric.buildActivity(FireStoreSearch::class.java).setup()
        try {
            val list = search(screen.get(), 1, "القاهرة", "طنطا")
            // Ads are released only after the search, so the ad must be inserted into an existing
            // result list, ahead of the train.
            TestSupport.adsLoaded()
            assertEquals(listOf(true, false), (list.headerViewsCount until list.adapter.count).map { list.adapter.getItem(it) is NativeAd })
        } finally {
            screen.pause().stop().destroy()
            System.clearProperty("stubs.nativeAds")
        }
    }

    @Test
    fun stationsInTheWrongOrderFindNothing() {
        // The express reaches the first typed station only after the second, so the reversed
        // search matches nothing.
        val list = search(open(express), 1, "طنطا", "القاهرة")

        assertEquals(emptyList<Any>(), rows(list))
        assertEquals("لا توجد نتائج لهذا البحث فى قاعدة البيانات يرجى المحاولة مرة أخرى و يفضل تغيير خط البحث.", toast())
    }

    @Test
    fun missingStationsOrNoCommonLineAreToldByToast() {
        val activity = open(express)
        search(activity, 1, "القاهرة", "")
        assertEquals("يرجى إدخال محطتى القيام و الوصول أولاً قبل القيام بالبحث.", toast())

        // Spinner position 0 leaves the line unchosen, so the screen needs a line holding both
        // stations and finds none for these.
        search(activity, 0, "مطروح", "أسوان")
        assertEquals("لا يوجد خط يربط هذه المحطات مباشرة يرجى إختيار الخط أو إعادة إدخال المحطات", toast())
    }

    @Test
    fun withoutALineTheChosenLineOfTheStationsIsSearched() {
        val activity = open(express)
        val list = search(activity, 0, "القاهرة", "طنطا")
        // With no line chosen but stations shared by a line, a dialog lists candidate lines; the
        // seeded one is found by its text rather than by a fixed position.
        val lines = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val position = (0 until lines.adapter.count).first { lines.adapter.getItem(it) == line }
        lines.performItemClick(null, position, position.toLong())
        idle()

        assertEquals(listOf("905 - سياحى مكيف و مميز"), rows(list).map { it[0] })
    }
}
