package controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

/**
 * Controls of the wallet's screen (bc.b_2 kind 4): the pages it opens over itself (its
 * terms, the orders) and the terms checkbox row.
 */
object Controls {
    /** A page opened over the screen: its route of AppScreens.routeContent, its title and what closing it runs. */
    class OpenPage(val route: String, val title: String, val onClose: () -> Unit)

    /** The page [openPage] opened, null while none is; [Pages] draws it. */
    @JvmField
    val page = mutableStateOf<OpenPage?>(null)

    /**
     * Opens the page of [route] ("wallet.terms", "orders") under [title] over the screen; closing it
     * runs [onClose]. The screen asks for it on each pass while it wants it shown, so an open page
     * of the same route stays as it is.
     */
    @JvmStatic
    fun openPage(route: String, title: String, onClose: () -> Unit) {
        if (page.value?.route != route) page.value = OpenPage(route, title, onClose)
    }

    /** The page [openPage] opened, drawn as AppScreens' route pages are (Screens.openWebPage). */
    @Composable
    fun Pages() {
        val open = page.value ?: return
        app.studio.AppScreens.Screens.openWebPage(open.route, open.title) {
            page.value = null
            open.onClose()
        }
    }

    private val checkboxRowBody: @Composable (String, Boolean, () -> Unit, (Boolean) -> Unit) -> Unit =
        { label, checked, onLabelClick, onCheckedChange -> CheckboxRow(label, checked, onLabelClick, onCheckedChange) }

    /**
     * A checkbox, [checked], with [label] (a tap on the row hands the new state to
     * [onCheckedChange]), and under it the link to the terms, which runs [onLabelClick] (the wallet
     * opens its terms): studio.TermsCheckbox, as the withdraw form draws its own.
     */
    @Composable
    fun CheckboxRow(label: String, checked: Boolean, onLabelClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) =
        studio.TermsCheckbox(label, checked, onLabelClick, onCheckedChange)

    /** [CheckboxRow] with the caller's composer, as the wallet's screen calls it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CheckboxRow(label: String, checked: Boolean, onLabelClick: () -> Unit, onCheckedChange: (Boolean) -> Unit,
                    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (checkboxRowBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(label, checked, onLabelClick, onCheckedChange, composer, 0)
    }
}
