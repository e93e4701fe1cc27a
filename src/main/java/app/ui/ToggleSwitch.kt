package app.ui

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The check box that pending/app/ui/ToggleSwitchKt copies from material3 (with
 * its thumb and track), drawn by the library's own Checkbox: [checked], a tap hands the new value
 * to [onCheckedChange]; not tappable unless [enabled]. The samples gallery (app.chat.ScreenContentLambda
 * kinds 26 and 27) shows it.
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Any?,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    colors: CheckboxColors? = null,
) = Checkbox(checked, { onCheckedChange(it) }, modifier ?: Modifier, enabled, colors ?: CheckboxDefaults.colors())
