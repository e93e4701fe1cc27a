package app.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.resolveText

/**
 * The page card's floating actions (app/studio/ReleaseCardContent's footer) for page [index]: the
 * page generation's button ("bi bi-stars", "@gen_title"), which opens the card's prompt
 * ([dialogVisible]). [step], [editing] and [active] are the card's states, which this action
 * leaves as they are.
 */
@Suppress("UNUSED_PARAMETER")
class ActionsContent(
    index: Int,
    step: MutableIntState,
    editing: MutableState<*>,
    private val dialogVisible: MutableState<*>,
    active: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        OutlinedButton(onClick = { (dialogVisible as MutableState<Any?>).value = true }) {
            AppComponents.specIconOf("bi bi-stars", 18)
            Text(resolveText("@gen_title"), Modifier.padding(start = 8.dp))
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(composer, changed and 1)
    }
}
