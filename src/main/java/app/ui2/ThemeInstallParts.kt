package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.studio.StudioActions

// The pages of the theme install wizard (app/studio/ThemeInstallContent)
// whose first-commit bodies are not in the build yet. ThemeInstallSteps stands for the project
// picker of app/ui2/AppScreenContent (mode 2) and ThemeInstallStep for the install step of
// app/ui2/SetupStepLambda (kind 6), both in pending/ (their obfuscated lines); ScreenContent is the
// lambda class that draws the parts to install (SetupOptions of pending/app/ui2/ScreenContent.kt,
// drawn here by [ThemePartsOptions] until that file compiles).

/**
 * Step 3 of the theme install: the saved projects in a drop-down ("name (id)", chosen by id into
 * [projectState]), a button that goes back to step 2 to create a new project, and Next, which goes
 * on to the parts of the theme (step 4) once a project is chosen. [actionState] is the wizard's
 * action state (unused here, as in the first-commit page).
 */
class ThemeInstallSteps(
    @JvmField val projectState: MutableState<Any?>,
    @JvmField val stepState: MutableIntState,
    @JvmField val actionState: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(scope, composer, changed and 1)
    }

    private val body: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(horizontal = 32.dp)) {
            val projects = AppState.profileStore.items
            val labels = projects.map { it.ui.appSettings.appName + " (" + it.id + ")" }
            val ids = projects.map { it.id }
            // The first saved project is chosen until the user picks another.
            if ((projectState.value as? String).isNullOrEmpty() && ids.isNotEmpty()) projectState.value = ids.first()
            AppComponents.dropdown(labels, ids, projectState.value as? String ?: "", { projectState.value = it })
            AppComponents.spacer(20)
            AppComponents.ActionButton(resolveText("@create_a_new_project")) { StudioActions.setWizardStep(stepState, 2) }
            AppComponents.spacer(20)
            AppComponents.ActionButton(resolveText("@next")) {
                if (!(projectState.value as? String).isNullOrEmpty()) stepState.intValue = 4
            }
        }
    }
}

/**
 * Step 4 of the theme install, the parts of the theme to install: the bottom bar ([appNav]), the
 * pages ([appPages]), the strings and locales ([stringsLocales]) and the listing types
 * ([listingTypes]); Next puts true in [next], the wizard's action state.
 */
class ScreenContent(
    @JvmField val appNav: MutableState<Any?>,
    @JvmField val appPages: MutableState<Any?>,
    @JvmField val stringsLocales: MutableState<Any?>,
    @JvmField val listingTypes: MutableState<Any?>,
    @JvmField val next: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(scope, composer, changed and 1)
    }

    private val body: @Composable ColumnScope.() -> Unit = { ThemePartsOptions(appNav, appPages, stringsLocales, listingTypes, next) }
}

/** The four parts of a theme, each a check box, and Next (SetupOptions' form). */
@Composable
internal fun ThemePartsOptions(
    appNav: MutableState<Any?>,
    appPages: MutableState<Any?>,
    stringsLocales: MutableState<Any?>,
    listingTypes: MutableState<Any?>,
    next: MutableState<Any?>,
) {
    Column(Modifier.padding(horizontal = 32.dp)) {
        for ((label, state) in listOf("@appnav" to appNav, "@app_pages" to appPages, "@strings_locales" to stringsLocales, "@listing_types" to listingTypes)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(state.value == true, { state.value = it })
                Text(resolveText(label))
            }
            AppComponents.spacer(10)
        }
        AppComponents.spacer(20)
        AppComponents.ActionButton(resolveText("@next")) { next.value = true }
    }
}

/**
 * Step 5 of the theme install ([kind] 6 of SetupStepLambda): the step's icon and state (ready,
 * installing with a progress bar, installed) from [stepState] ("step5.extract", "step5.finish")
 * and the button: "Install the theme" for a free [theme], "Pay <price>" for a paid one, "Finish"
 * once installed. Its tap starts the install ("step5.extract"), or once installed runs [onAction].
 */
class ThemeInstallStep(
    @JvmField val theme: ItemRelease,
    @JvmField val stepState: MutableState<Any?>,
    @JvmField val onAction: Function0<*>,
    @JvmField val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(scope, composer, changed and 1)
    }

    private val body: @Composable ColumnScope.() -> Unit = {
        val step = stepState.value as? String ?: ""
        val price = themePrice(theme)
        val buttonText = when {
            step == "step5.extract" -> resolveText("@installing")
            step == "step5.finish" -> resolveText("@finish")
            price == 0.0f -> resolveText("@install_theme")
            else -> resolveText("@pay") + " " + (if (AppUtils.isUsd()) AppUtils.formatUsd(price) else AppUtils.formatIrt(price))
        }
        val statusText = when (step) {
            "step5.extract" -> resolveText("@installing")
            "step5.finish" -> resolveText("@theme_was_successfully_installed")
            else -> resolveText("@ready_to_install")
        }
        val stepIcon = when (step) {
            "step5.extract" -> "bi bi-gear:primary"
            "step5.finish" -> "bi bi-check-circle:green"
            else -> "bi bi-palette:primary"
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            AppComponents.specIconOf(stepIcon, 64)
            AppComponents.spacer(20)
            Text(statusText, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            AppComponents.spacer(20)
            if (step == "step5.extract") {
                LinearProgressIndicator(Modifier.fillMaxWidth().height(5.dp))
                AppComponents.spacer(20)
            }
            AppComponents.ActionButton(buttonText) {
                when (stepState.value) {
                    "step5.extract" -> {}
                    "step5.finish" -> onAction.invoke()
                    else -> stepState.value = "step5.extract"
                }
            }
        }
    }
}

/** A theme's price in the currency the studio shows (dollars or tomans); 0 for a free theme. */
fun themePrice(theme: ItemRelease): Float = if (AppUtils.isUsd()) theme.usd else theme.irt
