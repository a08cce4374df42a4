package mas.com.egytrainstickets.chatpckg

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.ActivityChatRoomBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatRoom : AppCompatActivity() {

    private lateinit var binding: ActivityChatRoomBinding
    private lateinit var adView: AdView
    private var initialLayoutComplete = false
    private fun getAdSize(): AdSize {
        var bounds: Rect
        var density: Float
        var adWidthPixels: Float
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)){
            bounds = windowManager.currentWindowMetrics.bounds
            adWidthPixels = binding.adViewChatRoom.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            density = resources.displayMetrics.density
        }else{
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            adWidthPixels = binding.adViewChatRoom.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            density = outMetrics.density
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val extras = intent.extras!!
        val trainLine = extras.getString("TrainLine")!!
        val trainId = extras.getString("TrainId")!!

        // Room "000" is the line's public room.
        supportActionBar?.title = if (trainId == "000") "غرفة عامة - $trainLine" else "$trainId - $trainLine"

        val chatRV = binding.ChatRV
        chatRV.layoutManager = LinearLayoutManager(this)
        // Messages of this room, in time order, refreshed on every change.
        val roomMsgs = FirebaseFirestore.getInstance().collection("ChatRooms/$trainLine/$trainId")
        roomMsgs.orderBy("msgTime").addSnapshotListener { value, error ->
            if (value != null) {
                val msgsLst = value.documents.map { it.toObject(MessageClass::class.java)!! }
                chatRV.adapter = GeneralChatAdapter(this, msgsLst, trainId)
                chatRV.scrollToPosition(msgsLst.size - 1)
            }
        }

        binding.BtnSendMsgs.setOnClickListener {
            val msgText = binding.TxtInputMsg.text.toString()
            if (msgText.isNotBlank()) {
                val currentUser = FirebaseAuth.getInstance().currentUser!!
                val msgTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                roomMsgs.add(MessageClass(msgText, msgTime, currentUser.uid, senderUsername = currentUser.displayName ?: " "))
                binding.TxtInputMsg.setText("")
            }
        }

        binding.BtnTopRV.setOnClickListener {
            chatRV.scrollToPosition(0)
        }

        // AdView Banner.
        adView = AdView(this)
        binding.adViewChatRoom.addView(adView)
        binding.adViewChatRoom.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
    }

    private fun loadBanner() {
        adView.adUnitId = getString(R.string.BannerID)
        adView.setAdSize(getAdSize())

        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
    }
}
