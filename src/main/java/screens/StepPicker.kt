package screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.studio.Label
import app.studio.StepAction
import app.ui.Button
import app.ui2.Line
import app.ui2.resolveText

/**
 * The content of a wizard's first page, which leads to the page that picks what comes next
 * ([step]). Kind 3 is the web-app wizard's (app/studio/WebAppSteps step 1): the web-app builder's
 * icon, name and summary, and Next, which goes to step 2 (StepAction kind 5).
 */
class StepPicker(val step: MutableIntState, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        runtime.ComposeRuntime.draw(p2 as Composer) {
            Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
                Label(icon = "bi bi-browser-chrome:primary", title = resolveText("@webapp"), subtitle = resolveText("@webapp_sum"))
                Line()
                Button(label = resolveText("@next"), horizontalPadding = 0, verticalPadding = 0, onClick = remember { StepAction(step, 5) })
                Line()
            }
        }
        return Unit
    }
}
