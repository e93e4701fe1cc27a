package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.resolveText

/**
 * The studio's shared editor composables and actions, as its screens call them
 * (`ActionComposables.fieldEditor(..)`). Each member is written from its callers.
 */
object ActionComposables {

    // The restart lambdas app/ui2/ActionHandler and app/ui2/DialogContent call these.

    /** A list entry headed [label]; a tap runs [action]. */
    @JvmStatic
    @Composable
    fun ActionEntry(label: String, action: () -> Unit) {
        ListItem(headlineContent = { Text(resolveText(label)) }, modifier = Modifier.clickable(onClick = action))
    }

    /**
     * [content] in a box with [modifier], only while [visible]. [content] returns `Any?` so that
     * Java restart lambdas can hand over a ComposableLambda, whose invoke returns Object.
     */
    @JvmStatic
    @Composable
    fun conditionalContent(modifier: Modifier, visible: Boolean, content: @Composable () -> Any?) {
        if (visible) Box(modifier) { content() }
    }
}
