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

    // as1 (issue 7, the AppScreens round): the route screens of the studio's shop, tickets and
    // items (AppScreens.ShopEditorScreen, TicketScreen, ItemListScreen) call these.

    /** The head of a route's screen (ScreenHeader): the route's title in the top 90 dp on a phone. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PrepareScreen() = ScreenHeader()

    /** A new category of listing type [typeIndex] of the open project, as a dialog; [onDismiss] closes it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CategoryEditorDialog(typeIndex: Int, onDismiss: () -> Unit) = CategoryEditorImpl(typeIndex, -1, onDismiss)

    /** Category [categoryIndex] of listing type [typeIndex] of the open project, edited in a dialog; [onDismiss] closes it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CategoryEditorDialog(typeIndex: Int, categoryIndex: Int, onDismiss: () -> Unit) = CategoryEditorImpl(typeIndex, categoryIndex, onDismiss)

    /**
     * A list row's menu of seven entries: [add], [edit], [editInner], [up], [down], [duplicate] and
     * [delete], labelled by the seven labels in the same order ([hideAdd] leaves the add entry out);
     * [onDismiss] closes it.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ItemOptionsDialog(
        add: () -> Unit,
        edit: () -> Unit,
        editInner: () -> Unit,
        up: () -> Unit,
        down: () -> Unit,
        duplicate: () -> Unit,
        delete: () -> Unit,
        onDismiss: () -> Unit,
        addLabel: String,
        editLabel: String,
        editInnerLabel: String,
        upLabel: String,
        downLabel: String,
        duplicateLabel: String,
        deleteLabel: String,
        hideAdd: Boolean,
    ) = ItemOptionsImpl(
        listOf(add, edit, editInner, up, down, duplicate, delete),
        listOf(addLabel, editLabel, editInnerLabel, upLabel, downLabel, duplicateLabel, deleteLabel),
        onDismiss, hideAdd,
    )

    /** The words an empty item list shows: its icon spec, its title and a hint (`@` keys). */
    @JvmField
    val emptyListContent: List<String> = emptyListWords
}
