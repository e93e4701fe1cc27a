/*
 * Draws one of two Compose views over shared integer states, chosen by mode: a centred column that
 * shows build progress, or a fixed-height clickable card. The card's click handler writes
 * stepState and progressState, and the column reads both. When both views are built over the same
 * state objects, taps on the card step the column through its stages. In the column, stepState
 * picks between a progress view and a prompt view. progressState, counted from 0 to 5, lights each
 * stage label, shows the progress bar, and finally swaps the bar for two buttons.
 */
package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.resolveText
import ui.applin.core.fillContentBox
import ui.applin.core.labeledIcon

internal class AppBuildStepsContent(
    private val stepState: MutableIntState,
    private val progressState: MutableIntState,
    private val screenState: MutableState<String>,
    private val mode: Int,
) {
    // mode 0 draws the build progress column, any other mode the clickable list card
    @Composable
    operator fun invoke(p1: Any?) {
        // p1 is cast to the scope the chosen view expects, so a caller must pass a ColumnScope
        // with mode 0 and a LazyItemScope otherwise; a mismatch throws ClassCastException.
        when (mode) {
            0 -> build(p1 as ColumnScope)
            else -> content(p1 as LazyItemScope)
        }
    }

    @Composable
    private fun build(it: ColumnScope) {
        Column(
            Modifier.padding(start = 32.dp, end = 32.dp),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {
            // Any nonzero stepState shows the progress view; only 0 shows the two prompt images
            // and the single button in the else branch.
            if (stepState.intValue != 0) {
                AppComponents.Spacing()
                labeledIcon(text = "gone") {
                    R.drawable.app_icon.img(96, image = it) {
                        it.gone()
                    }
                }
                AppComponents.Spacing()
                labeledIcon(text = "gone") {
                    R.drawable.ic_update.img(96, image = it) { it.gone() }
                }
                AppComponents.Spacing()
                AppComponents.Spacing()

                // steps already reached are drawn in the primary color
                MyText(
                    if (progressState.intValue >= 1) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    },
                    0L,
                    "@creating_applin_app2".resolveText(),
                )

                // The thresholds step by one per label (>=1, >1, >2, >3), so with progressState at
                // 3 the first three labels are primary and the signing label stays onPrimary.
                MyText(
                    if (progressState.intValue > 1) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    },
                    0L,
                    "@cloning_applin_view".resolveText(),
                )

                MyText(
                    if (progressState.intValue > 2) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    },
                    0L,
                    "@building_apk".resolveText(),
                )

                MyText(
                    if (progressState.intValue > 3) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    },
                    0L,
                    "@signing_apk".resolveText(),
                )

                AppComponents.Spacing()
                // The bar shows for progress 0 through 4 and disappears at 5, the same value at
                // which the buttons below appear, so the two never show together.
                if (progressState.intValue < 5) {
                    AppComponents.Spacing()
                    // No progress value is passed, so the bar runs in its indeterminate, animated
                    // form; RoundedCornerShape(0) gives it square corners.
                    LinearProgressIndicator(
                        Modifier
                            .fillMaxWidth()
                            .height(5.dp)
                            .clip(RoundedCornerShape(0)),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.surface,
                    )
                    AppComponents.Spacing()
                }
                AppComponents.Spacing()

                // Only the exact value 5 shows the buttons; the click handler never raises
                // progress past 5, so a finished build keeps them on screen.
                if (progressState.intValue == 5) {
                    // remember keeps one handler object at this position across recompositions
                    // instead of making a new one on each redraw; codes 4 and 5 give the two
                    // buttons distinct actions over the same screenState.
                    AppComponents.AppButton(
                        MaterialTheme.colorScheme.surface,
                        "@get_app_file".resolveText(),
                        0,
                        0,
                        MaterialTheme.colorScheme.primary,
                        onClick = remember { ScreenStateAction(screenState, 4) },
                    )
                    AppComponents.Spacing()

                    AppComponents.AppButton(
                        MaterialTheme.colorScheme.primary,
                        "@get_apk_file2".resolveText(),
                        0,
                        0,
                        MaterialTheme.colorScheme.surface,
                        onClick = remember { ScreenStateAction(screenState, 5) },
                    )
                    AppComponents.Spacing()
                }
            } else {
                AppComponents.Spacing()
                labeledIcon(text = "gone") {
                    R.drawable.copy_prompt_button.img(
                        128, image = it
                    ) { it.gone() }
                }

                AppComponents.Spacing()
                labeledIcon(text = "gone") {
                    R.drawable.paste_prompt_button.img(128, image = it) { it.gone() }
                }

                AppComponents.Spacing()
                AppComponents.Spacing()
                // Same style and label as the first finished-state button, but with code 6 for its
                // action.
                AppComponents.AppButton(
                    MaterialTheme.colorScheme.surface,
                    "@get_app_file".resolveText(),
                    0,
                    0,
                    MaterialTheme.colorScheme.primary,
                    onClick = remember { ScreenStateAction(screenState, 6) },
                )
                AppComponents.Spacing()
            }
        }
    }

    @Composable
    private fun content(it: LazyItemScope) {
        // RoundedCornerShape with an Int takes a percentage, so corners round at 20% of the
        // smaller side, at most 40 dp of the 200 dp height. clip comes before clickable so the
        // ripple stays inside that shape. The keyless remember keeps the click lambda from the
        // first composition, which reads the state objects held by this instance.
        Column(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(20))
                .clickable(onClick = remember {
                    {
                        // Each click forces step 7 and advances progress by one. Progress stops
                        // at 5, so repeated clicks keep the finished state.
                        stepState.intValue = 7
                        if (progressState.intValue < 5) progressState.intValue++
                    }
                }),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {
            fillContentBox(200) {}
        }
    }
}
