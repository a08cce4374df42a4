/*
 * Turns a list of QuarantineTrain items into image rows. For each row, getView looks up the
 * Firebase Storage download URL for the item's trainImg path, and Glide loads that image into the
 * row. getCount, getItem and getItemId all read the same list by position. Both the list and the
 * context must be non-null, or these calls throw.
 */
package mas.com.egytrainstickets.quarantine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import mas.com.egytrainstickets.R

class QuarantineAdapter (list: List<Any>?, context: Context?) : BaseAdapter(){
    var QuarantineTrainLst = list
    var QuarantineContext = context

    private val storageRef = FirebaseStorage.getInstance()


    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // The cast throws if the list holds anything other than QuarantineTrain, and the
        // double-bang throws if trainImg is null.
        val item = QuarantineTrainLst!![position] as QuarantineTrain
        val inflater = LayoutInflater.from(this.QuarantineContext)
        // The recycled view passed in is ignored, so every call inflates a new row.
        val trainView = inflater.inflate(R.layout.quarantine_train_layout, null)
        // The lookup is asynchronous, so the row is returned before its image arrives. If the
        // lookup fails, the image stays empty.
        storageRef.reference.child(item.trainImg!!).downloadUrl.addOnSuccessListener { uri ->
            Glide.with(QuarantineContext!!).load(uri).into(trainView.findViewById<ImageView>(R.id.QuarantineImg))
        }

        return trainView

    }

    override fun getItem(position: Int): Any {
        return QuarantineTrainLst!![position]
    }

    /**
     * The id is just the position, so position 3 gives 3L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return QuarantineTrainLst!!.size
    }
}
