/*
 * Draws one of several Compose layouts from a title, a label and a numeric value, picked by kind.
 * Kind 0 stacks two labeledIcon blocks holding TextLambda content. Kind 2 wraps a kind-0 instance
 * in fillContentBox(210). Every other kind draws a padded full-width row. The instance is called
 * as a three-argument function, ignores all three arguments and returns Unit.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.applin.core.fillContentBox
import ui.applin.core.labeledIcon

class ContentLambda2: Function3<Any?, Any?, Any?, Any> {

    private val title: String
    private val label: String
    private val value: Long
    // Selects which of the merged content lambdas this instance renders.
    private val kind: Int

    /**
     * Both constructors take the same four values in different parameter orders, with value before
     * label here and label before value below, and both only store them.
     */
    constructor(title: String, value: Long, label: String, kind: Int) {
        this.title = title
        this.value = value
        this.label = label
        this.kind = kind
    }

    constructor(title: String, label: String, value: Long, kind: Int) {
        this.title = title
        this.label = label
        this.value = value
        this.kind = kind
    }

    @Composable override fun invoke(a_1: Any?, a_2: Any?, a_3: Any?): Any {

        if (kind == 0) {
            Column {
                labeledIcon(
                    visibility = "gone"
                ) {
                    TextLambda(title, value, 0).invoke(currentComposer, 0)
                }
                labeledIcon(
                    visibility = "gone"
                ) {
                    TextLambda(label, value, 1).invoke(currentComposer, 0)
                }
            }
        }
        else if (kind == 1) {
            Row ( Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon is drawn only for a non-empty title, but the 16dp spacer is always
                // added, so the label keeps that gap even without an icon.
                if (title.length > 0) iconLayout(title, 24)
                Spacer(Modifier.width(16.dp))
                styledText(
                    label,
                    value
                )
            }
        }
        else if (kind == 2) {
            fillContentBox(210) {
                // Builds a new kind-0 instance and invokes it with the box scope as its first
                // argument, so kind 2 is the kind-0 column placed inside the box.
                ContentLambda2(title, value, label, 0).invoke(this, currentComposer, 0)
            }
        }
        else {
            Row ( Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (title.length > 0) iconLayout(title, 24)
                Spacer(Modifier.width(16.dp))
                styledText(
                    label,
                    value
                )
            }
        }

        return Unit
    }
}
