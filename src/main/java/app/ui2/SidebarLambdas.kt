package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// The actions of the sidebar's create-page flow (AppSidebarContent invokePage3).

/**
 * The create-page flow's '@create_page': asks its dialog (StudioUi.CreatePageDialog) through
 * [request] for the page: the saved page [pageIndex] holds when the saved pages are shown
 * ([fromSaved]), otherwise -1, a new page of the chosen template.
 */
class CreatePageAction(
    @JvmField val pageIndex: MutableIntState,
    @JvmField val fromSaved: MutableState<Any?>,
    @JvmField val request: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        request.value = if (fromSaved.value == true) pageIndex.intValue else -1
    }
}

/** Leaves a step of a flow (kind 1: the create-page templates screen): [step] back to none (-1), then [onBack]. */
class DismissAction(@JvmField val onBack: () -> Unit, @JvmField val step: MutableIntState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        step.intValue = -1
        onBack()
    }
}
