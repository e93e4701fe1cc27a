package actions

import app.ui2.AppState

/**
 * The web app's fields of the settings form (app/studio/SettingsScreenContent page 2): [kind] 26
 * keeps the typed domain as the project's web site, 27 the sublink with the project's build
 * settings (common.AppState reads both back).
 */
class InputAction(@JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            26 -> AppState.getConfig().let { AppState.setConfig(it.copy(appSettings = it.appSettings.copy(webSite = text))) }
            else -> common.AppState.setWebappSublink(text)
        }
    }
}
