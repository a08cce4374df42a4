/*
 * Shows a screen with two cards, and tapping either one opens a fixed external web page in a
 * Custom Tab. Each tap builds its own intent, and the screen keeps no state between taps.
 */
package mas.com.egytrainstickets.gamez

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import mas.com.egytrainstickets.R

class GamezOp : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gamez_op)

        val GamezBtn = findViewById<CardView>(R.id.GamezBtn)
        GamezBtn.setOnClickListener {
            // A fresh builder on every tap gives the tab default styling, and launchUrl uses this
            // activity as the launching context.
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse("https://www.gamezop.com/?id=5142"))
        }

        val QuizzopBtn = findViewById<CardView>(R.id.QuizBtn)
        QuizzopBtn.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse("https://5141.play.quizzop.com/"))
        }
    }
}
