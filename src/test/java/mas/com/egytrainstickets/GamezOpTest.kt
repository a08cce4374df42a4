/*
 * Taps both cards on GamezOp and checks that each fires a view intent carrying a Custom Tabs
 * session extra, then compares the opened page addresses in card order.
 */
package mas.com.egytrainstickets

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.gamez.GamezOp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamezOpTest {
    @Test
    fun eachCardOpensItsPageInACustomTab() {
        val activity = start(GamezOp::class.java)
        val pages = listOf(R.id.GamezBtn, R.id.QuizBtn).map { card ->
            activity.findViewById<CardView>(card).performClick()
            val tab = started(activity)!!
            assertEquals(Intent.ACTION_VIEW, tab.action)
            // The session extra marks the intent as a Custom Tab rather than a plain browser view.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
            tab.dataString
        }
        assertEquals(listOf("https://www.gamezop.com/?id=5142", "https://5141.play.quizzop.com/"), pages)
    }
}
