/*
 * Shows the current user's favourite chat rooms, read live from the preferredRooms array in their
 * ChatUsers document. onViewCreated registers a Firestore snapshot listener. Each snapshot either
 * copies the array into a new list and sets a fresh FragmentPreferredRoomsAdapter on the
 * RecyclerView, or hides the list and shows an animated placeholder loaded with Glide.
 * onDestroyView removes the listener, so no snapshot reaches the binding after the view is gone. A
 * user must be signed in before the view is created.
 */
package mas.com.egytrainstickets.chatpckg.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

import mas.com.egytrainstickets.R
import mas.com.egytrainstickets.databinding.FragmentPreferedChtRoomsBinding

class PreferredChtRoomsFragment : Fragment() {
    /**
     * This is set in onCreateView and dereferenced with !! inside the listener, so it must not be
     * cleared while the listener is registered.
     */
    private var binding: FragmentPreferedChtRoomsBinding?=null
    private lateinit var preferredRoomsLst:MutableList<String>
    /**
     * The registration is kept so onDestroyView can stop the updates.
     */
    private var roomsListener: ListenerRegistration?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding= FragmentPreferedChtRoomsBinding.inflate(inflater,container,false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferredRoomsLst= mutableListOf()
        val currentUser=FirebaseAuth.getInstance().currentUser
        // The !! requires a signed-in user here; without one the fragment throws on creating its
        // view.
        val db=FirebaseFirestore.getInstance().collection("ChatUsers").document(currentUser!!.uid)
        // This fires on every change to the user's document, including removals made from the
        // adapter's long-press, while the view lasts. The list and adapter are rebuilt each time.
        roomsListener=db.addSnapshotListener { value, error ->
            if (error!=null) Toast.makeText(requireContext(),"يرجى التأكد من الإتصال بالأنترنت أولاً.",Toast.LENGTH_LONG).show()
            // An error only shows a toast. A null or missing document leaves the current view
            // unchanged.
            if (value!=null&&value.exists()){
                // If the field is absent or not a list, the cast yields null and the placeholder
                // branch runs.
                val preferredRooms=value.get("preferredRooms") as? MutableList<String>
                if (preferredRooms!=null&&preferredRooms.size>0){
                    binding!!.NoPreferredImg.visibility=View.GONE
                    binding!!.apply {
                        FragmentPreferredRoomsRV.visibility=View.VISIBLE
                    }
                    // A new list is built for each snapshot, and the adapter below keeps that
                    // list, so later snapshots reach the screen only through another adapter.
                    preferredRoomsLst= mutableListOf()
                    for (id in preferredRooms){
                        preferredRoomsLst.add(id)
                    }
                    binding!!.FragmentPreferredRoomsRV.apply {
                        layoutManager = LinearLayoutManager(context)
                        // A fresh adapter on each snapshot redraws every row from the new list.
                        adapter = FragmentPreferredRoomsAdapter(context,preferredRoomsLst)
                    }
                }else if (preferredRooms == null ||  preferredRooms.size <= 0){
                    preferredRoomsLst= mutableListOf()
                    binding!!.FragmentPreferredRoomsRV.visibility=View.GONE
                    binding!!.apply {
                        NoPreferredImg.visibility=View.VISIBLE
                    }
                    // Glide.with(this) ties the image load to this fragment's lifecycle.
                    Glide.with(this)
                        .load(R.drawable.giphy)
                        .into(binding!!.NoPreferredImg)
                }
            }
        }

    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down, so the !! binding calls above
        // cannot run on a destroyed view.
        roomsListener?.remove()
        super.onDestroyView()
    }

}
