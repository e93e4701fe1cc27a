package app.studio

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.launch

/**
 * The studio's shared actions as its screens and click handlers call them
 * (`StudioActions.setWizardStep(..)`, static calls from Java). Each member is written from its
 * callers.
 */
object StudioActions {
    // The wizard's step action app/studio/StepAction (kinds 0 and 1) calls this.

    /**
     * Moves a wizard whose page is held in [state] to page [step] (the new-project and web-app
     * wizards draw the page that this holder names, as app/studio/WizardStepContent does).
     */
    @JvmStatic
    fun setWizardStep(state: MutableIntState, step: Int) {
        state.intValue = step
    }

    // app/studio/PremiumItemPublisher records a plan sale with this (issue 7, as2).

    /**
     * Records the studio event [text] with its icon [icon] as a log item (ItemLog: app id, icon,
     * market, device model, API level, text) on the app's server, in the background, where the
     * admin logs page (route "admin.logs", list "panel-log") lists it.
     */
    @JvmStatic
    fun logActivity(icon: String, text: String) {
        val log = ItemLog().apply {
            appId = app.ui2.AppState.getPackageName()
            logo = icon
            this.log = text
        }
        val secret = app.ui2.AppUtils.encryptAes(app.ui2.AppUtils.json.encodeToString(ItemLogSerializer, log))
        app.ui2.appScope.launch {
            app.ui2.AppUtils.postWithDefaultToken(
                "https://api.example/api/v1/item-new",
                mapOf(
                    "app" to "ui.applin",
                    "type" to "Log",
                    "key" to app.ui2.AppComponents.loadString("public"),
                    "secret" to secret
                )
            )
        }
    }
}

