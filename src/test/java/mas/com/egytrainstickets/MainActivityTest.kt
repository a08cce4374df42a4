/*
 * Covers the home screen under Robolectric. Most tests seed the backend, mark the first start as
 * done so its permission request is not the next started intent, launch MainActivity and check
 * what it starts, toasts or shows. The news strip fills from Realtime DB notes on background
 * threads, so waitFor alternates real sleeps with looper idling until the views appear. Other
 * cases cover the offline state, the news and link dialogs, the start-page setting, cards, menu
 * items, share, sign-out and the back press.
 */
package mas.com.egytrainstickets

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import mas.com.egytrainstickets.AppSettings.AppPrivacy
import mas.com.egytrainstickets.AppSettings.SettingsActivity
import mas.com.egytrainstickets.AppSettings.SignIn
import mas.com.egytrainstickets.AppSuggest.AppUpdate
import mas.com.egytrainstickets.AppSuggest.MetroAppsuggest
import mas.com.egytrainstickets.StationSearchPckg.StationTrainSearch
import mas.com.egytrainstickets.TestSupport.context
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.seed
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.TestSupport.toast
import mas.com.egytrainstickets.TrainSrch.FireStoreSearch
import mas.com.egytrainstickets.TrainSrch.RosiSearch
import mas.com.egytrainstickets.TrainSrch.StationLineSearch
import mas.com.egytrainstickets.TrainSrch.TrainIdSearch
import mas.com.egytrainstickets.chatpckg.ChatFragmentsContainer
import mas.com.egytrainstickets.gamez.GamezOp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val offlineToast = "يرجى الإتصال بالأنترنت قبل فتح التطبيق حتى تتصل بقاعدة بيانات السكة الحديد"

    /**
     * The default is a plain launch; tests pass extras or an action to reach the dialogs.
     */
    private fun home(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity {
        seed()
        // Past the first start: its notification permission request is a started intent of its own.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstStart", false).commit()
        return start(MainActivity::class.java, intent)
    }

    /** Runs the main looper until [done], giving the screen's background threads time to post. */
    private fun waitFor(advance: Duration = Duration.ZERO, done: () -> Boolean) {
        // The deadline is ten seconds of wall time. Each round sleeps 20 ms for the worker
        // threads, then runs the main looper forward by advance, which at zero only runs tasks
        // already due.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(advance)
        }
    }

    /**
     * Children of the horizontal news layout in display order, whether note text or ad views.
     */
    private fun news(a: MainActivity) = a.findViewById<LinearLayout>(R.id.NewsHLayout).let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }
    }

    @Test
    fun firstStartAsksForNotificationsAndStaysFirstWithoutReferrerService() {
        seed()
        // No firstStart flag is written, so this launch counts as the app's first start.
        val a = start(MainActivity::class.java)
        val asked = started(a)!!
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.action)
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        // No install-referrer service answers here: only its OK clears firstStart, so the first-run steps stay.
        assertTrue(context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstStart", true))
    }

    @Test
    fun newsFeedShowsNotesAsHtmlWithAdsSpreadBetweenThem() {
        // Note 1 holds a bold tag to check that notes are rendered as HTML.
        seed("""{"Notes": {"1": "<b>تأخير</b> قطار 1", "2": "خبر 2", "3": "خبر 3", "4": "خبر 4", "5": "خبر 5", "6": "خبر 6"}}""")
        val a = start(MainActivity::class.java)
        waitFor { news(a).size == 6 }
        // The five stand-in ads arrive a second later: 6 notes / 5 ads + 1 = 2, so ads go in at 0, 2, 4, 6, 8.
        waitFor(Duration.ofMillis(500)) { news(a).size > 6 }
        val shown = news(a).map { if (it is NativeAdView) "ad" else (it as TextView).text.toString() }
        assertEquals(listOf("ad", "تأخير قطار 1", "ad", "خبر 2", "ad", "خبر 3", "ad", "خبر 4", "ad", "خبر 5", "خبر 6"), shown)
        // The bold tag becomes exactly one StyleSpan, and the shown text above carries no raw
        // markup.
        val html = (news(a)[1] as TextView).text as Spanned
        assertEquals(1, html.getSpans(0, html.length, StyleSpan::class.java).size)
    }

    @Test
    fun changedNotesReplaceTheOnesShown() {
        seed("""{"Notes": {"1": "خبر 1", "2": "خبر 2"}}""")
        // firstStart is cleared here by hand because home() would replace this seed with an empty
        // one.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstStart", false).commit()
        val a = start(MainActivity::class.java)
        waitFor { news(a).size == 2 }
        // A write to the same Notes node after the screen is up must reach its listener and add a
        // third note.
        FirebaseDatabase.getInstance().getReference("Notes").child("3").setValue("خبر 3")
        waitFor { news(a).size > 2 }
        // The old notes keep their order ahead of the new one, and no ad views appear in this
        // strip.
        assertEquals(listOf("خبر 1", "خبر 2", "خبر 3"), news(a).map { (it as TextView).text.toString() })
    }

    @Test
    fun offlineShowsNoConnectionTextAndMenuItemsOnlyToast() {
        // The network is removed before launch, so the screen starts offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val a = home()
        // Offline, the strip holds a single text view with the connection notice.
        val text = news(a).filterIsInstance<TextView>().single().text.toString()
        assertTrue(text.startsWith("برجاء الإتصال بالأنترنت أولاً"))
        // These two cards have their own messages; every menu item below shares offlineToast.
        a.findViewById<CardView>(R.id.BtnSuggest).performClick()
        assertEquals("يرجى الإتصال بالأنترنت لكى تتمكن من إرسال إقتراحك للهيئة !", toast())
        a.findViewById<CardView>(R.id.RosiTrainsCard).performClick()
        assertEquals("يرجى الإتصال بالأنترنت لكى تتمكن من معرفة مواعيد القطارات", toast())
        for (id in listOf(R.id.MetroAppItem, R.id.Village_centers, R.id.CitiesItem, R.id.SettingsItem, R.id.ItemUpdate,
            R.id.SuggestItem, R.id.AppPrivacyItem, R.id.ShareItem, R.id.SignOutItem)) {
            shadowOf(a).clickMenuItem(id); idle()
            assertEquals(offlineToast, toast())
        }
        // Nothing was started, and the screen stays open after all the taps.
        assertNull(started(a))
        assertFalse(a.isFinishing)
    }

    @Test
    fun newsDialogOnlyWhenTitleAndBodyAreBothSet() {
        // Each home() call starts a fresh MainActivity; the first two carry only the title or only
        // the body.
        home(Intent(context, MainActivity::class.java).putExtra("newstitle", "تأخير"))
        home(Intent(context, MainActivity::class.java).putExtra("newsbody", "قطار 1 متأخر"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        home(Intent(context, MainActivity::class.java).putExtra("newstitle", "تأخير").putExtra("newsbody", "قطار 1 متأخر"))
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("تأخير", dialog.title.toString())
        assertEquals("قطار 1 متأخر", dialog.message.toString())
    }

    @Test
    fun viewLinkShowsLinkDialog() {
        // A view intent with an app link makes the home screen show its link dialog.
        home(Intent(Intent.ACTION_VIEW, Uri.parse("https://egytrainstickets.app/home"), context, MainActivity::class.java))
        assertEquals("قاعدة بيانات السكة الحديد.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun startPageSettingOpensItsScreenAtLaunch() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The StartPageLstKey value chooses the screen started at launch; the NormalTrainSearch
        // value maps to FireStoreSearch.
        for ((page, screen) in listOf("TrainSearch" to TrainSearch::class.java, "NormalTrainSearch" to FireStoreSearch::class.java)) {
            prefs.edit().putString("StartPageLstKey", page).commit()
            assertEquals(screen.name, started(home())?.component?.className)
        }
        // MainActivity as the start page starts nothing further.
        prefs.edit().putString("StartPageLstKey", "MainActivity").commit()
        assertNull(started(home()))
    }

    @Test
    fun eachHomeCardOpensItsScreen() {
        val a = home()
        val cards = mapOf(
            R.id.BtnSuggest to SuggestPage::class.java, R.id.RosiTrainsCard to RosiSearch::class.java,
            R.id.BtnStationTrains to StationTrainSearch::class.java, R.id.BtnGamezQuiz to GamezOp::class.java,
            R.id.ChatButton to ChatFragmentsContainer::class.java, R.id.imageButton to TrainSearch::class.java,
            R.id.BtnVillage to FireStoreSearch::class.java, R.id.BtnIdTrainSearch to TrainIdSearch::class.java,
            R.id.BtnStationLine to StationLineSearch::class.java)
        // Each click is checked against the intent it started, one card at a time.
        for ((id, screen) in cards) {
            a.findViewById<CardView>(id).performClick()
            assertEquals(screen.name, started(a)?.component?.className)
        }
    }

    @Test
    fun eachMenuItemOpensItsScreen() {
        val a = home()
        val items = mapOf(
            R.id.MetroAppItem to MetroAppsuggest::class.java, R.id.Village_centers to FireStoreSearch::class.java,
            R.id.CitiesItem to TrainSearch::class.java, R.id.SettingsItem to SettingsActivity::class.java,
            R.id.ItemUpdate to AppUpdate::class.java, R.id.SuggestItem to SuggestPage::class.java,
            R.id.AppPrivacyItem to AppPrivacy::class.java)
        for ((id, screen) in items) {
            shadowOf(a).clickMenuItem(id)
            assertEquals(screen.name, started(a)?.component?.className)
        }
        // This item only shows a toast and starts no screen.
        shadowOf(a).clickMenuItem(R.id.TrainIdSearch)
        assertEquals("البحث برقم القطار سيتاح فى التحديثات القادمة قريبا بمشيئة الله", toast())
        // Print opens a dialog, whose message is checked for a phrase.
        shadowOf(a).clickMenuItem(R.id.PrintItem)
        val print = ShadowDialog.getLatestDialog()
        assertTrue(print.isShowing)
        assertTrue(print.findViewById<TextView>(android.R.id.message).text.contains("أيقونة الطباعة"))
        assertNull(started(a))
    }

    @Test
    fun shareSendsAppLinkAsText() {
        val a = home()
        shadowOf(a).clickMenuItem(R.id.ShareItem)
        val sent = started(a)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        // The shared text ends with the app link string resource.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(a.getString(R.string.AppUri)))
    }

    @Test
    fun signOutReturnsToSignIn() {
        // A signed-in user is needed so sign-out has someone to clear.
        TestSupport.signIn()
        val a = home()
        shadowOf(a).clickMenuItem(R.id.SignOutItem); idle()
        assertEquals(SignIn::class.java.name, started(a)?.component?.className)
        assertTrue(a.isFinishing)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun firstBackToastsAndArmsTheExitWindow() {
        val a = home()
        // The deprecated back handler is called directly to drive the double-press exit logic.
        @Suppress("DEPRECATION") a.onBackPressed()
        assertEquals("أضغط مرة أخرى للخروج!!", toast())
        assertFalse(a.isFinishing)
        // A second press before this passes would end the process.
        assertTrue(a.backPressedTime + 3000 > System.currentTimeMillis())
    }
}
