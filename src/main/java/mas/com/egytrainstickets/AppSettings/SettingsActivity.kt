/*
 * Shows the app's preferences: onCreate sets the inflated layout, then puts a SettingsFragment on
 * screen, which builds its entries from R.xml.root_preferences.
 */
package mas.com.egytrainstickets.AppSettings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySettingsBinding.inflate(layoutInflater).root)
        // The layout has no container id, so the preferences go into the content frame.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit() }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey) }
    }
}
