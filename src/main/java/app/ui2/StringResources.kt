package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * The app's texts, colours and JSON helpers as its screens call them (`StringResources.localize(..)`
 * from Kotlin, static calls from Java). Each member is written from its callers; where AppUtils
 * already does the work, the member calls it.
 */
object StringResources {

    // The restart lambda app/ui2/ActionHandler calls this.

    /** [label] as an underlined link in the theme's primary colour; a tap runs [action] (opens the terms). */
    @JvmStatic
    @Composable
    fun termsLink(label: String, action: () -> Unit) {
        Text(
            resolveText(label),
            Modifier.clickable(onClick = action).padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline
        )
    }
}
