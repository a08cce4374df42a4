/*
 * Shows the friends list layout: onCreateView inflates the binding, keeps it in a field and
 * returns its root. Nothing in this class fills the layout.
 */
package mas.com.egytrainstickets.chatpckg.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import mas.com.egytrainstickets.databinding.FragmentFriendsListBinding

class FriendsListFragment : Fragment() {
    private var binding: FragmentFriendsListBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding= FragmentFriendsListBinding.inflate(inflater,container,false)

        return binding!!.root
    }

}
