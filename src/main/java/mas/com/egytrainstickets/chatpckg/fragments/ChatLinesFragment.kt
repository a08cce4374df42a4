/*
 * Lists the chat lines. Once the view exists, it reads the ChatLines collection once and passes
 * FragmentRecyclerAdapter the line names in result order, plus a map from each name to its train
 * numbers.
 */
package mas.com.egytrainstickets.chatpckg.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.firestore.FirebaseFirestore

import mas.com.egytrainstickets.databinding.FragmentChatLinesBinding

class ChatLinesFragment : Fragment() {
    private var binding: FragmentChatLinesBinding?=null
    private lateinit var chatLinesLst:MutableList<Any>
    private lateinit var chatLinesMap:HashMap<String,ArrayList<String>>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding= FragmentChatLinesBinding.inflate(inflater,container,false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fresh containers on each view creation keep a recreated view from repeating earlier
        // lines.
        chatLinesLst= mutableListOf()
        chatLinesMap= HashMap()
        // One document per line: its id is the line's name, "TrainIds" holds its train numbers.
        FirebaseFirestore.getInstance().collection("ChatLines").get().addOnSuccessListener { result ->
            for (document in result){
                chatLinesLst.add(document.id)
                // TrainIds is cast to a string list and copied into an ArrayList for the map.
                chatLinesMap[document.id]=ArrayList(document.get("TrainIds") as List<String>)
            }
            // The adapter is set only after the read succeeds; until then the list stays empty.
            binding!!.FragmentTrainLinesRV.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = FragmentRecyclerAdapter(context,chatLinesLst,chatLinesMap)
            }
        }
    }

}
