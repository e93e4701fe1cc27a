/*
 * Shows one secret message as a text control. Its label, color and enabled flag depend on whether
 * the message is the user's own, and caseId 0 adds highlighting. Every variant gets the same click
 * handler. That handler copies the list held in stateRef and saves it as a JSON string keyed by
 * the secret, so secret "abc" is stored under "secret:abc". Because stateRef is a reference read
 * inside the lambda, a click encodes whatever list it points to at click time, not at composition.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import common.StringResources
import kotlin.jvm.internal.Ref
import kotlinx.serialization.encodeToString

@Composable
fun ColumnScope.SecretMessageContent(
    caseId: Int,
    isOwn: Boolean,
    title: String,
    subtitle: String,
    secret: String,
    stateRef: Ref.ObjectRef<SnapshotStateList<String>>
) {
    // Stores the current list as JSON under the secret's key.
    val handleClick = {
        val key = "secret:$secret"
        val stateBlock = stateRef.element
        val rawSecret = stateBlock.toList()

        AppComponents.putString(key, StringResources.json.encodeToString(rawSecret))
    }

    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = d0.i_2.c,
        horizontalAlignment = q1.d_2.r
    ) {
        // Own messages show the display form of title in onPrimary and are enabled. Other messages
        // show subtitle as-is in onSecondary and pass enabled = false.
        if (isOwn) {
            // Only caseId 0 sets highlighted = true; any other value, negatives included, leaves
            // SecretText's default.
            if (caseId == 0) {
                InputFields.SecretText(
                        label = AppComponents.displayText(title),
                        color = MaterialTheme.colorScheme.onPrimary,
                        enabled = true,
                        highlighted = true,
                    ) { handleClick() }
            } else {
                InputFields.SecretText(
                        label = AppComponents.displayText(title),
                        color = MaterialTheme.colorScheme.onPrimary,
                        enabled = true,
                    ) { handleClick() }
            }
        } else {
            // The same caseId rule applies to messages from others.
            if (caseId == 0) {
                InputFields.SecretText(
                        label = subtitle,
                        color = MaterialTheme.colorScheme.onSecondary,
                        enabled = false,
                        highlighted = true,
                    ) { handleClick() }
            } else {
                InputFields.SecretText(
                        label = subtitle,
                        color = MaterialTheme.colorScheme.onSecondary,
                        enabled = false,
                    ) { handleClick() }
            }
        }
    }
}
