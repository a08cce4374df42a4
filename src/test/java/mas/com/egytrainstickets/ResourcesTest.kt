/*
 * Checks resource wiring under Robolectric. Every generated view-binding class found on the test
 * classpath must inflate its layout. The home card must take its background colour from its
 * layout. FireStoreSearch's line spinner must drive the start-station list, both when picked by
 * hand and when preselected from a stored preference. Each screen is opened through
 * TestSupport.start, which also drains the main looper.
 */
package mas.com.egytrainstickets

import android.graphics.Color
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.cardview.widget.CardView
import mas.com.egytrainstickets.AppSettings.AppPrivacy
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.seed
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TrainSrch.FireStoreSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun everyViewBindingBindsItsLayout() {
        val activity = start(AppPrivacy::class.java)
        // File(uri) needs a file: URI, so the databinding package must be loaded from a directory
        // on the test classpath for it to be listed.
        val dir = File(javaClass.classLoader!!.getResource("mas/com/egytrainstickets/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("mas.com.egytrainstickets.databinding.$name")
            try {
                // Bindings with a three-argument inflate(inflater, parent, attachToParent) are
                // inflated with no parent. Merge-rooted bindings only have inflate(inflater,
                // parent), so they get a throwaway FrameLayout, because a merge layout needs a
                // parent to inflate into.
                val full = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (full != null) full.invoke(null, activity.layoutInflater, null, false)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, activity.layoutInflater, FrameLayout(activity))
                // null marks a success. An inflation error arrives wrapped in
                // InvocationTargetException and becomes "name: cause", so one assert reports every
                // failing layout at once. Any other reflection error is not caught and fails the
                // test directly.
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun homeCardShowsItsLayoutColour() {
        seed()
        val home = start(MainActivity::class.java)
        // activity_main: app:cardBackgroundColor="@color/HomeCardColor" (#2b5876)
        assertEquals(Color.parseColor("#2b5876"), home.findViewById<CardView>(R.id.imageButton).cardBackgroundColor.defaultColor)
    }

    @Test
    fun lineSpinnerChangesTheStationList() {
        seed()
        val a = start(FireStoreSearch::class.java)
        val spinner = a.findViewById<Spinner>(R.id.spinner01)
        // The selection listener runs only once the looper is drained, so idle() must come before
        // the adapter is read.
        spinner.setSelection(1); idle()
        val stations = a.findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).adapter
        assertEquals(a.resources.getStringArray(R.array.CairoAlexResources).toList(),
            (0 until stations.count).map { stations.getItem(it) })
    }

    @Test
    fun preferredLineSettingPreselectsTheLineSpinner() {
        seed()
        // The preferred line is stored as the string "1" and committed before the activity starts,
        // because the spinner is preselected while the screen is created.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.context).edit().putString("PreferedTrainLine", "1").commit()
        val a = start(FireStoreSearch::class.java)
        assertEquals(1, a.findViewById<Spinner>(R.id.spinner01).selectedItemPosition)
        val stations = a.findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).adapter
        assertEquals(a.resources.getStringArray(R.array.CairoAlexResources).size, stations.count)
    }
}
