package app.ui

/**
 * The answer callback of a chat request (app.chat.ChatHelper.deleteChat): [kind] 10 runs [then]
 * once the server has answered.
 */
class CallbackAdapter(private val then: Function0<Unit>?, private val kind: Int) : (String) -> Unit {
    override fun invoke(answer: String) {
        when (kind) {
            10 -> then?.invoke()
        }
    }
}
