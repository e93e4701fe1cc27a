package app.callbacks

import app.chat.ChatHelper
import app.ui2.AppComponents
import app.ui2.NicknameUpdater

/**
 * A server answer's handler picked by [kind], for the request that ProfileActions posted about
 * [value]. Kind 3 reads the answer of user-get (the public key that holds the user name [value],
 * empty while nobody holds it): a name that is free or already this user's own goes on to [next]
 * (its claim), a name that another key holds is refused ("@tau").
 */
class ResultCallback(
    private val kind: Int,
    private val value: String,
    private val next: NicknameUpdater
) : (String) -> Unit {
    override fun invoke(answer: String) {
        when (kind) {
            3 -> {
                val holder = answer.trim()
                if (holder.isEmpty() || holder == AppComponents.getSetting("public")) {
                    next.invoke(value)
                } else {
                    ChatHelper.toast("@tau")
                }
            }
        }
    }
}
