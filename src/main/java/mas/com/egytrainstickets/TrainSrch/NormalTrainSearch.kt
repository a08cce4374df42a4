/*
 * Lets the user pick a train line from a spinner in the action bar, type departure and arrival
 * stations with autocomplete, and lists the matching trains read once from a Firebase Realtime
 * Database path. The spinner position picks two things: the station resource array behind both
 * autocomplete fields and the database reference held in TrainsDB_Ref. getData later reads that
 * reference. With no line chosen (position 0), getData scans trainLineStationsMap for a line whose
 * station array holds both stations and queries that path instead. Each train's "Stations"
 * children are parsed into stop times, trip duration and departure minute-of-day. Results are
 * grouped and sorted by departure before NormalTrainsAdapter shows them. getData dereferences
 * spinner, which is assigned only in onCreateOptionsMenu, so the menu must exist before a search
 * runs.
 */
package mas.com.egytrainstickets.TrainSrch

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.util.SortedMap

import mas.com.egytrainstickets.R

/**
 * Implements OnItemSelectedListener itself so that the action-bar spinner built in
 * onCreateOptionsMenu can switch the active line by calling onItemSelected on this activity.
 */
class NormalTrainSearch : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    /**
     * Single database instance that onItemSelected and getData use to build references from path
     * strings.
     */
    val DataRef = FirebaseDatabase.getInstance()
    /**
     * Resource id of the station array that currently feeds both autocomplete fields; it starts on
     * CairoAlexResources to match the initial TrainsDB_Ref set in onCreate.
     */
    private var StationArrayResource = R.array.CairoAlexResources
    /**
     * Path the next search reads. It is assigned in onCreate, in every onItemSelected branch and,
     * for spinner position 0, inside getData once a matching line is found.
     */
    lateinit var TrainsDB_Ref: DatabaseReference
    /**
     * Replaced by a new list rather than cleared; each replacement is wrapped in a fresh
     * NormalTrainsAdapter so the ListView never keeps showing an older list.
     */
    lateinit var TrainsList: MutableList<TrainInfoClass>
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable

    /**
     * Maps a database path to the station names of that line. getData reads it only when the
     * spinner is at position 0. Being a HashMap, its iteration order is unspecified, so when
     * several lines contain both stations, the chosen path depends on hash order.
     */
    private val trainLineStationsMap = HashMap<String, Array<String>>()
    var spinner: Spinner? = null
    /**
     * Builds the line lookup table, sets default suggestions and the list header, and wires the
     * search, refresh, clear and ad listeners. Line selection itself arrives later through the
     * spinner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_normal_train_search)
        // Each key here must equal the path used for the same line in onItemSelected. The
        // position-0 "trainsLongList" path is not registered, so the automatic lookup in getData
        // only considers these per-line arrays.
        trainLineStationsMap["NormalTrains/CairoAlex"] = resources.getStringArray(R.array.CairoAlexResources)
        trainLineStationsMap["NormalTrains/MatrouhNew"] = resources.getStringArray(R.array.MatrouhNew)
        trainLineStationsMap["NormalTrains/CairoEytayNew"] = resources.getStringArray(R.array.CairoEytayNew)
        trainLineStationsMap["NormalTrains/CairoLimonZqazeqMansora"] = resources.getStringArray(R.array.CairoLimonZqazeqMansora)
        trainLineStationsMap["NormalTrains/AbokbeerSalhya"] = resources.getStringArray(R.array.AbokbeerSalhya)

        trainLineStationsMap["NormalTrains/FaqosSmaana"]= resources.getStringArray(R.array.FaqosSmaana)
        trainLineStationsMap["NormalTrains/CairoMenofTantaNew"] = resources.getStringArray(R.array.CairoMenofTantaNew)

        trainLineStationsMap["NormalTrains/MenofKfrZyat"] = resources.getStringArray(R.array.MenofKfrZyat)
        trainLineStationsMap["NormalTrains/BnhaMenof"] = resources.getStringArray(R.array.BnhaMenof)
        trainLineStationsMap["NormalTrains/BnhaZeftaMeetGamr"] = resources.getStringArray(R.array.BnhaZeftaMeetGamr)
        trainLineStationsMap["NormalTrains/CairoTantaMansoraDemyat"]= resources.getStringArray(R.array.CairoTantaMansoraDemyat)
        trainLineStationsMap["NormalTrains/CairoEsmaleyaPorsaeed"]= resources.getStringArray(R.array.CairoEsmaleyaPorsaeed)
        trainLineStationsMap["NormalTrains/EinShamsSwees"]= resources.getStringArray(R.array.EinShamsSwees)
        trainLineStationsMap["NormalTrains/EsmaleyaSwees"]= resources.getStringArray(R.array.EsmaleyaSwees)
        trainLineStationsMap["NormalTrains/CairoSadAlly"]= resources.getStringArray(R.array.CairoSadAlly)
        trainLineStationsMap["NormalTrains/CairoSadAllyPassengers"]= resources.getStringArray(R.array.CairoSadAllyPassengers)
        trainLineStationsMap["NormalTrains/TantaMansoraDemyat"]= resources.getStringArray(R.array.TantaMansoraDemyat)
        trainLineStationsMap["NormalTrains/MansoraSandobMatarya"]= resources.getStringArray(R.array.MansoraSandobMatarya)
        trainLineStationsMap["NormalTrains/TantaQleenDesoqDamnhor"]= resources.getStringArray(R.array.TantaQleenDesoqDamnhor)
        trainLineStationsMap["NormalTrains/DesoqMtobsBoselyQasaby"]= resources.getStringArray(R.array.DesoqMtobsBoselyQasaby)
        trainLineStationsMap["NormalTrains/AlexRashid"]= resources.getStringArray(R.array.AlexRashid)
        trainLineStationsMap["NormalTrains/TantaSantaNew"]= resources.getStringArray(R.array.TantaSantaNew)
        trainLineStationsMap["NormalTrains/MahlatRohSanta"]= resources.getStringArray(R.array.MahlatRohSanta)
        trainLineStationsMap["NormalTrains/JulyShbeen"]= resources.getStringArray(R.array.JulyShbeen)

        // Lines under the ConnectedLines sub-node are matched the same way, using their full path
        // as the key.
        trainLineStationsMap["NormalTrains/ConnectedLines/AlexSadAlly"] = resources.getStringArray(R.array.AlexSadAlly)
        trainLineStationsMap["NormalTrains/ConnectedLines/AlexEytay"] = resources.getStringArray(R.array.AlexEytay)
        trainLineStationsMap["NormalTrains/ConnectedLines/AlexQleenDesoqDamnhor"] = resources.getStringArray(R.array.AlexQleenDesoqDamnhor)
        trainLineStationsMap["NormalTrains/ConnectedLines/AlexMenofTantaNew"] = resources.getStringArray(R.array.AlexMenofTantaNew)
        trainLineStationsMap["NormalTrains/ConnectedLines/AlexBnhaZeftaMeetGamr"] = resources.getStringArray(R.array.AlexBnhaZeftaMeetGamr)
        trainLineStationsMap["NormalTrains/ConnectedLines/CairoEsmaleyaSwees"] = resources.getStringArray(R.array.CairoEsmaleyaSwees)
        trainLineStationsMap["NormalTrains/ConnectedLines/EsmaleyaTanta"] = resources.getStringArray(R.array.EsmaleyaTanta)
        trainLineStationsMap["NormalTrains/ConnectedLines/EsmaleyaSadAlly"] = resources.getStringArray(R.array.EsmaleyaSadAlly)
        trainLineStationsMap["NormalTrains/ConnectedLines/EsmaleyaPorsaeedMansora"] = resources.getStringArray(R.array.EsmaleyaPorsaeedMansora)
        trainLineStationsMap["NormalTrains/ConnectedLines/CairoKafrShekh"] = resources.getStringArray(R.array.CairoKafrShekh)
        trainLineStationsMap["NormalTrains/ConnectedLines/CairoLimonZqazeqSalhya"] = resources.getStringArray(R.array.CairoLimonZqazeqSalhya)
        trainLineStationsMap["NormalTrains/ConnectedLines/AbokbeerSmaana"] = resources.getStringArray(R.array.AbokbeerSmaana)
        trainLineStationsMap["NormalTrains/ConnectedLines/CairoKfrZyat"] = resources.getStringArray(R.array.CairoKfrZyat)

        // Any exception during this setup is shown as a toast with its message, and execution
        // continues with the listeners below.
        try {
            handleIntent(intent)

            Toast.makeText(this, "لنتائج أدق يرجى إختيار الخط أولاً ثم محطتى القيام و الوصول.", Toast.LENGTH_LONG).show()
            // Default reference that matches the initial StationArrayResource, so a search before
            // any spinner change reads the same line the suggestions come from.
            TrainsDB_Ref = FirebaseDatabase.getInstance().getReference("NormalTrains/CairoAlex")

            // The header is inflated with a null parent and added to the ListView itself, not to
            // an adapter, so it stays above the results each time the adapter is swapped.
            val TxtTitle = layoutInflater.inflate(R.layout.listview_header, null)
            val TextHeader: TextView = TxtTitle.findViewById(R.id.TxtHeader)
            TextHeader.text = "لمعرفة تفاصيل المحطات أضغط رقم القطار"
            val LstTrain = findViewById<ListView>(R.id.LstTrain)
            LstTrain.addHeaderView(TxtTitle)

            // One adapter is shared by both fields, so departure and arrival suggestions always
            // come from the same station array.
            val stationsAdapter = ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_list_item_1,
                    resources.getStringArray(StationArrayResource))

            findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).setAdapter(stationsAdapter)
            findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).setAdapter(stationsAdapter)
        } catch (e: Exception) {
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
        }

        // Reruns the search and drops the swipe indicator at once. The query is asynchronous, so
        // ongoing progress is shown by progressBar inside getData instead.
        findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setOnRefreshListener {
            getData()
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
        }

        findViewById<Button>(R.id.BtnSearch).setOnClickListener {
            getData()
        }

        // Empties both station fields, returns focus to the departure field and shows an empty
        // result list.
        findViewById<Button>(R.id.BtnDelTxt).setOnClickListener {
            findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).setText(null)
            findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).setText(null)
            findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).requestFocus()
            TrainsList = mutableListOf()
            val adapter = NormalTrainsAdapter(TrainsList, this)
            findViewById<ListView>(R.id.LstTrain).adapter = adapter
        }

        // Clears only the departure field. The results are emptied because they no longer match
        // the fields.
        findViewById<Button>(R.id.BtnTxtFromClear).setOnClickListener {
            findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).text.clear()
            findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).requestFocus()
            TrainsList = mutableListOf()
            val adapter = NormalTrainsAdapter(TrainsList, this)
            findViewById<ListView>(R.id.LstTrain).adapter = adapter
        }

        // Clears only the arrival field and empties the results, mirroring the departure clear
        // button.
        findViewById<Button>(R.id.BtnTxtToClear).setOnClickListener {
            findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).text.clear()
            findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).requestFocus()
            TrainsList = mutableListOf()
            val adapter = NormalTrainsAdapter(TrainsList, this)
            findViewById<ListView>(R.id.LstTrain).adapter = adapter
        }

        // Requests a banner ad. The listener below issues a new request on every load failure, so
        // failures lead straight to further requests.
        findViewById<AdView>(R.id.adViewNormal).loadAd(AdRequest.Builder().build())
        findViewById<AdView>(R.id.adViewNormal).adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                findViewById<AdView>(R.id.adViewNormal).loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * A new intent delivered to an existing instance goes through the same handling as the launch
     * intent in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Only ACTION_VIEW intents show the informational dialog; any other action, including a null
     * one, does nothing.
     */
    private fun handleIntent(intent: Intent) {
        val appLinkAction = intent.action

        if (Intent.ACTION_VIEW == appLinkAction) {
            val builder = AlertDialog.Builder(this)
            builder
                    .setTitle("قاعدة بيانات السكة الحديد.")
                    .setMessage("يمكنك من خلال هذا التطبيق البحث فى قاعدة بيانات السكة الحديد عن موعد اى قطار. ")
                    .setPositiveButton("") { dialog, _ ->
                        dialog.dismiss()
                    }

            builder.setIcon(R.drawable.train_news_icon)
            builder.show()
        }
    }

    /**
     * Maps a spinner position to a station array and a database path. Positions must follow the
     * order of spinnerValues in onCreateOptionsMenu. Adding a line means updating that list, this
     * when, and trainLineStationsMap in onCreate. A position with no branch keeps the previous
     * line but still resets the fields and results below.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            0 -> {
                // Position 0 offers every station through AllStations. getData then replaces this
                // "trainsLongList" reference whenever a per-line array contains both stations.
                StationArrayResource = R.array.AllStations
                TrainsDB_Ref = DataRef.getReference("trainsLongList")
            }
            1 -> {
                StationArrayResource = R.array.CairoAlexResources
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoAlex")
            }
            2 -> {
                StationArrayResource = R.array.MatrouhNew
                TrainsDB_Ref = DataRef.getReference("NormalTrains/MatrouhNew")
            }
            3 -> {
                StationArrayResource = R.array.CairoEytayNew
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoEytayNew")
            }
            4 -> {
                StationArrayResource = R.array.CairoLimonZqazeqMansora
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoLimonZqazeqMansora")
            }
            5 -> {
                StationArrayResource = R.array.AbokbeerSalhya
                TrainsDB_Ref = DataRef.getReference("NormalTrains/AbokbeerSalhya")
            }
            6 -> {
                StationArrayResource = R.array.FaqosSmaana
                TrainsDB_Ref = DataRef.getReference("NormalTrains/FaqosSmaana")
            }
            7 -> {
                StationArrayResource = R.array.CairoMenofTantaNew
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoMenofTantaNew")
            }
            8 -> {
                StationArrayResource = R.array.MenofKfrZyat
                TrainsDB_Ref = DataRef.getReference("NormalTrains/MenofKfrZyat")
            }
            9 -> {
                StationArrayResource = R.array.BnhaMenof
                TrainsDB_Ref = DataRef.getReference("NormalTrains/BnhaMenof")
            }
            10 -> {
                StationArrayResource = R.array.BnhaZeftaMeetGamr
                TrainsDB_Ref = DataRef.getReference("NormalTrains/BnhaZeftaMeetGamr")
            }
            11 -> {
                StationArrayResource = R.array.CairoTantaMansoraDemyat
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoTantaMansoraDemyat")
            }
            12 -> {
                StationArrayResource = R.array.CairoEsmaleyaPorsaeed
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoEsmaleyaPorsaeed")
            }
            13 -> {
                StationArrayResource = R.array.EinShamsSwees
                TrainsDB_Ref = DataRef.getReference("NormalTrains/EinShamsSwees")
            }
            14 -> {
                StationArrayResource = R.array.EsmaleyaSwees
                TrainsDB_Ref = DataRef.getReference("NormalTrains/EsmaleyaSwees")
            }
            15 -> {
                StationArrayResource = R.array.CairoSadAlly
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoSadAlly")
            }
            16 -> {
                StationArrayResource = R.array.CairoSadAllyPassengers
                TrainsDB_Ref = DataRef.getReference("NormalTrains/CairoSadAllyPassengers")
            }
            17 -> {
                StationArrayResource = R.array.TantaMansoraDemyat
                TrainsDB_Ref = DataRef.getReference("NormalTrains/TantaMansoraDemyat")
            }
            18 -> {
                StationArrayResource = R.array.MansoraSandobMatarya
                TrainsDB_Ref = DataRef.getReference("NormalTrains/MansoraSandobMatarya")
            }
            19 -> {
                StationArrayResource = R.array.TantaQleenDesoqDamnhor
                TrainsDB_Ref = DataRef.getReference("NormalTrains/TantaQleenDesoqDamnhor")
            }
            20 -> {
                StationArrayResource = R.array.DesoqMtobsBoselyQasaby
                TrainsDB_Ref = DataRef.getReference("NormalTrains/DesoqMtobsBoselyQasaby")
            }
            21 -> {
                StationArrayResource = R.array.AlexRashid
                TrainsDB_Ref = DataRef.getReference("NormalTrains/AlexRashid")
            }
            22 -> {
                StationArrayResource = R.array.TantaSantaNew
                TrainsDB_Ref = DataRef.getReference("NormalTrains/TantaSantaNew")
            }
            23 -> {
                StationArrayResource = R.array.MahlatRohSanta
                TrainsDB_Ref = DataRef.getReference("NormalTrains/MahlatRohSanta")
            }
            24 -> {
                StationArrayResource = R.array.JulyShbeen
                TrainsDB_Ref = DataRef.getReference("NormalTrains/JulyShbeen")
            }
            25 -> {
                StationArrayResource = R.array.AlexSadAlly
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/AlexSadAlly")
            }
            26 -> {
                StationArrayResource = R.array.AlexEytay
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/AlexEytay")
            }
            27 -> {
                StationArrayResource = R.array.AlexQleenDesoqDamnhor
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/AlexQleenDesoqDamnhor")
            }
            28 -> {
                StationArrayResource = R.array.AlexMenofTantaNew
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/AlexMenofTantaNew")
            }
            29 -> {
                StationArrayResource = R.array.AlexBnhaZeftaMeetGamr
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/AlexBnhaZeftaMeetGamr")
            }
            30 -> {
                StationArrayResource = R.array.CairoEsmaleyaSwees
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/CairoEsmaleyaSwees")
            }
            31 -> {
                StationArrayResource = R.array.EsmaleyaTanta
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/EsmaleyaTanta")
            }
            32 -> {
                StationArrayResource = R.array.EsmaleyaSadAlly
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/EsmaleyaSadAlly")
            }
            33 -> {
                StationArrayResource = R.array.EsmaleyaPorsaeedMansora
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/EsmaleyaPorsaeedMansora")
            }
            34 -> {
                StationArrayResource = R.array.CairoKafrShekh
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/CairoKafrShekh")
            }
            35 -> {
                StationArrayResource = R.array.CairoLimonZqazeqSalhya
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/CairoLimonZqazeqSalhya");
            }
            36 -> {
                StationArrayResource = R.array.AbokbeerSmaana
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/AbokbeerSmaana")
            }
            37 -> {
                StationArrayResource = R.array.CairoKfrZyat
                TrainsDB_Ref = DataRef.getReference("NormalTrains/ConnectedLines/CairoKfrZyat")
            }
        }

        // Results and typed stations belong to the previous line, so both are reset before new
        // suggestions are installed.
        TrainsList = mutableListOf()
        val trainsAdapter = NormalTrainsAdapter(TrainsList, this)
        val LstTrain = findViewById<ListView>(R.id.LstTrain)
        LstTrain.adapter = trainsAdapter

        findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).text.clear()
        findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).text.clear()

        // Rebuilds the suggestion adapter from the newly selected array and gives the same
        // instance to both fields.
        val adapter = ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                resources.getStringArray(StationArrayResource))
        findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).setAdapter(adapter)
        findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).setAdapter(adapter)
    }

    /**
     * Keeping the current line when nothing is selected needs no action.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Validates the two station fields, resolves which path to read (automatically at position 0),
     * then reads it once. Matching trains are shown in departure-time order, or a no-results toast
     * appears. Only non-emptiness is checked here; station names are compared later by exact
     * string equality.
     */
    private fun getData() {
        if (findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).text.isNullOrEmpty() || findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).text.isNullOrEmpty()) {
            Toast.makeText(this, "برجاء إختيار الخط أعلى الصفحة و إختيار محطتى القيام و الوصول أولا.", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "جارى البحث فى قاعدة بيانات السكة الحديد.", Toast.LENGTH_LONG).show()
            // runOnUiThread runs the block immediately when already on the main thread, which is
            // where the click and refresh listeners call this method.
            runOnUiThread {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }
            // Becomes true once a line containing both stations is found, so later matches in the
            // loop cannot overwrite TrainsDB_Ref.
            var found = false
            // With no line selected, use the first line that contains both stations
            if (spinner!!.selectedItemId == 0.toLong()) {
                // The loop visits every entry even after a match; the !found guard keeps the first
                // matching path in HashMap iteration order.
                trainLineStationsMap.entries.forEach {
                    val stationKey = it.key
                    val stationData = it.value
                    if (stationData.contains(findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).text.toString()) &&
                            stationData.contains(findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).text.toString()) && !found) {
                        found = true;
                        TrainsDB_Ref = DataRef.getReference(stationKey)
                    }
                }
            }
            TrainsList = mutableListOf()
            // At position 0 with no line containing both stations, no query is made; the progress
            // bar is hidden and a toast asks for stations from the same line.
            if (spinner!!.selectedItemId == 0.toLong() && found==false) {
                runOnUiThread {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
                Toast.makeText(this, "يرجى إختيار محطتى القيام و الوصول من نفس الخط و لنتائج أدق يرجى إختيار الخط من أعلى الصفحة أولاً", Toast.LENGTH_LONG).show()
            } else {
                // A single-value read fetches the node once with no live updates. Firebase
                // delivers this callback on the main thread, which the direct view access below
                // depends on.
                TrainsDB_Ref.addListenerForSingleValueEvent(object : ValueEventListener {

                    // Filled only after all trains are collected; it orders the groups by
                    // departure minute.
                    var SortedSrcTimeMap: SortedMap<Int, MutableList<TrainInfoClass>>? = null
                    // Key is the departure minute of day; the list holds every train leaving at
                    // that minute in snapshot order.
                    val SrcTimeMap = HashMap<Int, MutableList<TrainInfoClass>>()

                    override fun onCancelled(error: DatabaseError) {
                        Toast.makeText(this@NormalTrainSearch, "يرجى التأكد من الإتصال بالأنترنت أولاً. لكى يتم الإتصال بقاعدة بيانات القطارات.",
                                Toast.LENGTH_LONG).show()
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }

                    // Each child of the snapshot is one train. Trains that stop at Src before Dst
                    // are turned into TrainInfoClass entries grouped by departure minute, and the
                    // sorted result replaces the list adapter.
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        var AllStations: MutableList<String>
                        var TimesAllStations: MutableList<String>
                        // Name-to-time lookup for one train's stops; it is recreated per train so
                        // stops from one train never leak into the next.
                        var TimesStations = mutableMapOf<String, String>()
                        if (dataSnapshot.exists()) {
                            for (snapshot in dataSnapshot.children) {
                                AllStations = mutableListOf()
                                TimesAllStations = mutableListOf()
                                TimesStations = mutableMapOf()
                                // Each station entry is "name || time"
                                for (snapStation in snapshot.child("Stations").children) {
                                    // An entry without " || " throws at stationName[1] before
                                    // anything is stored, so the whole entry is skipped and the
                                    // three collections stay index-aligned. For example, "X ||
                                    // 07:30" yields name "X" and time "07:30".
                                    try {

                                        val stationName = snapStation.value.toString().split(" || ")
                                        // If a station name repeats within one train, this map
                                        // keeps the later time, while indexOf below finds the
                                        // first occurrence.
                                        TimesStations[stationName[0]] = stationName[1]
                                        TimesAllStations.add(snapStation.value.toString())
                                        AllStations.add(stationName[0])
                                    } catch (e: Exception) {
                                    }
                                }
                                // The fields are read again for each train; they hold the same
                                // text on every pass because this runs on the main thread.
                                val Src = findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).text.toString()
                                val Dst = findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).text.toString()
                                val SrcIndex = AllStations.indexOf(Src)
                                val DstIndex = AllStations.indexOf(Dst)

                                // Requires both stations on this train with Src earlier in its
                                // stop order, which drops trains running the opposite way. Equal
                                // names give equal indices and are excluded.
                                if (AllStations.contains(Src) && AllStations.contains(Dst) && SrcIndex < DstIndex) {
                                    var SrcHour = 0
                                    var SrcMin = 0
                                    var DstHour = 0
                                    var DstMin = 0
                                    var TimeMin: Int? = null
                                    // Stop times are "HH:MM"; splitting on ':' gives the hour at
                                    // index 0 and the minutes at index 1.
                                    val TimeStation = (TimesStations[Src])!!.split(':')

                                    try {
                                        // Hour 0 is treated as 24 so that a trip crossing midnight
                                        // can be measured. If parsing fails, the message is
                                        // toasted and SrcHour stays 0.
                                        SrcHour = if (TimeStation[0].removeSurrounding(" ").toInt() == 0) {
                                            24
                                        } else {
                                            TimeStation[0].toInt()
                                        }
                                    } catch (e: Exception) {
                                        Toast.makeText(this@NormalTrainSearch, e.message.toString(), Toast.LENGTH_LONG).show()
                                    }
                                    SrcMin = TimeStation[1].toInt()
                                    val TimeStationDst = (TimesStations[Dst])!!.split(':')

                                    // Arrival hour 0 also becomes 24, so 23:50→00:20 gives
                                    // 24*60+20 − (23*60+50) = 30 minutes in the first branch
                                    // below. Other trips that cross midnight take the second
                                    // branch: 22:00→01:15 gives (1*60+15) + ((24−22)*60 − 0) =
                                    // 195.
                                    DstHour = if (TimeStationDst[0].toInt() == 0) {
                                        24
                                    } else {
                                        TimeStationDst[0].toInt()
                                    }
                                    DstMin = TimeStationDst[1].toInt()

                                    // Attaches the destination time and name as custom crash keys,
                                    // so a crash report raised after this point carries the values
                                    // being parsed.
                                    Crashlytics.setString("StationTime", TimesStations[Dst])
                                    Crashlytics.setString("StationName", Dst)

                                    // Trip duration in minutes, wrapping past midnight
                                    TimeMin = if (DstHour >= SrcHour) {
                                        (DstHour * 60 + DstMin) - (SrcHour * 60 + SrcMin)
                                    } else if (DstHour < SrcHour) {
                                        (DstHour * 60 + DstMin) + ((24 - SrcHour) * 60 - SrcMin)
                                    } else {
                                        null
                                    }

                                    // Durations of 60 minutes or more become H:MM, e.g. 195 →
                                    // "3:15". Shorter ones are the bare number with a leading
                                    // space, e.g. 30 → " 30".
                                    val TimeStr = if (TimeMin!! >= 60) {
                                        "${TimeMin!! / 60}:${"%02d".format(TimeMin!! % 60)}"
                                    } else {
                                        " $TimeMin"
                                    }

                                    // Collects the raw "name || time" entries from Src to Dst
                                    // inclusive. Indices taken from AllStations are valid in
                                    // TimesAllStations because the two lists are appended
                                    // together.
                                    val MySrcline = mutableListOf<String>()
                                    if (SrcIndex <= DstIndex) {
                                        (SrcIndex..DstIndex).forEach { i ->
                                            MySrcline.add(TimesAllStations[i])
                                        }
                                    }
                                    // Sort key uses the raw hour modulo 24, so 00:15 → 15 sorts
                                    // first, while 07:30 → 7*60+30 = 450. SrcHour's 0→24 mapping
                                    // affects only the duration.
                                    val mapTime = (60 * (TimeStation[0].toInt() % 24)) + SrcMin
                                    // Arguments are the train node's key, TrainType, the two stop
                                    // times, the stop list, the duration text, both station names
                                    // and TrainNotes. A missing child's null value becomes the
                                    // string "null" through toString.
                                    SrcTimeMap.getOrPut(mapTime) { mutableListOf() }.add(TrainInfoClass(
                                            snapshot.key,
                                            snapshot.child("TrainType").value.toString(),
                                            TimesStations[Src],
                                            TimesStations[Dst],
                                            MySrcline,
                                            TimeStr,
                                            findViewById<AutoCompleteTextView>(R.id.TxtAutoFrom).text.toString(),
                                            findViewById<AutoCompleteTextView>(R.id.TxtAutoTo).text.toString(),
                                            snapshot.child("TrainNotes").value.toString()))

                                }
                            }
                        }

                        // toSortedMap orders the groups by ascending departure minute. Flattening
                        // them keeps trains that share a minute in snapshot order.
                        if (SrcTimeMap.size > 0) {
                            SortedSrcTimeMap = SrcTimeMap.toSortedMap()
                            TrainsList = mutableListOf()
                            for (Time in SortedSrcTimeMap!!)
                                TrainsList.addAll(Time.value)
                            val adapter = NormalTrainsAdapter(TrainsList, this@NormalTrainSearch)
                            findViewById<ListView>(R.id.LstTrain).adapter = adapter
                        } else {
                            // Zero matches, including a path with no data, end here with a toast
                            // and an empty list.
                            Toast.makeText(this@NormalTrainSearch, "لا يوجد نتائج لهذه الرحلة", Toast.LENGTH_LONG).show()
                            TrainsList = mutableListOf()
                            val adapter = NormalTrainsAdapter(TrainsList, this@NormalTrainSearch)
                            findViewById<ListView>(R.id.LstTrain).adapter = adapter
                        }
                        // The progress bar is hidden in both the results and no-results cases;
                        // onCancelled hides it separately.
                        runOnUiThread {
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        }
                    }
                })
            }
        }
    }

    /**
     * When a touch lands outside the focused text field, the field loses focus and the soft
     * keyboard is hidden. Touches inside the field, and touches while no EditText has focus, are
     * left alone.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Hide the keyboard when touching outside the focused text field
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // Compares the touch's raw coordinates with the field's global visible rectangle
                // to decide whether the touch is outside it.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // Always forwards the event, so the touch still reaches its target after the keyboard is
        // dismissed.
        return super.dispatchTouchEvent(event)
    }


    /**
     * Builds the line spinner inside the action bar menu and assigns the spinner field that
     * getData needs. It also restores any preferred line saved in preferences.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.spinner_menu, menu)
        val item = menu.findItem(R.id.spinner01)
        item.title = "أختر الخط أولا"
        val itemView = item.actionView
        // The menu item's action view is cast directly to Spinner; spinner_menu must declare a
        // Spinner as spinner01's action view.
        spinner = itemView as Spinner
        // Selecting an entry calls onItemSelected on this activity, which switches the station
        // array and database path.
        spinner!!.onItemSelectedListener = this@NormalTrainSearch
        // These 38 labels map to positions 0 to 37; their order must match the branches in
        // onItemSelected. Position 0 stands for no particular line.
        val spinnerValues = ArrayList<String>()
        spinnerValues.add(" غير محدد ")
        spinnerValues.add(" القاهرة - الإسكندرية ")
        spinnerValues.add(" القاهرة ـ الإسكندرية ـ مطروح ")
        spinnerValues.add(" القاهرة - الخطاطبة - إيتاى البارود ")
        spinnerValues.add(" القاهرة (الليمون) - الزقازيق - المنصورة ")
        spinnerValues.add("أبو كبير - الصالحية ")
        spinnerValues.add(" فاقوس - السماعنة ")

        spinnerValues.add(" القاهرة ـ القناطر الخيرية ـ منوف ـ طنطا  ")
        spinnerValues.add(" منوف - كفر الزيات ")
        spinnerValues.add(" بنها - منوف ")
        spinnerValues.add(" بنها - ميت برة - زفتى - ميت غمر ")
        spinnerValues.add(" القاهرة - طنطا - المنصورة - دمياط ")
        spinnerValues.add(" القاهرة - الإسماعيلية - بورسعيد ")
        spinnerValues.add(" عين شمس - السويس ")
        spinnerValues.add(" الإسماعيلية - السويس ")
        spinnerValues.add("القاهرة-أسوان-السد العالى(مراكز)");
        spinnerValues.add("القاهرة-الفيوم-السد العالى (ركاب-قرى)");
        spinnerValues.add(" طنطا - المنصورة - دمياط ")
        spinnerValues.add(" المنصورة - سندوب - المطرية ");
        spinnerValues.add(" طنطا – قلين – دسوق – دمنهور ");
        spinnerValues.add("دسوق-مطوبس-البصيلى-القصابى(بحرى)")
        spinnerValues.add(" الإسكندرية - رشيد ");
        spinnerValues.add(" طنطا - السنطة - زفتى - الزقازيق ");
        spinnerValues.add(" محلة روح - السنطة ");
        spinnerValues.add(" شبين القناطر - 23 يوليو ");
        spinnerValues.add("الإسكندرية-أسوان-السد العالى")
        spinnerValues.add("الإسكندرية-إيتاى البارود-القاهرة")
        spinnerValues.add("الإسكندرية-قلين-دسوق-دمنهور")
        spinnerValues.add("الإسكندرية-منوف-طنطا")
        spinnerValues.add("الإسكندرية-بنها-زفتى-ميت غمر")
        spinnerValues.add("القاهرة-الإسماعيلية-السويس")
        spinnerValues.add("الإسماعيلية-طنطا")
        spinnerValues.add("بورسعيد-سوهاج")
        spinnerValues.add("الإسماعيلية-بورسعيد-المنصورة")
        spinnerValues.add("القاهرة - كفر الشيخ")
        spinnerValues.add("القاهرة(الليمون) - الزقازيق - الصالحية")
        spinnerValues.add("أبو كبير- السماعنة")
        spinnerValues.add("القاهرة- كفر الزيات")

        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.spinner_item, spinnerValues)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinner!!.adapter = spinnerAdapter
        // The preferred line is stored as a string holding a spinner position, with "-1" meaning
        // none. setSelection then triggers onItemSelected, which loads that line's stations and
        // path.
        val prefs = PreferenceManager.getDefaultSharedPreferences(this);
        val PreferedTrainLine = prefs.getString("PreferedTrainLine", "-1")
        if (PreferedTrainLine == "-1") {
            spinner!!.setSelection(0)
        } else {
            spinner!!.setSelection(PreferedTrainLine!!.toInt())
        }
        // Returning true makes the menu, and with it the spinner, visible.
        return true
    }
}
