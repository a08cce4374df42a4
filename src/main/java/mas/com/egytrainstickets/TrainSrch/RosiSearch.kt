/*
 * Finds trains between two chosen stations in a Firestore collection and lists them, mixing native
 * ads into the list and showing an adaptive banner below. A search click fetches every document
 * whose stop list contains the departure station. Documents where the arrival station comes later
 * each become a TrainInfoClass, grouped by departure minute so they list in time order. The shared
 * trainsAdsList holds both trains and NativeAd objects, and both the search and the ad loader
 * callback rebuild it and bind a fresh TrainsAdapterFireStore. Editing either station field, or
 * pressing clear or swap, empties the list.
 */
package mas.com.egytrainstickets.TrainSrch

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Display
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.firestore.FirebaseFirestore
import es.dmoral.toasty.Toasty
import mas.com.egytrainstickets.R

class RosiSearch : AppCompatActivity() {

    /**
     * Mixed list of TrainInfoClass results and NativeAd rows given to the list adapter; resets
     * assign a new list instead of clearing this one, so each reset also binds a new adapter.
     */
    private lateinit var trainsAdsList: MutableList<Any>
    /**
     * String array resource that supplies the suggestions for both station fields.
     */
    private var stationArrayResource = R.array.AllStations
    private lateinit var adView: AdView
    private val searchFireStoreDB = FirebaseFirestore.getInstance()
    private var TAG = "RosiSearch"
    lateinit var adLoader: AdLoader
    /**
     * Ads from the current load batch; the ad callback appends to it, and the refresh timer clears
     * it before requesting the next batch.
     */
    internal lateinit var mNativeAds: MutableList<NativeAd>
    /**
     * Set on the first global layout pass so the banner is sized and loaded once, not on every
     * later layout.
     */
    private var initialLayoutComplete = false
    private var isLoading = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rosi_search)
        // Both lists start empty so onDestroy and the ad callback can read them even if no search
        // has run.
        trainsAdsList = mutableListOf()
        mNativeAds = mutableListOf()
        supportActionBar?.title = "القطارات الروسي"
        val stationName = resources.getStringArray(stationArrayResource)
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, stationName)
        // One adapter serves both fields, so both suggest the same station names.
        findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).setAdapter(adapter)
        findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).setAdapter(adapter)
        findViewById<Button>(R.id.BtnSearchRosi).setOnClickListener {
            val th = object : Thread() {
                override fun run() {
                    Thread.sleep(10000)
                    this@RosiSearch.runOnUiThread(object : Runnable {
                        override fun run() {

                        }
                    })
                }
            }
            th.start()

            // Each search starts from a new empty list bound to the ListView, so old results
            // disappear while the query runs.
            trainsAdsList = mutableListOf()
            var trainAdapter = TrainsAdapterFireStore(trainsAdsList, this)
            findViewById<ListView>(R.id.LstRosiTrains).adapter = trainAdapter
            val FromStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).text.toString().trim()
            val ToStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).text.toString().trim()
            if (FromStation.isNotEmpty() && ToStation.isNotEmpty()) {
                Toasty.info(this, "جارى البحث فى قاعدة بيانات السكة الحديد.", Toasty.LENGTH_LONG, true)
                    .show()
                // The query filters on the departure station only, so it returns every train that
                // stops there; the arrival station and direction are checked per document below.
                val query_train =
                    searchFireStoreDB.collection("RussianTrains")
                        .whereArrayContains("المحطات", FromStation)
                // Groups results by departure time in minutes since midnight, with a list per key
                // so trains leaving in the same minute are all kept.
                val TrainsList = HashMap<Int, MutableList<TrainInfoClass>>()
                query_train.get().addOnSuccessListener { documents ->
                    if (documents.documents.size > 0) {

                        for (document in documents.documents) {
                            val stop = document["المحطات"] as MutableList<String>
                            // indexOf gives the first position or -1; the check below needs both
                            // stations present and departure before arrival, which drops trains
                            // running the other way.
                            val startIdx = stop.indexOf(FromStation)
                            val endIdx = stop.indexOf(ToStation)
                            if (stop.contains(FromStation) && stop.contains(ToStation) && startIdx < endIdx) {
                                val TrainNumber: String = document.id
                                // Parallel to the stop list: entry i is a map from that stop's
                                // name to its time string, read with the same index.
                                val TrainTime =
                                    document["مواعيد المحطات"] as ArrayList<HashMap<String, String>>
                                val TrainName = if (document["اسم القطار"] != null) {
                                    document["اسم القطار"] as String
                                } else {
                                    " "
                                }
                                val stopsStations: ArrayList<String> = ArrayList()

                                if (startIdx <= endIdx) {
                                    for (i in startIdx..endIdx) {
                                        // Each stop row is the station name and its time joined by
                                        // " || ".
                                        stopsStations.add("${stop[i]} || ${TrainTime[i][stop[i]]}")
                                    }
                                }
                                val Start_Time_List =
                                    TrainTime[startIdx][stop[startIdx]]!!.split(':')
                                var startTime_hour =
                                    Start_Time_List[0].toInt()
                                // Hour 0 is treated as 24 so a time just after midnight counts as
                                // later than the evening before: 23:50 to 00:20 gives 24*60+20
                                // minus 23*60+50, which is 30.
                                if (startTime_hour == 0) startTime_hour = 24
                                val startTime_min = Start_Time_List[1].toInt()

                                val End_Time_List =
                                    TrainTime[endIdx][stop[endIdx]]!!.split(':')
                                var endTime_hour =
                                    End_Time_List[0].toInt()
                                if (endTime_hour == 0) endTime_hour = 24
                                val endTime_min: Int = End_Time_List[1].toInt()
                                // Travel time in minutes, wrapping past midnight
                                val time_diff: Int? = if (endTime_hour >= startTime_hour) {
                                    endTime_hour * 60 + endTime_min - (startTime_hour * 60 + startTime_min)
                                } else if (endTime_hour < startTime_hour) {
                                    // A smaller arrival hour means the trip crosses midnight, so
                                    // the minutes left before midnight are added: 22:30 to 01:15
                                    // gives 1*60+15 plus (24-22)*60-30, which is 165.
                                    endTime_hour * 60 + endTime_min + ((24 - startTime_hour) * 60 - startTime_min)
                                } else {
                                    null
                                }
                                // An hour or more shows as hours:minutes, so 165 becomes "2:45";
                                // under an hour it is the bare minute count with a leading space,
                                // such as " 30".
                                val duration = if (time_diff!! >= 60) "${time_diff / 60}:${"%02d".format(time_diff % 60)}" else " $time_diff"
                                // The sort key undoes the 24 mapping with % 24, so a 00:10
                                // departure gets key 10 and lists before morning trains.
                                val startTime =
                                    (startTime_hour % 24) * 60 + startTime_min
                                val StartTimeString =
                                    TrainTime[startIdx][(stop[startIdx])]
                                val EndTimeString =
                                    TrainTime[endIdx][(stop[endIdx])]
                                val trainInfo = TrainInfoClass(
                                    TrainNumber,
                                    "",
                                    StartTimeString,
                                    EndTimeString,
                                    stopsStations, duration, FromStation, ToStation, TrainName
                                )
                                TrainsList.getOrPut(startTime) { mutableListOf() }.add(trainInfo)
                            }
                        }
                    }
                    if (TrainsList.size > 0) {
                        // The count sums the group sizes, because keys count distinct departure
                        // minutes, not trains.
                        Toasty.success(this, "تم إكتشاف ${TrainsList.values.sumOf { it.size }}", Toasty.LENGTH_SHORT, true).show()
                        // toSortedMap orders the keys ascending, so trains are appended earliest
                        // departure first.
                        val sortedTrainsList = TrainsList.toSortedMap()
                        for (i in sortedTrainsList)
                            trainsAdsList.addAll(i.value)
                        if (mNativeAds.size > 2) {
                            if (mNativeAds.size < trainsAdsList.size) {
                                // Ads are spread evenly: with 10 trains and 3 ads the step is
                                // 10/3+1 = 4, so ads land at positions 0, 4 and 8 of the growing
                                // list, each followed by three trains.
                                val step = (trainsAdsList.size / mNativeAds.size) + 1
                                var index = 0
                                for (ad in mNativeAds) {
                                    trainsAdsList.add(index, ad)
                                    index += step
                                }
                            } else {
                                // When there are at least as many ads as trains, only two are
                                // placed, one at the top and one just before the last row, so 2
                                // trains give ad, train, ad, train.
                                trainsAdsList.add(0, mNativeAds[0])
                                trainsAdsList.add((trainsAdsList.size - 1), mNativeAds[1])
                            }
                            // A new adapter is bound so the ListView shows the list with the ads
                            // inserted.
                            trainAdapter = TrainsAdapterFireStore(trainsAdsList, this)
                            findViewById<ListView>(R.id.LstRosiTrains).adapter = trainAdapter
                        } else {
                            trainAdapter = TrainsAdapterFireStore(trainsAdsList, this)
                            findViewById<ListView>(R.id.LstRosiTrains).adapter = trainAdapter
                        }
                    } else {
                        Toasty.error(
                            this,
                            "لا توجد نتائج لهذا البحث فى قاعدة البيانات يرجى المحاولة مرة أخرى ",
                            Toasty.LENGTH_SHORT, true
                        ).show()
                    }

                }

            } else
                Toasty.warning(
                    this,
                    "يرجى إدخال محطتى القيام و الوصول أولاً قبل القيام بالبحث.",
                    Toasty.LENGTH_SHORT, true
                ).show()
        }

        findViewById<ImageView>(R.id.BtnRosiSwitch).setOnClickListener {
            // Both texts are read before setTheLayout clears the fields, then written back
            // swapped.
            val startStation  = findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).text.toString()
            val endStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).text.toString()
            setTheLayout()
            findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).setText(endStation)
            findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).setText(startStation)
        }

        findViewById<Button>(R.id.BtnClearRosi).setOnClickListener {
            setTheLayout()
        }

        findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Any edit empties the results, so the list never shows trains for stations that are
            // no longer entered; clearing the field in setTheLayout fires this too.
            override fun afterTextChanged(s: Editable?) {
                trainsAdsList = mutableListOf()
                val trainAdapter =
                    TrainsAdapterFireStore(trainsAdsList, this@RosiSearch)
                findViewById<ListView>(R.id.LstRosiTrains).adapter = trainAdapter
            }
        })

        findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Same reset as the departure field, for edits to the arrival station.
            override fun afterTextChanged(s: Editable?) {
                trainsAdsList = mutableListOf()
                val trainAdapter =
                    TrainsAdapterFireStore(trainsAdsList, this@RosiSearch)
                findViewById<ListView>(R.id.LstRosiTrains).adapter = trainAdapter
            }
        })
        MobileAds.initialize(this)
        MobileAds.setAppVolume(0.00005F)
        // The loader requests native ads in batches; forNativeAd runs once for each ad that
        // arrives.
        adLoader = AdLoader.Builder(this, getString(R.string.NativeAd))
            .forNativeAd { nativeAd ->
                mNativeAds.add(nativeAd)
                // The loader stops reporting loading once the last ad of the batch has arrived, so
                // the list is rebuilt once per batch rather than once per ad.
                if (!adLoader.isLoading) {
                    if (mNativeAds.size > 0) {
                        // Only while results are shown; otherwise the ads wait in mNativeAds for
                        // the next search to place them, and no refresh timer starts.
                        if (trainsAdsList.size > 0) {
                            // Ads from the previous batch still in the list are destroyed unless
                            // they are in the new batch, then every ad row is removed so the
                            // spacing is computed over trains only.
                            trainsAdsList.filterIsInstance<NativeAd>().filter { it !in mNativeAds }.forEach { it.destroy() }
                            trainsAdsList.removeAll { it is NativeAd }
                            if (mNativeAds.size < trainsAdsList.size) {
                                val step = (trainsAdsList.size / mNativeAds.size) + 1
                                var index = 0
                                for (ad in mNativeAds) {
                                    trainsAdsList.add(index, ad)
                                    index += step
                                }
                            } else {
                                trainsAdsList.add(0, mNativeAds[0])
                                // With a single ad, only the top slot is filled.
                                if (mNativeAds.size > 1) trainsAdsList.add((trainsAdsList.size - 1), mNativeAds[1])
                            }
                            val trainAdapter = TrainsAdapterFireStore(trainsAdsList, this)
                            findViewById<ListView>(R.id.LstRosiTrains).adapter = trainAdapter
                            // After ten seconds the batch is cleared and five new ads are
                            // requested; their callback runs this block again, so ads keep
                            // rotating while results stay listed.
                            object : Thread() {
                                override fun run() {
                                    sleep(10000)
                                    // The reload runs on the main thread, where the ads are
                                    // listed, and ends with the screen.
                                    runOnUiThread {
                                        if (!isDestroyed) {
                                            mNativeAds.clear()
                                            adLoader.loadAds(AdRequest.Builder().build(), 5)
                                        }
                                    }
                                }
                            }.start()
                        }
                    }
                }
            }.withNativeAdOptions(NativeAdOptions.Builder().build()).build()
        // The first batch of five ads is requested from a background thread; the ads arrive
        // through the forNativeAd callback above.
        val th = object : Thread() {
            override fun run() {
                adLoader.loadAds(AdRequest.Builder().build(), 5)
            }
        }
        th.start()

        adView = AdView(this)
        findViewById<FrameLayout>(R.id.adViewRosiSearch).addView(adView)
        // Since we're loading the banner based on the container size, we need
        // to wait until this view is laid out before we can get the width.
        findViewById<FrameLayout>(R.id.adViewRosiSearch).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // onGlobalLayout runs on every layout pass; the flag limits the banner load to the
            // first pass, when the container has a width.
            override fun onGlobalLayout() {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    loadBanner()
                }
            }
        })
    }

    /**
     * Destroys every ad in the current batch and every ad still placed in the list; toSet drops
     * ads found in both, so none is destroyed twice.
     */
    override fun onDestroy() {
        (mNativeAds + trainsAdsList.filterIsInstance<NativeAd>()).toSet().forEach { it.destroy() }
        super.onDestroy()
    }

    /**
     * Computes an anchored adaptive banner size from the container width in dp; a width of 0 means
     * the container is not measured yet and falls back to the window width, so 1080 px at density
     * 3 gives 360 dp.
     */
    private val adSize: AdSize
        get() {
            val display: Display?
            val outMetrics: DisplayMetrics

            // Determine the screen width (less decorations) to use for the ad width.
            // If the ad hasn't been laid out, default to the full screen width.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = this@RosiSearch.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                var adWidthPixels = findViewById<FrameLayout>(R.id.adViewRosiSearch).width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = bounds.width().toFloat()
                }
                val density = resources.displayMetrics.density
                val adWidth = (adWidthPixels / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            } else {
                // Before API level R the window size comes from the default Display's metrics.
                @Suppress("DEPRECATION") display = this@RosiSearch.windowManager.defaultDisplay
                outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION") display.getMetrics(outMetrics)
                val density = outMetrics.density
                var adWidthPixels = findViewById<FrameLayout>(R.id.adViewRosiSearch).width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                val adWidth = (adWidthPixels / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            }
        }

    /**
     * The ad unit and size are set before loadAd, using the container width measured at first
     * layout.
     */
    private fun loadBanner() {
        adView.adUnitId = getString(R.string.BannerID)
        adView.adSize = adSize
        val adRequest =
            AdRequest.Builder().build()
        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * A tap outside a focused station field removes its focus and hides the keyboard; the event is
     * always passed on, so the tap still reaches its view.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is AutoCompleteTextView) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen based, matching the rectangle from
                // getGlobalVisibleRect.
                if (!outRect.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )
                ) {
                    v.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Empties the results and both station fields; clearing the fields also fires their text
     * watchers, which reset the list once more.
     */
    private fun setTheLayout() {
        trainsAdsList = mutableListOf()
        val trainAdapter = TrainsAdapterFireStore(trainsAdsList, this)
        findViewById<ListView>(R.id.LstRosiTrains).adapter = trainAdapter
        findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiStartStation).text.clear()
        findViewById<AutoCompleteTextView>(R.id.autoCompleteRosiEndStation).text.clear()
    }
}
