package app.studio

import app.ui2.AppState

/**
 * The studio's page-editing helpers as its screens and actions call them (`StudioUi.refresh(..)`,
 * static calls from Java). Each member is written from its callers.
 */
object StudioUi {
    // The page editor's remove-page action (app/ui2/ResetInputAction) calls this.

    /**
     * Takes the last of the [count] pages of project page [page] away (an EBook or a Wizard is
     * made of pages; the page editor offers this from two pages on, after "break page" added one
     * at the end). The editor has been closed before, so the page is drawn again without it.
     */
    @JvmStatic
    fun refresh(page: Int, count: Int) {
        val project = AppState.getConfig().pages[page]
        if (count - 1 in project.pages.indices) {
            project.pages = project.pages.toMutableList().apply { removeAt(count - 1) }
        }
    }
}
