package app.prefs

import app.ui2.AppState

/** The saving of the project a theme was installed in, as its install (app.coroutines.SyncTask kind 7) ends. */
object Prefs {
    /**
     * Keeps the project of AppState.profile() in the saved project list (the pref "projects"), in the
     * entry of its app id; when it is the open project, the studio shows it as saved.
     */
    @JvmStatic
    fun save() {
        val project = AppState.profile().ui
        val projects = AppState.profileStore.items
        projects.filter { it.ui.appSettings.appId == project.appSettings.appId }.forEach { it.ui = project }
        app.studio.saveProjectList(projects)
        if (AppState.getConfig().appSettings.appId == project.appSettings.appId) AppState.setConfig(project)
    }
}
