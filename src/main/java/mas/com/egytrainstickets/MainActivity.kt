/*
 * The main screen shows a news panel that mixes text notes read live from the "Notes" node of a
 * Firebase Realtime Database with native ads, a banner ad sized to its frame, and cards that open
 * the search, chat, game and suggestion screens. Two sources write into the shared list
 * notes_Ads_List: the database listener replaces the strings, and the native ad loader inserts
 * NativeAd entries among them. Both then call enlistNotesAds, which rebuilds the panel from the
 * list in order. onCreate also runs the ad consent check, the first-start notification and
 * install-referrer steps, the start-page redirect and app-link handling. onNewIntent repeats the
 * app-link handling, and onDestroy removes the database listener that onCreate registered.
 */
package mas.com.egytrainstickets

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowMetrics
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bumptech.glide.Glide
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.snackbar.Snackbar
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import mas.com.egytrainstickets.AppSettings.AppPrivacy
import mas.com.egytrainstickets.AppSettings.SettingsActivity
import mas.com.egytrainstickets.AppSettings.SignIn
import mas.com.egytrainstickets.AppSuggest.AppUpdate
import mas.com.egytrainstickets.AppSuggest.MetroAppsuggest
import mas.com.egytrainstickets.StationSearchPckg.StationTrainSearch
import mas.com.egytrainstickets.TrainSrch.FireStoreSearch
import mas.com.egytrainstickets.TrainSrch.RosiSearch
import mas.com.egytrainstickets.TrainSrch.StationLineSearch
import mas.com.egytrainstickets.TrainSrch.TrainIdSearch
import mas.com.egytrainstickets.chatpckg.ChatFragmentsContainer
import mas.com.egytrainstickets.gamez.GamezOp
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {
    /**
     * backPressedTime holds the wall-clock millis of the last back press that did not exit; it
     * starts at 0, so the first press never exits.
     */
    var sendIntent: Intent? = null; var backPressedTime = 0L
    private lateinit var adView: AdView
    /**
     * The global layout listener fires on every layout pass, so this flag makes the banner load
     * only on the first one.
     */
    private var initialLayoutComplete = false
    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm
    /**
     * Holds String notes and NativeAd objects together; list order is display order in the news
     * panel.
     */
    private lateinit var notes_Ads_List: MutableList<Any>
    /**
     * Collects every ad the loader returns for the current batch, so they can be spread over the
     * notes once the batch ends.
     */
    private lateinit var mNativeAds: MutableList<NativeAd>
    private lateinit var adLoader: AdLoader
    lateinit var NotesList:List<String>

    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Connects to the Install Referrer service and records the outcome in the "firstStart" flag of
     * "prefs". OK stores false, so later launches skip both this call and the notification prompt.
     * SERVICE_UNAVAILABLE stores true so the next launch tries again. The other codes only close
     * the connection and leave the stored flag as it was.
     */
    private fun firstUse(){
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) { when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> { referrerClient.installReferrer; referrerClient.endConnection()
                    val editor: SharedPreferences.Editor = this@MainActivity.getSharedPreferences("prefs", MODE_PRIVATE).edit()
                    editor.putBoolean("firstStart", false); editor.apply() }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> { referrerClient.endConnection(); val editor: SharedPreferences.Editor = this@MainActivity.getSharedPreferences("prefs", MODE_PRIVATE).edit()
                    editor.putBoolean("firstStart", true); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { editor.apply() }}
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> { referrerClient.endConnection() }
                InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> { referrerClient.endConnection() } } }
            override fun onInstallReferrerServiceDisconnected() {} })
    }
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; the callback only shows a toast for the granted or
     * denied result.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) { Toast.makeText(this,"سيصلك تحديثات أخبار تأخيرات السكة الحديد أولا بأول ",Toast.LENGTH_SHORT).show() }
        else { Toast.makeText(this,"لن يصلك تحديثات أخبار تأخيرات السكة الحديد أولا بأول و يمكنك تعديل هذه الخاصية من إعدادات التطبيق ",Toast.LENGTH_LONG).show() } }
    /**
     * Takes one of three paths. If the permission is already granted, it shows a toast. If the
     * user denied it before and a rationale should be shown, it shows a snackbar whose action
     * opens this app's system settings page. Otherwise it launches the system prompt through
     * requestPermissionLauncher.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkNotificationPermission() { if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {  Toast.makeText(this,"سيصلك تحديثات أخبار تأخيرات السكة الحديد أولا بأول ",Toast.LENGTH_SHORT).show()
        } else if ((shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))){ val snackbar: Snackbar = Snackbar.make(findViewById(R.id.parent_layout), getString((R.string.notification_permission_required)), Snackbar.LENGTH_LONG)
            snackbar.setAction(getString(R.string.go_to_settings)) { val i = Intent();  val uri: Uri = Uri.fromParts("package", "mas.com.egytrainstickets", null); i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS; i.flags= Intent.FLAG_ACTIVITY_NEW_TASK; i.data=uri; startActivity(i) }.show()
        } else { requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }}
    /**
     * Returns an anchored adaptive banner size whose width in dp is the ad frame's pixel width
     * divided by screen density. If the frame has not been laid out yet (width 0), the full window
     * width is used. Example: a 1080 px frame at density 2.625 gives 411 dp.
     */
    private fun getAdSize(): AdSize {
        val display: Display?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { val windowMetrics:WindowMetrics = windowManager.currentWindowMetrics; val bounds:Rect = windowMetrics.bounds; val frameLayout:FrameLayout = findViewById(R.id.AdFrameLayout)
            var adWidthPixels:Float = frameLayout.width.toFloat(); if (adWidthPixels == 0f) { adWidthPixels = bounds.width().toFloat() }
            val density:Float = resources.displayMetrics.density; val adWidth:Int = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth) }

        else {
            display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val frameLayout = findViewById<View>(R.id.AdFrameLayout)
            var widthPixels = frameLayout.width.toFloat(); if (widthPixels == 0f) { widthPixels = outMetrics.widthPixels.toFloat() }
            val adWidth = (widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    }

    /**
     * setContentView must run first because every later step looks up views. The news panel shows
     * a loading placeholder until notes arrive, or an offline message if there is no network at
     * start.
     */
    @SuppressLint("ServiceCast")
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val cManager = baseContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager; val n = cManager.activeNetworkInfo
        // Both lists must exist before the ad loader callback or the database listener can touch
        // them.
        notes_Ads_List = mutableListOf(); mNativeAds = mutableListOf()
        val textViewTemp = TextView(this)
        textViewTemp.setPadding(20, 20, 20, 20)
        textViewTemp.setLineSpacing(8f, 2f)
        textViewTemp.linksClickable = true
        textViewTemp.movementMethod = LinkMovementMethod.getInstance()
        textViewTemp.setBackgroundColor(Color.parseColor("#393f4d"))
        textViewTemp.setTextColor(Color.parseColor("#feda6a"))
        textViewTemp.textSize = 18f
        textViewTemp.isFocusable = true
        textViewTemp.isFocusableInTouchMode = true
        textViewTemp.text="جارى تحميل أخر أخبار و مستجدات السكة الحديد لحظة بلحظة..."
        findViewById<LinearLayout>(R.id.NewsHLayout).addView(textViewTemp)

        // ads consent , remove it if not required
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The consent form is loaded only when one is available. The failure callback is empty, so
        // ads are still initialised and requested if the consent update fails.
        consentInformation.requestConsentInfoUpdate(this, params, {
            if (consentInformation.isConsentFormAvailable) { loadForm() } }, { })
        // ads consent , remove it if not required

        val prefs: SharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE)
        // "firstStart" defaults to true, so a fresh install asks for notification permission on
        // API 33 and up, where POST_NOTIFICATIONS is a runtime permission, and then queries the
        // install referrer.
        if (prefs.getBoolean("firstStart", true)) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { checkNotificationPermission() } ; firstUse() }
        MobileAds.initialize(this)
        // A near-zero app volume makes video ads play almost muted.
        MobileAds.setAppVolume(0.000050f)
        // The callback runs once per returned ad; isLoading turns false only after the last ad of
        // the batch, so the merge and redraw happen once per batch. If no notes have arrived yet,
        // the ads stay only in mNativeAds and the panel is left unchanged.
        adLoader = AdLoader.Builder(this, getString(R.string.NativeAd)).forNativeAd { nativeAd ->
            mNativeAds.add(nativeAd)
            if (!adLoader.isLoading) {
                if (mNativeAds.size > 0) {
                    if (notes_Ads_List.size > 0) {
                        notes_Ads_List.removeAll { x -> x is NativeAd } //remove old ones before add newer
                        // Ads are spaced one step apart starting at index 0. Example: 7 notes and
                        // 3 ads give a step of 7/3+1 = 3, so the ads are inserted at 0, 3 and 6,
                        // giving A N N A N N A N N N. The +1 keeps the step at least 1 when there
                        // are more ads than notes, and since each insertion grows the list, every
                        // index stays in bounds.
                        val partitionLength: Int = (notes_Ads_List.size / mNativeAds.size) + 1
                        var index = 0
                        for (x in mNativeAds) { notes_Ads_List.add(index, x); index += partitionLength }
                        enlistNotesAds() } } } }
            .withNativeAdOptions(NativeAdOptions.Builder().build()).build()

        // Requests up to 5 native ads in one batch.
        Thread{ adLoader.loadAds(AdRequest.Builder().build(), 5) }.start()
        // The banner view is added now, but its load waits for the first layout so that getAdSize
        // can read the frame's real width.
        adView = AdView(this); val adContainer: FrameLayout = findViewById(R.id.AdFrameLayout); adContainer.addView(adView)
        findViewById<FrameLayout>(R.id.AdFrameLayout).viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) { initialLayoutComplete = true; loadBanner() } }
        // A notification-style dialog is shown only when both the "newstitle" and "newsbody"
        // extras are non-empty.
        val TitleStaText = intent.getStringExtra("newstitle"); val BodyStaText = intent.getStringExtra("newsbody")
        if (!TitleStaText.isNullOrEmpty()) {    if (!BodyStaText.isNullOrEmpty()) {
                val TrainNewsDialog = AlertDialog.Builder(this).setTitle(TitleStaText).setMessage(BodyStaText).setPositiveButton("نعم"){DialogInterface,_->DialogInterface.dismiss()}
                TrainNewsDialog.setIcon(R.drawable.train_news_icon); TrainNewsDialog.show()
            } }
        handleIntent(intent)
        //Start Page Activity
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The default "MainActivity" matches neither branch, so the user stays here. When a branch
        // matches, this activity is not finished, so Back returns to it.
        val StartPage = defaultPrefs.getString("StartPageLstKey","MainActivity")
        when (StartPage) {
            "TrainSearch" -> startActivity(Intent(this, TrainSearch::class.java))
            "NormalTrainSearch" -> startActivity(Intent(this, FireStoreSearch::class.java)) }

        // Notes Ads
        NotesDB_Ref = FirebaseDatabase.getInstance().getReference("Notes")
        // The offline text and animated image are built every time but are added to the panel only
        // when there is no connection at start.
        val NoConnText = TextView(this)
        NoConnText.setPadding(20, 20, 20, 20)
        NoConnText.setLineSpacing(8f, 2f)
        NoConnText.linksClickable = true
        NoConnText.movementMethod = LinkMovementMethod.getInstance()
        NoConnText.setBackgroundColor(Color.parseColor("#393f4d"))
        NoConnText.setTextColor(Color.parseColor("#feda6a"))
        NoConnText.textSize = 18f
        NoConnText.isFocusable = true
        NoConnText.isFocusableInTouchMode = true
        val InetNotFoundImged = ImageView(this)
        Glide.with(this).load(R.drawable.giphy).into(InetNotFoundImged)
        // The network state is read once here for the placeholder. The card handlers below and the
        // options menu check again on each tap.
        if (n == null || !n.isConnected){
            // Clears the loading placeholder so that only the offline message and the image
            // remain.
            findViewById<LinearLayout>(R.id.NewsHLayout).removeAllViewsInLayout()
            NoConnText.text = "برجاء الإتصال بالأنترنت أولاً قبل فتح التطبيق لتتمكن من معرفة أخر تعديلات و أحدث مواعيد قطارات السكة الحديد."
            findViewById<LinearLayout>(R.id.NewsHLayout).addView(NoConnText)
            findViewById<LinearLayout>(R.id.NewsHLayout).addView(InetNotFoundImged)
        }


        // The listener is kept in NotesListener so onDestroy can detach it. It fires once with the
        // current data and then again on every change under "Notes".
        NotesListener = NotesDB_Ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The notes of the shared list are replaced by every child of "Notes" as its string
                // value; the ads stay. The list and the views are changed on the main thread only,
                // as the ad loader changes the list there too.
                Thread { if (snapshot.exists()) { runOnUiThread { notes_Ads_List.removeAll { x -> x !is NativeAd }
                    // A child with no value becomes the string "null" through toString. If the
                    // node does not exist, the list is left unchanged and the panel keeps what it
                    // already shows.
                    for (i in snapshot.children) { notes_Ads_List.add(i.value.toString())} ; enlistNotesAds() }} }.start()
            }
            // This writes into the first placeholder, which is visible only while enlistNotesAds
            // or the offline branch has not yet removed it.
            override fun onCancelled(error: DatabaseError) { textViewTemp.text = "يرجى التأكد من الإتصال بالأنترنت أولاً. لكى يتم الإتصال بقاعدة بيانات القطارات." }
        })


        // These handlers check the network again on each tap, because the state read at startup
        // may be out of date.
        findViewById<CardView>(R.id.BtnSuggest).setOnClickListener { val n = cManager.activeNetworkInfo
            if (n != null && n.isConnected) startActivity(Intent(this, SuggestPage::class.java))
            else Toast.makeText(this,"يرجى الإتصال بالأنترنت لكى تتمكن من إرسال إقتراحك للهيئة !",Toast.LENGTH_LONG).show() }
        findViewById<CardView>(R.id.RosiTrainsCard).setOnClickListener { val n = cManager.activeNetworkInfo
            if (n != null && n.isConnected)startActivity(Intent(this, RosiSearch::class.java))
            else Toast.makeText(this,"يرجى الإتصال بالأنترنت لكى تتمكن من معرفة مواعيد القطارات",Toast.LENGTH_LONG).show() }
        findViewById<CardView>(R.id.BtnStationTrains).setOnClickListener {
            startActivity(Intent(this, StationTrainSearch::class.java))}
        findViewById<CardView>(R.id.BtnGamezQuiz).setOnClickListener {
            try { startActivity(Intent(this, GamezOp::class.java)) }
            catch (e: Exception) {}
            }



        findViewById<CardView>(R.id.ChatButton).setOnClickListener {
            try { startActivity(Intent(this, ChatFragmentsContainer::class.java)) }
            catch (e: Exception) {e.message} }
        findViewById<CardView>(R.id.imageButton).setOnClickListener {
            startActivity(Intent(this, TrainSearch::class.java)) }
        findViewById<CardView>(R.id.BtnVillage).setOnClickListener {
            startActivity(Intent(this, FireStoreSearch::class.java)) }
        findViewById<CardView>(R.id.BtnIdTrainSearch).setOnClickListener {
            startActivity(Intent(this, TrainIdSearch::class.java)) }
        findViewById<CardView>(R.id.BtnStationLine).setOnClickListener {
            startActivity(Intent(this, StationLineSearch::class.java)) }
    }
    /**
     * Loads the consent form and shows it only while the status is REQUIRED. When the form is
     * dismissed, loadForm runs again, so the status is checked again and the chain stops once
     * consent is no longer required. Load errors are ignored.
     */
    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(this, { this.consentForm = it
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm.show(this) { loadForm() } } }, {  }) }
    /**
     * The ad unit id and size must be set before loadAd. It is called from the first layout pass,
     * so the frame width is known by then.
     */
    private fun loadBanner() {
        adView.adUnitId = getString(R.string.BannerID)
        adView.setAdSize(getAdSize())
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    lateinit var NotesDB_Ref: DatabaseReference
    private var NotesListener: ValueEventListener? = null
    /**
     * Detaching the listener stops database callbacks from rebuilding views of a destroyed
     * activity.
     */
    override fun onDestroy() { NotesListener?.let { NotesDB_Ref.removeEventListener(it) }; super.onDestroy() }
    @SuppressLint("InflateParams")
    private fun enlistNotesAds(){
        findViewById<LinearLayout>(R.id.NewsHLayout).removeAllViewsInLayout()
        for (i in notes_Ads_List.indices) {
            if (notes_Ads_List[i] is NativeAd) {
                val nativeAd: NativeAd = notes_Ads_List[i] as NativeAd
                var adView: NativeAdView =
                    layoutInflater.inflate(R.layout.native_ad_template, null) as NativeAdView
                adView.findViewById<TextView>(R.id.TxtAdHeader).text = nativeAd.headline
                // The media view is assigned to the NativeAdView and given its content before
                // setNativeAd, which registers the view with this ad.
                adView.mediaView = adView.findViewById(R.id.ad_media)
                adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
                adView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                adView.setNativeAd(nativeAd)

                findViewById<LinearLayout>(R.id.NewsHLayout).addView(adView)
            } else {
                val textViewTemp = TextView(this)
                textViewTemp.setPadding(20, 20, 20, 20)
                textViewTemp.setLineSpacing(8f, 2f)
                textViewTemp.linksClickable = true
                textViewTemp.movementMethod = LinkMovementMethod.getInstance()
                textViewTemp.setBackgroundColor(Color.parseColor("#393f4d"))
                textViewTemp.setTextColor(Color.parseColor("#feda6a"))
                textViewTemp.textSize = 18f
                textViewTemp.isFocusable = true
                textViewTemp.isFocusableInTouchMode = true
                // The flags overload of Html.fromHtml exists from API 24; older versions use the
                // single-argument form.
                textViewTemp.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(notes_Ads_List[i].toString(), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(notes_Ads_List[i].toString())
                }
                findViewById<LinearLayout>(R.id.NewsHLayout).addView(textViewTemp)
            }
        }
    }
    /**
     * When an existing instance receives a new intent, it goes through the same app-link handling
     * as the intent in onCreate.
     */
    override fun onNewIntent(intent: Intent) { super.onNewIntent(intent); handleIntent(intent)}
    /**
     * Only the intent action is checked: any ACTION_VIEW intent shows a fixed information dialog
     * about the railway database.
     */
    private fun handleIntent(intent: Intent) {
        val AppLinkDialog: AlertDialog.Builder
        val appLinkAction: String? = intent.action; val appLinkData: Uri? = intent.data
        if (Intent.ACTION_VIEW == appLinkAction) {
            AppLinkDialog = AlertDialog.Builder(this)
            AppLinkDialog.setTitle("قاعدة بيانات السكة الحديد.")
            AppLinkDialog.setMessage("يمكنك من خلال هذا التطبيق البحث فى قاعدة بيانات السكة الحديد عن موعد اى قطار. ")
            AppLinkDialog.setPositiveButton("نعم") { dialog, _ -> dialog.dismiss() }
            AppLinkDialog.setIcon(R.drawable.train_news_icon)
            AppLinkDialog.show() ; }
    }

    //Options Menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Connectivity is checked on each selection; when offline, every item is blocked with the
        // same toast.
        val connManager = baseContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val n = connManager.activeNetworkInfo
        if (n != null && n.isConnected){
            when(item.itemId) {
                R.id.MetroAppItem -> startActivity(Intent(this, MetroAppsuggest::class.java))
                R.id.Village_centers -> startActivity(Intent(this, FireStoreSearch::class.java))
                R.id.CitiesItem -> startActivity(Intent(this, TrainSearch::class.java))
                R.id.SettingsItem -> startActivity(Intent(this, SettingsActivity::class.java))
                R.id.TrainIdSearch -> Toast.makeText(this ,
                    "البحث برقم القطار سيتاح فى التحديثات القادمة قريبا بمشيئة الله",Toast
                        .LENGTH_LONG).show()
               R.id.PrintItem -> {val PrintItemDialog = androidx.appcompat.app.AlertDialog.Builder(this); PrintItemDialog.setTitle("طباعة بيانات قطار")
                    PrintItemDialog.setMessage("يمكنك إستخدام خاصية الطباعة (إلى ملف pdf أو طابعة ورقية) بعد عمل بحث (من خلال صفحات البحث عن القطارات) و معاينة بيانات قطار واحد (بالضغط على رقم أو صورة القطار) ثم الضغط على أيقونة الطباعة أعلى الصفحة")
                    PrintItemDialog.setPositiveButton("Ok"){DialogInterface,_->DialogInterface.dismiss() }
                    PrintItemDialog.setIcon(R.drawable.printer_icon)
                    PrintItemDialog.show()}
                R.id.ItemUpdate -> startActivity(Intent(this, AppUpdate::class.java))
                R.id.SuggestItem -> startActivity(Intent(this, SuggestPage::class.java))
                R.id.AppPrivacyItem -> startActivity(Intent(this, AppPrivacy::class.java))
                R.id.ShareItem -> {sendIntent = Intent()
                    sendIntent!!.action = Intent.ACTION_SEND
                    sendIntent!!.putExtra(Intent.EXTRA_SUBJECT, "تطبيق يحتوى على مواعيد جميع القطارات على مستوى الجمهورية")
                    sendIntent!!.putExtra(Intent.EXTRA_TEXT, "تطبيق مواعيد السكة الحديد  \n\n " + getString(R.string.AppUri))
                    sendIntent!!.type = "text/plain"; startActivity(sendIntent) }
                R.id.SignOutItem ->{
                    // Sign-out completes asynchronously. Only after it finishes is SignIn opened
                    // and this activity finished, so Back does not return to the signed-in screen.
                    AuthUI.getInstance().signOut(this).addOnCompleteListener { startActivity(Intent(this, SignIn::class.java)); finish() }
                }
            }
        }else{Toast.makeText(this ,"يرجى الإتصال بالأنترنت قبل " +
                "فتح التطبيق حتى تتصل بقاعدة بيانات السكة الحديد",Toast.LENGTH_LONG).show() }

        // The superclass result is returned whether or not an item was handled above.
        return super.onOptionsItemSelected(item) }

    //menu(Search and other options)
    override fun onCreateOptionsMenu(menu: Menu): Boolean { super.onCreateOptionsMenu(menu)
        // Returning true makes the inflated menu show.
        val inflater = menuInflater; inflater.inflate(R.menu.main, menu); return true }

    // Double Back to Exit Pressed Code
    override fun onBackPressed() {
        // A second press within 3000 ms closes every activity in the task and ends the process.
        // Example: a press at t=10000 sets the time; a press at 12000 exits because 13000 > 12000,
        // while a press at 14000 only shows the toast again.
        if (backPressedTime + 3000 > System.currentTimeMillis()) { finishAffinity(); exitProcess(0) } else { Toast.makeText(this, "أضغط مرة أخرى للخروج!!", Toast.LENGTH_LONG).show(); }
        // This runs only when the press did not exit, so each such press restarts the 3-second
        // window.
        backPressedTime = System.currentTimeMillis()
    }
}
