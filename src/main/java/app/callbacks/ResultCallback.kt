package app.callbacks

import app.ui2.NicknameUpdater

/**
 * A server answer's handler picked by [kind], for the request that ProfileActions posted about
 * [value]. Kind 3 reads the answer of user-get, the public key that holds the user name [value]
 * (empty while nobody holds it), and hands [next] that key, or [value] itself when nobody holds
 * the name: the looked-up state then holds the holder's key, or still the free name.
 */
class ResultCallback(
    private val kind: Int,
    private val value: String,
    private val next: NicknameUpdater
) : (String) -> Unit {
    override fun invoke(answer: String) {
        when (kind) {
            3 -> next.invoke(answer.trim().ifEmpty { value })
        }
    }
}
