/*
 * Drives the train search screen end to end under Robolectric. Each test seeds a timetable through
 * TestSupport, starts MainActivity and clicks its image button. It then starts TrainSearch with
 * the intent that click launched. Stations are chosen by clicking the matching entry in the latest
 * dialog's list, and the search button fills LstTrains, whose adapter items are read back as Train
 * ids. The checks cover departure order, twelve o'clock, equal times, an unreadable city,
 * swapping, and the toasts for missing input or an empty route.
 */
package mas.com.egytrainstickets

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.TestSupport.toast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** City to city search: the cities come from the timetable, the trains are listed by departure. */
@RunWith(RobolectricTestRunner::class)
class TrainSearchTest {

    /**
     * Builds one "id": {...} member of a timetable map. Only the id, the two ends and the
     * departure vary, so every train is VIP, arrives at 11:00م and costs 150 and 95, the values
     * the SingleTrain extras check expects.
     */
    private fun train(id: String, from: String, to: String, time: String) =
        """"$id": {"id": "$id", "trainType": "VIP", "takeOfTime": "$time", "arrivalTime": "11:00م",
            "source": "$from", "dest": "$to", "firstClassCost": "150", "secondClassCost": "95"}"""

    /** Cairo's trains to Alexandria leave at [times] (ids t0, t1, ...); one more goes to Aswan. */
    private fun open(vararg times: String): TrainSearch {
        // Ids follow argument order, so open("1:15م", "8:20ص") gives t0 at 1:15م and t1 at 8:20ص;
        // the expected orders below are written in these ids.
        val toAlex = times.mapIndexed { i, t -> train("t$i", "القاهرة", "الإسكندرية", t) }.joinToString(",")
        // The timetable is seeded before any activity starts; Alexandria's single train back, 934,
        // is the one the swap test expects.
        TestSupport.seed(
            """{"timetable": {"TrainsTimeTable": {
                "القاهرة": {"الإسكندرية": {$toAlex}, "أسوان": {${train("980", "القاهرة", "أسوان", "6:00ص")}}},
                "الإسكندرية": {"القاهرة": {${train("934", "الإسكندرية", "القاهرة", "5:00م")}}}}}}"""
        )
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.imageButton).performClick()
        // TrainSearch gets the very intent MainActivity fired on the click, not a bare one; the !!
        // fails the test if the click started nothing.
        return start(TrainSearch::class.java, started(main)!!)
    }

    /** Picks [city] in the search dialog that [button] opens. */
    private fun pick(activity: TrainSearch, button: Int, city: String) {
        activity.findViewById<Button>(button).performClick()
        // The station dialog's ListView is found by walking its decor view rather than by id.
        val list = listIn(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // first throws if the city is not in the list, so a city the screen fails to offer fails
        // the test here.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == city }
        list.performItemClick(null, position, position.toLong())
        idle()
    }

    /**
     * Depth first: the view itself if it is a ListView, else the first ListView found among its
     * children in order, else null.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    private fun search(activity: TrainSearch): ListView {
        activity.findViewById<Button>(R.id.BtnMainSearch).performClick()
        // The list is returned whatever the search found, so callers check its count or ids
        // themselves.
        return activity.findViewById(R.id.LstTrains)
    }

    /**
     * Casts each adapter item to Train and keeps the list's display order.
     */
    private fun ids(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as Train).id }

    @Test
    fun citySearchListsTrainsByDepartureAndOpensSingleTrain() {
        val activity = open("1:15م", "8:20ص", "6:05ص")
        pick(activity, R.id.BtnFromStation, "القاهرة")
        pick(activity, R.id.BtnToStation, "الإسكندرية")
        val list = search(activity)

        // 6:05ص, 8:20ص, 1:15م give t2, t1, t0, so morning trains come before the afternoon one
        // even though 1 is less than 6.
        assertEquals(listOf("t2", "t1", "t0"), ids(list))
        assertEquals("عدد القطارات: 3", toast())
        // Builds the second row directly, which is t1 at 8:20ص.
        val row = list.adapter.getView(1, null, list)
        assertEquals("وقت القيام: 8:20ص", row.findViewById<TextView>(R.id.TxtTrainTakeofTime).text.toString())

        // The row click must start SingleTrain, with each Train field passed as a string extra
        // under the keys listed below.
        row.performClick()
        val intent = started(activity)!!
        assertEquals(SingleTrain::class.java.name, intent.component!!.className)
        assertEquals(listOf("t1", "VIP", "8:20ص", "11:00م", "القاهرة", "الإسكندرية", "150", "95"),
            listOf("ID", "TrainType", "TakeOfTime", "ArrivalTime", "Source", "Dest", "FirstClassCost", "SecondClassCost")
                .map { intent.getStringExtra(it) })
        val single = start(SingleTrain::class.java, intent)
        assertEquals("رقم القطار\nt1", single.findViewById<TextView>(R.id.TxtSingleTrainID).text.toString())
    }

    @Test
    fun twelveOClockSortsAsMidnightInTheMorningAndNoonInTheEvening() {
        val activity = open("12:15م", "1:00ص", "11:00ص", "12:30ص")
        pick(activity, R.id.BtnFromStation, "القاهرة")
        pick(activity, R.id.BtnToStation, "الإسكندرية")

        // 12:30ص counts as 00:30, ahead of 1:00ص and 11:00ص, while 12:15م counts as noon and comes
        // after 11:00ص, giving t3, t1, t2, t0.
        assertEquals(listOf("t3", "t1", "t2", "t0"), ids(search(activity)))
    }

    @Test
    fun trainsLeavingAtTheSameMinuteAreAllListed() {
        val activity = open("8:20ص", "8:20ص", "6:05ص")
        pick(activity, R.id.BtnFromStation, "القاهرة")
        pick(activity, R.id.BtnToStation, "الإسكندرية")

        // Both 8:20ص trains are kept, and t0 is expected before t1, their seed order.
        assertEquals(listOf("t2", "t0", "t1"), ids(search(activity)))
    }

    @Test
    fun aCityWhoseTrainsCannotBeReadIsNotOffered() {
        // Sohag's only train is a bare string, not a train object, so its trains cannot be read.
        TestSupport.seed(
            """{"timetable": {"TrainsTimeTable": {"القاهرة": {"أسوان": {${train("980", "القاهرة", "أسوان", "6:00ص")}}},
                "سوهاج": {"أسوان": {"1": "قطار"}}}}}"""
        )
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.imageButton).performClick()
        val activity = start(TrainSearch::class.java, started(main)!!)
        activity.findViewById<Button>(R.id.BtnFromStation).performClick()
        val list = listIn(ShadowDialog.getLatestDialog().window!!.decorView)!!

        // Only Cairo is offered, and a toast asks the user to restart the app.
        assertEquals(listOf("القاهرة"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        assertEquals("يرجى إعادة تشغيل التطبيق", toast())
    }

    @Test
    fun swapSearchesTheWayBack() {
        val activity = open("8:20ص")
        pick(activity, R.id.BtnFromStation, "القاهرة")
        pick(activity, R.id.BtnToStation, "الإسكندرية")
        // The swap exchanges the two stations, so the from button now shows Alexandria and the
        // search finds 934.
        activity.findViewById<ImageButton>(R.id.BtnExchange).performClick()

        assertEquals("من الإسكندرية", activity.findViewById<Button>(R.id.BtnFromStation).text.toString())
        assertEquals(listOf("934"), ids(search(activity)))
    }

    @Test
    fun missingStationsOrTrainsAreToldByToast() {
        val activity = open("8:20ص")
        // Searching or swapping before any station is picked gives the same toast, asking for both
        // stations first.
        search(activity)
        assertEquals("برجاء إختيار محطة القيام و محطة الوصول أولاً", toast())
        activity.findViewById<ImageButton>(R.id.BtnExchange).performClick()
        assertEquals("برجاء إختيار محطة القيام و محطة الوصول أولاً", toast())

        pick(activity, R.id.BtnFromStation, "الإسكندرية")
        // The pickers accept the same station at both ends; the search then lists nothing and
        // shows the no-trips toast.
        pick(activity, R.id.BtnToStation, "الإسكندرية")
        assertEquals(0, search(activity).adapter.count)
        assertEquals("لايوجد رحلات متاحة لهذا المسار", toast())
    }
}
