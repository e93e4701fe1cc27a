/*
 * Composes one entry of a lazy list, choosing among five layouts by kind: string cards, command
 * chips, web-route chips, editable translation strings and category cards. The list calls invoke
 * with its composer, which forwards to itemBody and from there to content. Every change goes out
 * through blocksState. For kinds 1 and 2 it holds the whole list and receives a new copy on each
 * edit; kinds 0 and the default write the chosen string or index into it; kind 3 reads it as the
 * package name that keys the translations. Kinds 1 to 3 keep a remembered action string per item,
 * which picks the dialog or effect composed on the next pass, and each dismiss callback sets it
 * back to "".
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.EditCommand
import app.ui.EditRoute
import app.ui.EditString

/**
 * Item content for the lazy lists.
 *
 * [kind] selects which list the item belongs to and so which UI elements are composed for it.
 */
class ListItemComposable2(
    private val kind: Int,
    private val blocksState: MutableState<Any?>,
    private val entries: List<Any?>,
) : ComposableLambda2 {

    /**
     * The lazy list calls this with its composer (through the runtime's composable lambda, as a
     * Function4): the entry at [index] is composed with that composer.
     */
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (itemBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, index, composer, changed)
    }

    /**
     * Wraps content in a composable lambda so invoke can pass the list's composer and change flags
     * through. For kinds 1 and 2, index both reads entries and addresses the same slot in
     * blocksState's list, so the code assumes the two line up.
     */
    private val itemBody: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> content(scope, index) }

    @Composable
    private fun content(scope: LazyItemScope, index: Int) {
        // Only 0 to 3 have their own branch; any other value, negative ones included, falls to the
        // category branch.
        when (kind) {

            // Plain string entries shown as cards; a click selects the entry
            0 -> {
                // The cast throws if the entry is not a String. A click writes the string itself
                // into blocksState, replacing whatever value it held.
                val item = entries[index] as String
                Card(
                    modifier = Modifier.fillMaxWidth().height(60.dp).padding(vertical = 8.dp)
                        .clickable { blocksState.value = item },
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(),
                ) {
                    Text(item)
                }
            }

            // Commands: chip per command plus the dialog for the chosen action
            1 -> {
                val item = entries[index] as Command
                // Remembered without keys, so the action survives recompositions of this item; ""
                // means no dialog is shown.
                val action = remember { mutableStateOf("") }
                when (action.value) {
                    "edit-in" -> EditCommand(
                        { action.value = "" },
                        { inner ->
                            val copy = (blocksState.value as List<*>).toMutableList()
                            // Keeps the command's name and args and swaps only its inner commands.
                            // An index outside the list makes the set call throw.
                            copy[index] = item.copy(cmds = inner)
                            blocksState.value = copy
                        },
                        item.cmds,
                        "",
                    )
                    "add" -> Edit(null, { action.value = "" }) { name, args, inner ->
                        blocksState.value = (blocksState.value as List<*>) + Command(name, args, inner)
                    }
                    "del" -> {
                        // Deletion runs as an effect during composition. The action is cleared
                        // first so the next pass does not remove a second entry. For example, [a,
                        // b, c] at index 1 becomes [a, c].
                        action.value = ""
                        val copy = (blocksState.value as List<*>).toMutableList()
                        copy.removeAt(index)
                        blocksState.value = copy
                    }
                    "sel" -> SelectBlocks({ action.value = "" }) {
                        // The command's menu (app/studio/ItemContentLambda kind 1): add, edit, edit-in, up, down, duplicate, delete.
                        @Suppress("UNCHECKED_CAST")
                        remember(item, index) { app.studio.ItemContentLambda(item, index, action as MutableState<Any?>, blocksState) }.invoke(Unit)
                    }
                    "edit" -> Edit(item, { action.value = "" }) { name, args, inner ->
                        val copy = (blocksState.value as List<*>).toMutableList()
                        // Unlike edit-in, this replaces name, args and inner commands together,
                        // and copy keeps any other fields of the item.
                        copy[index] = item.copy(name = name, args = args, cmds = inner)
                        blocksState.value = copy
                    }
                }
                // Chip with command info
                if (item.name.isNotEmpty()) {
                    // The chip is composed only for named commands; an unnamed command shows just
                    // the spacer below.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Arguments are formatted like a call, so ["a", "b"] becomes "(a, b)".
                        // Brackets inside an argument are replaced as well. "var" reads args[1]
                        // when it is present, and shows nothing after "=" otherwise.
                        val args = if (item.args.isNotEmpty())
                            when (item.name) {
                                "var" -> "${item.args[0]} = ${item.args.getOrNull(1) ?: ""}"
                                else -> item.args.toString()
                                    .replace("[", "(")
                                    .replace("]", ")")
                            }
                        else ""
                        // Commands whose name is in this list get "primary" in the chip's class
                        // name, and all others get "secondary".
                        val level = if (item.name in listOf("if","while","when","use","buy","buy-use","yeno","case")) "primary" else "secondary"
                        // The title joins name and args with a space, so a command without args
                        // ends in a trailing space. Clicking sets "sel", which opens the menu
                        // above.
                        Chip(className="bi bi-command:$level", title="${item.name} $args", action={ action.value = "sel" })
                    }
                }
                // Spacer
                Spacer(5, 6)
            }

            // Web routes: chip with the link and its first command
            2 -> {
                val route = entries[index] as WebRoute
                // This plays the same role as the command branch's action state: it is remembered
                // without keys and starts at "".
                val action = remember { mutableStateOf("") }
                when (action.value) {
                    "add" -> EditRoute(null, { action.value = "" }) { link, routes ->
                        blocksState.value = (blocksState.value as List<*>) + WebRoute(link, routes)
                    }
                    "del" -> {
                        // As with commands, the action is cleared before the list copy is written,
                        // so the removal happens once.
                        action.value = ""
                        val copy = (blocksState.value as List<*>).toMutableList()
                        copy.removeAt(index)
                        blocksState.value = copy
                    }
                    "sel" -> SelectBlocks({ action.value = "" }) {
                        TextButton(onClick = { action.value = "edit" }) { Text("edit") }
                        TextButton(onClick = { action.value = "add" }) { Text("add") }
                        TextButton(onClick = { action.value = "del" }) { Text("del") }
                    }
                    "edit" -> EditRoute(route, { action.value = "" }) { link, routes ->
                        val copy = (blocksState.value as List<*>).toMutableList()
                        // Builds a fresh WebRoute from the dialog's output instead of copying, so
                        // the whole entry at index is replaced.
                        copy[index] = WebRoute(link, routes)
                        blocksState.value = copy
                    }
                }
                // Chip with route info
                if (route.link.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A route without commands falls back to an empty name and no arguments
                        val name = runCatching { (route.routes[0] as Command).name }.getOrDefault("")
                        // runCatching also covers a first route that is not a Command, not only an
                        // empty list. In both cases the name becomes "" and the args become an
                        // empty list.
                        val cmdArgs = runCatching { (route.routes[0] as Command).args }.getOrDefault(ArrayList())
                        // The arguments use the same formatting as the command chip: "var" is
                        // shown as an assignment, and any other name as a parenthesised argument
                        // list.
                        val args = if (cmdArgs.isNotEmpty())
                            when (name) {
                                "var" -> "${cmdArgs[0]} = ${cmdArgs.getOrNull(1) ?: ""}"
                                else -> cmdArgs.toString()
                                    .replace("[", "(")
                                    .replace("]", ")")
                            }
                        else ""
                        // With no name and no args this is " ", which isBlank. A route with link
                        // "/a" then shows "/a --> pass".
                        val command = "$name $args"
                        Chip(className="bi bi-command:primary", title="${route.link} --> ${if (command.isBlank()) "pass" else command}", action={ action.value = "sel" })
                    }
                }
                // Spacer
                Spacer(5, 6)
            }

            // String entries of the current package with edit and delete
            3 -> {
                // In this branch entries holds string keys, while blocksState holds the package
                // name as a String; the cast throws for anything else.
                val key = entries[index] as String
                // The initial text is looked up once. Because remember has no keys, a later change
                // of package in blocksState does not refresh it.
                val edited = remember { mutableStateOf(lookup(key, blocksState.value as String)) }
                val action = remember { mutableStateOf("") }
                when (action.value) {
                    "save" -> {
                        // The action is cleared before writing, so the value is stored once.
                        // getOrPut creates the package map on first use, and LinkedHashMap keeps
                        // keys in insertion order.
                        action.value = ""
                        AppState.getConfig().appLocales.translations.getOrPut(blocksState.value as String) { LinkedHashMap() }[key] = edited.value
                    }
                    "edit" -> EditString(key, edited.value, { action.value = "" }) { _, value ->
                        edited.value = value
                        // The new value is stored first, and then the action switches to "save".
                        // The write to the config happens on the next composition, and the edit
                        // dialog closes because "edit" is no longer the action.
                        action.value = "save"
                    }
                    "del" -> {
                        // As with save, the action is cleared first so this removal runs only
                        // once.
                        action.value = ""
                        // Remove the string from the settings
                        val strings = AppState.getConfig().appLocales.translations
                        val packageName = blocksState.value as String
                        // The safe call does nothing when the package has no map, and remove does
                        // nothing for a missing key.
                        strings[packageName]?.remove(key)
                        // Drop the package entry once it has no strings left
                        val map = strings[packageName]
                        // Without this check, a package whose last string was deleted would stay
                        // behind as an empty map.
                        if (map != null && map.isEmpty()) {
                            strings.remove(packageName)
                        }
                    }
                }
                Row {
                    // weight with fill set to true lets the key card take all the width left over
                    // by the delete button. Clicking the key opens the edit dialog.
                    Card(
                        modifier = Modifier.clip(CircleShape).weight(1.0f, true)
                            .clickable { action.value = "edit" },
                        shape = CircleShape,
                        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                        elevation = CardDefaults.cardElevation(),
                    ) {
                        Text(key)
                    }
                    // Clicking the icon sets "del", so the string is removed on the next
                    // composition. The icon has no content description.
                    IconButton(onClick = { action.value = "del" }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }

            // Categories: selectable cards, hidden names are skipped
            else -> {
                // The cast throws if the entry is not an AppTypeCategory.
                val item = entries[index] as AppTypeCategory

                // Hidden categories compose nothing, not even the spacer, so they take no room in
                // the list.
                if (item.name !in hiddenNames()) {
                    // A click writes this index into blocksState. The card is coloured "primary"
                    // when blocksState's number equals the index, so the cast throws unless
                    // blocksState holds a Number. For example, with a value of 2 only the third
                    // entry is highlighted.
                    Card(
                        modifier = Modifier.fillMaxWidth().height(60.dp).padding(vertical = 2.dp)
                            .clickable { blocksState.value = index },
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = themeColor(if ((blocksState.value as Number).toInt() == index) "primary" else "on-primary")
                        ),
                        elevation = CardDefaults.cardElevation(),
                    ) {
                        Text(item.name)
                    }
                    // This spacer is composed only for visible categories, so hidden ones add no
                    // gap.
                    Spacer(10, 6)
                }
            }
        }
    }
}
