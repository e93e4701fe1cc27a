package app.settings

import androidx.compose.runtime.MutableIntState
import app.ui2.AppState

/**
 * The version code of the app the open project builds (AppState.appVersionCode), as a state whose
 * value reads and writes the project's settings (appVersionCode).
 */
class ProjectVersionCode : MutableIntState {
    override var intValue: Int
        get() = AppState.getConfig().appSettings.appVersionCode
        set(value) {
            AppState.getConfig().appSettings.appVersionCode = value
        }

    override var value: Int
        get() = intValue
        set(value) {
            intValue = value
        }

    override fun component1(): Int = intValue

    override fun component2(): (Int) -> Unit = { intValue = it }
}
