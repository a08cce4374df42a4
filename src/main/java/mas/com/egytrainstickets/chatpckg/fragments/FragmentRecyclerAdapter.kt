/*
 * Shows train lines mixed with native ads in one RecyclerView. ChatLinesLst holds String line
 * names and NativeAd objects, and the element's type decides everything else: getItemViewType maps
 * a String to itemTrainLine (1) and anything else to itemAds (0), and onCreateViewHolder inflates
 * the line row or the ad template to match. Tapping a line row opens ChatRoomsList with the line
 * name and the train ids that ChatLinesMap holds under that same string. Ad rows ignore taps and
 * are filled in onBind.
 */
package mas.com.egytrainstickets.chatpckg.fragments

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.chatpckg.ChatRoomsList

class FragmentRecyclerAdapter(private val trainContext: Context,private var ChatLinesLst:List<Any>, private var ChatLinesMap:HashMap<String,ArrayList<String>>): RecyclerView.Adapter<FragmentRecyclerAdapter.ViewHolder>(){

    /**
     * These are view-type codes that are only compared, never used as indexes.
     */
    private var itemAds=0
    private val itemTrainLine=1
    inner class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        /**
         * This is null in the ad template layout, and only String rows dereference it.
         */
        val lineTitle: TextView?=itemView.findViewById(R.id.TxtChatLine)
        init {
            itemView.setOnClickListener {
                val position=adapterPosition
                if (ChatLinesLst.get(position) is String&&ChatLinesLst.get(position) !is NativeAd){
                    val intent= Intent(trainContext, ChatRoomsList::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("TrainLine",ChatLinesLst.get(position).toString())
                    // If ChatLinesMap has no key for this line, the extra is put as null.
                    intent.putStringArrayListExtra("TrainIdsLst",ChatLinesMap.get(ChatLinesLst.get(position)))
                    try {
                        trainContext.startActivity(intent)
                    }catch (e:Exception){
                        e.message
                    }
                }
            }
        }

        fun onBind(){
            showNativeAd(itemView)
        }
        private fun showNativeAd(itemView: View) {
            // This guard skips the holder while it has no position (-1), for example during a
            // layout change.
            if (adapterPosition >= 0) {
                val nativeAd: Any = ChatLinesLst.get(adapterPosition)
                // Nothing is filled unless the entry is a NativeAd and the inflated root is a
                // NativeAdView.
                if(nativeAd is NativeAd && itemView is NativeAdView) {

                    itemView.findViewById<TextView>(R.id.TxtAdHeader).text=nativeAd.headline
                    // The media view and headline are set before setNativeAd, so the ad is
                    // registered with its asset views already in place.
                    itemView.mediaView=itemView.findViewById<MediaView>(R.id.ad_media)
                    itemView.mediaView!!.setMediaContent(nativeAd.mediaContent)
                    itemView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    itemView.setNativeAd(nativeAd)
                }
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentRecyclerAdapter.ViewHolder {
        val holder: ViewHolder

        if (viewType ==itemAds){
            val v= LayoutInflater.from(parent.context).inflate(R.layout.native_ad_template,null, false)
            holder= ViewHolder(v)
        }else{
            holder=ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_line_item,parent,false))
        }
        return holder
    }

    override fun onBindViewHolder(holder: FragmentRecyclerAdapter.ViewHolder, position: Int) {
        // This uses the same String test as getItemViewType, so a String row always has the
        // chat_line_item layout.
        if (ChatLinesLst.get(position) is String){
            holder.lineTitle!!.text=ChatLinesLst.get(position).toString()
        }else{
            holder.onBind()
        }
    }

    override fun getItemCount()=ChatLinesLst.size

   override fun getItemViewType(position: Int):Int{
       if (ChatLinesLst.get(position) is String){
           return itemTrainLine
       }else{
           return itemAds
       }
    }
}
