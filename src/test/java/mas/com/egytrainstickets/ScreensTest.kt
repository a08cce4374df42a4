/*
 * Exercises the screens reachable from SignIn and from MainActivity's cards and options menu. Each
 * test reaches its screen the way a user would. fromCard or fromMenu starts MainActivity and
 * triggers the view or item, and follow checks the started intent's target class before starting
 * it. binding wraps the content root in the screen's view binding so fields are read by name. Data
 * comes from TestSupport.seed, readRealtime reads back what a screen wrote, and a fresh anonymous
 * user is signed in before each test.
 */
package mas.com.egytrainstickets

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import mas.com.egytrainstickets.AppSettings.AppPrivacy
import mas.com.egytrainstickets.AppSettings.SettingsActivity
import mas.com.egytrainstickets.AppSettings.SignIn
import mas.com.egytrainstickets.AppSuggest.AppUpdate
import mas.com.egytrainstickets.AppSuggest.MetroAppsuggest
import mas.com.egytrainstickets.StationSearchPckg.StationTrainSearch
import mas.com.egytrainstickets.TrainSrch.StationLineSearch
import mas.com.egytrainstickets.TrainSrch.StationName_StopTime
import mas.com.egytrainstickets.TrainSrch.TrainIdSearch
import mas.com.egytrainstickets.databinding.ActivityStationLineSearchBinding
import mas.com.egytrainstickets.databinding.ActivityStationTrainSearchBinding
import mas.com.egytrainstickets.databinding.ActivitySuggestPageBinding
import mas.com.egytrainstickets.databinding.ActivityTrainIdSearchBinding
import mas.com.egytrainstickets.databinding.StationTrainStopEntryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.TestSupport.toast

/** The screens that SignIn, MainActivity's cards and its options menu open (issue 6). */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun signedIn() {
        // Signing out first drops any user left by another test, so every test starts from its own
        // anonymous sign-in.
        FirebaseAuth.getInstance().signOut()
        TestSupport.signIn()
    }

    /** Starts MainActivity, clicks [card] and starts the screen it opened. */
    private fun <T : Activity> fromCard(card: Int, cls: Class<T>): T {
        val main = start(MainActivity::class.java)
        // requireViewById throws if the layout lacks the card, so a missing id fails with a clear
        // cause rather than a null.
        main.requireViewById<View>(card).performClick()
        return follow(main, cls)
    }

    /** Starts MainActivity, picks [item] of its options menu and starts the screen it opened. */
    private fun <T : Activity> fromMenu(item: Int, cls: Class<T>): T {
        val main = start(MainActivity::class.java)
        shadowOf(main).clickMenuItem(item)
        return follow(main, cls)
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Checking the component class catches a card or item wired to the wrong screen. The same
        // intent is then passed on, so its extras reach the started screen.
        val intent = started(from)!!
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    private fun <B> binding(activity: Activity, bind: (View) -> B): B =
        bind(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private fun readRealtime(path: String): DataSnapshot {
        var result: DataSnapshot? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            // The listener fires only on the main looper, so result stays null until idle() runs.
            // onCancelled leaves it null, and the !! then fails the test.
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return result!!
    }

    private fun launcher(): SignIn {
        val context = TestSupport.context
        // Takes the package's launch intent, so the manifest's launcher activity must be SignIn.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SignIn::class.java.name, intent.component?.className)
        return start(SignIn::class.java, intent)
    }

    @Test
    fun signInButtonSignsInAndGoesOnToMain() {
        // Undoes the sign-in done before the test, so SignIn shows its button instead of moving
        // straight on.
        FirebaseAuth.getInstance().signOut()
        TestSupport.seed()
        val signIn = launcher()
        val button = signIn.requireViewById<ViewGroup>(R.id.signInButton)
        assertEquals(View.VISIBLE, button.visibility)
        // Before the click, nothing has been started and SignIn is still open.
        assertTrue(started(signIn) == null && !signIn.isFinishing)

        // The click is sent to the first child of signInButton, so that child must be the
        // clickable view.
        button.getChildAt(0).performClick()
        idle()
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        assertEquals(MainActivity::class.java.name, started(signIn)?.component?.className)
        // After sign-in, the screen both starts MainActivity and finishes itself.
        assertTrue(signIn.isFinishing)
    }

    @Test
    fun signedInUserGoesStraightOnToMain() {
        TestSupport.seed()
        val signIn = launcher()
        assertEquals(MainActivity::class.java.name, started(signIn)?.component?.className)
        assertTrue(signIn.isFinishing)
    }

    @Test
    fun startPageChosenInSettingsOpensAtLaunch() {
        TestSupport.seed()
        val settings = fromMenu(R.id.SettingsItem, SettingsActivity::class.java)
        val fragment = settings.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
        fragment.findPreference<androidx.preference.Preference>("StartPageLstKey")!!.performClick()
        idle()
        // the second choice: the city to city search
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()

        val main = start(MainActivity::class.java)
        assertEquals(TrainSearch::class.java.name, started(main)?.component?.className)
    }

    @Test
    fun privacyShowsItsText() {
        TestSupport.seed()
        val privacy = fromMenu(R.id.AppPrivacyItem, AppPrivacy::class.java)
        val text = privacy.getString(R.string.privacy_text)
        // texts gathers every TextView's text under the decor view depth-first. The privacy string
        // must therefore appear whole in a single TextView.
        assertTrue(texts(privacy.window.decorView).contains(text))
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun updateAndMetroOpenTheirStorePages() {
        TestSupport.seed()
        val update = fromMenu(R.id.ItemUpdate, AppUpdate::class.java)
        val store = started(update)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(update.getString(R.string.AppUri), store.dataString)

        val metro = fromMenu(R.id.MetroAppItem, MetroAppsuggest::class.java)
        val metroStore = started(metro)!!
        assertEquals(Intent.ACTION_VIEW, metroStore.action)
        // Only the suffix is checked, so any store URL that ends with this package id passes.
        assertTrue(metroStore.dataString!!.endsWith("id=mas.com.cairometro"))
    }

    @Test
    fun suggestionIsPushedAndEmptyOneOnlyToasts() {
        TestSupport.seed()
        val page = fromCard(R.id.BtnSuggest, SuggestPage::class.java)
        val b = binding(page, ActivitySuggestPageBinding::bind)

        // Sending with an empty field shows a toast and must write nothing under Suggestions.
        b.BtnSend.performClick()
        idle()
        assertEquals("برجاء كتابة إقتراحك أولاً !!", toast())
        assertTrue(!readRealtime("Suggestions").exists())

        b.SuggestEditText.setText("أضيفوا قطارات الصعيد")
        b.BtnSend.performClick()
        idle()
        // Each suggestion becomes a child of Suggestions whose value is the text. The field is
        // emptied after a send.
        assertEquals(listOf("أضيفوا قطارات الصعيد"), readRealtime("Suggestions").children.map { it.value })
        assertEquals("", b.SuggestEditText.text.toString())
    }

    /**
     * Each train lists its Stations as "name || time". Train 905 stops at the station searched
     * below at 08:40 and train 11 starts there at 09:50, while train 77 never stops there.
     */
    private val longList = """{"trainsLongList": {
        "11": {"TrainType": "روسى", "Stations": ["بنها || 09:50", "طنطا || 10:30", "الإسكندرية || 12:00"]},
        "77": {"TrainType": "محسن", "Stations": ["القاهرة || 07:00", "طوخ || 07:30"]},
        "905": {"TrainType": "مكيف", "Stations": ["القاهرة || 08:00", "بنها || 08:40", "طنطا || 09:30"]}}}"""

    @Test
    fun stationTrainsAreListedByStopTime() {
        TestSupport.seed(longList)
        val page = fromCard(R.id.BtnStationTrains, StationTrainSearch::class.java)
        val b = binding(page, ActivityStationTrainSearchBinding::bind)

        b.TxtAutoStationName.setText("بنها")
        b.BtnStationNameSearch.performClick()
        // The progress bar is visible while the query waits for the looper, and hidden once the
        // answer arrives.
        assertEquals(View.VISIBLE, b.LStprogressBar.visibility)
        idle()
        assertEquals(View.GONE, b.LStprogressBar.visibility)
        val rows = rows(b.LstStationTrains).map {
            val r = StationTrainStopEntryBinding.bind(it)
            listOf(r.TxtTrainId, r.TxtTrainType, r.TxtFromStation, r.TxtToStation, r.TxtTrainStopTime).map { t -> t.text.toString() }
        }
        // Rows are ordered by stop time, 08:40 before 09:50, whatever the key order. The from and
        // to columns show each train's first and last stations.
        assertEquals(listOf(listOf("905", "مكيف", "القاهرة", "طنطا", "08:40"), listOf("11", "روسى", "بنها", "الإسكندرية", "09:50")), rows)

        b.BtnTxtStationNameClear.performClick()
        assertEquals("", b.TxtAutoStationName.text.toString())
        // Clearing removes the adapter itself, not just its rows.
        assertNull(b.LstStationTrains.adapter)
    }

    /**
     * Builds each row through the adapter, so the row views can be bound with
     * StationTrainStopEntryBinding.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }

    @Test
    fun stationTrainSearchToastsOnEmptyUnknownOrUnservedStation() {
        TestSupport.seed(longList)
        val page = fromCard(R.id.BtnStationTrains, StationTrainSearch::class.java)
        val b = binding(page, ActivityStationTrainSearchBinding::bind)
        // An empty name and a name missing from the station list both get the same invalid-station
        // toast, and no adapter is set.
        for (station in listOf("", "محطة لا توجد")) {
            ShadowToast.reset()
            b.TxtAutoStationName.setText(station)
            b.BtnStationNameSearch.performClick()
            idle()
            assertEquals("برجاء إدخال و إختيار اسم محطة صحيح أولاً !!", toast())
            assertNull(b.LstStationTrains.adapter)
        }
        // A known station that no seeded train stops at gets a different toast and an empty
        // adapter, so here the adapter is not null.
        b.TxtAutoStationName.setText("دمياط")
        b.BtnStationNameSearch.performClick()
        idle()
        assertEquals("لا توجد قطارات تتوقف فى هذه المحطة", toast())
        assertEquals(0, b.LstStationTrains.adapter.count)
    }

    @Test
    fun stationLinesAreShownAndCleared() {
        TestSupport.seed()
        val page = fromCard(R.id.BtnStationLine, StationLineSearch::class.java)
        val b = binding(page, ActivityStationLineSearchBinding::bind)

        b.AutoStationTitle.setText("قويسنا")
        b.BtnSrchLines.performClick()
        // Nothing is seeded, so the lines for this station come from data bundled with the app.
        // Each line takes one row of the text.
        assertEquals("القاهرة - الإسكندرية\nبنها - منوف", b.TxtStationLines.text.toString())

        b.BtnDel.performClick()
        assertEquals("", b.AutoStationTitle.text.toString())
        assertEquals("", b.TxtStationLines.text.toString())
    }

    @Test
    fun stationLineSearchToastsOnEmptyOrUnknownStation() {
        TestSupport.seed()
        val page = fromCard(R.id.BtnStationLine, StationLineSearch::class.java)
        val b = binding(page, ActivityStationLineSearchBinding::bind)
        for (station in listOf("", "محطة لا توجد")) {
            ShadowToast.reset()
            b.AutoStationTitle.setText(station)
            b.BtnSrchLines.performClick()
            assertEquals("برجاء إدخال و إختيار اسم محطة صحيح أولاً !!", toast())
            assertEquals("", b.TxtStationLines.text.toString())
        }
    }

    @Test
    fun trainNumberShowsTypeNotesAndStops() {
        // TrainPaths maps a train number to its path under NormalTrains (here CairoAlex/93), where
        // its type, notes and stop list are kept.
        TestSupport.seed("""{"TrainPaths": {"93": "CairoAlex/93"},
            "NormalTrains": {"CairoAlex": {"93": {"TrainType": "ركاب", "TrainNotes": "يومى",
                "Stations": ["القاهرة || 06:00", "بنها || 06:50"]}}}}""")
        val page = fromCard(R.id.BtnIdTrainSearch, TrainIdSearch::class.java)
        val b = binding(page, ActivityTrainIdSearchBinding::bind)

        b.TxtAutoTrainId.setText("93")
        b.BtnTrainIdSearch.performClick()
        idle()
        assertEquals("ركاب", b.TxtTrainType.text.toString())
        assertEquals("يومى", b.TxtTrainNotes.text.toString())
        val adapter = b.LstViewStations.adapter
        // Each "name || time" string is split into a StationName_StopTime and compared by
        // equality.
        assertEquals(listOf(StationName_StopTime("القاهرة", "06:00"), StationName_StopTime("بنها", "06:50")),
            (0 until adapter.count).map { adapter.getItem(it) })

        b.BtnTxtTrainIdClear.performClick()
        // Clear must empty all three texts. Joining them lets one assert check that.
        assertEquals("", b.TxtTrainType.text.toString() + b.TxtTrainNotes.text + b.TxtAutoTrainId.text)
        assertNull(b.LstViewStations.adapter)
    }

    @Test
    fun unknownTrainNumberToasts() {
        TestSupport.seed("""{"TrainPaths": {"93": "CairoAlex/93"}}""")
        val page = fromCard(R.id.BtnIdTrainSearch, TrainIdSearch::class.java)
        val b = binding(page, ActivityTrainIdSearchBinding::bind)
        // not a train number of the list, then one of the list that the database does not hold
        for (number in listOf("", "123456", "97")) {
            ShadowToast.reset()
            b.TxtAutoTrainId.setText(number)
            b.BtnTrainIdSearch.performClick()
            idle()
            // Every one of the three numbers gets the same toast and leaves both the type and the
            // station list empty.
            assertEquals("برجاء إدخال و إختيار رقم قطار صحيح أولاً !!", toast())
            assertEquals("", b.TxtTrainType.text.toString())
            assertNull(b.LstViewStations.adapter)
        }
    }
}
