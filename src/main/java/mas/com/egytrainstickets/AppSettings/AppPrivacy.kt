/*
 * Shows the privacy page: onCreate inflates the view binding and sets its root as the content
 * view. The activity holds no state and reads no input.
 */
package mas.com.egytrainstickets.AppSettings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mas.com.egytrainstickets.databinding.ActivityAppPrivacyBinding

// The privacy text is static in activity_app_privacy (@string/privacy_text).
class AppPrivacy : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAppPrivacyBinding.inflate(layoutInflater).root)
    }
}
