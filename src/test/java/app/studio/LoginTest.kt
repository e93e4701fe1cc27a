package app.studio

import app.ui2.AppState
import app.ui2.AppUtils
import org.junit.Assert.assertFalse
import org.junit.Test

/** The account's check that runs from the start: the licence check refusing. */
class LoginTest : StudioHarness() {
    private val refused = "/api/v1/license-check -> 403"
    private val upgrade = "More projects need a licence; see the premium plans in the menu."

    /** The licence server refuses at every start, so a new project from the list's Add menu meets the upgrade dialog. */
    @Test
    fun licenceRefusedShowsTheUpgradeDialogAlsoAfterARestart() {
        start()
        waitFor { refused in server.calls }
        assertFalse(AppUtils.isLicensed())
        tap("Add")
        tap("New project")
        waitFor { upgrade in host.texts() }
        tapLast("Close")
        waitFor { upgrade !in host.texts() }
        controller.pause().stop().destroy()

        // A new process starts without the last screen: the start's own checks pick it.
        AppState.title.value = ""
        start()
        waitFor { server.calls.count { it == refused } == 2 }
        assertFalse(AppUtils.isLicensed())
        tap("Add")
        tap("New project")
        waitFor { upgrade in host.texts() }
    }
}
