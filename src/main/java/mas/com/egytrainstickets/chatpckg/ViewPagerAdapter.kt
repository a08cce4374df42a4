/*
 * Supplies the four chat tabs of a ViewPager2. It creates a new fragment for a page position
 * whenever FragmentStateAdapter asks for one.
 */
package mas.com.egytrainstickets.chatpckg

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import mas.com.egytrainstickets.chatpckg.fragments.ChatLinesFragment
import mas.com.egytrainstickets.chatpckg.fragments.ChatRulesFragment
import mas.com.egytrainstickets.chatpckg.fragments.FriendsListFragment
import mas.com.egytrainstickets.chatpckg.fragments.PreferredChtRoomsFragment

class ViewPagerAdapter (fragmentManager: FragmentManager,lifeCycle: Lifecycle)
    :FragmentStateAdapter(fragmentManager,lifeCycle){
    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 3 match getItemCount; any other position gets an empty Fragment.
        return  when (position){
            0-> ChatLinesFragment()
            1-> FriendsListFragment()
            2-> ChatRulesFragment()
            3-> PreferredChtRoomsFragment()
            else->Fragment()
        }

    }

    override fun getItemCount(): Int {
        // Must equal the number of cases in createFragment.
        return 4
    }
}
