/*
 * Checks SingleTrain, the detail screen for one train. openFromRow builds a Train, lets a
 * TrainsAdapter row click start the screen from the application context, and opens it with that
 * intent. The tests read the six detail fields and the image, copy the summary from the long-press
 * context menu, and share it with the app link. They also send a print job to PrintManager, whose
 * shadow KeptPrintJobs records jobs instead of printing. With no active network, the options menu
 * only shows a toast.
 */
package mas.com.egytrainstickets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import mas.com.egytrainstickets.TestSupport.context
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.TestSupport.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog

/**
 * Installs KeptPrintJobs as PrintManager's shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SingleTrainTest.KeptPrintJobs::class])
class SingleTrainTest {

    /** The print manager without a print service: keeps the jobs it is handed. */
    @Implements(PrintManager::class)
    class KeptPrintJobs {
        /**
         * Records one entry per print call, name first. Returning null means the caller gets no
         * PrintJob back.
         */
        val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>()

        @Implementation
        fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs += printJobName to documentAdapter
            return null
        }
    }

    /**
     * The exact text that is copied and shared: each label and value on two lines, blank lines
     * between sections, and a trailing space after each fare.
     */
    private val summary = "رقم القطار\n905\n" +
        "نوع القطار\nVIP مكيف\n\n" +
        "قيام من  القاهرة الساعة 8:00ص\n\n" +
        "وصول إلى الإسكندرية الساعة 10:30ص\n\n" +
        "درجة أولى: 150 جنيه \n\n" +
        "درجة ثانية: 100 جنيه \n"

    /** Taps the train's row in TrainSearch's list (TrainsAdapter on the application context) and opens what it starts. */
    private fun openFromRow(type: String = "VIP مكيف"): SingleTrain {
        // The arguments follow the field order asserted in aTappedRowShowsTheTrainsDetails:
        // number, type, departure, arrival, from, to, first fare, second fare.
        val train = Train("905", type, "8:00ص", "10:30ص", "القاهرة", "الإسكندرية", "150", "100")
        TrainsAdapter(mutableListOf(train), context).getView(0, null, FrameLayout(context)).performClick()
        // The adapter runs on the application context, so the activity it starts is recorded on
        // that context's shadow, not on an activity's.
        val intent = shadowOf(context).nextStartedActivity
        return start(SingleTrain::class.java, intent)
    }

    /**
     * createdFromResId gives the drawable resource the image was set from.
     */
    private fun image(activity: SingleTrain) =
        shadowOf(activity.findViewById<ImageView>(R.id.ImgSingleTrain).drawable).createdFromResId

    @Test
    fun aTappedRowShowsTheTrainsDetails() {
        val activity = openFromRow()
        val fields = listOf(R.id.TxtSingleTrainID, R.id.TxtSingleTrainType, R.id.TxtFromStationTime,
            R.id.TxtToStationTime, R.id.TxtFirstClass, R.id.TxtSecondClass)
            .map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("رقم القطار\n905", "نوع القطار\nVIP مكيف", "قيام من  القاهرة الساعة 8:00ص",
            "وصول إلى الإسكندرية الساعة 10:30ص", "درجة أولى: 150 جنيه ", "درجة ثانية: 100 جنيه "), fields)
        // A type containing VIP selects the vip drawable. Without it the conditioned drawable is
        // used, as the next test shows.
        assertEquals(R.drawable.vip, image(activity))
    }

    @Test
    fun aTypeWithoutVipShowsTheConditionedImage() {
        assertEquals(R.drawable.conditioned, image(openFromRow("مكيف")))
    }

    @Test
    fun theContextMenuCopiesTheWholeSummary() {
        val activity = openFromRow()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Filling the clipboard first proves that the long press alone does not overwrite it.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "نص المستخدم"))
        activity.findViewById<TextView>(R.id.TxtFirstClass).performLongClick()
        TestSupport.idle()
        // Opening the menu leaves the clipboard as it was; its copy entry copies and confirms it.
        assertEquals("نص المستخدم", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val items = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView
        // Entry 0 is the copy entry. It replaces the clip with summary and shows the success
        // toast.
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0)
        assertEquals(summary, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("تم نسخ بيانات القطار بنجاح", toast())
    }

    @Test
    fun shareSendsTheSummaryAndTheAppLink() {
        val activity = openFromRow()
        shadowOf(activity).clickMenuItem(R.id.ShareItem)
        val sent = started(activity)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // Passing text as the assert message shows the whole shared text if the check fails.
        assertTrue(text, text.startsWith(summary) && text.endsWith(activity.getString(R.string.AppUri)))
    }

    @Test
    fun printHandsTheManagerAOnePageDocument() {
        val activity = openFromRow()
        shadowOf(activity).clickMenuItem(R.id.PrintItem)
        val jobs = Shadow.extract<KeptPrintJobs>(activity.getSystemService(Context.PRINT_SERVICE)).jobs
        // Exactly one job is sent, named with the app name followed by " Document".
        assertEquals(listOf(activity.getString(R.string.app_name) + " Document"), jobs.map { it.first })

        // Its layout for an A4 page: one page of a document. (Writing the page needs PdfDocument's
        // native Skia code, which Robolectric does not have: PdfDocument() gets no native document.)
        val attributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("r", "r", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        var info: PrintDocumentInfo? = null
        // Lays out for an A4 page at 300 dpi with no margins and no old attributes. The callback
        // captures the result synchronously into info.
        jobs[0].second.onLayout(null, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(i: PrintDocumentInfo, changed: Boolean) { info = i }
        }, Bundle())
        assertEquals(1 to PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info!!.pageCount to info!!.contentType)
    }

    @Test
    fun offlineTheMenuOnlyToasts() {
        val activity = openFromRow()
        // The network is removed after the screen has opened, so the connectivity check happens
        // when the menu item is clicked.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        shadowOf(activity).clickMenuItem(R.id.ShareItem)
        assertNull(started(activity))
        assertEquals("يرجى الإتصال بالأنترنت قبل فتح التطبيق حتى تتصل بقاعدة بيانات السكة الحديد", toast())
    }
}
