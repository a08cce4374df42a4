package mas.com.egytrainstickets.TrainSrch

import com.google.android.gms.ads.AdRequest

class AdsThread(private val search: FireStoreSearch) : Thread(){


    override fun run() {
        sleep(10000)
        search.mNativeAds.clear()
        search.adLoader.loadAds(AdRequest.Builder().build(), 5)


    }

}
