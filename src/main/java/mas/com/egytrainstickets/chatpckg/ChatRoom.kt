/*
 * Shows and sends the messages of one chat room, the Firestore collection
 * ChatRooms/<TrainLine>/<TrainId> named by the intent extras. A snapshot listener rebuilds the
 * list in msgTime order on every change. The send button adds a MessageClass to the same
 * collection, so the sender's own message comes back through that listener. The registration is
 * kept in msgsListener until onDestroy removes it.
 */
package mas.com.egytrainstickets.chatpckg

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityChatRoomBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatRoom : AppCompatActivity() {

    private lateinit var binding: ActivityChatRoomBinding
    private var msgsListener: ListenerRegistration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val extras = intent.extras!!
        val trainLine = extras.getString("TrainLine")!!
        // Both extras are required; a missing one throws here.
        val trainId = extras.getString("TrainId")!!

        // Room "000" is the line's public room.
        supportActionBar?.title = if (trainId == "000") "غرفة عامة - $trainLine" else "$trainId - $trainLine"

        val chatRV = binding.ChatRV
        chatRV.layoutManager = LinearLayoutManager(this)
        // Messages of this room, in time order, refreshed on every change.
        val roomMsgs = FirebaseFirestore.getInstance().collection("ChatRooms/$trainLine/$trainId")
        // msgTime has fixed-width fields from year down to second, so ordering it as text gives
        // time order.
        msgsListener = roomMsgs.orderBy("msgTime").addSnapshotListener { value, error ->
            if (value != null) {
                val msgsLst = value.documents.map { it.toObject(MessageClass::class.java)!! }
                // Each change rebuilds the adapter from the whole list, then scrolls to the newest
                // message.
                chatRV.adapter = GeneralChatAdapter(this, msgsLst, trainId)
                chatRV.scrollToPosition(msgsLst.size - 1)
            }
        }

        binding.BtnSendMsgs.setOnClickListener {
            val msgText = binding.TxtInputMsg.text.toString()
            if (msgText.isNotBlank()) {
                val currentUser = FirebaseAuth.getInstance().currentUser!!
                // Locale.US keeps the digits ASCII whatever the device language, which the text
                // ordering of msgTime depends on.
                val msgTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                // A user without a display name is stored with a single space as the name.
                roomMsgs.add(MessageClass(msgText, msgTime, currentUser.uid, senderUsername = currentUser.displayName ?: " "))
                // The box is cleared right after add is called, without waiting for the write.
                binding.TxtInputMsg.setText("")
            }
        }

        binding.BtnTopRV.setOnClickListener {
            // Position 0 holds the oldest message, because the list is sorted by msgTime
            // ascending.
            chatRV.scrollToPosition(0)
        }

        // AdView Banner, as wide as the screen.
        val adView = AdView(this); binding.adViewChatRoom.addView(adView)
        adView.adUnitId = getString(R.string.BannerID)
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()))
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        // Removing the registration stops snapshot callbacks once the screen is gone.
        msgsListener?.remove()
        super.onDestroy()
    }
}
