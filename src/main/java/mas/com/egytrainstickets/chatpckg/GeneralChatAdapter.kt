/*
 * Shows chat messages in a RecyclerView, one inflated row per MessageClass. onBindViewHolder fills
 * the row's texts, then compares the message's senderId with the uid of the Firebase Auth user who
 * is signed in. Own messages get the current-user background and text color and sit on the right;
 * all others sit on the left.
 */
package mas.com.egytrainstickets.chatpckg

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

import mas.com.egytrainstickets.R

/**
 * chatContext is used only to resolve text colors; chatTrainsLst supplies each row by position.
 */
class GeneralChatAdapter(
    private val chatContext: Context, private val chatTrainsLst: List<MessageClass>,
    private val selectedTrain: String
) : RecyclerView.Adapter<GeneralChatAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralChatAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the row's layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_message, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return chatTrainsLst.size
    }

    override fun onBindViewHolder(holder: GeneralChatAdapter.ViewHolder, position: Int) {
        holder.msgText.text = chatTrainsLst[position].msgText
        holder.userName.text = chatTrainsLst[position].senderUsername
        holder.msgTime.text = chatTrainsLst[position].msgTime

        val mc = chatTrainsLst[position]
        // A new set on each bind, so message_root wraps its content and is anchored to one side
        // only.
        val set = ConstraintSet()
        set.constrainHeight(holder.messageRoot.id, ConstraintSet.WRAP_CONTENT)
        set.constrainWidth(holder.messageRoot.id, ConstraintSet.WRAP_CONTENT)

        // With nobody signed in, uid is null and no String senderId equals it, so every message is
        // drawn as another user's.
        val currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        val background: Int
        // Messages of the signed-in user go to the right, all others to the left
        if (mc.senderId == currentUser?.uid) {
            background = R.drawable.rect_round_current_user
            // The margin of 16 is in pixels, not dp.
            set.connect(holder.messageRoot.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 16)
            // Context.getColor exists from API 23; older versions use Resources.getColor.
            val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                chatContext.getColor(R.color.CurrentUserTxtColor)
            } else {
                chatContext.resources.getColor(R.color.CurrentUserTxtColor)
            }
            // Both branches set all three colors and the background because rows are recycled;
            // skipping one would keep a previous sender's styling.
            holder.msgText.setTextColor(color)
            holder.userName.setTextColor(color)
            holder.msgTime.setTextColor(color)
        } else {
            background = R.drawable.rect_round_other_user
            set.connect(holder.messageRoot.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 16)
            val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                chatContext.getColor(R.color.OtherUserTxtColor)
            } else {
                chatContext.resources.getColor(R.color.OtherUserTxtColor)
            }
            holder.msgText.setTextColor(color)
            holder.userName.setTextColor(color)
            holder.msgTime.setTextColor(color)
        }
        // Writes this set's size and side constraints for message_root into MsgConstraintsLayout.
        set.applyTo(holder.msgConstraintsLayout)
        holder.messageRoot.setBackgroundResource(background)

        holder.msgText.text = mc.msgText
        holder.userName.text = mc.senderUsername
        holder.msgTime.text = mc.msgTime
    }


    /**
     * Each holder finds its views once and reuses them on every bind, so all five ids must exist
     * in item_text_message.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val userName: TextView = itemView.findViewById(R.id.TxtUserName)
        val msgText: TextView = itemView.findViewById(R.id.TxtMsg)
        val msgTime: TextView = itemView.findViewById(R.id.TxtDateTime)
        val messageRoot: LinearLayout = itemView.findViewById(R.id.message_root)
        val msgConstraintsLayout: ConstraintLayout = itemView.findViewById(R.id.MsgConstraintsLayout)

        init {
            // Tapping a message does nothing
            itemView.setOnClickListener {
            }
        }
    }
}
