package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.resolveText

/** The login button, as the samples gallery (app.chat.ScreenContentLambda kind 24) shows it. */
object LoginButtonLambda {
    /**
     * A full-width button showing [label] ("@login" when none) that runs [onClick] while [enabled];
     * while [loading] it shows a progress circle instead of the text.
     */
    @JvmStatic
    @Composable
    fun login(enabled: Boolean, onClick: () -> Any?, modifier: Modifier?, loading: Boolean, label: String?) {
        Button({ onClick() }, (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp), enabled = enabled && !loading) {
            if (loading) CircularProgressIndicator() else Text(resolveText(label ?: "@login"))
        }
    }
}
