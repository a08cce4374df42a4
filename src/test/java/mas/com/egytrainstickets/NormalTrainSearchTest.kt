/*
 * Tests the Realtime DB line search. Each case seeds trains under NormalTrains/CairoAlex, opens
 * the screen through an app link, picks a line, types both stations and reads the result rows back
 * as text. A train keeps its stops as one array of station-and-time strings in travel order, so a
 * match needs the start before the end.
 */
package mas.com.egytrainstickets

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import mas.com.egytrainstickets.TestSupport.context
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.toast
import mas.com.egytrainstickets.TrainSrch.NormalTrainSearch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Line search on the Realtime DB's NormalTrains, opened by a link. */
@RunWith(RobolectricTestRunner::class)
class NormalTrainSearchTest {

    /**
     * Stops are given already formatted as name, two bars and time.
     */
    private fun train(id: String, vararg stops: String) =
        """"$id": {"TrainType": "ركاب عادى", "TrainNotes": "", "Stations": [${stops.joinToString { "\"$it\"" }}]}"""

    /** Seeds Cairo-Alexandria's [trains], opens the screen by its link, chooses the line at [line] and searches. */
    private fun search(line: Int, from: String, to: String, vararg trains: String): ListView {
        TestSupport.seed("""{"NormalTrains": {"CairoAlex": {${trains.joinToString(",")}}}}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://egytrainstickets.app/trains"))
        // The class is taken from the manifest's handler for the link, and asSubclass fails the
        // test if it is not a NormalTrainSearch.
        val cls = Class.forName(context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = start(cls.asSubclass(NormalTrainSearch::class.java), link)
        activity.findViewById<Spinner>(R.id.spinner01).setSelection(line)
        // Idle so the line choice settles before the stations are typed.
        idle()
        activity.findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).setText(from)
        activity.findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).setText(to)
        activity.findViewById<View>(R.id.BtnSearch).performClick()
        idle()
        return activity.findViewById(R.id.LstTrain)
    }

    /** Each train row as [number - type, departure, arrival, duration]. */
    private fun rows(list: ListView) = (list.headerViewsCount until list.adapter.count).map { i ->
        val row = list.adapter.getView(i, null, list)
        listOf(R.id.TxtTrainID, R.id.TxtTrainLeave, R.id.TxtTrainArrive, R.id.TxtIntervalTime)
            .map { row.findViewById<TextView>(it).text.toString() }
    }

    private val morning = train("571", "القاهرة || 06:10", "بنها || 07:34", "طنطا || 08:47")

    @Test
    fun lineSearchListsTrainsWithTimesAndDurations() {
        val list = search(1, "القاهرة", "طنطا",
            train("573", "القاهرة || 14:00", "طنطا || 14:45"), morning,
            train("574", "طنطا || 09:00", "القاهرة || 11:00"))

        // 571 comes first though seeded second. 06:10 to 08:47 is 2:37; 14:00 to 14:45 is 45
        // minutes with the zero hour blank, and the afternoon times show as 2:00 and 2:45. 574
        // runs the other way and is dropped.
        assertEquals(listOf(
            listOf("571 - ركاب عادى", "وقت القيام: 06:10", "وقت الوصول: 08:47", "مدة الرحلة: 2:37"),
            listOf("573 - ركاب عادى", "وقت القيام: 2:00", "وقت الوصول: 2:45", "مدة الرحلة:  45"),
        ), rows(list))
    }

    @Test
    fun tripsOverMidnightEndTheNextDay() {
        val list = search(1, "القاهرة", "طنطا",
            train("575", "القاهرة || 23:30", "طنطا || 01:00"), train("577", "القاهرة || 23:50", "طنطا || 00:20"))

        // Arrival is taken as the next day: 23:30 to 01:00 is 1:30 and 23:50 to 00:20 is 30
        // minutes.
        assertEquals(listOf("مدة الرحلة: 1:30", "مدة الرحلة:  30"), rows(list).map { it[3] })
    }

    @Test
    fun stationsInTheWrongOrderFindNothing() {
        assertEquals(emptyList<Any>(), rows(search(1, "طنطا", "القاهرة", morning)))
        assertEquals("لا يوجد نتائج لهذه الرحلة", toast())
    }

    @Test
    fun missingStationsOrNoCommonLineAreToldByToast() {
        search(1, "القاهرة", "", morning)
        assertEquals("برجاء إختيار الخط أعلى الصفحة و إختيار محطتى القيام و الوصول أولا.", toast())

        // Position 0 leaves the line unchosen, and these two stations share no seeded line.
        search(0, "مطروح", "أسوان", morning)
        assertEquals("يرجى إختيار محطتى القيام و الوصول من نفس الخط و لنتائج أدق يرجى إختيار الخط من أعلى الصفحة أولاً", toast())
    }
}
