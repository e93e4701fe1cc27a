package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import app.ui2.SetupStepLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A form's section: the setup step of kind 2 (app/ui2/SetupStepLambda), the
 * [title] and the [subtitle] above it, each only when not empty, then a rounded box holding
 * [content] in a column.
 */
@Composable
fun FormSection(title: String, subtitle: String, content: @Composable ColumnScope.() -> Unit) {
    val section = remember(title, subtitle, content) {
        // The step calls its box's content as a plain function of (scope, composer, changed).
        val box: (Any?, Any?, Any?) -> Any? = { _, composer, changed -> (boxColumn as Any as ComposableLambda).invoke(content, composer as Composer, (changed as Int) and 1) }
        SetupStepLambda(title, subtitle, box, 2)
    }
    Column { section.invoke(this, currentComposer, 0) }
}

private val boxColumn: @Composable (@Composable ColumnScope.() -> Unit) -> Unit = { content -> Column(Modifier.fillMaxWidth().padding(16.dp), content = content) }

/** A check box before [label]; a tap on the box runs [onCheckedChange] with the new state. */
@Composable
fun CheckboxRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange)
        Text(label)
    }
}
