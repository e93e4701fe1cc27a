package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppPage
import app.ui2.resolveText

// The parts of the page card (ReleaseCardContent) that live in the studio's package.

/** Whether the card's page is taken out of the studio's view: a hidden page (the page menu's "Hide page"). */
internal val AppPage.removed: Boolean get() = !studioShow

/**
 * The field of the page card's generation prompt (kind 5): the prompt [text] over "@gen_prompt";
 * while the generation runs ([busy]) the field is disabled and a progress bar shows under it.
 */
@Suppress("UNUSED_PARAMETER")
class FieldContent(private val text: MutableState<*>, private val busy: MutableState<*>, kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        val prompt = text as MutableState<String>
        val running = busy.value == true
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(prompt.value, { prompt.value = it }, Modifier.fillMaxWidth(), enabled = !running,
                label = { Text(resolveText("@gen_prompt")) }, minLines = 2)
            if (running) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(composer, changed and 1)
    }
}

/** The page card's prompts, with the caller's composer. */
object Prompts {
    /**
     * The notice that the page generation needs access (AppState.hasAccess: a premium plan), while
     * [show]: the workspace's premium notice (StudioComponents.PremiumRequiredDialog); [onClose]
     * closes it.
     */
    @JvmStatic
    fun AccessPrompt(show: Boolean, onClose: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        StudioComponents.PremiumRequiredDialog(show, { onClose() }, composer, changed, defaults)
}
