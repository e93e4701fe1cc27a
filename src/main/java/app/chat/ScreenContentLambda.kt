/*
 * Renders one fixed piece of UI, chosen by an integer given at construction, whenever the object
 * is invoked as a column content lambda. A single when on that index picks the branch; no branch
 * uses the ColumnScope argument. Text branches first pass a key through AppUtils.resolveText and
 * then style the result, while other branches draw icons, buttons, toggles, a login control or a
 * scrolling column. Callbacks and configuration objects are wrapped in remember so they persist
 * across recompositions.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.studio.ActionComposables
import app.support.ConfigurationBlock
import app.ui.LocalColorScheme
import app.ui.LoginButtonLambda
import app.ui.ToggleSwitch
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.EmptyAction

/**
 * Implementing the Composable function type lets an instance go wherever a ColumnScope content
 * lambda is expected, and because index is fixed, each instance always draws the same branch.
 */
class ScreenContentLambda(private val index: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Indexes 0 to 28 have their own branches; a negative index or one above 28 falls through
        // to else.
        when (index) {
            // Index 0 emits no composable, so the caller's column receives nothing from this
            // instance.
            0 -> {
            }

            1 -> {
                AppComponents.styledText(AppUtils.resolveText("@new_project"), fontSize = 20, fontWeight = "bold")
            }

            2 -> {
                AppUtils.iconLayout(40, "bi bi-play-btn")
            }

            3 -> {
                AppUtils.iconLayout(64, "bi bi-file-earmark-text")
            }

            4 -> {
                AppUtils.iconLayout(64, "bi bi-music-note")
            }

            5 -> {
                AppUtils.iconLayout(40, "bi bi-info-circle")
            }

            6 -> {
                AppComponents.styledText("{ Code }", Colors.code)
            }

            7 -> {
                AppUtils.iconLayout(40, "bi bi-quote")
            }

            8 -> {
                AppUtils.iconLayout(40, "bi bi-chevron-double-down")
            }

            9 -> {
                AppComponents.styledText("Aa")
            }

            10 -> {
                // The headings at indexes 10, 11, 14, 15, 16 and 17 step the bold font size down
                // by 5, from 40 for H1 to 15 for H6.
                AppComponents.styledText(AppUtils.resolveText("H1"), fontSize = 40, fontWeight = "bold")
            }

            11 -> {
                AppComponents.styledText(AppUtils.resolveText("H2"), fontSize = 35, fontWeight = "bold")
            }

            12 -> {
                AppComponents.styledText(AppUtils.resolveText("@choose_your_application_type"), fontSize = 16)
            }

            13 -> {
                AppComponents.styledText(AppUtils.resolveText("@add_a_new_page"), fontSize = 20, fontWeight = "bold")
            }

            14 -> {
                AppComponents.styledText(AppUtils.resolveText("H3"), fontSize = 30, fontWeight = "bold")
            }

            15 -> {
                AppComponents.styledText(AppUtils.resolveText("H4"), fontSize = 25, fontWeight = "bold")
            }

            16 -> {
                AppComponents.styledText(AppUtils.resolveText("H5"), fontSize = 20, fontWeight = "bold")
            }

            17 -> {
                AppComponents.styledText(AppUtils.resolveText("H6"), fontSize = 15, fontWeight = "bold")
            }

            18 -> {
                AppComponents.styledText(AppUtils.resolveText("@control_elements"))
            }

            19 -> {
                val shape = 5
                val label = AppUtils.resolveText("@button")
                val textStyle = 12
                // The callback is built inside remember, so one EmptyAction(23) object survives
                // recomposition instead of a new one each pass; index 28 passes the same argument.
                AppComponents.button(
                    label = label,
                    shape = shape,
                    padding = 5,
                    textStyle = textStyle,
                    cornerRadius = 10,
                    onClick = remember { EmptyAction(23) }
                )
            }

            20 -> {
                ActionComposables.panel()
            }

            21 -> {
                ActionComposables.footer()
            }

            22 -> {
                AppUtils.iconLayout(40, "bi bi-upload:primary")
            }

            23 -> {
                // The column scrolls vertically with scrolling enabled, fills the width, pads 16dp
                // and spaces its two children 12dp apart, centred.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState(), true)
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val englishLabel = AppUtils.resolveText("@en")
                    // Both link buttons pass an empty first argument and differ only in the label
                    // key and the EmptyAction argument, 26 versus 27.
                    AppComponents.linkButton("", englishLabel, onClick = remember { EmptyAction(26) })
                    val persianLabel = AppUtils.resolveText("@fa")
                    AppComponents.linkButton("", persianLabel, onClick = remember { EmptyAction(27) })
                }
            }

            24 -> {
                // The remembered state starts as an empty string, so engine is true on first
                // composition; reading step.value here recomposes this branch whenever the value
                // changes, and engine is recomputed then.
                val step = remember { mutableStateOf("") }
                val currentStep = step.value
                val engine = currentStep == ""
                // UiStateSetter receives the same state object that engine is read from, and
                // remember keeps that one instance for as long as this branch stays composed.
                val isLoading = remember { UiStateSetter(step, 5) }
                // engine2 and method are fixed at null and false and are passed by position to
                // login along with a trailing null.
                val engine2 = null
                val method = false
                LoginButtonLambda.login(engine, isLoading, engine2, method, null)
            }

            25 -> {
                AppComponents.styledText(AppUtils.resolveText("@choose_your_page"), fontSize = 16)
            }

            26 -> {
                val engine3 = true
                // remember keeps a single ConfigurationBlock(24) across recompositions, so the
                // toggle gets the same object each time.
                val engine4 = remember { ConfigurationBlock(24) }
                ToggleSwitch(engine3, engine4)
            }

            27 -> {
                // This uses the same first two arguments as index 26, plus three explicit trailing
                // ones: null, false, null.
                ToggleSwitch(
                    true,
                    remember { ConfigurationBlock(24) },
                    null,
                    false,
                    null
                )
            }

            28 -> {
                val label = AppUtils.resolveText("@tags")
                val value = 5
                // Reading LocalColorScheme.current ties this branch to the provided scheme, so
                // primary and secondary are read again when it changes; value 5 fills two
                // positional slots.
                val colorScheme = LocalColorScheme.current
                val primary = colorScheme.primary
                val secondary = colorScheme.secondary
                AppComponents.button(
                    primary,
                    label,
                    value,
                    value,
                    secondary,
                    cornerRadius = 10,
                    onClick = remember { EmptyAction(23) }
                )
            }

            else -> {
                // Every unmatched index shows the text resolved from "@widget_elements".
                AppComponents.styledText(AppUtils.resolveText("@widget_elements"))
            }
        }
    }
}
