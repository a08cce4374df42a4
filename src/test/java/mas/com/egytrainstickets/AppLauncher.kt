/*
 * Runs the app under Robolectric the way a launcher would. It starts the package's launch activity
 * and, as long as each activity finishes at once, follows the intent that activity started. It
 * then prints the last activity's visible texts and draws its window into target/first-screen.png.
 */
package mas.com.egytrainstickets

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Not a test: the README's start command. Starts the launcher activity and prints its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        // With -Dlaunch.signedIn=true a user is signed in first, so screens that check for a
        // current user act as for a signed-in one.
        if (System.getProperty("launch.signedIn") == "true") FirebaseAuth.getInstance().signInAnonymously()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        // An activity that starts another and then finishes, as SignIn does for a signed-in user,
        // causes one more pass of this loop.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Idling the main looper runs posted work before isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idle()
            intent = if (activity.isFinishing) shadowOf(activity).nextStartedActivity else null
        }
        val root = activity!!.window.decorView
        println("Screen: " + activity.javaClass.name + " - " + activity.title)
        printTexts(root)
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the view was never
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: target/first-screen.png")
    }

    private fun printTexts(view: View) {
        // A hidden or gone view is skipped together with everything under it; only non-blank
        // TextView texts are printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.javaClass.simpleName + ": " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
