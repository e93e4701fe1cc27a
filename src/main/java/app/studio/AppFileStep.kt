package app.studio

/**
 * A menu item's action of a release's menu (AppFileActions): it sets the release card's step
 * [state] to the step that [id] stands for, which the card (AppScreens.showMergeFlow) runs next.
 * Ids 18-21 are kind 0's items (get app file, get APK, merge, preview), 22-23 the shorter menu's
 * (get app file, get APK).
 */
class AppFileStep(val state: androidx.compose.runtime.MutableState<String>, val id: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (id) {
            18, 22 -> "app"
            19, 23 -> "apk"
            20 -> "merge"
            else -> "preview"
        }
    }
}
