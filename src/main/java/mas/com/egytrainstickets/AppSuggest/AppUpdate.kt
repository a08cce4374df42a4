/*
 * Shows the update screen and at once asks the system to open R.string.AppUri with ACTION_VIEW.
 * Unlike MetroAppsuggest, it does not finish itself.
 */
package mas.com.egytrainstickets.AppSuggest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityAppUpdateBinding

class AppUpdate : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAppUpdateBinding.inflate(layoutInflater).root)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.AppUri))))
    }
}
