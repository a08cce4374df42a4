/*
 * Shows a mixed list of chat room ids (Strings) and native ads in a RecyclerView, with one layout
 * per item kind. getItemViewType maps Strings to the room layout and anything else to the ad
 * template, and onCreateViewHolder inflates to match. onBindViewHolder writes the room label or
 * hands ad rows to the holder's own ad binding. Tapping a room row opens ChatRoom, and
 * long-pressing it offers a menu that adds "room/line" to the user's preferredRooms in the
 * ChatUsers Firestore collection. The adapter and every holder share the one list and train line.
 */
package mas.com.egytrainstickets.chatpckg

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import mas.com.egytrainstickets.R

/**
 * ChatTrainsLst holds String room ids and ad objects in display order; trainLine is the same for
 * every row and is paired with each id.
 */
class ChatTrainsRecyclerAdapter(private val trainContext: Context, private var ChatTrainsLst: MutableList<Any>, private var trainLine : String) : RecyclerView.Adapter<ChatTrainsRecyclerAdapter.ViewHolder>()
{

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
       /**
        * Nullable because ad rows come from a template that may lack TxtChatTrain;
        * onBindViewHolder only dereferences it for String items.
        */
       val trainChatRoomNo : TextView?
       init {
           trainChatRoomNo = itemView.findViewById(R.id.TxtChatTrain)
           itemView.setOnClickListener {
               // adapterPosition is read when the click happens, not captured at bind time, so it
               // follows the row after items shift.
               val position = adapterPosition
               //ChatTrainsLst[Position] !is NativeAd -> To know if it's an Ad or not.
               if(ChatTrainsLst[position] is String){
                   if(ChatTrainsLst[position] !is NativeAd){
                       val intent = Intent(trainContext, ChatRoom::class.java)
                       //Required from any kind of context
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                       // ChatRoom receives both extras; TrainId is the room String itself.
                       intent.putExtra("TrainLine", trainLine)
                       intent.putExtra("TrainId", ChatTrainsLst[position].toString())
                       trainContext.startActivity(intent)
                   }
               }
           }
           itemView.setOnLongClickListener{
               val position = adapterPosition
               // Only room rows have the menu; an ad row is no room to prefer.
               if (ChatTrainsLst[position] !is String) return@setOnLongClickListener false
               val popup = PopupMenu(trainContext, it)
               popup.inflate(R.menu.train_room_menu)
               val currentUser = FirebaseAuth.getInstance().currentUser
               popup.setOnMenuItemClickListener {
                   // A signed-in user is required here, because currentUser!! throws if none
                   // exists when an item is chosen.
                   FirebaseFirestore.getInstance().collection("ChatUsers").document(currentUser!!.uid).apply {
                       if (it.itemId == R.id.PreferredRoomItem) {
                           get().addOnSuccessListener { userDoc ->
                               if (userDoc != null && userDoc.exists()) {
                                   // A soft cast is used, so a missing field or a non-list value
                                   // yields null and leads to the branch that writes a one-element
                                   // list.
                                   val preferredRooms = userDoc["preferredRooms"] as? MutableList<String>
                                   // Keys combine id and line, e.g. id "12" on line "L" gives
                                   // "12/L"; arrayUnion adds the key without making a duplicate.
                                   if (preferredRooms != null && !preferredRooms.contains("${ChatTrainsLst[position].toString()}/${trainLine}")) //Checks for the user list of preferred rooms including it or not
                                       update("preferredRooms", FieldValue.arrayUnion("${ChatTrainsLst[position].toString()}/${trainLine}"))
                                   else if(preferredRooms==null){//User info exists, but the preferredRooms are missing.
                                       // Updating through a map changes only preferredRooms and
                                       // leaves the other fields of the document as they are.
                                       update(mapOf(Pair("preferredRooms", List(1){"${ChatTrainsLst[position].toString()}/${trainLine}"})))//List of one element
                                   }
                                   else if(!preferredRooms.contains("${ChatTrainsLst[position].toString()}/${trainLine}")) //The preferred rooms is not empty , and doesn't include it.
                                   {
                                          val currUser = ChatUser(currentUser.displayName,
                                              null, null, null, null, null,
                                              //User's preferred trains:
                                              List(1){"${ChatTrainsLst[position].toString()}/${trainLine}"}, null, null)
                                           FirebaseFirestore.getInstance().collection("ChatUsers").document(
                                               currentUser.uid).set(currUser)
                                   }
                               }
                               else {//The User info document does not exist.
                                   // With no document yet, set creates one from a ChatUser
                                   // carrying only the display name and this single room, with the
                                   // other fields null.
                                   val currUser = ChatUser(currentUser.displayName,
                                       null, null, null, null, null,
                                       //User's preferred trains:
                                       List(1){"${ChatTrainsLst[position].toString()}/${trainLine}"}, null, null)
                                   FirebaseFirestore.getInstance().collection("ChatUsers").document(
                                       currentUser.uid).set(currUser)
                               }
                               // The toast appears after every successful read, including when the
                               // key was already listed and nothing was written.
                               Toast.makeText(
                                   trainContext,
                                   "تم إضافة غرفة ${ChatTrainsLst[position].toString()}/${trainLine}" + " لقائمتك المفضلة ",
                                   Toast.LENGTH_SHORT
                               ).show()
                           }
                        }
                   }
                   // Returning true marks the menu click as handled, whichever item was chosen.
                   true
               }
               popup.show()
               true
           }
       }

       fun onBind() {
           showNativeAd(itemView)
       }

       private fun showNativeAd(itemView: View) {
           // adapterPosition is negative when the holder has no current position, so binding is
           // skipped then.
           if (adapterPosition >= 0) {
               val ad = ChatTrainsLst[adapterPosition]
               // Both checks are needed: the item must be an ad and the view must be the root of
               // the ad template.
               if (ad is NativeAd && itemView is NativeAdView) {
                   itemView.findViewById<TextView>(R.id.TxtAdHeader).text = ad.headline
                   // The MediaView is registered and filled before setNativeAd, which is called
                   // last, once the assets are in place.
                   itemView.mediaView = itemView.findViewById<MediaView>(R.id.ad_media)
                   itemView.mediaView!!.setMediaContent(ad.mediaContent)
                   itemView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                   itemView.setNativeAd(ad)
               }
           }
       }
    }


    /**
     * View type codes: 0 for ads and 1 for rooms; getItemViewType returns them and
     * onCreateViewHolder compares against itemAds.
     */
    private var itemAds: Int = 0
    private val itemChatRoom: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatTrainsRecyclerAdapter.ViewHolder
    {
        if (viewType == itemAds){
            val nativeAdView = LayoutInflater.from(parent.context).inflate(R.layout.native_ad_template, null, false)
            return ViewHolder(nativeAdView)
        }
        else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_train_item, parent, false)
            return ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChatTrainsRecyclerAdapter.ViewHolder, position: Int)
    {
        if(ChatTrainsLst[position] is String){
            // The id "000" is shown with a fixed Arabic label, and any other id is shown as it is.
            holder.trainChatRoomNo!!.text = if ((ChatTrainsLst[position].toString() == "000")) "غرفة عامة" else ChatTrainsLst[position].toString()
        }
        else{
            holder.onBind()
        }
    }

    override fun getItemCount(): Int
    {
        // The count includes ad entries, so positions index the mixed list directly.
        return ChatTrainsLst.size
    }

    //Chat rooms are strings; any other item is a native ad.
    override fun getItemViewType(position: Int): Int {
        return if(ChatTrainsLst[position] is String) itemChatRoom else itemAds
    }

}
