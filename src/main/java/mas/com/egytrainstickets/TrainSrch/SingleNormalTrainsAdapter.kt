/*
 * Shows a mixed list of station stops and native ads. getView chooses a layout by each item's
 * runtime type. StationName_StopTime items become name and stop-time rows, and every other item is
 * rendered as a native ad. Counts and positions include the ad entries.
 */
package mas.com.egytrainstickets.TrainSrch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import mas.com.egytrainstickets.R

class SingleNormalTrainsAdapter(var StationsLst:MutableList<Any>?, var context:Context?) : BaseAdapter() {
    override fun getView(position: Int , convertView: View? , parent: ViewGroup?): View {
        var item = StationsLst!![position]

        // Every item that is not a StationName_StopTime is cast to NativeAd, so any other type in
        // StationsLst throws ClassCastException.
        if(item is StationName_StopTime) {
            var mInflater: LayoutInflater = LayoutInflater.from(context)
            var view: View = mInflater.inflate(R.layout.normal_trainentry, null)
            view.findViewById<TextView>(R.id.TxtNormalStationName)!!.text = item.stationName
            view.findViewById<TextView>(R.id.TxtNormalStationStopTime)!!.text = item.stationStopTime

            return view
        }
        else {

            item = item as NativeAd
            val mInflater: LayoutInflater = LayoutInflater.from(this.context)
            // The template's root must be a NativeAdView, or the cast that follows fails.
            val view = mInflater.inflate(R.layout.native_ad_template, null)

            // The inflated template's root is the NativeAdView
            val nativeAdView = view as NativeAdView
            nativeAdView.findViewById<TextView>(R.id.TxtAdHeader).text = item.headline
            // The media view is registered and filled before setNativeAd, which is called last
            // once the asset views are set.
            nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
            nativeAdView.mediaView!!.setMediaContent(item.mediaContent)
            nativeAdView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            nativeAdView.setNativeAd(item)

            return nativeAdView

        }
    }

    override fun getItem(position: Int): Any {
        return StationsLst!![position]
    }

    override fun getCount(): Int {
        return StationsLst!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
