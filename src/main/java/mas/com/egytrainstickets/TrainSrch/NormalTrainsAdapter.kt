/*
 * Turns a list of TrainInfoClass records into list rows. Each getView call inflates a new
 * train_entry row. It fills in the train id and type, the departure and arrival times, the trip
 * duration and the stop count. It also sets a click on the id that opens SingleNormalTrain with
 * that train's details as extras. TrainsLst and context must be set before the list asks for rows,
 * because every override dereferences them with !!.
 */
package mas.com.egytrainstickets.TrainSrch

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import mas.com.egytrainstickets.R

class NormalTrainsAdapter(var TrainsLst:MutableList<TrainInfoClass>?, var context:Context?) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var mInflater:LayoutInflater = LayoutInflater.from(context)
        // convertView is ignored and the parent is null, so every call builds a fresh row rather
        // than reusing a scrolled-off one.
        var view: View = mInflater.inflate(R.layout.train_entry,null)
        // The click listener below captures this t, so each row opens its own train even though
        // rows are built independently.
        var t=TrainsLst!![position]
        view.findViewById<TextView>(R.id.TxtTrainID).text=""+t.trainId+" - "+t.trainType
        //TrainID onclick event
        view.findViewById<TextView>(R.id.TxtTrainID).setOnClickListener {

            var intent= Intent(context, SingleNormalTrain::class.java)
            intent.putExtra("TrainId", t.trainId)
            intent.putExtra("Traintype", t.trainType)
            intent.putExtra("TrainNotes", t.trainNotes)
            // intervalStations must be non-null here and at the stop count below. It is wrapped in
            // an ArrayList because putStringArrayListExtra only takes that type.
            intent.putStringArrayListExtra("IntervalStations", ArrayList(t.intervalStations!!))
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context!!.startActivity(intent)

        }

        // srcTime is read as hour:minute. A missing or non-numeric hour makes toInt throw.
        var SrcTimeStamp=t.srcTime!!.split(':')
        var StartTime=SrcTimeStamp[0].toInt()
        // Hour 0 shows the stored text plus a suffix, and hours 1 to 12 show the stored text
        // unchanged. Only hours above 12 are rebuilt.
        if(StartTime==0){
            view.findViewById<TextView>(R.id.TxtTrainLeave).text = "وقت القيام: "+ t.srcTime + " منتصف الليل"
        }
        else if(StartTime in 1..11){
            view.findViewById<TextView>(R.id.TxtTrainLeave).text = "وقت القيام: "+ t.srcTime + ""
        }
        else if(StartTime==12){
            view.findViewById<TextView>(R.id.TxtTrainLeave).text = "وقت القيام: "+ t.srcTime + ""
        }
        else{
            // Converts to a 12-hour clock from the hour and minute fields, so "15:30" becomes
            // "3:30".
            view.findViewById<TextView>(R.id.TxtTrainLeave).text = "وقت القيام: "+ StartTime%12 +":"+ SrcTimeStamp[1] + ""
        }

        // Arrival time follows the same hour rules as departure.
        var DestTimeStamp=t.destTime!!.split(':')
        var ArrivalTime=DestTimeStamp[0].toInt()
        if(ArrivalTime==0){
            view.findViewById<TextView>(R.id.TxtTrainArrive).text = "وقت الوصول: "+ t.destTime + " منتصف الليل"
        }
        else if(ArrivalTime in 1..11){
            view.findViewById<TextView>(R.id.TxtTrainArrive).text = "وقت الوصول: "+ t.destTime + ""
        }
        else if(ArrivalTime==12){
            view.findViewById<TextView>(R.id.TxtTrainArrive).text = "وقت الوصول: "+ t.destTime + ""
        }
        else{
            view.findViewById<TextView>(R.id.TxtTrainArrive).text = "وقت الوصول: "+ ArrivalTime%12 +":"+ DestTimeStamp[1] + ""
        }

        //TxtIntervalTime
        view.findViewById<TextView>(R.id.TxtIntervalTime).text = "مدة الرحلة: "+ t.intervalTime
        //TxtIntervalStationCount
        view.findViewById<TextView>(R.id.TxtIntervalStationCount).text = "عدد محطات الوقوف: "+ t.intervalStations!!.size

        return view
    }

    override fun getItem(position: Int): Any {
        return TrainsLst!![position]
    }

    override fun getCount(): Int {
        return TrainsLst!!.size
    }

    /**
     * The id is just the position, so it changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
