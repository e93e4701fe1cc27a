package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.lists.UpdatableSwitcher
import app.ui2.AppState
import app.ui.Button
import app.ui2.ComposeScreenContent
import app.ui2.Line
import common.TemplateGridContent as ListActions
import app.ui2.isPaymentEnabled
import app.ui2.resolveText
import app.ui2.toPrice
import app.ui2.toggleIcon
import e1.c1_2
import ui.applin.core.labeledIcon

/**
 * Content of one wizard page; [step] selects which page is shown.
 */
class WizardStepContent(
    val navigator: c1_2<Any?>,
    val state: MutableIntState,
    val step: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The page as a column's content lambda (ColumnScope, Composer, Int), as the wizards hand it
     * to rememberComposableLambda: it draws [invoke] in that column.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        runtime.ComposeRuntime.draw(p2 as androidx.compose.runtime.Composer) { scope.invoke() }
        return Unit
    }

    /**
     * Takes the same values as the primary constructor in a different order and forwards them by
     * name, so callers passing state first still get the same object.
     */
    constructor(state: MutableIntState, navigator: c1_2<Any?>, step: Int) : this(
        navigator,
        state,
        step
    )

    /**
     * Member extension on ColumnScope, so it can only be called inside a Column. Children emitted
     * outside the inner Columns, such as the intro Next button, land directly in the caller's
     * column.
     */
    @Composable
    fun ColumnScope.invoke() {
        // Steps 0 to 3 are the fixed pages. Every other value, including negatives, shows the
        // intro page.
        when (step) {
            0 -> {
                Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
                    Label(icon = "bi bi-google-play:primary")
                    Line()
                    val label = resolveText("@project_details")
                    // remember without keys keeps the first action built at this call site. A
                    // later navigator or state instance passed in with the same step is not picked
                    // up until this part of the composition is recreated.
                    toggleIcon(
                        "bi bi-gear:primary",
                        label,
                        onClick = remember { ProjectAction(navigator, 10) }
                    )
                    val label2 = resolveText("@logo_design")
                    toggleIcon(
                        "bi bi-palette:primary",
                        label2,
                        onClick = remember { ProjectAction(navigator, 11) }
                    )

                    // The payment keys entry is emitted only when payments are enabled, so the
                    // list has two or three entries.
                    if (isPaymentEnabled()) {
                        val label3 = resolveText("@payment_keys")
                        toggleIcon(
                            "bi bi-wallet2:primary",
                            label3,
                            onClick = remember { ProjectAction(navigator, 12) }
                        )
                    }

                    Line()
                    val label4 = resolveText("@next")
                    Button(
                        label = label4,
                        horizontalPadding = 0,
                        verticalPadding = 0,
                        onClick = remember { StepAction(state, 6) }
                    )
                    Line()
                }
            }

            1 -> {
                Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
                    Label(
                        icon = "bi bi-google-play:primary",
                        title = AppState.title(),
                        subtitle = AppState.subtitle()
                    )
                    Line()
                    val label = resolveText("@webapp_details")
                    toggleIcon(
                        "bi bi-gear:primary",
                        label,
                        onClick = remember { WebAppAction(navigator, 26) }
                    )
                    val label2 = resolveText("@logo_design")
                    toggleIcon(
                        "bi bi-palette:primary",
                        label2,
                        onClick = remember { WebAppAction(navigator, 27) }
                    )
                    val label3 = resolveText("@android_permissions")
                    toggleIcon(
                        "bi bi-shield-check:primary",
                        label3,
                        onClick = remember { WebAppAction(navigator, 28) }
                    )
                    Line()
                    val label4 = resolveText("@next")
                    Button(
                        label = label4,
                        horizontalPadding = 0,
                        verticalPadding = 0,
                        onClick = remember { StepAction(state, 3) }
                    )
                    Line()
                }
            }

            2 -> {
                val list = listOf(
                    ReleaseCard(
                        label = resolveText("@webapp"),
                        description = resolveText("@with_ads"),
                        icon = "bi bi-browser-chrome:primary",
                    ),
                    ReleaseCard(
                        label = resolveText("@no_ads"),
                        description = resolveText("@webapp_best"),
                        icon = "bi bi-browser-chrome:primary",
                    ),
                )
                UpdatableSwitcher(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    arrangement = Arrangement.spacedBy(16.dp),
                    content = remember(list) { ListActions(5, state, list) },
                )
                Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
                    Line()
                    ChecklistItem(MaterialTheme.colorScheme.primary, text = resolveText("@applin_app"))
                    ChecklistItem(MaterialTheme.colorScheme.primary, text = resolveText("@generate_applin_app_app"))
                    ChecklistItem(MaterialTheme.colorScheme.primary, text = resolveText("@generate_android_apk_apks"))
                    ChecklistItem(MaterialTheme.colorScheme.primary, text = resolveText("@support_in_market_release"))
                    ChecklistItem(
                        MaterialTheme.colorScheme.primary,
                        text = resolveText("@supports_online_applin_sdk_faster_and_lighter2")
                    )
                    ChecklistItem(MaterialTheme.colorScheme.primary, text = resolveText("@optimize_resources"))
                    // Reading state.intValue here makes this page recompose on every change of
                    // state. Any positive value marks the no-ads item as included.
                    val noAdsColor = if (state.intValue > 0) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    }
                    ChecklistItem(noAdsColor, text = resolveText("@no_ads"))
                    // The price label appears only when state is exactly 1. At 2 or above, no ads
                    // is still marked, but the button reads release.
                    val label2 = if (state.intValue == 1) {
                        // The formatted price is appended to the key text before it is resolved,
                        // so the result depends on how resolveText treats text after the key.
                        resolveText("@pay ${toPrice(priceOf(ProductKind.Release, 600f))}")
                    } else {
                        resolveText("@release")
                    }
                    Line()
                    Button(
                        label = label2,
                        horizontalPadding = 0,
                        verticalPadding = 0,
                        onClick = remember { WebAppAction(navigator, 29) }
                    )
                    Line()
                }
            }

            3 -> {
                Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
                    Line()
                    labeledIcon(visibility = "gone") {
                        ComposeScreenContent(state, 7)
                    }
                    Line()
                    labeledIcon(visibility = "gone") {
                        ComposeScreenContent(state, 8)
                    }
                    Line()
                    Line()

                    // Each build stage lights up once state reaches its threshold, 1 through 4.
                    // For example, state 3 marks the first three stages.
                    ChecklistItem(
                        if (state.intValue >= 1) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary,
                        text = resolveText("@creating_applin_app2")
                    )
                    ChecklistItem(
                        if (state.intValue >= 2) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary,
                        text = resolveText("@cloning_applin_view")
                    )
                    ChecklistItem(
                        if (state.intValue >= 3) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary,
                        text = resolveText("@building_apk")
                    )
                    ChecklistItem(
                        if (state.intValue >= 4) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary,
                        text = resolveText("@signing_apk")
                    )
                    Line()
                    // The progress bar shows for any value below 5, including zero and negatives.
                    if (state.intValue < 5) {
                        Line()
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth()
                                .height(5.dp)
                                .clip(RoundedCornerShape(0)),
                            color = MaterialTheme.colorScheme.primary,
                            trackColor = MaterialTheme.colorScheme.surface,
                        )
                        Line()
                    }
                    Line()
                    // The download buttons appear only at exactly 5. A value above 5 shows neither
                    // the progress bar nor the buttons.
                    if (state.intValue == 5) {
                        val label = resolveText("@get_app_file")
                        Button(
                            MaterialTheme.colorScheme.surface,
                            label,
                            0,
                            0,
                            MaterialTheme.colorScheme.primary,
                            onClick = remember { ProjectAction(navigator, 7) }
                        )
                        Line()
                        val label2 = resolveText("@get_apk_file2")
                        Button(
                            MaterialTheme.colorScheme.primary,
                            label2,
                            0,
                            0,
                            MaterialTheme.colorScheme.surface,
                            onClick = remember { ProjectAction(navigator, 8) }
                        )
                        Line()
                    }
                }
            }

            else -> {
                // Padding on all sides here, unlike the other pages. The Next button sits outside
                // this column and supplies its own 16 padding instead.
                Column(modifier = Modifier.padding(32.dp)) {
                    labeledIcon(visibility = "gone", content = firstIntroContent)
                    Line()
                    labeledIcon(visibility = "gone", content = secondIntroContent)
                    Line()
                    labeledIcon(visibility = "gone", content = thirdIntroContent)
                }
                Line()
                val label = resolveText("@next")
                Button(
                    label = label,
                    horizontalPadding = 16,
                    verticalPadding = 16,
                    onClick = remember { IntroNextAction(navigator, state) }
                )
                Line()
                Line()
            }
        }
    }
}
