package content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A dialog's content (composer, changed) of [kind] 2, as a message's item (app.chat.ChatItemLambda,
 * "show") opens it: [label] (the sender's key) in bold over [text] (the message as the server keeps it).
 */
class LabeledText(@JvmField val kind: Int, @JvmField val label: String, @JvmField val text: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(label, text, composer, 0)
    }

    private companion object {
        val body: @Composable (String, String) -> Unit = { label, text ->
            Column {
                Text(label, fontWeight = FontWeight.Bold, fontSize = 12.sp, maxLines = 3)
                Spacer(Modifier.height(8.dp))
                Text(text, fontSize = 12.sp, color = MaterialTheme.colorScheme.secondary, maxLines = 12)
            }
        }
    }
}
