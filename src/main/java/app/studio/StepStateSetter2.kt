/*
 * A no-argument callable that writes a page name into shared state, chosen by a fixed code in
 * value. Most codes set a named page or clear it, and code 6 toggles "info". Any code outside 0 to
 * 28 selects "buy". Code 15 also starts StartupTask(2, 12) on the app scope.
 */
package app.studio

import androidx.compose.runtime.MutableState
import app.ui2.AppScope
import kotlinx.coroutines.launch
import app.flow.StartupTask

class StepStateSetter2(
    private val page: MutableState<String>,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        when (value) {
            0 -> page.value = ""
            1 -> page.value = ""
            2 -> page.value = ""
            3 -> page.value = "add"
            4 -> page.value = "edit"
            5 -> page.value = "hot"
            // Toggles "info": for example, invoking code 6 twice starting from "" gives "info" and
            // then "", while any other current page becomes "info".
            6 ->
                page.value =
                    if (page.value == "info") ""
                    else "info"
            7 -> page.value = ""
            8 -> page.value = "merge-done"
            9 -> page.value = ""
            10 -> page.value = "sel"
            11 -> page.value = "preview"
            12 -> page.value = "app"
            13 -> page.value = "merge"
            14 -> page.value = "preview"
            15 -> {
                page.value = ""
                // launch returns at once, so the page is already cleared before the task runs, and
                // invoke does not wait for it.
                AppScope.appScope.launch {
                    StartupTask(2, 12).run()
                }
            }
            16 -> page.value = "add"
            17 -> page.value = ""
            18 -> page.value = ""
            19 -> page.value = "delete"
            20 -> page.value = ""
            21 -> page.value = ""
            22 -> page.value = ""
            23 -> page.value = "theme"
            24 -> page.value = "new"
            25 -> page.value = "step1.show"
            26 -> page.value = "step1.show"
            27 -> page.value = ""
            28 -> page.value = ""
            else -> page.value = "buy"
        }
    }
}
