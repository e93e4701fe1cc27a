package content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui2.AppComponents

/**
 * A text part of a setup step (app/ui2/SetupStepLambda), chosen by [kind]: 4 a form section's
 * title, 5 its subtitle, 11 the install step's icon (the `bi bi-<name>[:<colour>]` spec [text]),
 * 12 the install step's state.
 */
class TextContentLambda(@JvmField val text: String, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body = when (kind) {
            4 -> title
            5 -> subtitle
            11 -> icon
            12 -> state
            else -> throw IllegalStateException("TextContentLambda kind $kind")
        }
        (body as Any as ComposableLambda).invoke(text, composer as Composer, 0)
        return Unit
    }

    private companion object {
        val title: @Composable (String) -> Unit = { text -> Text(text, fontSize = 22.sp, fontWeight = FontWeight.Bold) }
        val subtitle: @Composable (String) -> Unit = { text -> Text(text, color = MaterialTheme.colorScheme.secondary) }
        val icon: @Composable (String) -> Unit = { spec -> AppComponents.specIconOf(spec, 64) }
        val state: @Composable (String) -> Unit = { text ->
            Text(text, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        }
    }
}
