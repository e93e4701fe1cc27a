/*
 * Renders one entry of a studio list as a composable lambda whose layout is chosen by kind. Kind 0
 * draws a clickable card tile with an icon and title, kind 1 draws the menu of actions for one
 * command, and any other value draws a project row with a logo, name and summary. The item and
 * onAction fields carry a different type for each kind and are cast inside invoke. Every click is
 * turned into an action object that receives the shared commandHandler state.
 */
package app.studio

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.actions.StateAction
import app.ui.LocalColorScheme
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.Command
import app.ui2.SelectAction
import coil.compose.rememberAsyncImagePainter
import ui.applin.core.placeholder

/**
 * Item and onAction are declared as Any, so a value of the wrong type for the given kind throws
 * ClassCastException at the cast in invoke; for example, kind 0 needs a StudioCard and a
 * MutableIntState.
 */
class ItemContentLambda(
    val index: Int,
    val kind: Int,
    val commandHandler: MutableState<Any?>,
    val item: Any,
    val onAction: Any,
) : @Composable (Any) -> Unit {

    /**
     * Builds the command menu variant with kind fixed to 1, storing the command as item and the
     * commands state as onAction; the argument order differs from the primary constructor.
     */
    constructor(
        command: Command,
        index: Int,
        commandHandler: MutableState<Any?>,
        commands: MutableState<Any?>,
    ) : this(index, 1, commandHandler, command, commands)

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val card = item as StudioCard
                val selection = onAction as MutableIntState
                // Keyed on index and card, so the click action is rebuilt only when the tile shows
                // a different card or position; it also receives the selection state and
                // commandHandler.
                val onClick = remember(index, card) {
                    CardClickAction(index, card, selection, commandHandler)
                }

                Column(
                    modifier = Modifier.clickable(onClick = onClick).padding(0.dp).fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp).fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AppUtils.Icon(card.icon, 48)
                        AppComponents.Spacing()
                        AppComponents.Label(card.title)
                    }
                }
            }
            1 -> {
                val item: Command = item as Command
                val commands = onAction as MutableState<Any?>
                Column(modifier = Modifier.padding(16.dp)) {
                    // These remember calls have no keys, so each StateAction is created once for
                    // this position in the composition and keeps the commandHandler it saw first.
                    AppComponents.MenuItem(
                        "bi bi-plus-lg",
                        AppUtils.resolveText("@add_command"),
                        onClick = remember { StateAction(commandHandler, 8) },
                    )

                    AppComponents.MenuItem(
                        "bi bi-command",
                        AppUtils.resolveText("@edit_arguments"),
                        onClick = remember { StateAction(commandHandler, 9) },
                    )

                    // Matching is exact string equality on the name, so only these ten lowercase
                    // names count; "If" or " if" would hide the nested-commands entry.
                    val success = listOf("if", "while", "when", "use", "buy", "buy-use", "yeno", "case", "pay", "pay-use").contains(item.name)

                    // Only block commands have nested commands to edit.
                    if (success) {
                        AppComponents.MenuItem(
                            "bi bi-braces",
                            AppUtils.resolveText("@edit_commands"),
                            onClick = remember { StateAction(commandHandler, 10) },
                        )
                    }

                    // Up and down are keyed on index so a command that moves gets actions for its
                    // new position; they pass index first, while duplicate and delete below use
                    // the other argument order.
                    AppComponents.MenuItem(
                        "bi bi-chevron-up",
                        AppUtils.resolveText("@up_command"),
                        onClick = remember(index) { CommandListAction(index, commandHandler, commands, 0) },
                    )
                    AppComponents.MenuItem(
                        "bi bi-chevron-down",
                        AppUtils.resolveText("@down_command"),
                        onClick = remember(index) { CommandListAction(index, commandHandler, commands, 1) },
                    )
                    AppComponents.MenuItem(
                        "bi bi-clipboard",
                        AppUtils.resolveText("@duplicate_command"),
                        onClick = remember(index) { CommandListAction(commandHandler, commands, index, 2) },
                    )
                    AppComponents.MenuItem(
                        "bi bi-archive:red",
                        AppUtils.resolveText("@delete_command"),
                        onClick = remember(index) { CommandListAction(commandHandler, commands, index, 3) },
                    )
                }
            }
            else -> {
                // These locals shadow the item and onAction properties with their cast types.
                val item: StudioProjectItem = item as StudioProjectItem
                val onAction = onAction as (StudioProjectItem) -> Unit

                // The long press uses an unkeyed StateAction, while the tap action is rebuilt
                // whenever index, item or onAction changes.
                Row(
                    modifier = Modifier.padding(0.dp).combinedClickable(
                        onLongClick = remember { StateAction(commandHandler, 27) },
                        onClick = remember(index, item, onAction) { SelectAction(index, item, onAction) },
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(modifier = Modifier.padding(16.dp)) {
                        // An empty logo string shows the placeholder icon; otherwise the logo is
                        // loaded asynchronously and cropped into a 50 dp circle.
                        if (item.content.app.logo.isNotEmpty()) {
                            Image(
                                painter = rememberAsyncImagePainter(item.content.app.logo),
                                contentDescription = item.content.app.name,
                                modifier = Modifier.size(50.dp).clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            placeholder(50, StudioIcons.appPlaceholder)
                        }

                        Spacer(modifier = Modifier.width(16.dp))

                        // The weight(1f) modifier gives the text column the row width left after
                        // the 50 dp image and 16 dp spacer, so the two labels take only the
                        // remaining space.
                        Column(modifier = Modifier.weight(1f)) {
                            AppComponents.Label(
                                item.content.app.name,
                                fontSize = 18,
                                fontWeight = "bold",
                            )

                            // The summary uses the current color scheme's text color at a smaller
                            // size than the bold name.
                            AppComponents.Label(
                                item.content.app.summary,
                                color = LocalColorScheme.current.text,
                                fontSize = 14,
                            )
                        }
                    }
                }
            }
        }
    }
}
