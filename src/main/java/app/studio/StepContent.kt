/*
 * Draws one studio step, chosen by variant. Variant 0 draws the step's icon, 1 draws its text, and
 * any other value draws a Row that nests variants 0 and 1 inside boxes of size 60. A step counts
 * as active when stepState holds its index, and then both icon and text use the mapped "primary"
 * colour instead of "on-primary".
 */
package app.studio

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppUtils
import app.StudioStep
import app.Widgets
import ui.applin.core.contentBox
import ui.applin.core.fillContentBox

class StepContent(
    private val item: StudioStep,
    private val index: Int,
    private val stepState: MutableState<Int>,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                AppUtils.iconLayout(
                    size = 25,
                    align = 48,
                    cls = "${item.icon.split(":")[0]}:${AppUtils.mapColorName(if (stepState.value == index) "primary" else "on-primary")}"
                )
            }

            1 -> {
                Widgets.Label(
                    text = item.text,
                    color = AppUtils.colorByName(AppUtils.mapColorName(if (stepState.value == index) "primary" else "on-primary")),
                    modifier = Modifier.padding(end = 20.dp)
                )
            }

            else -> {
                Row {
                    // An empty icon skips the icon box, leaving only the text.
                    if (item.icon.isNotEmpty()) {
                        contentBox(60) {
                            StepContent(item, index, stepState, 0)()
                        }
                    }
                    fillContentBox(60) {
                        StepContent(item, index, stepState, 1)()
                    }
                }
            }
        }
    }
}
