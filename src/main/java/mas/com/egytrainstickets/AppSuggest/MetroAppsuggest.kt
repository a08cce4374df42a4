/*
 * Opens MetroAppUri with ACTION_VIEW and finishes at once without setting a layout, so the
 * activity only forwards the user to the store page.
 */
package mas.com.egytrainstickets.AppSuggest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

const val MetroAppUri = "https://play.google.com/store/apps/details?id=mas.com.cairometro"

class MetroAppsuggest : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MetroAppUri)))
        finish()
    }
}
