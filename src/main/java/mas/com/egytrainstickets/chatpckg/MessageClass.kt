/*
 * One chat message with its sender's details; each field defaults to a single space.
 */
package mas.com.egytrainstickets.chatpckg

data class MessageClass(
    val msgText : String =" ",
    val msgTime : String =" ",
    val senderId : String = " " ,
    val senderPhotoPath : String = " " ,
    val senderUsername : String =  " "
)
