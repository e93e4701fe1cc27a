package app.root

/** The start's code under the object name that the start-up task (app/actions/ActionTask kind 1) calls. */
object AppRoot {
    /** Prepares the app state, as [app.root.initialize] at the first screen. */
    suspend fun initialize() = app.root.initialize()
}
