package fields

import app.studio.saveOpenProject
import app.ui2.AppSettings
import app.ui2.AppState

/**
 * The setters of the open project's settings that the project details and payment keys blocks
 * (app/studio/HomeScreenBlocks) hand to their fields: 18 the CafeBazaar payment key, 19 the Myket
 * payment key, 20 the main page (its index), 21 and 24 the app's name, 22 and 25 its version
 * name, 23 and 26 its version code, 27 the e-mail, 28 the web site and 29 the developer. The new
 * value goes into the open project, which is then written back into the saved projects; a number
 * that doesn't parse leaves the project as it was.
 */
class FieldSetter(val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        updateSettings { settings ->
            when (kind) {
                18 -> settings.paymentKeyCafeBazaar = value.trim()
                19 -> settings.paymentKeyMyket = value.trim()
                20 -> settings.mainPage = value.trim().toIntOrNull() ?: return@updateSettings false
                21, 24 -> settings.appName = value
                22, 25 -> settings.appVersion = value.trim()
                23, 26 -> settings.appVersionCode = value.trim().toIntOrNull() ?: return@updateSettings false
                27 -> settings.email = value.trim()
                28 -> settings.webSite = value.trim()
                else -> settings.developer = value
            }
            true
        }
    }
}

/**
 * Changes a copy of the open project's settings with [change] and, when it made a change, makes
 * that copy the open project's (so the screens showing it draw anew) and saves the project.
 */
internal fun updateSettings(change: (AppSettings) -> Boolean) {
    val config = AppState.getConfig()
    val settings = config.appSettings.copy()
    if (!change(settings)) return
    AppState.setConfig(config.copy(appSettings = settings))
    saveOpenProject()
}
