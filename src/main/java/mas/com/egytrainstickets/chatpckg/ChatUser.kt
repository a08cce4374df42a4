/*
 * Holds a chat user's document from the ChatUsers Firestore collection. Every field is nullable
 * and defaults to null, so the class can also be built with no arguments, as Firestore object
 * mapping needs. preferredRooms holds the "room/line" keys that the adapter writes, and toString
 * prints all nine fields by name.
 */
package mas.com.egytrainstickets.chatpckg

data class ChatUser (
        val userName: String? = null,
        val rating: Float? = null,
        val userDegree: String? = null,
        val acceptedChatResponses: List<String>? = null,
        val blockedChatters: List<String>? = null, //List of blocked users.
        val engagedPrivateChatRooms: HashMap<String, String>? = null,
        //User's preferred trains:
        val preferredRooms :List<String>?  = null,
        val friendsList: List<String>? = null,
        val rejectedChatResponses: List<String>? = null) {
        override fun toString(): String {
                return "ChatUser(UserName=$userName, Rating=$rating, UserDegree=$userDegree, " +
                        "AcceptedChatResponses=$acceptedChatResponses, " +
                        "BlockedChatters=$blockedChatters, " +
                        "EngagedPrivateChatRooms=$engagedPrivateChatRooms, PreferredRooms=$preferredRooms, " +
                        "FriendsList=$friendsList, RejectedChatResponses=$rejectedChatResponses)"
        }
}
