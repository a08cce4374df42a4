/*
 * Shows one train's details, passed in as intent extras, fills six TextViews from them and builds
 * a single text summary of those TextViews. The summary serves three outputs: the long-press copy
 * menu, the share entry in the options menu, and a one-page PDF drawn by the inner print adapter
 * from the same views. An adaptive banner ad is added to the ad container and loaded once, after
 * the first global layout gives the container a width. The options menu opens other screens, but
 * only when a network connection is active.
 */
package mas.com.egytrainstickets

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.print.pdf.PrintedPdfDocument
import android.util.DisplayMetrics
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.perf.FirebasePerformance

import java.io.FileOutputStream
import java.io.IOException

import mas.com.egytrainstickets.AppSettings.SettingsActivity
import mas.com.egytrainstickets.AppSuggest.AppUpdate
import mas.com.egytrainstickets.AppSuggest.MetroAppsuggest
import mas.com.egytrainstickets.TrainSrch.FireStoreSearch

class SingleTrain : AppCompatActivity() {

    /**
     * Created in onCreate and added to the ad container; loadBanner sets its unit id and size only
     * later, so those are unset until the first layout pass.
     */
    private lateinit var adView: AdView
    /**
     * Guards the global layout listener; that listener fires on every layout pass, so without this
     * flag the banner would be requested again each time.
     */
    private var initialLayoutComplete = false

    /**
     * Holds the train summary built at the end of onCreate; the context menu reads it each time
     * the menu is created.
     */
    var sb: StringBuilder? = null
    /**
     * Snapshot of sb taken in onCreate; the share entry sends this string rather than reading sb
     * again.
     */
    var copiedShareTxt: String? = null

    /**
     * Banner width in dp is the container's pixel width divided by screen density, e.g. 1080 px at
     * density 2.75 gives 392 dp. It is read only from loadBanner, after layout, so the container
     * width is normally already known.
     */
    private val adSize: AdSize
        get() {

            val displayMetrics: DisplayMetrics
            var adWidthPixels: Float
            var density: Float

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val bound = windowMetrics.bounds

                // The container width is used in preference to the window width so the ad fits the
                // view it sits in.
                adWidthPixels = findViewById<FrameLayout>(R.id.SingleadView).width.toFloat()

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0f) {
                    adWidthPixels = bound.width().toFloat()
                }
                density = this.resources.displayMetrics.density
                // The same pixels-to-dp conversion is used in both branches; the branches differ
                // only in how the fallback width and the density are read.
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    /* context = */ this,
                    /* width = */ (adWidthPixels / density).toInt()
                )
            } else {
                // On versions before R the window metrics API is missing, so the display metrics
                // supply both the density and the full-width fallback.
                val display = windowManager.defaultDisplay
                displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)
                density = displayMetrics.density
                adWidthPixels = findViewById<FrameLayout>(R.id.SingleadView).width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = displayMetrics.widthPixels.toFloat()
                }

                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    /* context = */ this,
                    /* width = */ (adWidthPixels / density).toInt()
                )
            }
        }


    /**
     * The TextViews are filled first, then registered for the context menu, and the summary is
     * built last, because sb reads the text the views already show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_train)
        Toast.makeText(this , "يمكنك نسخ بيانات القطار من خلال الضغط لثوانى ثم إختيار نسخ" , Toast.LENGTH_LONG).show()

        // The launching intent must carry extras, or this throws; each missing key becomes null
        // and shows up as the text "null" in the labels.
        val data: Bundle = intent.extras!!
        val trainId: String? = data.getString("ID")
        val type: String? = data.getString("TrainType")
        val takeOfTime: String? = data.getString("TakeOfTime")
        val arrivalTime: String? = data.getString("ArrivalTime")
        val source: String? = data.getString("Source")
        val dest: String? = data.getString("Dest")
        val fristclass: String? = data.getString("FirstClassCost")
        val secondclass: String? = data.getString("SecondClassCost")

        val ImgSingleTrain: ImageView = findViewById(R.id.ImgSingleTrain)
        val TxtSingleTrainID: TextView = findViewById(R.id.TxtSingleTrainID)
        // Each label puts a fixed Arabic caption before the extra's value, and these exact strings
        // flow into the copy text, the share text and the printed page.
        TxtSingleTrainID.text = "رقم القطار\n$trainId"
        val TxtSingleTrainType: TextView = findViewById(R.id.TxtSingleTrainType)
        TxtSingleTrainType.text = "نوع القطار\n$type"
        val TxtFirstClass: TextView = findViewById(R.id.TxtFirstClass)
        TxtFirstClass.text = "درجة أولى: $fristclass جنيه "
        val TxtSecondClass: TextView = findViewById(R.id.TxtSecondClass)
        TxtSecondClass.text = "درجة ثانية: $secondclass جنيه "
        val TxtFromStationTime: TextView = findViewById(R.id.TxtFromStationTime)
        TxtFromStationTime.text = "قيام من  $source الساعة $takeOfTime"
        val TxtToStationTime: TextView = findViewById(R.id.TxtToStationTime)
        TxtToStationTime.text = "وصول إلى $dest الساعة $arrivalTime"

        // Long-pressing any of these six views opens the same copy menu, built in
        // onCreateContextMenu.
        registerForContextMenu(TxtSingleTrainID)
        registerForContextMenu(TxtSingleTrainType)
        registerForContextMenu(TxtFirstClass)
        registerForContextMenu(TxtSecondClass)
        registerForContextMenu(TxtFromStationTime)
        registerForContextMenu(TxtToStationTime)

        // The match ignores case, so a type such as "VIP Express" picks the vip image and any
        // other type picks the conditioned image; a missing TrainType extra throws here.
        if (type?.lowercase()?.contains("vip")!!) {
            ImgSingleTrain.setImageResource(R.drawable.vip)
        } else {
            ImgSingleTrain.setImageResource(R.drawable.conditioned)
        }




        //Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this)
        // App volume for ads ranges from 0 to 1, so this value keeps ad sound nearly silent.
        MobileAds.setAppVolume(0.0001f)

        /*----------------------------------------------------------------------------
                                      BANNER AD IN SINGLE TRAIN ACTIVITY .
        ----------------------------------------------------------------------------*/

        adView = AdView(this)
        val adContainer: FrameLayout = findViewById(R.id.SingleadView)
        adContainer.addView(adView)
        // The listener is never removed; the flag makes loadBanner run only on the first pass,
        // when the container has a measured width for adSize.
        findViewById<FrameLayout>(R.id.SingleadView).viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }


        //bind string builder for share intent
        sb = StringBuilder()
        // Lines are joined in a fixed order (ID, type, departure, arrival, first class, second
        // class), with blank lines between groups; the printed page follows the same order.
        sb!!.append(findViewById<TextView>(R.id.TxtSingleTrainID).text).append("\n")
        sb!!.append(findViewById<TextView>(R.id.TxtSingleTrainType).text).append("\n").append("\n")
        sb!!.append(findViewById<TextView>(R.id.TxtFromStationTime).text).append("\n").append("\n")
        sb!!.append(findViewById<TextView>(R.id.TxtToStationTime).text).append("\n").append("\n")
        sb!!.append(findViewById<TextView>(R.id.TxtFirstClass).text).append("\n").append("\n")
        sb!!.append(findViewById<TextView>(R.id.TxtSecondClass).text).append("\n")
        // Copied once here, so later edits to sb would not change what the share entry sends.
        copiedShareTxt = sb.toString()


    }


    // Configure the adaptive banner and request an ad.
    private fun loadBanner() {
        // The unit id and size must both be set before loadAd, and the size can be set only once
        // per AdView, which is why this runs only once.
        adView.adUnitId = (getString(R.string.BannerID))
        // Reading adSize here, inside the first layout callback, is what lets the getter see the
        // container's real width.
        adView.adSize = adSize
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

    }

    /*------------------------------------------------------------------------
                                 Print Function
    ----------------------------------------------------------------------------*/
    fun printDocument(view: View) {
        // The trace covers only the hand-off of the job to the print framework; the adapter's
        // layout and write run later, after stop.
        val trace = FirebasePerformance.getInstance().newTrace("ClassTrainPrint")
        trace.start()
        // The print API exists only from KITKAT on; older versions count a failure in the trace
        // and show a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val printManager = this
                .getSystemService(PRINT_SERVICE) as PrintManager
            val jobName = this.getString(R.string.app_name) + " Document"
            // Null attributes let the system print dialog choose the page size, and those choices
            // reach onLayout as newAttributes.
            printManager.print(
                jobName,
                MyPrintDocumentAdapter(this),
                null
            )
        } else {
            trace.incrementMetric("Failed_Print", 1)
            Toast.makeText(
                this,
                "عذرا نسخة أندرويد الهاتف لا يوجد فيها إمكانية الطباعة !!",
                Toast.LENGTH_LONG
            ).show()
        }
        trace.stop()
    }

    /*---------------------------Creating PDF print Document adapter----------------------------
    --------------------------------------------------------------------------------------------*/
    inner class MyPrintDocumentAdapter(private val context: Context) :
        PrintDocumentAdapter() {
        /**
         * Page size in PostScript points, set in onLayout from the chosen media; onWrite uses
         * these for every page it starts.
         */
        private var pageHeight = 0
        private var pageWidth = 0
        private var myPdfDocument: PdfDocument? = null
        private var myPrintAttributes: PrintAttributes? = null
        /**
         * Stays 1, so layout always reports a one-page document and onWrite loops over page 0
         * only.
         */
        private var totalpages = 1
        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes?,
            cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback?,
            metadata: Bundle?
        ) {
            // A new document is built on every layout pass, and the one before it is closed.
            // onWrite closes it and sets it to null; a write without a new layout builds it again
            // from these attributes.
            myPdfDocument?.close()
            myPdfDocument = PrintedPdfDocument(context, newAttributes!!)
            myPrintAttributes = newAttributes
            newAttributes.mediaSize?.heightMils?.let {
                // Mils are thousandths of an inch and a point is 1/72 inch: 11690 mils becomes
                // 11690 * 72 / 1000 = 841, and 8270 mils becomes 595.
                pageHeight = it * 72 / 1000
            }
            newAttributes.mediaSize?.widthMils?.let {
                pageWidth = it * 72 / 1000
            }


            // The cancel check comes after the document and page size are set, so a cancelled
            // layout still leaves a fresh document open until the next layout or onWrite.
            if (cancellationSignal!!.isCanceled) {
                callback!!.onLayoutCancelled()
                return
            }

            // The document title given here names the print job in the framework UI.
            if (totalpages > 0) {
                val builder = PrintDocumentInfo.Builder("مواعيد القطار")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(totalpages)
                val info = builder.build()
                // Passing true marks the content as changed, so the framework asks for a fresh
                // onWrite after each layout.
                callback!!.onLayoutFinished(info, true)
            } else {
                callback!!.onLayoutFailed("Page count is zero.")
            }
        }


        override fun onWrite(
            pageRanges: Array<PageRange>?,
            destination: ParcelFileDescriptor?,
            cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback?
        ) {
            // Rebuilds the document when a write comes without a new layout, since the previous
            // write closed it; myPrintAttributes must already be set by onLayout.
            if (myPdfDocument == null) myPdfDocument = PrintedPdfDocument(context, myPrintAttributes!!)
            // Each page index is started, drawn and finished in turn, and only indexes inside the
            // requested ranges are drawn.
            for (i in 0 until totalpages) {
                if (pageInRange(pageRanges!!, i)) {
                    // Page size comes from onLayout, e.g. A4 gives 595 by 841 points; the page
                    // number is the loop index.
                    val newPage = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create()


                    val page = myPdfDocument?.startPage(newPage)




                    // On cancel the open page is finished, as a document with an open page can't
                    // be closed, and the whole document is closed and dropped, so nothing partial
                    // is written.
                    if (cancellationSignal!!.isCanceled) {
                        callback!!.onWriteCancelled()
                        myPdfDocument?.finishPage(page)
                        myPdfDocument?.close()
                        myPdfDocument = null
                        return
                    }
                    // startPage returns null only through the safe call when no document exists,
                    // so drawing is skipped in that case.
                    if (page != null) {
                        drawPage(page , i)
                    }

                    myPdfDocument?.finishPage(page)
                }
            }

            // writeTo streams the whole PDF into the file descriptor the framework opened for this
            // job.
            try {
                if (myPdfDocument != null) {
                    myPdfDocument!!
                        .writeTo(
                            FileOutputStream(
                                destination!!
                                    .fileDescriptor
                            )
                        )
                }
            } catch (e: IOException) {
                callback!!.onWriteFailed(e.toString())
                return
            } finally {
                myPdfDocument?.close()
                myPdfDocument = null
            }
            // Reports the requested ranges back as written, which matches the pages drawn in the
            // loop.
            callback!!.onWriteFinished(pageRanges)

        }

        /**
         * Ranges are inclusive at both ends, so a range of 0 to 0 contains page 0, and the
         * framework's all-pages range (0 to Int.MAX_VALUE) contains every page.
         */
        private fun pageInRange(
            pageRanges: Array<PageRange>,
            page: Int
        ): Boolean {
            for (i in pageRanges.indices) {
                if (page >= pageRanges[i].start &&
                    page <= pageRanges[i].end)
                    return true
            }
            return false
        }

        /**
         * Text comes from the activity's live TextViews, so the page shows exactly what is on
         * screen; drawText places each string's baseline at the given y.
         */
        private fun drawPage(
            page: PdfDocument.Page,
            pagenumber: Int
        ) {
            val canvas = page.canvas
            val paint = Paint()
            paint.color = Color.BLUE
            paint.textSize = 18f
            val posX = 54f
            // Baselines traced: header at 72, link at 102, then posY is 132, so the train ID sits
            // at 222 and the others follow every 50 points, second class ending at 472.
            var posY = 72f
            /*              **********Appname and Uri**********          */
            canvas.drawText("هذا الملف تم طباعته من تطبيق الأندرويد مواعيد القطارات المصرية و يمكنك تحميله مجانا من هنا ", posX, posY, paint)
            posY += 30
            canvas.drawText(getString(R.string.AppUri), posX, posY, paint)
            posY += 30

            /*              **********Train & Class Type**********      */
            paint.color = Color.BLACK
            paint.textSize = 30f
            // Offsets are added to posY without changing it, so the footer's 440 also counts from
            // 132, giving a baseline of 572.
            canvas.drawText(findViewById<TextView>(R.id.TxtSingleTrainID).text.toString(), posX, posY + 90, paint)
            paint.textSize = 20f
            canvas.drawText(findViewById<TextView>(R.id.TxtSingleTrainType).text.toString(), posX, posY + 140, paint)
            canvas.drawText(findViewById<TextView>(R.id.TxtFromStationTime).text.toString(), posX, posY + 190, paint)
            canvas.drawText(findViewById<TextView>(R.id.TxtToStationTime).text.toString(), posX, posY + 240, paint)
            canvas.drawText(findViewById<TextView>(R.id.TxtFirstClass).text.toString(), posX, posY + 290, paint)
            canvas.drawText(findViewById<TextView>(R.id.TxtSecondClass).text.toString(), posX, posY + 340, paint)

            /*              **********Appname and Uri**********          */
            paint.textSize = 18f
            canvas.drawText("هذا الملف تم طباعته من تطبيق الأندرويد مواعيد القطارات المصرية و يمكنك تحميله مجانا من هنا ", posX, posY + 440, paint)
            // posY becomes 602 for the closing link, which still fits inside an A4 page height of
            // 841 points.
            posY += 470
            canvas.drawText(getString(R.string.AppUri), posX, posY, paint)
        }
    }



    /*------------------------------------------------------------------------
                                    Context Menu
    -------------------------------------------------------------------------*/
    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // The single menu entry takes the pressed view's id as its item id, which is why
        // getItem(0) below finds it.
        menu!!.add(0, v!!.id, 0, "نسخ")

        // The clipboard is filled when the copy entry is tapped. It always holds the full train
        // summary from sb, whichever field was pressed.
        val clipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Read once, when the menu is created, so the copied text is whatever sb holds at that
        // moment.
        val clipData = sb.toString()
        val item = menu.getItem(0)
        // Tapping the entry copies and shows the confirmation toast.
        item.setOnMenuItemClickListener {
            clipboardManager.text = clipData
            Toast.makeText(
                this@SingleTrain, "تم نسخ بيانات القطار بنجاح",
                Toast.LENGTH_SHORT
            ).show()
            true
        }
        menu.setHeaderTitle("تحرير")

    }

    /*------------------------------------------------------------------------
                                    Main Menu 
    -------------------------------------------------------------------------*/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated main menu visible.
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every entry waits on this check, share and print included; when offline, only a toast is
        // shown and nothing else runs.
        val connectivityManager =
            baseContext.getSystemService(
                CONNECTIVITY_SERVICE
            ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // The condition reads as "not connected": there is no active network, or there is one that
        // is not yet connected.
        if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected)) {
            Toast.makeText(
                this,
                "يرجى الإتصال بالأنترنت قبل فتح التطبيق حتى تتصل بقاعدة بيانات السكة الحديد",
                Toast.LENGTH_LONG
            ).show()
        } else {
            when (item.itemId) {
                R.id.CitiesItem -> {
                    startActivity(Intent(this, TrainSearch::class.java))
                }
                R.id.MetroAppItem -> {
                    startActivity(Intent(this, MetroAppsuggest::class.java))
                }

                // This entry only shows a toast and opens no screen.
                R.id.TrainIdSearch -> Toast.makeText(
                    this,
                    "البحث برقم القطار سيتاح فى التحديثات القادمة قريبا بمشيئة الله",
                    Toast.LENGTH_LONG
                ).show()
                R.id.SuggestItem -> {
                    startActivity(Intent(this, SuggestPage::class.java))
                }
                R.id.Village_centers -> {
                    startActivity(Intent(this, FireStoreSearch::class.java))
                }
                R.id.SettingsItem -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
                R.id.ShareItem -> {
                    val _sharingIntent = Intent()
                    _sharingIntent.action = Intent.ACTION_SEND
                    _sharingIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "تطبيق يحتوى على مواعيد جميع القطارات على مستوى الجمهورية"
                    )
                    // The share body is the summary from onCreate, followed by a fixed note and
                    // the app link from resources.
                    _sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "$copiedShareTxt  \n  هذه المعلومات من التطبيق  \n\n   " + getString(R.string.AppUri)
                    )
                    _sharingIntent.type = "text/plain"
                    startActivity(_sharingIntent)
                }
                R.id.ItemUpdate -> {
                    startActivity(Intent(this, AppUpdate::class.java))
                }
                R.id.PrintItem -> {

                    // The layout passed here is not read by printDocument; the printed content
                    // comes from the TextViews inside drawPage.
                    val print = findViewById<LinearLayout>(R.id.LayoutCopied)
                    printDocument(print)
                }

            }
        }
        // Handled and unhandled items both fall through to the superclass, whose result becomes
        // this method's return value.
        return super.onOptionsItemSelected(item)
    }

}
