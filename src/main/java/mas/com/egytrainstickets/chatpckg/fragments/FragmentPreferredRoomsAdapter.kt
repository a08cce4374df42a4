/*
 * Lists the signed-in user's preferred chat rooms, each a "trainId/trainLine" string, opening the
 * room on tap and offering removal on long press. The ViewHolder attaches both listeners once,
 * when it is created, and looks up its entry by adapterPosition when an event fires. A tap splits
 * the entry and starts ChatRoom. A long press opens a popup menu and then a confirmation dialog,
 * and then removes that exact string from the preferredRooms array of the user's ChatUsers
 * document. The adapter never edits its own list; PreferredChtRoomsFragment's snapshot listener
 * sets a new adapter once the document changes.
 */
package mas.com.egytrainstickets.chatpckg.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.chatpckg.ChatRoom

/**
 * Each string is both the row title and the value matched when the room is removed, so it must
 * equal the stored array element exactly.
 */
class FragmentPreferredRoomsAdapter(private val preferredContext: Context,private var preferredRoomsLst:List<String>): RecyclerView.Adapter<FragmentPreferredRoomsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
       val lineTitle:TextView?=itemView.findViewById(R.id.TxtChatLine)
        init {
            itemView.setOnClickListener {
                val position=adapterPosition
                val intent= Intent(preferredContext, ChatRoom::class.java)
                // This flag lets startActivity work even when preferredContext is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Room entries are stored as "trainId/trainLine"
                val arr=preferredRoomsLst.get(position).split('/')
                // For "915/Cairo-Aswan", arr is ["915", "Cairo-Aswan"], so TrainId is "915" and
                // TrainLine is "Cairo-Aswan"; any text after a second slash is not passed on.
                intent.putExtra("TrainId",arr[0])
                intent.putExtra("TrainLine",arr[1])
                // A failure to start the activity is caught, so a tap cannot crash the list.
                try {
                    preferredContext.startActivity(intent)
                }catch (e:Exception){
                    e.message
                }
            }
            itemView.setOnLongClickListener{
                val position=adapterPosition
                val popupMenu=PopupMenu(preferredContext, it)
                popupMenu.inflate(R.menu.remove_pref_room)
                // The signed-in user is read when the long press happens, and the !! below
                // requires one to exist when a menu item is chosen.
                val currentUser= FirebaseAuth.getInstance().currentUser
                popupMenu.setOnMenuItemClickListener {
                    val db=FirebaseFirestore.getInstance().collection("ChatUsers").document(currentUser!!.uid)
                    if (it.itemId==R.id.RemoveRoomItem){
                        val builder= AlertDialog.Builder(preferredContext)
                        builder.setMessage("هل انت متأكد من حذف هذه الغرفة من المفضلة ؟").
                        setPositiveButton("حذف") { _, _ ->
                            db.get().addOnSuccessListener {
                                if (it!=null&&it.exists()){
                                    // arrayRemove drops every element equal to this string, and
                                    // the success or failure toast reports only this write.
                                    db.update("preferredRooms",FieldValue.arrayRemove(preferredRoomsLst[position]))
                                        .addOnSuccessListener { Toast.makeText(preferredContext, "تم الحذف بنجاح", Toast.LENGTH_SHORT).show() }
                                        .addOnFailureListener { Toast.makeText(preferredContext, "يرجى التأكد من الإتصال بالأنترنت أولاً.", Toast.LENGTH_LONG).show() }
                                }
                            }
                        }.
                        setNeutralButton("لا"){ dialogInterface: DialogInterface, _ ->
                            dialogInterface.dismiss()
                        }.show()
                    }
                    // Returning true marks any chosen menu item as handled.
                    return@setOnMenuItemClickListener true
                }
                popupMenu.show()
                // Returning true consumes the long press, so it is not also treated as a click.
                return@setOnLongClickListener true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =LayoutInflater.from(parent.context).inflate(R.layout.chat_line_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The raw entry, slash included, is shown as the title.
        holder.lineTitle!!.text=preferredRoomsLst[position]
    }

    override fun getItemCount()=preferredRoomsLst.size

}
