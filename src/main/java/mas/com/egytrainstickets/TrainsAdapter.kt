package mas.com.egytrainstickets

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import mas.com.egytrainstickets.databinding.TrainItemBinding

/**
 * The result rows of TrainSearch. A tap on a row opens SingleTrain with the train's details.
 */
class TrainsAdapter(var TrainsLst: MutableList<Train>, var context: Context) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = TrainItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val t = TrainsLst[position]
        binding.TxtTrainID.text = "رقم القطار: " + t.id
        binding.TxtTrainTakeofTime.text = "وقت القيام: " + t.takeOfTime
        binding.TxtArrivalTime.text = "وقت الوصول: " + t.arrivalTime
        // Same choice as SingleTrain: "vip" in the type, in any case, gets the VIP image.
        if (t.trainType?.lowercase()?.contains("vip") == true) {
            binding.ImgTrainType.setImageResource(R.drawable.vip)
        } else {
            binding.ImgTrainType.setImageResource(R.drawable.conditioned)
        }

        binding.root.setOnClickListener {
            val intent = Intent(context, SingleTrain::class.java)
            intent.putExtra("ID", t.id)
            intent.putExtra("TrainType", t.trainType)
            intent.putExtra("TakeOfTime", t.takeOfTime)
            intent.putExtra("ArrivalTime", t.arrivalTime)
            intent.putExtra("Source", t.source)
            intent.putExtra("Dest", t.dest)
            intent.putExtra("FirstClassCost", t.firstClassCost)
            intent.putExtra("SecondClassCost", t.secondClassCost)
            // TrainSearch hands over the application context, which needs a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        return binding.root
    }

    override fun getItem(position: Int): Any {
        return TrainsLst[position]
    }

    override fun getCount(): Int {
        return TrainsLst.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
