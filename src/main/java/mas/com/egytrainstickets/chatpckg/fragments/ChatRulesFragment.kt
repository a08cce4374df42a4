/*
 * Shows the chat rules: onCreateView inflates the fragment's layout, keeps the binding in a field
 * and returns its root. The class has no other logic.
 */
package mas.com.egytrainstickets.chatpckg.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import mas.com.egytrainstickets.databinding.FragmentChatRulesBinding

class ChatRulesFragment : Fragment() {
    private var binding: FragmentChatRulesBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding= FragmentChatRulesBinding.inflate(inflater,container,false)

        return binding!!.root
    }

}
