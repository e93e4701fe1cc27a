package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// What the rows of ItemListContent2 call: the icon picker's cells (mode 0) and the commands list
// (mode 1).

/**
 * A tap on the icon picker's cell [name]: the cell's [shown] state is set, [selected] takes the
 * icon and [choose] is set to "", as the footer's '@choose' does, so the icon is chosen.
 */
class SingleCallback(
    @JvmField val name: String,
    @JvmField val shown: MutableState<Boolean>,
    @JvmField val selected: MutableState<String>,
    @JvmField val choose: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        shown.value = true
        selected.value = name
        (choose as MutableState<Any?>).value = ""
    }
}

/**
 * The icon picker's cell (the card's content): the icon [name] (a `bi bi-<name>` class) in the
 * colour that [colour] holds, over its name. [kind] is the cell's layout (0, the grid's).
 */
@Suppress("UNUSED_PARAMETER")
fun UnitContent(name: String, colour: MutableState<*>, kind: Int): @Composable ColumnScope.() -> Unit = {
    val tint = (colour.value as String?).orEmpty()
    androidx.compose.foundation.layout.Column(
        Modifier.fillMaxWidth().padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppComponents.specIconOf(if (tint.isEmpty()) name else "$name:$tint", 28)
        Text(name.removePrefix("bi bi-"), fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A tap on the command [name] of the commands list: [selected] takes it and [choose] is set to "". */
class ClickableCallback(
    @JvmField val name: String,
    @JvmField val selected: MutableState<*>,
    @JvmField val choose: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = name
        (choose as MutableState<Any?>).value = ""
    }
}

/** A row of the commands list: the icon [icon] (none when empty) before the text of [key]; a tap runs [onClick]. */
@Composable
fun CommandItem(icon: String, key: String, onClick: () -> Unit) = AppComponents.MenuItem(icon, resolveText(key)) { onClick() }

/** A project's title, as the project list's rows (ItemListContent2 mode 2) read it: the app's name. */
val AppSettings.title: String get() = appName
