/*
 * Signs the user in anonymously with Firebase Auth and moves on to MainActivity. When a user is
 * already signed in, it skips its own screen.
 */
package mas.com.egytrainstickets.AppSettings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import mas.com.egytrainstickets.MainActivity
import mas.com.egytrainstickets.databinding.ActivitySignInBinding

class SignIn : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish takes this screen off the back stack, and return ends onCreate before any layout
        // is set.
        if (FirebaseAuth.getInstance().currentUser != null) {
            startActivity(Intent(this, MainActivity::class.java)); finish(); return }
        val binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.signInButton.setOnClickListener {
            FirebaseAuth.getInstance().signInAnonymously().addOnSuccessListener {
                startActivity(Intent(this, MainActivity::class.java)); finish() } }
    }
}
