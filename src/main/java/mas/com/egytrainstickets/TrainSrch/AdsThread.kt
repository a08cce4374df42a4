package mas.com.egytrainstickets.TrainSrch

import com.google.android.gms.ads.AdRequest

class AdsThread(private val search: FireStoreSearch) : Thread(){


    override fun run() {
        sleep(10000)
        // The reload runs on the main thread, where the ads are listed, and ends with the screen.
        search.runOnUiThread {
            if (!search.isDestroyed) {
                search.mNativeAds.clear()
                search.adLoader.loadAds(AdRequest.Builder().build(), 5)
            }
        }


    }

}
