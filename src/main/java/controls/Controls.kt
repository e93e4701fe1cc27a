package controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Controls of the wallet's first-commit screen (bc.b_2 kind 4): the pages it opens over itself (its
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
     * A checkbox, [checked], and after it [label], drawn as a link: a tap on the box hands the new
     * state to [onCheckedChange], a tap on the label runs [onLabelClick] (the wallet opens its terms).
     */
    @Composable
    fun CheckboxRow(label: String, checked: Boolean, onLabelClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, onCheckedChange, Modifier.semantics { contentDescription = "checkbox: $label" })
            Text(label, Modifier.clickable(onClick = onLabelClick).padding(vertical = 8.dp), color = MaterialTheme.colorScheme.primary)
        }
    }

    /** [CheckboxRow] with the caller's composer, as the wallet's first-commit screen calls it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CheckboxRow(label: String, checked: Boolean, onLabelClick: () -> Unit, onCheckedChange: (Boolean) -> Unit,
                    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (checkboxRowBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(label, checked, onLabelClick, onCheckedChange, composer, 0)
    }
}
