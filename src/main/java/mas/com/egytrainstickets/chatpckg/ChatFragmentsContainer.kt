/*
 * Hosts the chat screen: a ViewPager2 of fragments from ViewPagerAdapter, linked to a tab strip
 * with an icon per page, under an adaptive anchored banner ad, with the status bar hidden.
 * onCreate inflates the binding before anything else, because the adSize getter reads
 * binding.adViewChatActivity. The banner is added to its container immediately but loaded only
 * from the first global layout callback, so the container has a measured width when the ad size is
 * computed.
 */
package mas.com.egytrainstickets.chatpckg

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayoutMediator

import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityChatFragmentsBinding

class ChatFragmentsContainer : AppCompatActivity() {
    private lateinit var adView : AdView
    private lateinit var binding: ActivityChatFragmentsBinding
    /**
     * Guards the global layout listener, which fires on every layout pass, so that loadBanner runs
     * only once.
     */
    private var initialLayoutComplete = false

    /**
     * Converts the banner container width from pixels to dp, falling back to the whole window
     * width while the container still measures 0. For example, 1080 px at density 2.75 gives 392
     * dp after truncation. API 30 and above reads window bounds, and older versions read display
     * metrics.
     */
    private val adSize: AdSize
        get() {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = this.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds

                var adWidthPixels = binding.adViewChatActivity.width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = bounds.width().toFloat()
                }

                val density = resources.displayMetrics.density
                val adWidth = (adWidthPixels / density).toInt()

                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            }

            val display=this.windowManager.defaultDisplay

            val outMetrics=DisplayMetrics()
            display.getMetrics(outMetrics)

            val density=outMetrics.density

            var adWidthPixels = binding.adViewChatActivity.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityChatFragmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideStatusBar()

        binding.chatViewPager.adapter=ViewPagerAdapter(supportFragmentManager,lifecycle)

        // Positions 0 to 3 each get an icon, and any further page from the adapter gets none.
        TabLayoutMediator(binding.chatTabLayout,binding.chatViewPager){tab,position->
            when(position){

                0-> {
                    tab.icon= ResourcesCompat.getDrawable(applicationContext.resources,
                        android.R.drawable.sym_action_chat,null)
                }
                1-> {

                    tab.icon= ResourcesCompat.getDrawable(applicationContext.resources,
                        R.drawable.fui_ic_anonymous_white_24dp,null)
                }
                2-> {

                    tab.icon= ResourcesCompat.getDrawable(applicationContext.resources,
                        android.R.drawable.ic_dialog_alert,null)
                }
                3-> {
                    tab.icon= ResourcesCompat.getDrawable(applicationContext.resources,
                        android.R.drawable.btn_star_big_off,null)
                }
            }

        }.attach()

        // Showing Banner Ads for the Top of Chatting Fragment
        adView= AdView(this)
        binding.adViewChatActivity.addView(adView)
        // Load the banner once, after the first layout pass
        binding.adViewChatActivity.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true

                loadBanner()
            }
        }
    }

    private fun loadBanner() {
        // setAdSize evaluates the adSize getter at this moment, so the width used is the one from
        // the first completed layout.
        adView.adUnitId = getString(R.string.BannerID)
        adView.setAdSize(adSize)

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad.
        adView.loadAd(adRequest)
    }

    // Hiding status bar at TOp
    private  fun hideStatusBar(){
        // Returns early without hiding anything if the decor view has no insets controller.
        val windowInsetsController=
            ViewCompat.getWindowInsetsController(window.decorView)?:return
        // A swipe from the screen edge brings the hidden status bar back.
        windowInsetsController.systemBarsBehavior=WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

}
