/*
 * Robolectric tests of the chat reached from MainActivity's chat button. Before each test a user
 * is signed in again and Firestore is seeded with two chat lines and one message from another
 * user. The helpers walk the screens by clicking, use follow to check and start each started
 * intent, and read rows with texts and row. The tests check four things: a room shows its messages
 * and stores only non-blank typed ones with the sender's id and name; long-pressed rooms appear
 * once each in the preferred tab until removed; an ad row offers no popup; the ad reload and the
 * preferred tab end with their screens.
 */
package mas.com.egytrainstickets

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import mas.com.egytrainstickets.TestSupport.idle
import mas.com.egytrainstickets.TestSupport.start
import mas.com.egytrainstickets.TestSupport.started
import mas.com.egytrainstickets.TestSupport.toast
import mas.com.egytrainstickets.chatpckg.ChatFragmentsContainer
import mas.com.egytrainstickets.chatpckg.ChatRoom
import mas.com.egytrainstickets.chatpckg.ChatRoomsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The chat from MainActivity's card: lines, rooms, messages and preferred rooms (issue 7). */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Before
    fun seedAndSignIn() {
        FirebaseAuth.getInstance().signOut()
        TestSupport.signIn()
        TestSupport.seed(firestore = """{
            "ChatLines": {"CairoAlex": {"TrainIds": ["905", "907"]}, "Upper": {"TrainIds": ["980"]}},
            "ChatRooms/CairoAlex/905": {"m1": {"msgText": "القطار متأخر", "msgTime": "2024-05-01 08:00:00",
                "senderId": "other-user", "senderUsername": "أحمد"}}}""")
    }

    /**
     * Asserts that the intent last started from the given activity targets cls, then starts cls
     * with that same intent so its extras reach the new activity.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = started(from)!!
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    /**
     * Starts MainActivity and opens the chat screen through its ChatButton.
     */
    private fun chat(): ChatFragmentsContainer {
        val main = start(MainActivity::class.java)
        main.requireViewById<View>(R.id.ChatButton).performClick()
        return follow(main, ChatFragmentsContainer::class.java)
    }

    /** The list of tab [position]'s fragment, after choosing the tab. */
    private fun tabList(chat: AppCompatActivity, position: Int, list: Int): RecyclerView {
        chat.requireViewById<TabLayout>(R.id.chat_tab_layout).getTabAt(position)!!.select()
        idle()
        return chat.supportFragmentManager.findFragmentByTag("f$position")!!.requireView().requireViewById(list)
    }

    /**
     * Reads only the rows laid out at that moment, childCount of them, which covers the short
     * lists seeded here.
     */
    private fun texts(list: RecyclerView, text: Int) =
        (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(text).text.toString() }

    /**
     * !! fails the test when the position has no bound view holder.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** From the lines tab, the rooms of the first line. */
    private fun rooms(chat: ChatFragmentsContainer): ChatRoomsList {
        val lines = tabList(chat, 0, R.id.FragmentTrainLinesRV)
        // Lines are listed in seeded order, with the document ids as their names.
        assertEquals(listOf("CairoAlex", "Upper"), texts(lines, R.id.TxtChatLine))
        row(lines, 0).performClick()
        return follow(chat, ChatRoomsList::class.java)
    }

    private fun messages(path: String): List<DocumentSnapshot> {
        val task = FirebaseFirestore.getInstance().collection(path).get()
        // Idling lets the query task finish before its result is read.
        idle()
        return task.result.documents
    }

    @Test
    fun roomShowsItsMessagesAndSendsOnlyTypedOnes() {
        val rooms = rooms(chat())
        assertEquals("CairoAlex", rooms.supportActionBar!!.title)
        val roomList = rooms.requireViewById<RecyclerView>(R.id.ChatTrainsRV)
        // The public room comes first, then the line's train numbers, so row 1 is room 905.
        assertEquals(listOf("غرفة عامة", "905", "907"), texts(roomList, R.id.TxtChatTrain))
        row(roomList, 1).performClick()
        val room = follow(rooms, ChatRoom::class.java)
        val msgs = room.requireViewById<RecyclerView>(R.id.ChatRV)
        assertEquals(listOf("القطار متأخر"), texts(msgs, R.id.TxtMsg))

        // With the input empty, a click stores nothing, and the room still holds only the seeded
        // message.
        room.requireViewById<View>(R.id.BtnSendMsgs).performClick()
        idle()
        assertEquals(1, messages("ChatRooms/CairoAlex/905").size)

        room.requireViewById<TextView>(R.id.TxtInputMsg).text = "أنا فى العربة 3"
        room.requireViewById<View>(R.id.BtnSendMsgs).performClick()
        idle()
        // A sent message empties the input and is stored with the user's uid and display name.
        assertEquals("", room.requireViewById<TextView>(R.id.TxtInputMsg).text.toString())
        val user = FirebaseAuth.getInstance().currentUser!!
        val sent = messages("ChatRooms/CairoAlex/905").single { it["msgText"] == "أنا فى العربة 3" }
        assertEquals(listOf(user.uid, user.displayName), listOf(sent["senderId"], sent["senderUsername"]))
        // The new message also comes back into the shown list, after the older seeded one.
        assertEquals(listOf("القطار متأخر", "أنا فى العربة 3"), texts(msgs, R.id.TxtMsg))
        // the other user's message is held to the left, the sender's own to the right
        val anchors = (0..1).map { row(msgs, it).requireViewById<View>(R.id.message_root).layoutParams as ConstraintLayout.LayoutParams }
        assertEquals(listOf(ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.UNSET), listOf(anchors[0].leftToLeft, anchors[0].rightToRight))
        assertEquals(listOf(ConstraintLayout.LayoutParams.UNSET, ConstraintLayout.LayoutParams.PARENT_ID), listOf(anchors[1].leftToLeft, anchors[1].rightToRight))
    }

    private fun addPreferred(rooms: RecyclerView, position: Int) {
        row(rooms, position).performLongClick()
        // The long press opens a popup; its click listener is called directly with the add item,
        // as a tap on that item would.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.PreferredRoomItem))
        idle()
    }

    private fun removePreferred(preferred: RecyclerView, position: Int) {
        row(preferred, position).performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.RemoveRoomItem))
        // Removal waits for a confirmation dialog, and its positive button is pressed here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun longPressedRoomsAreListedInPreferredTabUntilRemoved() {
        val chat = chat()
        val rooms = rooms(chat).requireViewById<RecyclerView>(R.id.ChatTrainsRV)
        addPreferred(rooms, 1)
        // The toast names the room as train/line, followed by a trailing space.
        assertEquals("تم إضافة غرفة 905/CairoAlex لقائمتك المفضلة ", toast())
        // Adding 905 a second time must not list it twice; the assertion below shows each room
        // only once.
        addPreferred(rooms, 1)
        addPreferred(rooms, 2)

        val preferred = tabList(chat, 3, R.id.FragmentPreferredRoomsRV)
        assertEquals(listOf("905/CairoAlex", "907/CairoAlex"), texts(preferred, R.id.TxtChatLine))
        row(preferred, 1).performClick()
        // A tap on a preferred row starts ChatRoom with that room's TrainId and TrainLine as
        // extras.
        val open = started(chat)!!
        assertEquals(listOf(ChatRoom::class.java.name, "907", "CairoAlex"),
            listOf(open.component?.className, open.getStringExtra("TrainId"), open.getStringExtra("TrainLine")))

        removePreferred(preferred, 0)
        // Removing row 0 drops 905 and leaves 907 as the only row.
        assertEquals(listOf("907/CairoAlex"), texts(preferred, R.id.TxtChatLine))
        removePreferred(preferred, 0)
        val noRooms = chat.supportFragmentManager.findFragmentByTag("f3")!!.requireView().requireViewById<View>(R.id.NoPreferredImg)
        // With no preferred room left, the list is hidden and the empty image is shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(preferred.visibility, noRooms.visibility))
    }

    /** The rooms of line CairoAlex with their ads loaded (each ad a second after the request). */
    private fun roomsWithAds() = Robolectric.buildActivity(ChatRoomsList::class.java,
        Intent(TestSupport.context, ChatRoomsList::class.java).putExtra("TrainLine", "CairoAlex")
            .putStringArrayListExtra("TrainIdsLst", arrayListOf("905", "907"))).setup().also {
        // adsLoaded runs inside also, so it finishes before the controller is returned.
        TestSupport.adsLoaded()
    }

    @Test
    fun anAdRowOffersNoPreferredRoom() {
        val list = roomsWithAds().get().requireViewById<RecyclerView>(R.id.ChatTrainsRV)
        // Row 0 of the loaded list is an ad view, not a room.
        assertTrue(row(list, 0) is NativeAdView)
        val before = ShadowPopupMenu.getLatestPopupMenu()
        row(list, 0).performLongClick()
        // No new popup was made, so the latest one is the same object as before the press.
        assertSame(before, ShadowPopupMenu.getLatestPopupMenu())
    }

    @Test
    fun theRoomsAdReloadEndsWithTheScreen() {
        val screen = roomsWithAds()
        // The screen is taken through pause, stop and destroy before the wait.
        screen.pause().stop().destroy()
        // The listed ads would be reloaded forty seconds later.
        Thread.sleep(40_500); idle()
        // adLoader must not be loading: nothing restarted the ads after the screen ended.
        assertFalse(screen.get().adLoader.isLoading)
    }

    @Test
    fun theLeftPreferredTabNoLongerFollowsTheUser() {
        val user = FirebaseFirestore.getInstance().collection("ChatUsers").document(FirebaseAuth.getInstance().currentUser!!.uid)
        // The user's document starts with an empty preferredRooms list.
        user.set(mapOf("preferredRooms" to listOf<String>()))
        val screen = Robolectric.buildActivity(ChatFragmentsContainer::class.java).setup()
        // Opening tab 3 builds the preferred tab while that document exists.
        tabList(screen.get(), 3, R.id.FragmentPreferredRoomsRV)
        screen.pause().stop().destroy()
        // set replaces the document, so it no longer has preferredRooms. The test makes no
        // assertion and passes as long as idling after this change throws nothing.
        user.set(mapOf("userName" to "أحمد"))
        idle()
    }
}
