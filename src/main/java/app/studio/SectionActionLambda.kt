package app.studio

import androidx.compose.runtime.MutableState

/**
 * The workspace's (EditorContentLambda case 2) menu and close actions on its open section
 * [sectionState]: kinds 0 to 8 but 6 open a section of the design menu (0 project details
 * "setting", 1 "logo", 2 payment keys "key", 3 strings and locales "locale", 4 sales "sale",
 * 5 ticket support "support", 7 "theme", 8 releases "release"); the others (6, 9 to 22) close the
 * section that is open.
 */
class SectionActionLambda(@JvmField val sectionState: MutableState<String>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        sectionState.value = when (kind) {
            0 -> "setting"
            1 -> "logo"
            2 -> "key"
            3 -> "locale"
            4 -> "sale"
            5 -> "support"
            7 -> "theme"
            8 -> "release"
            else -> ""
        }
    }
}

/**
 * Opens the workspace's section of all the project's pages ("design", kind 29) in [sectionState],
 * as the design menu's first entry does.
 */
class SectionStateLambda(@JvmField val sectionState: MutableState<String>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        sectionState.value = "design"
    }
}

/**
 * The workspace's actions that don't touch its section: kinds 0 and 29 close the notice that the
 * chat and shop tabs need premium, which goes back to the design tab.
 */
class StudioActionLambda(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        app.ui2.AppState.currentTab.value = "design"
    }
}
