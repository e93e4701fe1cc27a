package app.ui2

/** The scope the chat's account syncing (the nickname's upload) runs on: the app's own scope. */
object SyncScope {
    @JvmField
    val scope: kotlinx.coroutines.CoroutineScope = AppScope.appScope
}
