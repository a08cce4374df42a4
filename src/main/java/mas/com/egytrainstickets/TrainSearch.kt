/*
 * Loads a railway timetable once from Firebase Realtime Database and lets the user pick a
 * departure and an arrival station in search dialogs. It then lists the matching trains sorted by
 * departure time. The single-value listener fills CityList and SourceHashMap. The dialogs read
 * CityList through initiData, so they list only the cities read so far. The search click filters
 * SourceHashMap by the two chosen stations, which are locals captured by the click lambdas. The
 * activity also loads an adaptive banner after its container's first layout pass, and shows a
 * preloaded interstitial ad on back press.
 */
package mas.com.egytrainstickets

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat

import mas.com.egytrainstickets.AppSettings.SettingsActivity
import mas.com.egytrainstickets.AppSuggest.AppUpdate
import mas.com.egytrainstickets.AppSuggest.MetroAppsuggest
import mas.com.egytrainstickets.TrainSrch.FireStoreSearch

class TrainSearch : AppCompatActivity() {
    /**
     * City keys from the timetable snapshot, in the order the snapshot returns them, appended by
     * onDataChange as each city is read; initiData copies it each time a dialog opens.
     */
    var CityList = ArrayList<String>()
    lateinit var TrainsDB_Ref: DatabaseReference
    /**
     * Replaced with a new adapter on every station pick, swap or search; it is whatever LstTrains
     * currently shows.
     */
    var _TrainsLstAdapter: TrainsAdapter? = null
    private lateinit var adView: AdView
    /**
     * The global layout listener fires on every layout pass, so this flag limits banner loading to
     * the first pass.
     */
    private var initialLayoutComplete = false
    private var TAG = "TrainSearch"
    private var isLoading = false
    /**
     * Null until a load callback delivers an ad, and reset to null when loading fails;
     * onBackPressed shows it only when non-null.
     */
    private var mInterstitialAd: InterstitialAd? = null

    private var mInterstitialRunnable : Runnable? =null
    /**
     * Computes the banner width in dp from the container's pixel width, falling back to the window
     * width when the container has width 0. For example, a 0 px container on a 1080 px window with
     * density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the window bounds come from currentWindowMetrics; older versions
            // read DisplayMetrics from defaultDisplay instead.
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds

            var adWidthPixels= findViewById<FrameLayout>(R.id.SearchAdView).width.toFloat()
            // A width of 0 means the container has not been measured yet.
            if (adWidthPixels == 0f ) {
                adWidthPixels = bounds.width().toFloat()
            }

            val density = resources.displayMetrics.density
            // toInt truncates, so the requested width never exceeds the available dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        } else {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = findViewById<FrameLayout>(R.id.SearchAdView).width.toFloat()
            if (adWidthPixels == 0.0f ) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_search)

        Toast.makeText(this,"جارى الإتصال بقاعدة بيانات السكة الحديد...",Toast.LENGTH_SHORT).show()
        //Initialize the Mobile Ads SDK.
        MobileAds.initialize( this  )
        // App volume is on a 0 to 1 scale, so ad audio plays almost muted.
        MobileAds.setAppVolume(0.00005f)
        adView = AdView(this)
        val adContainer = findViewById<FrameLayout>(R.id.SearchAdView)
        adContainer.addView(adView)

        // Loading inside the layout listener means getAdSize usually sees the measured container
        // width rather than 0.
        findViewById<FrameLayout>(R.id.SearchAdView).viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete ){
                initialLayoutComplete = true
                loadBanner()
            }

        }
        //Interstial Ad
        val adRequest = AdRequest.Builder().build()

        // Loading is asynchronous; the result arrives only through these callbacks, which replace
        // mInterstitialAd.
        InterstitialAd.load(
            this, getString(R.string.Inter_ID), adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            }
        )

        // The safe call sets these callbacks only on an ad already held when this line runs; if
        // the field is null, the whole object is discarded.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Clearing the field after dismissal stops onBackPressed from showing the same ad
            // again.
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                mInterstitialAd = null
            }

            override fun onAdImpression() {
            }

            override fun onAdClicked() {
            }

            override fun onAdShowedFullScreenContent() {
            }
        }

        // Without a network this only warns; the database listener below is still attached.
        val conMgr = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = conMgr.activeNetworkInfo
        if (netInfo == null || !netInfo.isConnected) {
            Toast.makeText(this@TrainSearch, "يرجى الإتصال بالأنترنت قبل فتح التطبيق" +
                    " حتى تتصل بقاعدة بيانات السكة الحديد", Toast.LENGTH_LONG).show()
        }

        //Initialize Firebase Database
        val rootDB = FirebaseDatabase.getInstance()
        // Expected layout is city, then an intermediate level, then the train records, which are
        // read three levels deep in onDataChange.
        TrainsDB_Ref = rootDB.getReference("timetable").child("TrainsTimeTable")

        // Maps each city key to every train stored under it; only the search click reads it.
        val SourceHashMap = HashMap<String, List<Train>>()
        // Scratch list shared by all the lambdas below. Rebinding it creates a new list and leaves
        // lists already stored in SourceHashMap untouched.
        var _TrainsList: MutableList<Train> = mutableListOf()

        //Search train DB
        TrainsDB_Ref.addListenerForSingleValueEvent(object : ValueEventListener {
            // Runs once per activity instance, because the listener is a single-value listener.
            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    // A missing node leaves CityList empty, so both dialogs show nothing to pick.
                    if (snapshot.exists()){
                        for (city in snapshot.children){
                            // A fresh list per city keeps each map entry separate; reusing one
                            // list would merge all cities' trains.
                            _TrainsList = mutableListOf()
                            for (TrainFrom in city.children){
                                for (trainto in TrainFrom.children){
                                    // A child that maps to null throws here. The catch then shows
                                    // the restart toast, and the cities read before that child's
                                    // city stay in CityList and SourceHashMap.
                                    val _train = trainto.getValue(Train::class.java)!!
                                    _TrainsList.add(_train)
                                }
                            }
                            // The map key and the CityList entry use the same string, which is
                            // what lets the search lookup find a picked city.
                            SourceHashMap[city.key.toString()] = _TrainsList
                            CityList.add(city.key.toString())
                        }//End For
                    }
                } catch (error: Exception) {
                    // Any failure while mapping children lands here, keeping the cities already
                    // added.
                    Toast.makeText(this@TrainSearch, "يرجى إعادة تشغيل التطبيق", Toast.LENGTH_LONG).show()
                }
            }
            override fun onCancelled(error: DatabaseError) {
                // Reached when the read is rejected or cannot complete, for example because of
                // database permissions.
                Toast.makeText(this@TrainSearch, "يرجى التأكد من الإتصال بالأنترنت أولاً. لكى يتم الإتصال بقاعدة بيانات القطارات.", Toast.LENGTH_LONG).show()
            }
        })

        //search dialog From
        var SourceStation: String? = null
        // SourceStation and DestStation hold the picked titles, are null until picked, and are
        // captured by the click lambdas below.
        var DestStation: String? = null

        // initiData runs at click time, so a dialog opened before the timetable arrives is empty.
        findViewById<Button>(R.id.BtnFromStation).setOnClickListener {
            try {
                SimpleSearchDialogCompat(
                    this, " أختر محطة القيام",
                    "برجاء الإتصال بالأنترنت أولا لإظهار قائمة المحطات", null,
                    initiData(), { dialog, item, position ->
                        Toast.makeText(this, "من..."+ item.title, Toast.LENGTH_SHORT).show()
                        SourceStation = item.title
                        findViewById<Button>(R.id.BtnFromStation).text = "من "+ SourceStation
                        // Clearing the shown results avoids displaying trains for the previous
                        // station pair.
                        _TrainsList = ArrayList()
                        _TrainsLstAdapter = TrainsAdapter(_TrainsList,this.applicationContext)
                        findViewById<ListView>(R.id.LstTrains).adapter = _TrainsLstAdapter
                        dialog.dismiss()
                    }).show()
            } catch (error: Exception){
                Toast.makeText(this, "يرجى إعادة تشغيل التطبيق", Toast.LENGTH_LONG).show()
            }
        }

        //search dialog to
        findViewById<Button>(R.id.BtnToStation).setOnClickListener {
            // Works like the departure dialog but sets DestStation, and has no try/catch around
            // it.
            SimpleSearchDialogCompat(this,
                "أختر محطة الوصول",
                "برجاء الإتصال بالأنترنت أولا لإظهار قائمة المحطات", null,
                initiData(), { dialog, item, position ->
                    Toast.makeText(this, "إلى..."+ item.title, Toast.LENGTH_SHORT).show()
                    DestStation = item.title
                    findViewById<Button>(R.id.BtnToStation).text = "إلى "+ DestStation
                    _TrainsList = ArrayList()
                    _TrainsLstAdapter = TrainsAdapter(_TrainsList,this.applicationContext)
                    findViewById<ListView>(R.id.LstTrains).adapter = _TrainsLstAdapter
                    dialog.dismiss()
                }).show()
        }

        //Exchange source & destination station
        findViewById<ImageButton>(R.id.BtnExchange).setOnClickListener {
            // Swapping needs both stations; with one missing it only warns.
            if (SourceStation.isNullOrEmpty() || DestStation.isNullOrEmpty()) {
                Toast.makeText(this, "برجاء إختيار محطة القيام و محطة الوصول أولاً", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Holds the old source during the swap; the button labels and result list are then
            // refreshed.
            val temp_city = SourceStation
            SourceStation = DestStation
            DestStation = temp_city

            findViewById<Button>(R.id.BtnFromStation).text = "من "+ SourceStation
            findViewById<Button>(R.id.BtnToStation).text = "إلى "+ DestStation

            _TrainsList = ArrayList()
            _TrainsLstAdapter = TrainsAdapter(_TrainsList,this.applicationContext)
            findViewById<ListView>(R.id.LstTrains).adapter = _TrainsLstAdapter
        }

        //search button
        findViewById<Button>(R.id.BtnMainSearch).setOnClickListener {
            // Connectivity is checked again at click time, although the search itself reads the
            // already loaded map.
            val conMgr = this.baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = conMgr.activeNetworkInfo
            val dBundle = this.intent.extras
            if (netInfo != null && netInfo.isConnected ) {
                if (!SourceStation.isNullOrEmpty() && !DestStation.isNullOrEmpty() ) {
                    _TrainsList = mutableListOf()
                    // Only cities read in full appear in CityList, and each of those has a map
                    // entry, so a title picked in the dialog finds its list.
                    for (train in SourceHashMap[SourceStation.toString()]!!){
                        // Matching is plain string equality between each train's dest and the
                        // picked title.
                        if(train.dest == DestStation )
                            _TrainsList.add(train)
                    }

                    if (_TrainsList.size > 0){
                        // Key each train by its departure time in minutes after midnight so the list is sorted by time
                        val map = HashMap<Int,MutableList<Train>>()
                        for (train in _TrainsList){
                            // takeOfTime is "hour:minutes" with an AM (ص) or PM (م) letter
                            // attached to the minutes. Examples: "12:15ص" gives 0 + 15 = 15,
                            // "7:10ص" gives 420 + 10 = 430, "12:05م" gives 720 + 5 = 725, and
                            // "3:30م" gives (3 + 12) * 60 + 30 = 930. Without either letter the
                            // hour contributes 0.
                            val timeList = train.takeOfTime!!.split(':')
                            val time = (if (timeList[0].toInt() == 12 && timeList[1].contains('ص')) 0 else
                                if (timeList[0].toInt() != 12 && timeList[1].contains('ص')) timeList[0].toInt() * 60 else
                                    if (timeList[0].toInt() == 12 && timeList[1].contains('م')) 720 else
                                        if (timeList[0].toInt() != 12 && timeList[1].contains('م'))
                                            (timeList[0].toInt()+ 12)*60 else
                                            0).plus(timeList[1].replace("ص","")
                                .replace("م","").toInt() )

                            // Trains that share a departure minute share one key and its list.
                            map.getOrPut(time) { mutableListOf() }.add(train)
                        }
                        // Sorts the keys ascending, so flatten yields trains from the earliest
                        // minute upward; trains in the same minute keep their filtering order.
                        val sortedmap =map.toSortedMap()

                        // The adapter gets the sorted copy, while _TrainsList keeps the filtered
                        // order and is used only for the count.
                        _TrainsLstAdapter = TrainsAdapter(sortedmap.values.flatten().toMutableList(),this.applicationContext)
                        findViewById<ListView>(R.id.LstTrains).adapter = _TrainsLstAdapter
                        map.clear()
                        // The count equals the flattened size, since every filtered train was
                        // added to exactly one key.
                        Toast.makeText(
                            this@TrainSearch,
                            "عدد القطارات: ${_TrainsList.size}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }else {
                        Toast.makeText(
                            this@TrainSearch,
                            "لايوجد رحلات متاحة لهذا المسار",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }else {
                    Toast.makeText(this@TrainSearch, "برجاء إختيار محطة القيام و محطة الوصول أولاً", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@TrainSearch, "يرجى الإتصال بالأنترنت أولاً", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Called only from the first layout pass; the unit id and size are set before loadAd.
     */
    private fun loadBanner(){
        // Create an ad request.
        adView.adUnitId = getString(R.string.BannerID)
        adView.adSize = getAdSize()
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }


    //Option Menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each branch acts and then falls through, so the super call's result is always what gets
        // returned.
        when (item.itemId) {
            // Train-number search only shows a notice.
            R.id.TrainIdSearch -> {
                Toast.makeText(
                    this,
                    "البحث برقم القطار سيتاح فى التحديثات القادمة قريبا بمشيئة الله",
                    Toast.LENGTH_LONG
                ).show()
            }
            R.id.ShareItem -> {
                // Sends plain text with the app link from resources, started directly without a
                // chooser.
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "تطبيق يحتوى على مواعيد جميع القطارات على مستوى الجمهورية"
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "تطبيق مواعيد السكة الحديد  \n\n ${getString(R.string.AppUri)}"
                )
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }
            R.id.MetroAppItem -> {
                startActivity(Intent(this, MetroAppsuggest::class.java))
            }
            R.id.Village_centers -> {
                startActivity(Intent(this, FireStoreSearch::class.java))
            }
            R.id.ItemUpdate -> {
                startActivity(Intent(this, AppUpdate::class.java))
            }
            R.id.SuggestItem -> {
                startActivity(Intent(this, SuggestPage::class.java))
            }
            R.id.SettingsItem -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            // Printing happens elsewhere; this only explains how to reach it.
            R.id.PrintItem -> {
                val alert = AlertDialog.Builder(this)
                alert.setTitle("طباعة بيانات قطار")
                alert.setMessage("يرجى الضغط على صورة القطار أولا (بعد القيام بالبحث) ثم الضغط على أيقونة الطباعة أعلى الصفحة" +
                        " لتتمكن من طباعة بيانات القطار")
                alert.setPositiveButton("Ok") { dialogInterface, which -> dialogInterface.dismiss() }
                alert.setIcon(R.drawable.printer_icon)
                alert.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shares the main menu resource, hiding CitiesItem and disabling SignOutItem for this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menuInflater.inflate(R.menu.main, menu)
        menu.findItem(R.id.CitiesItem).isVisible = false
        menu.findItem(R.id.SignOutItem).isEnabled = false
        return true
    }

    /**
     * Builds a new list on each call, so stations read after a dialog was opened appear the next
     * time it opens.
     */
    private fun initiData(): ArrayList<SearchModel> {
        val items: ArrayList<SearchModel> = ArrayList()

        for (city in CityList) {
            items.add(SearchModel(city))
        }
        return items
    }

    /**
     * Shows the held ad if there is one, starts loading a replacement, then lets the default back
     * handling run.
     */
    override fun onBackPressed() {
        val adRequest = AdRequest.Builder().build()
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
            // show does not clear the field; it keeps the shown ad until this load's callback
            // replaces or nulls it.
            InterstitialAd.load(
                this, getString(R.string.Inter_ID), adRequest,
                object : InterstitialAdLoadCallback() {

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                    }
                }
            )
        }
        // Runs whether or not an ad was shown.
        super.onBackPressed()
    }
}
