package app.chat

import java.util.Locale

/** Small helpers over the chat's users and the addresses they log in with. */
object FriendUtils {
    /** [text] (an e-mail address, a user name) as the app keeps it: without surrounding blanks, lower-cased. */
    @JvmStatic
    fun normalize(text: String): String = text.trim().lowercase(Locale.ROOT)
}

