package app.callbacks

import app.ui2.AppState
import app.ui2.AppUtils
import kotlin.jvm.internal.Ref

/**
 * The answer handler of the studio's app id check (item-app-check, app/studio/ItemAppCheckCoroutine):
 * the server answers "1" when the app id of the project in AppState.cardInfo is free for the user's
 * key (or already theirs) and anything else when another user holds it. Whether it is free is kept
 * in [result]; a taken id puts the note that the project lists show for it
 * ("@this_appid_0_is_already_in_use" with the id) in AppState.errorMessage. [kind] is the number
 * the caller gives its handler (2, 3 or 5).
 */
class CallbackHolder(val kind: Int, val result: Ref.ObjectRef<Any?>) : (String) -> Unit {
    override fun invoke(answer: String) {
        val free = answer.trim() == "1"
        result.element = free
        if (!free) {
            AppState.errorMessage.value = AppUtils.lookupString("@this_appid_0_is_already_in_use")
                .replace("0", AppState.currentProject().id)
        }
    }
}
