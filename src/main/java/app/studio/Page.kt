package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppUtils
import app.ui2.resolveText

/**
 * The frame and header of a studio page, as the logo designer (LogoDesignContent) draws itself in
 * them.
 */
object Page {
    /**
     * A studio page: [title] at the top with [subtitle] under it (left out when empty), then
     * [content] in a column that scrolls when it is taller than the screen.
     */
    @Composable
    fun Screen(subtitle: String, title: String, content: @Composable ColumnScope.() -> Unit) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(
                resolveText(title),
                Modifier.fillMaxWidth().padding(start = 32.dp, top = 24.dp, end = 32.dp),
                style = MaterialTheme.typography.headlineSmall,
            )
            if (subtitle.isNotEmpty()) {
                Text(
                    resolveText(subtitle),
                    Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            content()
        }
    }

    /**
     * The header of a page: the icon of the `bi bi-<name>` spec [logo] in the colour named [color]
     * ([icon], a full spec, while [logo] is empty), [size] dp square, with [title] centred under it.
     */
    @Composable
    fun Header(title: String, icon: String, size: Int, logo: String, color: String) {
        Column(
            Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val spec = if (logo.isEmpty()) icon else logo.substringBefore(':') + if (color.isEmpty()) "" else ":$color"
            AppUtils.iconLayout(size, 0, spec)
            Text(
                resolveText(title),
                Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )
        }
    }

    /** The content of the logo colour button, which the button's colour fills: a palette icon. */
    val colorButtonContent: @Composable RowScope.() -> Unit = {
        AppUtils.iconLayout(24, 0, "bi bi-palette")
    }
}
