package mas.com.egytrainstickets

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared by the tests: the stand-in servers' data, the main looper, users and started screens. */
object TestSupport {
    val context get() = RuntimeEnvironment.getApplication()

    /** Puts [realtime] (a JSON object) into the Realtime Database and [firestore] into Firestore. */
    fun seed(realtime: String = "{}", firestore: String = "{}") {
        FirebaseDatabase.seed(realtime)
        FirebaseFirestore.seed(firestore)
    }

    fun signIn() = FirebaseAuth.getInstance().signInAnonymously().also { idle() }

    /** Runs what is posted to the main thread (stand-in server replies, ads). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a screen's ad request, sent from a background thread, be filled (a second later). */
    fun adsLoaded() {
        Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(context, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** The next activity [from] started, or null. */
    fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
