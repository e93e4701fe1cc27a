/*
 * Click callback that copies the sender or giver text to the clipboard, chosen by isSender, then
 * toggles roleState between empty and "sender" for branch 0, or between empty and "giver" for
 * other branches.
 */
package app.chat

import app.ui2.StringResources
import e1.c1_2

class RoleToggleAction(
    val isSender: Boolean,
    val senderText: String,
    val giverText: String,
    val roleState: c1_2<String>,
    val branch: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val text = if (isSender) senderText else giverText
                StringResources.copyToClipboard(text)
                // For example, "giver" becomes "sender" and "sender" becomes empty.
                roleState.value = if (roleState.value == "sender") "" else "sender"
            }
            else -> {
                val text = if (isSender) senderText else giverText
                StringResources.copyToClipboard(text)
                roleState.value = if (roleState.value == "giver") "" else "giver"
            }
        }
        return Unit
    }
}
