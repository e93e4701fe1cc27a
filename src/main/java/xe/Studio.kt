package xe

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.studio.ProductKind
import app.ui2.resolveText

// The studio's page parts under the R8 holder name the decompiled lambdas (app/ui2/AppScreenContent)
// call them by: the wizard's header lines and the release page's rows, with the caller's composer.

/** The wizard's title, "new project" (StudioActions.headerContent). */
val headerContent: ComposableLambda get() = app.studio.StudioActions.headerContent as Any as ComposableLambda

/** The line under it, "choose your application type" (StudioActions.subheaderContent). */
val subheaderContent: ComposableLambda get() = app.studio.StudioActions.subheaderContent as Any as ComposableLambda

/** The price of [kind] at [value] for this user (AppScreens.scaleForTier). */
fun scaleForTier(kind: ProductKind, value: Float): Float = app.studio.AppScreens.scaleForTier(kind, value)

private val featureRowBody: @Composable (Color, String) -> Unit = { color, text ->
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Check, null, tint = color)
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}

/** A feature of a release option: a check mark in the packed [iconColor] before [text]. */
@Suppress("UNUSED_PARAMETER")
fun featureRow(iconColor: Long, textColor: Long, text: String, composer: Composer, changed: Int) {
    (featureRowBody as Any as ComposableLambda).invoke(Color(iconColor.toULong()), text, composer, 0)
}

private val switchRowBody: @Composable (String, Boolean, (Boolean) -> Unit) -> Unit = { label, checked, onToggle ->
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(resolveText(label), Modifier.weight(1f))
        Switch(checked, onToggle)
    }
}

/** A switch labelled [label], [checked], whose tap hands the new value to [onToggle]. */
@Suppress("UNUSED_PARAMETER")
fun switchRow(label: String, checked: Boolean, modifier: Modifier?, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int, defaults: Int) {
    (switchRowBody as Any as ComposableLambda).invoke(label, checked, onToggle, composer, 0)
}

/** The listing types' empty-list tile (AppScreenContent mode 3): no file tells what it shows. */
@Suppress("UNUSED_PARAMETER")
fun emptyPlaceholder(index: Int, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int): Unit =
    throw IllegalStateException("emptyPlaceholder $index")
