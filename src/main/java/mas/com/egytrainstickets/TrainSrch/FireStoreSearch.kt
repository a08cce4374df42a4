/*
 * Lets the user pick a train line, a train type and start and end stations, then queries the
 * Firestore collection named after the line for trains that stop at the start station. Matches are
 * kept only if the end station comes later on the same train; each gets a trip duration and is
 * ordered by its departure minute of the day. The ListView shows them with native ads mixed in.
 * Shared state is trains_Ads_List, which backs the ListView and is replaced by an empty list
 * whenever an input changes, and mNativeAds, which the ad loader fills in the background. The line
 * spinner exists only after onCreateOptionsMenu has run, and the search handler relies on it; the
 * screen also loads an adaptive banner and an interstitial that is shown on back.
 */
package mas.com.egytrainstickets.TrainSrch

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

import mas.com.egytrainstickets.R

/**
 * Acts as the OnItemSelectedListener for both the line spinner in the options menu and the
 * train-type spinner in the layout; onItemSelected tells them apart by view id.
 */
class FireStoreSearch : AppCompatActivity(), AdapterView.OnItemSelectedListener  {
    private val searchFireStoreDB = FirebaseFirestore.getInstance()
    private lateinit var adView: AdView
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    /**
     * Updated from the train-type spinner on selection, while getResultData reads that spinner
     * directly when it builds the query.
     */
    private var trainType = "أى قطار"
    /**
     * Holds the raw, untrimmed label of the line spinner; the search takes its collection name
     * from whatLine instead.
     */
    private var collectionName = "None"
    /**
     * Trimmed name of the line being searched, used as the Firestore collection name; set either
     * from the menu spinner or from the line picked in the dialog.
     */
    var whatLine = " "
    /**
     * Line spinner taken from the options menu; it stays null until onCreateOptionsMenu runs, and
     * the search click handler dereferences it with !!.
     */
    private var spinner: Spinner? = null
    lateinit var adLoader: AdLoader
    /**
     * Every native ad delivered by adLoader, in arrival order; both the loader callback and
     * getResultData splice these into trains_Ads_List.
     */
    lateinit var mNativeAds: MutableList<NativeAd>
    /**
     * Mixed list of TrainInfoClass results and NativeAd items behind the results ListView; each
     * time it is replaced, a new TrainsAdapterFireStore is built around the new list.
     */
    private lateinit var trains_Ads_List: MutableList<Any>
    /**
     * String-array resource that feeds station autocomplete; it starts as the all-stations array
     * and is switched by the line spinner position.
     */
    private var stationArrayResource = R.array.AllStations
    /**
     * Maps a trimmed line name to that line's stations; when no line is chosen, the search scans
     * it for lines that contain both stations.
     */
    private val trainLineStationsMap = HashMap<String, Array<String>>()
    private var TAG = "FireStoreSearch"
    private var nativeAdHandler: Handler? = null
    private var nativeAdRunnable: Runnable? = null
    /** The initial layout complete.  */
    private var initialLayoutComplete = false
    private var isLoading = false
    /**
     * Null until a load succeeds and reset to null when a load fails; onBackPressed shows it only
     * when it is non-null.
     */
    private var mInterstitialAd: InterstitialAd? = null


    /*
     * This method is to load the adaptive banner ad.
     *
     */
    private fun loadBanner() {
        // Called once from the global layout listener, after the container has been laid out, so
        // adSize can read a real container width.
        adView.setAdUnitId(getString(R.string.BannerID))
        adView.setAdSize(adSize)

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad for the banner ad.
        adView.loadAd(adRequest)
    }

    /**
     * Inflates the menu that holds the line spinner, fills it with 38 labels whose positions 0 to
     * 37 match the cases in onItemSelected, and restores a saved line position.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.spinner_menu, menu)
        val item = menu.findItem(R.id.spinner01)
        item.setTitle("أختر الخط أولا")
        spinner = item.actionView as Spinner
        // The listener is attached before the selection is set, so the initial or restored
        // selection reaches onItemSelected, which loads that line's station list.
        spinner!!.onItemSelectedListener = this

        // Labels carry leading and trailing spaces; the search trims the selected label before
        // using it as a collection name, and the trimmed forms mirror the keys of
        // trainLineStationsMap. Position 0 is a prompt, not a line.
        val subjects: MutableList<String> = mutableListOf<String>(" يرجى إختيار خط البحث.. ", " القاهرة - الإسكندرية ", " القاهرة ـ الإسكندرية ـ مطروح ", " القاهرة - الخطاطبة - إيتاى البارود ",
            " القاهرة (الليمون) - الزقازيق - المنصورة ", "أبو كبير - الصالحية ", " فاقوس - السماعنة ",
            " القاهرة ـ القناطر الخيرية ـ منوف ـ طنطا  ", " منوف - كفر الزيات ", " بنها - منوف ",
            " بنها - ميت برة - زفتى - ميت غمر ", " القاهرة - طنطا - المنصورة - دمياط ",
            " القاهرة - الإسماعيلية - بورسعيد ", " عين شمس - السويس ", " الإسماعيلية - السويس ",
            "القاهرة-أسوان-السد العالى(مراكز)","القاهرة-الفيوم-السد العالى (ركاب-قرى)",
            " طنطا - المنصورة - دمياط ", " المنصورة - سندوب - المطرية ", " طنطا – قلين – دسوق – دمنهور ",
            "دسوق-مطوبس-البصيلى-القصابى(بحرى)", " الإسكندرية - رشيد ",
            " طنطا - السنطة - زفتى - الزقازيق ", " محلة روح - السنطة ", " شبين القناطر - 23 يوليو ",
            "الإسكندرية-أسوان-السد العالى","الإسكندرية-إيتاى البارود-القاهرة","الإسكندرية-قلين-دسوق-دمنهور",
            "الإسكندرية-منوف-طنطا","الإسكندرية-بنها-زفتى-ميت غمر","القاهرة-الإسماعيلية-السويس",
            "الإسماعيلية-طنطا","بورسعيد-سوهاج","الإسماعيلية-بورسعيد-المنصورة",
            "القاهرة - كفر الشيخ","القاهرة(الليمون) - الزقازيق - الصالحية","أبو كبير- السماعنة","القاهرة- كفر الزيات")
        // Create an ArrayAdapter using the string array and a default spinner
        // layout.
        val adapter: ArrayAdapter<*> =
            ArrayAdapter<String>(this, R.layout.spinner_item, subjects)
        // Specify the layout to use when the list of choices appears.
        adapter.setDropDownViewResource(R.layout.spinner_item)

        // Apply the adapter to the spinner.
        spinner!!.adapter = adapter

        // PreferedTrainLine holds a spinner position stored as a string.
        val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val preferedTL = sharedPrefs.getString("PreferedTrainLine", "-1")
        // "-1" is the default that getString returns when nothing is saved, and it keeps the
        // prompt selected; any other stored value must parse as an Int.
        if (preferedTL == "-1") {
            // Set default spin item selected.
            spinner!!.setSelection(0)
        } else {
            spinner!!.setSelection(preferedTL!!.toInt())
        }

        // Returning true makes the inflated menu, and with it the spinner, visible.
        return true
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // The view id decides which spinner changed: the line spinner swaps the station
        // suggestions, and the train-type spinner clears the results.
        when (adapterView!!.id) {
            R.id.spinner01 -> {
                // Changing the line clears both station fields, and their text watchers then reset
                // the results list as well.
                collectionName = adapterView.selectedItem.toString()
                findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).text.clear()
                findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).text.clear()

                // Each position selects that line's station array; position 0 is the prompt label
                // and offers every station. A position with no case keeps the previous array.
                when (position) {
                    0 -> stationArrayResource = R.array.AllStations
                    1 -> stationArrayResource = R.array.CairoAlexResources
                    2 -> stationArrayResource = R.array.MatrouhNew
                    3 -> stationArrayResource = R.array.CairoEytayNew
                    4 -> stationArrayResource = R.array.CairoLimonZqazeqMansora
                    5 -> stationArrayResource = R.array.AbokbeerSalhya
                    6 -> stationArrayResource = R.array.FaqosSmaana
                    7 -> stationArrayResource = R.array.CairoMenofTantaNew
                    8 -> stationArrayResource = R.array.MenofKfrZyat
                    9 -> stationArrayResource = R.array.BnhaMenof
                    10 -> stationArrayResource = R.array.BnhaZeftaMeetGamr
                    11 -> stationArrayResource = R.array.CairoTantaMansoraDemyat
                    12 -> stationArrayResource = R.array.CairoEsmaleyaPorsaeed
                    13 -> stationArrayResource = R.array.EinShamsSwees
                    14 -> stationArrayResource = R.array.EsmaleyaSwees
                    15 -> stationArrayResource = R.array.CairoSadAlly
                    16 -> stationArrayResource = R.array.CairoSadAllyPassengers
                    17 -> stationArrayResource = R.array.TantaMansoraDemyat
                    18 -> stationArrayResource = R.array.MansoraSandobMatarya
                    19 -> stationArrayResource = R.array.TantaQleenDesoqDamnhor
                    20 -> stationArrayResource = R.array.DesoqMtobsBoselyQasaby
                    21 -> stationArrayResource = R.array.AlexRashid
                    22 -> stationArrayResource = R.array.TantaSantaNew
                    23 -> stationArrayResource = R.array.MahlatRohSanta
                    24 -> stationArrayResource = R.array.JulyShbeen
                    25 -> stationArrayResource = R.array.AlexSadAlly
                    26 -> stationArrayResource = R.array.AlexEytay
                    27 -> stationArrayResource = R.array.AlexQleenDesoqDamnhor
                    28 -> stationArrayResource = R.array.AlexMenofTantaNew
                    29 -> stationArrayResource = R.array.AlexBnhaZeftaMeetGamr
                    30 -> stationArrayResource = R.array.CairoEsmaleyaSwees
                    31 -> stationArrayResource = R.array.EsmaleyaTanta
                    32 -> stationArrayResource = R.array.EsmaleyaSadAlly
                    33 -> stationArrayResource = R.array.EsmaleyaPorsaeedMansora
                    34 -> stationArrayResource = R.array.CairoKafrShekh
                    35 -> stationArrayResource = R.array.CairoLimonZqazeqSalhya
                    36 -> stationArrayResource = R.array.AbokbeerSmaana
                    37 -> stationArrayResource = R.array.CairoKfrZyat
                }
                // Both autocomplete fields share one adapter built from the chosen array, so
                // suggestions are limited to the stations of the selected line.
                val subjects = resources.getStringArray(stationArrayResource)
                val stationNamesAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, subjects)
                findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).setAdapter(stationNamesAdapter)
                findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).setAdapter(stationNamesAdapter)

            }

            R.id.SpinnerTrainType -> {
                // Choosing a train type empties the results so that no list filtered by the old
                // type stays on screen; the new type takes effect at the next search.
                trainType = adapterView.selectedItem.toString()
                trains_Ads_List = (mutableListOf())
                val adapter = TrainsAdapterFireStore(trains_Ads_List, this)
                findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter
            }

        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }

    /* This method is to to set the adjusted banner ad size to the AdView container.
* First get the width of the FrameLayout wraps the ad view
* Determine the screen width (less decorations) to use for the ad width if it is not laid out yet.
* Return the adaptive ad size for that width.
*/
    private val adSize: AdSize
        get() {
            // From API 30 the window bounds come from currentWindowMetrics; older versions read
            // DisplayMetrics from the default display. Both branches then compute the width the
            // same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds

                // Determine the adaptive ad width from the FrameLayout size.
                var adWidthPixels =
                    findViewById<FrameLayout>(R.id.adViewFireStore).width.toFloat()

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0f) {
                    // The container width is 0 until layout has run, so the full window width in
                    // pixels is used in that case.
                    adWidthPixels = bounds.width().toFloat()
                }
                val density = resources.displayMetrics.density
                // Pixels are converted to dp for the adaptive banner: for example, 1080 px at
                // density 2.75 gives 392.7, which truncates to 392 dp.
                val adWidth = (adWidthPixels / density).toInt()
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
                )
            } else {
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density = outMetrics.density

                // Determine the adaptive ad width from the FrameLayout size.
                var adWidthPixels =
                    findViewById<FrameLayout>(R.id.adViewFireStore).width.toFloat()

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                // Same conversion as the API 30 branch, here using the density from
                // DisplayMetrics.
                val adWidth = (adWidthPixels / density).toInt()
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
                )
            }
        }



    /**
     * Sets up the ads, the train-type spinner, the line-to-stations map, station autocomplete, and
     * the clear, swap and search buttons; the line spinner itself is set up later in
     * onCreateOptionsMenu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fire_store_search)

        // Both lists are created before the ad loader starts, because its callback reads them and
        // they are lateinit.
        mNativeAds = ArrayList()
        trains_Ads_List = ArrayList()

        MobileAds.initialize(this) {}

        // Setting volume of the video ads:
        MobileAds.setAppVolume(0.00005f)

        // Each native ad is passed to forNativeAd as it arrives; the callback always stores it,
        // and rebuilds the result list only after the whole batch has finished loading.
        adLoader = AdLoader.Builder(this, this.getString(R.string.NativeAd))

            .forNativeAd { ad: NativeAd ->
                mNativeAds.add(ad)

                // isLoading is false only once the last ad of the batch has been delivered, and
                // the list is rebuilt only if a search has already put something in it.
                if (!adLoader.isLoading) {
                    if (mNativeAds.size > 0) {
                        if (trains_Ads_List.size > 0) {
                            // Destroys any ad in the list that is not in mNativeAds, then strips
                            // every item that is not a TrainInfoClass, so re-inserting the ads
                            // never duplicates them.
                            trains_Ads_List.filterIsInstance<NativeAd>().filter { it !in mNativeAds }.forEach { it.destroy() }
                            trains_Ads_List.removeAll { x -> x !is TrainInfoClass }


                            // With fewer ads than items, the ads are spread at steps of size / ads
                            // + 1. For example, 10 trains and 3 ads give a step of 4, so ads land
                            // at 0, 4 and 8 of the growing list, with three trains between each
                            // pair.
                            if (mNativeAds.size < trains_Ads_List.size) {
                                val interval = trains_Ads_List.size / mNativeAds.size + 1
                                var position = 0
                                for (x in mNativeAds) {
                                    trains_Ads_List.add(position, x)
                                    position += interval
                                }
                            } else {
                                // Otherwise the first ad goes on top and a second one, if present,
                                // goes just before the last item: 2 trains and 3 ads give [ad,
                                // train, ad, train].
                                val indexToInsertTopAd = 0
                                trains_Ads_List.add(indexToInsertTopAd, mNativeAds[0])
                                val indexToInsertBottomAd = trains_Ads_List.size - 1
                                if (mNativeAds.size > 1) trains_Ads_List.add(
                                    indexToInsertBottomAd,
                                    mNativeAds[1]
                                )
                            }

                            // A new adapter is set so the ListView shows the rebuilt list.
                            val adapter = TrainsAdapterFireStore(trains_Ads_List, this)
                            findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter
                            //For Managing to show proper ads during search processing:
                            val adsThread = AdsThread(this)
                            adsThread.start()

                        }
                    }
                }

            }.withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        // Requests up to five native ads in one call on a background thread; results arrive
        // through the forNativeAd callback above.
        Thread {
            adLoader.loadAds(AdRequest.Builder().build(), 5)
        }.start()
        // adView is lateinit and used by loadBanner and onDestroy, so it is created here, before
        // the layout listener can fire.
        adView = AdView(this)

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        val adContainerView : FrameLayout = findViewById<FrameLayout>(R.id.adViewFireStore)
        // The banner sits inside the FrameLayout whose width adSize measures.
        adContainerView.addView(adView)
        // Since we're loading the banner based on the adContainerView size, we need
        // to wait until this view is laid out before we can get the width.
        findViewById<FrameLayout>(R.id.adViewFireStore).viewTreeObserver
            .addOnGlobalLayoutListener {
                // The global layout listener fires on every layout pass; this flag limits banner
                // loading to the first pass, when the container width is known.
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    loadBanner()
                }
            }

        val adRequest = AdRequest.Builder().build()

        // The interstitial loads asynchronously; the callback stores the ad, or sets the field to
        // null on failure.
        InterstitialAd.load(this,this.getString(R.string.Inter_ID), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
            }
        })
        mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                mInterstitialAd = null
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }
        }
        // The train-type spinner also reports to this activity, and onItemSelected routes it by
        // its id.
        findViewById<Spinner>(R.id.SpinnerTrainType).onItemSelectedListener = this
        //Train type SPINner part:
        val subjects = ArrayList<String>()
        // Positions 0 and 1, the prompt and the any-train option, add no type filter in
        // getResultData; the text at any later position is matched exactly against each train's
        // type field.
        subjects.add("نوع القطار؟")
        subjects.add("أى قطار")
        subjects.add("ركاب عادى")
        subjects.add("")
        subjects.add("سياحى مكيف و مميز")
        subjects.add("مكيف درجة أولى و درجة ثانية")
        subjects.add("")

        // Create an ArrayAdapter using the string array and a default spinner
        // layout.
        val adapter: ArrayAdapter<*> =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subjects)
        // Specify the layout to use when the list of choices appears.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Apply the adapter to the spinner.
        findViewById<Spinner>(R.id.SpinnerTrainType).adapter = adapter

        // Stations of each train line:
        trainLineStationsMap["القاهرة - الإسكندرية"] = resources.getStringArray(R.array.CairoAlexResources)
        // Keys are trimmed line labels and serve directly as collection names when a line is
        // picked from the search dialog.
        trainLineStationsMap["القاهرة ـ الإسكندرية ـ مطروح"] = resources.getStringArray(R.array.MatrouhNew)
        trainLineStationsMap["القاهرة - الخطاطبة - إيتاى البارود"] = resources.getStringArray(R.array.CairoEytayNew)
        trainLineStationsMap["القاهرة (الليمون) - الزقازيق - المنصورة"] = resources.getStringArray(R.array.CairoLimonZqazeqMansora)
        trainLineStationsMap["أبو كبير - الصالحية"] = resources.getStringArray(R.array.AbokbeerSalhya)
        trainLineStationsMap["فاقوس - السماعنة"] = resources.getStringArray(R.array.FaqosSmaana)
        trainLineStationsMap["القاهرة ـ القناطر الخيرية ـ منوف ـ طنطا"] = resources.getStringArray(R.array.CairoMenofTantaNew)
        trainLineStationsMap["منوف - كفر الزيات"] = resources.getStringArray(R.array.MenofKfrZyat)
        trainLineStationsMap["بنها - منوف"] = resources.getStringArray(R.array.BnhaMenof)
        trainLineStationsMap["بنها - ميت برة - زفتى - ميت غمر"] = resources.getStringArray(R.array.BnhaZeftaMeetGamr)

        trainLineStationsMap["القاهرة - طنطا - المنصورة - دمياط"] = resources.getStringArray(R.array.CairoTantaMansoraDemyat)
        trainLineStationsMap["القاهرة - الإسماعيلية - بورسعيد"] = resources.getStringArray(R.array.CairoEsmaleyaPorsaeed)
        trainLineStationsMap["عين شمس - السويس"] = resources.getStringArray(R.array.EinShamsSwees)
        trainLineStationsMap["الإسماعيلية - السويس"] = resources.getStringArray(R.array.EsmaleyaSwees)
        trainLineStationsMap["القاهرة-أسوان-السد العالى(مراكز)"] = resources.getStringArray(R.array.CairoSadAlly)
        trainLineStationsMap["القاهرة-الفيوم-السد العالى (ركاب-قرى)"] = resources.getStringArray(R.array.CairoSadAllyPassengers)
        trainLineStationsMap["طنطا - المنصورة - دمياط"] = resources.getStringArray(R.array.TantaMansoraDemyat)
        trainLineStationsMap["المنصورة - سندوب - المطرية"] = resources.getStringArray(R.array.MansoraSandobMatarya)
        trainLineStationsMap["طنطا – قلين – دسوق – دمنهور"] = resources.getStringArray(R.array.TantaQleenDesoqDamnhor)
        trainLineStationsMap["دسوق-مطوبس-البصيلى-القصابى(بحرى)"] = resources.getStringArray(R.array.DesoqMtobsBoselyQasaby)
        trainLineStationsMap["الإسكندرية - رشيد"] = resources.getStringArray(R.array.AlexRashid)
        trainLineStationsMap["طنطا - السنطة - زفتى - الزقازيق"] = resources.getStringArray(R.array.TantaSantaNew)
        trainLineStationsMap["محلة روح - السنطة"] = resources.getStringArray(R.array.MahlatRohSanta)
        trainLineStationsMap["شبين القناطر - 23 يوليو"] = resources.getStringArray(R.array.JulyShbeen)

        trainLineStationsMap["الإسكندرية-أسوان-السد العالى"] = resources.getStringArray(R.array.AlexSadAlly)
        trainLineStationsMap["الإسكندرية-إيتاى البارود-القاهرة"] = resources.getStringArray(R.array.AlexEytay)
        trainLineStationsMap["الإسكندرية-قلين-دسوق-دمنهور"] = resources.getStringArray(R.array.AlexQleenDesoqDamnhor)
        trainLineStationsMap["الإسكندرية-منوف-طنطا"] = resources.getStringArray(R.array.AlexMenofTantaNew)
        trainLineStationsMap["الإسكندرية-بنها-زفتى-ميت غمر"] = resources.getStringArray(R.array.AlexBnhaZeftaMeetGamr)
        trainLineStationsMap["القاهرة-الإسماعيلية-السويس"] = resources.getStringArray(R.array.CairoEsmaleyaSwees)
        trainLineStationsMap["الإسماعيلية-طنطا"] = resources.getStringArray(R.array.EsmaleyaTanta)
        trainLineStationsMap["بورسعيد-سوهاج"] = resources.getStringArray(R.array.EsmaleyaSadAlly)
        trainLineStationsMap["الإسماعيلية-بورسعيد-المنصورة"] = resources.getStringArray(R.array.EsmaleyaPorsaeedMansora)
        trainLineStationsMap["القاهرة - كفر الشيخ"] = resources.getStringArray(R.array.CairoKafrShekh)
        trainLineStationsMap["القاهرة(الليمون) - الزقازيق - الصالحية"] = resources.getStringArray(R.array.CairoLimonZqazeqSalhya)
        trainLineStationsMap["أبو كبير- السماعنة"] = resources.getStringArray(R.array.AbokbeerSmaana)
        trainLineStationsMap["القاهرة- كفر الزيات"] = resources.getStringArray(R.array.CairoKfrZyat)
        // Filling the stations AutoComplete options with all stations, until the user chooses a train line
        val stationNamesAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(stationArrayResource))
        // Until a line is chosen, both fields suggest from the all-stations array that
        // stationArrayResource starts with.
        findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).setAdapter(stationNamesAdapter)
        findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).setAdapter(stationNamesAdapter)

        // Switching layout to without searching means clear all textViews
        findViewById<ImageView>(R.id.BtnClearFireStore).setOnClickListener {
            // Clears the results and both station fields.
            setTheLayout()
        }
        findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(string: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit to the start field throws away the shown results by installing a fresh
            // empty list and adapter, so a result list never outlives the stations it was searched
            // for.
            override fun afterTextChanged(string: Editable?) {
                trains_Ads_List = mutableListOf()
                val adapter = TrainsAdapterFireStore(trains_Ads_List, this@FireStoreSearch)
                findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter


            }
        })
        findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(string: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same reset as the start field, for edits to the end field.
            override fun afterTextChanged(string: Editable?) {
                trains_Ads_List = mutableListOf()
                val adapter = TrainsAdapterFireStore(trains_Ads_List, this@FireStoreSearch)
                findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter

            }
        })
        // Switching startStation and endStation to search backward.
        findViewById<ImageView>(R.id.BtnSwitch).setOnClickListener {
            // Both texts are read before setTheLayout clears the fields; reversing this order
            // would swap two empty strings.
            val startStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).text.toString()
            val endStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).text.toString()
            setTheLayout()
            // setText triggers the text watchers again, so the list is left empty until the next
            // search.
            findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).setText(endStation)
            findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).setText(startStation)
        }
        // List header
        val header = layoutInflater.inflate(R.layout.listview_header, null)
        // The header is the first row of the ListView, so it shifts adapter positions by one in
        // the list's click callbacks.
        header.findViewById<TextView>(R.id.TxtHeader).text = "لمعرفة تفاصيل المحطات أضغط رقم القطار"
        findViewById<ListView>(R.id.LstViewResultTrains).addHeaderView(header)
        // Searching
        findViewById<ImageView>(R.id.BtnSearchFireStore).setOnClickListener {

            Thread {
                Thread.sleep(10000)
                runOnUiThread {
                }
            }.start()
            /*
            1) Refresh the trains_Ads_List
             */
            trains_Ads_List = mutableListOf()
            // Each search starts from a new empty list, so trains and ads from an earlier search
            // do not carry over.
            val adapter = TrainsAdapterFireStore(trains_Ads_List, this)
            findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter

            /*
            2) getting the names of StartStation and EndStation
             */
            val startStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).text.toString().trim()
            val endStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).text.toString().trim()
            /*
            3) get the list of TrainsLines belongs to Start and End stations
             */
            val linesList = ArrayList<String>()
            // ArrayAdapter item ids equal positions, so an id of 0 is the prompt label, meaning no
            // line has been chosen; candidate lines are then found from the stations alone.
            if(spinner!!.selectedItemId == 0L){
                for ((key, value) in trainLineStationsMap) {
                    // contains needs an exact, case-sensitive match with an array entry, so partly
                    // typed station names find no line.
                    if (value.contains(startStation) && value.contains(endStation))
                        linesList.add(key)
                }
                /*
                4) show them to the user to select the proper line if any line is found,
                 else show a message that no line connects the stations
                 */
                val lines = linesList.toTypedArray()
                // Any number of matches, even one, is offered in a single-choice dialog; tapping a
                // line trims it, runs the search on it and closes the dialog.
                if (linesList.size > 0) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("هذه المحطات تتواجد فى أكثر من خط برجاء إختيار الخط المناسب")
                        .setSingleChoiceItems(lines, -1) { dialogInterface, which ->
                            whatLine = linesList[which].trimStart().trimEnd()
                            getResultData(whatLine)
                            dialogInterface.dismiss()
                        }
                    builder.show()

                } else {
                    // Shown when no single line contains both stations.
                    Toast.makeText(this, "لا يوجد خط يربط هذه المحطات مباشرة يرجى إختيار الخط أو إعادة إدخال المحطات", Toast.LENGTH_SHORT).show()
                }
            }else{


                // With a line chosen, its trimmed label is the collection name searched.
                whatLine = spinner!!.selectedItem.toString().trimStart().trimEnd()
                getResultData(whatLine)

            }
        }
    }
    /*
     Trims the station names in every train document of the selected line:
    */
    private fun updateFireStore(){
        // For each document in the collection named by the selected line, rebuilds one list field
        // so that each map key is trimmed, with one single-entry map per key, and writes it back
        // with update.
        val collectionName = spinner!!.selectedItem.toString().trimStart().trimEnd()
        searchFireStoreDB.collection(collectionName)
            .get()
            .addOnSuccessListener { documents ->
                for (document in documents.documents) {

                    @Suppress("UNCHECKED_CAST")
                    val trimmedStations : ArrayList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()
                    for (x in document.get("")!! as ArrayList<HashMap<String, String>>) {
                        for ((key, value) in x) {
                            val keyValue = HashMap<String,String>()
                            keyValue[key.trimStart().trimEnd()] = value
                            trimmedStations.add(keyValue)
                        }
                    }

                    // update replaces that field on the existing document and leaves the other
                    // fields unchanged.
                    val data = hashMapOf("" to trimmedStations)
                    val docRef = searchFireStoreDB.collection(collectionName).document(document.id)
                    docRef.update(data).addOnCompleteListener{ }
                }
            }
    }

    /**
     * Queries the trainLine collection, keeps trains that reach endStation after startStation,
     * builds one TrainInfoClass per train, groups them by departure minute, appends them to
     * trains_Ads_List in time order, mixes in ads and shows the list.
     */
    private fun getResultData (trainLine : String) {
        val startStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).text.toString().trimStart().trimEnd()
        val endStation = findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).text.toString().trimStart().trimEnd()
        // An empty start or end field stops the search and shows a prompt instead of querying.
        if (startStation.isNotEmpty() && endStation.isNotEmpty()) {
            Toast.makeText(this, "جارى البحث فى قاعدة بيانات السكة الحديد.", Toast.LENGTH_SHORT).show()
            // The station filter runs on the server through whereArrayContains on the station-list
            // field; the end station and its order are checked on the client, because a Firestore
            // query allows at most one array-contains clause.
            val myRef: Query = if (findViewById<Spinner>(R.id.SpinnerTrainType).selectedItemPosition <= 1) {
                searchFireStoreDB.collection(trainLine)
                    .whereArrayContains("المحطات", startStation)
            } else {
                searchFireStoreDB.collection(trainLine)
                    .whereEqualTo("نوع القطار", findViewById<Spinner>(R.id.SpinnerTrainType).selectedItem.toString())
                    .whereArrayContains("المحطات", startStation)
            }
            /*
            A temp hashmap of <dayTimeInMinutes, the TrainInfos leaving then> of the query result
             */
            val tempDayTime = HashMap<Int, MutableList<TrainInfoClass>>()
            // Filled from tempDayTime once results arrive.
            var sorted: Map<Int, MutableList<TrainInfoClass>>? = null
            /*
                1) Get the trains of the trainLine collection
            */
            try {
                // The try covers only building and sending the request; the listeners run later,
                // so an exception thrown inside them is not caught by this catch.
                myRef.get()
                    .addOnSuccessListener { documents ->
                        if (documents.documents.size > 0) {
                            for (childSnapShot in documents.documents) {
                                /*
                                2) Get Line Trains times
                                */
                                val trainStations = childSnapShot.get("المحطات") as MutableList<String>
                                // indexOf returns -1 for a station the train does not stop at, so
                                // a missing end station gives -1, the test below fails and the
                                // train is skipped.
                                val indexOfStartStation = trainStations.indexOf(startStation)
                                val indexOfEndStation = trainStations.indexOf(endStation)
                                // Keeps only trains going from start to end; stops 3 to 7 pass,
                                // while stops 7 to 3 (the opposite direction) are dropped.
                                if (indexOfStartStation < indexOfEndStation) {
                                    val TrainID = childSnapShot.id
                                    @Suppress("UNCHECKED_CAST")
                                    val trainStationTimes =
                                        childSnapShot.get("مواعيد المحطات") as ArrayList<HashMap<String, String>>
                                    val trainType = childSnapShot.get("نوع القطار") as String
                                    // The notes field is optional; when it is absent the value
                                    // falls back to a single space.
                                    val trainExtra =
                                        if(childSnapShot.get("ملاحظات") != null)childSnapShot.get("ملاحظات"
                                        ) as String
                                        else " "
                                    val trimmedTrainStationsList = mutableListOf<String>()
                                    if (indexOfStartStation <= indexOfEndStation) {
                                        // Builds "station || time" entries for every stop from
                                        // start to end inclusive, reading each time by index and
                                        // station name.
                                        for (k in indexOfStartStation..indexOfEndStation) {
                                            @Suppress("UNCHECKED_CAST")
                                            trimmedTrainStationsList.add(trainStations[k] + " || " + (trainStationTimes[k]
                                                    )[trainStations[k]])
                                        }
                                    }

                                    // The start time is parsed as "H:MM"; an hour of 0 becomes 24
                                    // so that trips crossing midnight compute correctly below.
                                    val dayTime = (trainStationTimes[indexOfStartStation])[trainStations[indexOfStartStation]]!!
                                    val arrDayTime: List<String> =
                                        dayTime.trimEnd().trimStart().split(":")
                                    val sHour =
                                        if (arrDayTime[0].trimEnd().trimStart().toInt() == 0) 24
                                        else arrDayTime[0].toInt()
                                    val sMin = arrDayTime[1].toInt()

                                    // The end time is parsed the same way, including the mapping
                                    // of hour 0 to 24.
                                    val dayEndTime = (trainStationTimes[indexOfEndStation])[trainStations[indexOfEndStation]]!!
                                    val arrEndTime: List<String> = dayEndTime.trimEnd().trimStart().split(":")
                                    val eHour =
                                        if (arrEndTime[0].trimEnd().trimStart().toInt() == 0) 24
                                        else arrEndTime[0].toInt()
                                    val eMin = arrEndTime[1].toInt()

                                    /*
                                 Duration time between start and end station of a train in minutes
                                 */
                                    val duration =
                                        if (eHour >= sHour) eHour * 60 + eMin - (sHour * 60 + sMin)
                                        else if (eHour < sHour) {
                                            eHour * 60 + eMin + ((24 - sHour) * 60 - sMin)
                                        } else
                                            null
                                    // A duration of 60 or more is shown as hours and zero-padded
                                    // minutes (165 becomes "2:45"); a shorter one is shown as
                                    // plain minutes after a space (" 45").
                                    val trainDuration =
                                        if (duration!! >= 60) {
                                            val hrsDurationOfTheTrip = duration / 60
                                            val minsDurationOfTheTrip = duration % 60
                                            "${hrsDurationOfTheTrip}:${"%02d".format(minsDurationOfTheTrip)}"
                                        } else
                                            " $duration" + ""

                                    // The sort key is the departure minute of the day, taking the
                                    // hour modulo 24: 00:05 and 24:05 both give 5, and 13:40 gives
                                    // 820.
                                    val dayTimeInSorteddayTimeMinutsRepresentation =
                                        (arrDayTime[0].toInt() % 24) * 60 + sMin// % 24 in case the hour is written as 24

                                    // Trains leaving in the same minute share one key and are kept
                                    // in the order the query returned them.
                                    tempDayTime.getOrPut(dayTimeInSorteddayTimeMinutsRepresentation) { mutableListOf() }.add(
                                        TrainInfoClass(
                                            TrainID,
                                            trainType,
                                            trainStationTimes[indexOfStartStation][trainStations[indexOfStartStation]],
                                            trainStationTimes[indexOfEndStation][trainStations[indexOfEndStation]],
                                            trimmedTrainStationsList,
                                            trainDuration,
                                            startStation,
                                            endStation,
                                            trainExtra
                                        ))
                                }
                            }
                        }
                        if (tempDayTime.size > 0) {
                            // The toast counts trains across all time groups, not the number of
                            // distinct departure minutes.
                            Toast.makeText(this, "تم إكتشاف "+ tempDayTime.values.sumOf { it.size } + "", Toast.LENGTH_SHORT).show()


                            //*****************************************************************************************************
                            /*
* Solution to resort the train based on the ascending order of train arrive time in search start station
* */
                            //*****************************************************************************************************
                            sorted = tempDayTime.toSortedMap()
                            // toSortedMap orders the keys from smallest to largest, so the list
                            // runs from the earliest departure of the day to the latest.
                            for (entry in sorted!!) {
                                trains_Ads_List.addAll(entry.value)
                            }
                            // Insert the native ads between the trains


                            if (mNativeAds.size > 2) {

                                // Ads are mixed in here only when more than two have arrived;
                                // otherwise only trains are shown, and the loader callback can add
                                // ads later. The spacing rules match those in onCreate.
                                if (mNativeAds.size < trains_Ads_List.size) {
                                    val interval = trains_Ads_List.size / mNativeAds.size + 1
                                    var position = 0
                                    for (x in mNativeAds) {
                                        trains_Ads_List.add(position, x)
                                        position += interval
                                    }
                                } else {
                                    // Reached when there are at least as many ads as trains;
                                    // exactly two ads are placed, one on top and one just before
                                    // the last item.
                                    val indexToInsertTopAd = 0
                                    trains_Ads_List.add(indexToInsertTopAd, mNativeAds[0])
                                    val indexToInsertBottomAd =
                                        trains_Ads_List.size - 1
                                    trains_Ads_List.add(
                                        indexToInsertBottomAd,
                                        mNativeAds[1]
                                    )
                                }
                                val adapter = TrainsAdapterFireStore(trains_Ads_List, this)
                                findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter
                            } else {
                                // Shows only trains when two or fewer ads are available.
                                val adapter = TrainsAdapterFireStore(trains_Ads_List, this)
                                findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter
                            }
                        } else {
                            // Shown when nothing matched: either no document contained the start
                            // station, or none reached the end station after it.
                            Toast.makeText(this, "لا توجد نتائج لهذا البحث فى قاعدة البيانات يرجى المحاولة مرة أخرى و يفضل تغيير خط البحث.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    .addOnFailureListener { Toast.makeText(this, "يرجى التأكد من الإتصال بالأنترنت أولاً. لكى يتم الإتصال بقاعدة بيانات القطارات.", Toast.LENGTH_LONG).show() }

            }catch (ex: Exception){
                // Only request setup failures are logged here; network failures go to the failure
                // listener and show a toast instead.
                println("Error:: ${ex.message}")
            }
        } else {
            Toast.makeText(this, "يرجى إدخال محطتى القيام و الوصول أولاً قبل القيام بالبحث.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On a finger-down outside the focused autocomplete field, clears its focus and hides the soft
     * keyboard.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is AutoCompleteTextView) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // getGlobalVisibleRect gives screen coordinates, so the test uses rawX and rawY
                // rather than view-relative coordinates.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(event)
    }
    /**
     * Empties the results and both station fields; clearing the fields also triggers their text
     * watchers, which reset the list once more.
     */
    private fun setTheLayout() {
        trains_Ads_List = mutableListOf()
        val adapter = TrainsAdapterFireStore(trains_Ads_List, this)
        findViewById<ListView>(R.id.LstViewResultTrains).adapter = adapter
        findViewById<AutoCompleteTextView>(R.id.autoCompleteStartStation).text.clear()
        findViewById<AutoCompleteTextView>(R.id.autoCompleteEndStation).text.clear()
    }

    /**
     * Collects ads from both lists into a set so each ad is destroyed only once, then destroys the
     * banner.
     */
    override fun onDestroy() {
        (mNativeAds + trains_Ads_List.filterIsInstance<NativeAd>()).toSet().forEach { it.destroy() }
        adView.destroy()
        super.onDestroy()
    }

// To show interstitial ad while user leave the page

    override fun onBackPressed() {

        // When an interstitial is ready, it is shown and loading of the next one starts right
        // away; otherwise leaving the screen shows no ad.
        val adRequest = AdRequest.Builder().build()
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)

            InterstitialAd.load(this,this.getString(R.string.Inter_ID), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })



        }
        // Runs in every case, so the screen is left whether or not an ad was shown.
        super.onBackPressed()

    }

}
