/*
 * Fills a list whose items are either train records or native ads, and picks the row layout from
 * each item's runtime type. For a TrainInfoClass item, getView inflates a new train row. It fills
 * in the id, the departure and arrival times in 12-hour form, the trip duration and the stop
 * count, and a tap on the id opens SingleNormalTrain with the train's fields as extras. Any other
 * item is cast to NativeAd and bound into the ad template. getItem, getCount and getItemId all
 * read the same trainsLst, which must be non-null whenever the list asks for rows.
 */
package mas.com.egytrainstickets.TrainSrch

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import mas.com.egytrainstickets.R

class TrainsAdapterFireStore(var trainsLst: List<Any>?,
                             var context: Context?): BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
      var itemObj=  trainsLst!![position]
        if (itemObj is TrainInfoClass) {

            var viewObj = LayoutInflater.from(context).inflate(R.layout.train_entry, null)

            // Setting Train ID Text
            viewObj.findViewById<TextView>(R.id.TxtTrainID).text =
                "" + itemObj.trainId + " - " + itemObj.trainType

            // OnClick Listener for Single Trains Info
            viewObj.findViewById<TextView>(R.id.TxtTrainID).setOnClickListener {
                val intent = Intent(context, SingleNormalTrain::class.java)

                // The extras are keyed by plain strings, so a receiver must use the same spelling,
                // including the lowercase t in "Traintype". intervalStations must be non-null or
                // the tap throws.
                intent.putExtra("TrainId", itemObj.trainId)
                intent.putExtra("Traintype", itemObj.trainType)
                intent.putExtra("TrainNotes", itemObj.trainNotes)
                intent.putStringArrayListExtra(
                    "IntervalStations",
                    ArrayList(itemObj.intervalStations!!)
                )
                // Needed because context is only typed as Context, and starting an activity from a
                // non-Activity context without the new-task flag throws.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context!!.startActivity(intent)

            }

            // Splitting Leaving Hour and minutes
            val hourleaving = itemObj.srcTime!!.trimEnd().trimStart().split(':')
            // Hour 0 gets a midnight suffix, and hours 1 to 12 show the raw time. Larger hours are
            // reduced modulo 12, so "15:30" shows as 3:30. A non-numeric hour throws
            // NumberFormatException.
            viewObj.findViewById<TextView>(R.id.TxtTrainLeave).text =
                when (hourleaving[0].toInt()) {
                    0 -> {
                        "وقت القيام: " + itemObj.srcTime + " منتصف الليل"
                    }

                    in 1..11 -> {
                        "وقت القيام: " + itemObj.srcTime + ""
                    }

                    12 -> {
                        "وقت القيام: " + itemObj.srcTime + ""
                    }

                    else -> {
                        "وقت القيام: " + hourleaving[0].toInt() % 12 + ":" + hourleaving[1] + ""
                    }
                }

            // Splitting Arriving Hour and minutes
            val hourarriving = itemObj.destTime!!.trimEnd().trimStart().split(':')
            // This follows the same rules as departure: "23:05" gives 23 % 12 = 11, shown as
            // 11:05.
            viewObj.findViewById<TextView>(R.id.TxtTrainArrive).text =
                when (hourarriving[0].toInt()) {
                    0 -> {
                        "وقت الوصول: " + itemObj.destTime + " منتصف الليل"
                    }

                    in 1..11 -> {
                        "وقت الوصول: " + itemObj.destTime + ""
                    }

                    12 -> {
                        "وقت الوصول: " + itemObj.destTime + ""
                    }

                    else -> {
                        "وقت الوصول: " + hourarriving[0].toInt() % 12 + ":" + hourarriving[1] + ""
                    }
                }

            // Setting Interval Time
            viewObj.findViewById<TextView>(R.id.TxtIntervalTime).text = "مدة الرحلة: " + itemObj.intervalTime

            // Setting Interval Stations Count
            viewObj.findViewById<TextView>(R.id.TxtIntervalStationCount).text =
                "عدد محطات الوقوف: " + itemObj.intervalStations!!.size

            return viewObj
        }

        else {
            // Every item that is not a TrainInfoClass is treated as a NativeAd, and anything else
            // throws ClassCastException here.
            val nativeAd = itemObj as NativeAd

            val adView: NativeAdView = LayoutInflater.from(context).inflate(R.layout.native_ad_template, null) as NativeAdView

            adView.findViewById<TextView>(R.id.TxtAdHeader).text = nativeAd.headline

            // The media view is registered on the NativeAdView before setNativeAd, so the SDK
            // binds the ad's media content into it.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
            adView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            adView.setNativeAd(nativeAd)

            return adView

        }
    }

    override fun getItem(position: Int): Any {
        return trainsLst!![position]
    }

    override fun getCount(): Int {
       return trainsLst!!.size
    }

    override fun getItemId(position: Int): Long {
      // Ids are just positions, so an item's id changes whenever items before it are added or
      // removed.
      return  position.toLong()
    }


}
