package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A composable content drawn from a state (a merged lambda: [kind] selects its body), handed to a
 * button or a box as its content (RowScope/ColumnScope, composer, changed). Kind 8 is the icon
 * picker's colour button (AppSidebarContent invokePage1): "@color" and the colour name the state
 * holds ("@None" while it holds none). Kind 17 is the large-screen toolbar's split button
 * (app/studio/ReleaseScreenContent): the icon of one pane or of two, as the state (a Boolean) holds.
 */
class StateContent(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            8 -> (colourLabel as Any as ComposableLambda).invoke((state.value as String?).orEmpty(), composer as Composer, 0)
            17 -> (splitFace as Any as ComposableLambda).invoke(state.value == true, composer as Composer, 0)
            else -> throw IllegalStateException("StateContent kind $kind")
        }
        return Unit
    }

    private companion object {
        /** The large-screen toolbar's split button (ReleaseScreenContent): one pane or two, as the state says. */
        val splitFace: @Composable (Boolean) -> Unit = { split ->
            androidx.compose.foundation.layout.Box(Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
                AppComponents.specIconOf(if (split) "bi bi-layout-split:primary" else "bi bi-square", 24)
            }
        }
        val colourLabel: @Composable (String) -> Unit = { colour ->
            Text(resolveText("@color"))
            Spacer(Modifier.width(8.dp))
            Text(if (colour.isBlank()) resolveText("@None") else colour)
        }
    }
}
