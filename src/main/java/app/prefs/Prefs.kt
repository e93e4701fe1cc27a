package app.prefs

import app.ui2.AppState

/** The saving of the open project, as a theme's install (app.coroutines.SyncTask kind 7) ends. */
object Prefs {
    /** Keeps the open project's state in the saved project list under its app id (AppState.reloadProject). */
    @JvmStatic
    fun save() = AppState.reloadProject(AppState.getConfig().appSettings.appId)
}
