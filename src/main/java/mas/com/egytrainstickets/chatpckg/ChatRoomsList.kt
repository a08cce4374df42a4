/*
 * Shows the train ids of one train line in a list, with native ads mixed into it and a banner ad
 * below it. onCreate reads the ids and the line name from the intent extras, puts a "000" entry at
 * the front and hands the list to ChatTrainsRecyclerAdapter. When a batch of native ads has
 * loaded, the callback removes the old ads, places the new ones at spaced positions and rebuilds
 * the adapter, then schedules the next batch 40 seconds later. The banner is sized and loaded
 * once, after the first layout pass, and onDestroy destroys every native ad still held.
 */
package mas.com.egytrainstickets.chatpckg

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityChatRoomsListBinding

class ChatRoomsList : AppCompatActivity() {

    private lateinit var binding: ActivityChatRoomsListBinding
    /**
     * Collects the ads of the current batch as they arrive; it is cleared before each new batch is
     * requested.
     */
    internal lateinit var mNativeAds : MutableList<NativeAd>
    /**
     * Mixes String ids and NativeAd objects; the adapter is given this same list object.
     */
    private lateinit var trainIdsAdsLst: MutableList<Any>
    lateinit var adLoader: AdLoader
    private lateinit var adView: AdView
    /**
     * The global layout listener fires on every layout pass, so this flag keeps the banner to a
     * single load.
     */
    private var initialLayoutComplete = false
    /**
     * Converts the banner container's width to dp and returns the anchored adaptive size for it,
     * using the full window width while the container is still unmeasured (width 0).
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        var bounds: Rect
        var density: Float
        var adWidthPixels: Float
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)){
             bounds = windowManager.currentWindowMetrics.bounds
            adWidthPixels = binding.adViewChatRoomsList.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            density = resources.displayMetrics.density
        }else{
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            adWidthPixels = binding.adViewChatRoomsList.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            density = outMetrics.density
        }

        // For example, 1080 px at density 2.75 gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomsListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        trainIdsAdsLst = ArrayList()
        val extras = intent.extras!!

        val trainIdsLst = extras.getStringArrayList("TrainIdsLst")!!

        for (i in trainIdsLst) {
            trainIdsAdsLst.add(i)
        }
        // Placeholder entry at index 0.
        trainIdsAdsLst.add(0,"000")

        val trainLine = extras.getString("TrainLine")!!

        supportActionBar!!.title = trainLine

        val chatTrainsRV = binding.ChatTrainsRV
        chatTrainsRV.layoutManager = LinearLayoutManager(chatTrainsRV.context)
        chatTrainsRV.adapter =  ChatTrainsRecyclerAdapter(chatTrainsRV.context, trainIdsAdsLst, trainLine)
        // DO Ads
        mNativeAds =  ArrayList()
        adLoader = AdLoader.Builder(this, getString(R.string.NativeAd))
            .forNativeAd { nativeAd ->
                mNativeAds.add(nativeAd)
                // isLoading stays true until the whole batch of 5 has finished, so earlier
                // callbacks only collect their ad.
                if (!adLoader.isLoading) {
                    if (mNativeAds.size > 0)
                    {
                        if (trainIdsAdsLst.size > 0)
                        {
                            // Ads from the previous batch that are not in the new one are
                            // destroyed before they are dropped from the list.
                            trainIdsAdsLst.filterIsInstance<NativeAd>().filter { it !in mNativeAds }.forEach { it.destroy() }
                            trainIdsAdsLst.removeAll { x -> x is NativeAd }
                            if (mNativeAds.size < trainIdsAdsLst.size)
                            {
                                if (trainIdsAdsLst.size > 1)
                                {
                                    // The ads were already removed, so only the string ids are
                                    // compared here.
                                    trainIdsAdsLst.sortWith{ a, b -> a.toString().compareTo(b.toString()) }
                                }

                                // Spacing: with 10 entries and 5 ads, n is 3 and the ads go in at
                                // 0, 3, 6, 9 and 12. Each insertion shifts the later entries,
                                // which leaves 2 ids between neighbouring ads.
                                val n = (trainIdsAdsLst.size / mNativeAds.size) + 1
                                var k = 0
                                for (ns in mNativeAds)
                                {
                                    trainIdsAdsLst.add(k,ns)
                                    k+=n
                                }
                                val chatTrainsRV:RecyclerView = binding.ChatTrainsRV
                                chatTrainsRV.layoutManager = LinearLayoutManager(chatTrainsRV.context)
                                chatTrainsRV.adapter =  ChatTrainsRecyclerAdapter(chatTrainsRV.context, trainIdsAdsLst, trainLine)
                            }
                            else
                            {
                                // When there are at least as many ads as entries, at most two ads
                                // are shown: one at the top and one just before the last entry.
                                trainIdsAdsLst.add(0,mNativeAds[0])
                                // A second ad is only available when more than one was loaded
                                if (mNativeAds.size > 1) {
                                    trainIdsAdsLst.add(trainIdsAdsLst.size-1,mNativeAds[1])
                                }
                                val chatTrainsRV:RecyclerView = binding.ChatTrainsRV
                                chatTrainsRV.layoutManager = LinearLayoutManager(chatTrainsRV.context)
                                chatTrainsRV.adapter =  ChatTrainsRecyclerAdapter(chatTrainsRV.context, trainIdsAdsLst, trainLine)
                            }

                            // After 40 seconds the ads are cleared and a new batch of 5 is
                            // requested. Each finished batch starts another such thread, so the
                            // refresh repeats, on the main thread, until the screen is destroyed.
                            object : Thread() {
                            override fun run() {
                                // The wait happens on this worker thread, so the UI is not
                                // blocked.
                                sleep(40000)
                                runOnUiThread {
                                    // The activity may have been destroyed during the wait; no new
                                    // batch is requested in that case.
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
            }
            .withNativeAdOptions(NativeAdOptions.Builder()
                .build())
            .build()
        // The first batch request is started from a separate thread; every later batch is
        // requested from the callback above.
        val background: Thread = object : Thread() {
            override fun run() {

                adLoader.loadAds(AdRequest.Builder().build(), 5)
            }
        }

        background.start()

        // AdView Banner.
        adView = AdView(this)
        binding.adViewChatRoomsList.addView(adView)

        // The banner loads only after layout, because getAdSize needs the container's measured
        // width.
        binding.adViewChatRoomsList.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
    }

    override fun onDestroy() {
        (mNativeAds + trainIdsAdsLst.filterIsInstance<NativeAd>()).toSet().forEach { it.destroy() }
        super.onDestroy()
    }

    private fun loadBanner() {
        // Set the ad unit ID and set the ad size of the AdView.
        adView.adUnitId = getString(R.string.BannerID)
        // The ad size has to be set before loadAd is called.
        adView.setAdSize(getAdSize())

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
    }
}
