package app.studio

import androidx.compose.runtime.MutableIntState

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
}
