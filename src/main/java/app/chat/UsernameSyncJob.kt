package app.chat

import app.ui2.AppComponents
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Work launched on [ChatScopes.AppScope] about the user name [name], picked by [kind]. Kind 0 (the
 * user name's sync, app.ui.ActionHandler2 kind 8 after the server answered user-set with "set"):
 * the name the server now files for this user's key is kept, lower-cased as the server hashed it,
 * and the user is told ("@tus").
 */
class UsernameSyncJob(
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                AppComponents.save("username", name.lowercase(Locale.ROOT))
                ChatHelper.toast("@tus")
            }
        }
    }
}
