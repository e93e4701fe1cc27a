package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.Button
import app.ui2.AppComponents
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.Line
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.appScope
import app.ui2.resolveText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// The web-app wizard (app/studio/WebAppSteps, its pages in WizardStepContent) and the pieces its
// pages draw: the step section, the inputs of step 2, the build of step 5 and the wizard's host.

/** The web-app wizard's step sections. */
object WebAppStepUi {
    /**
     * A step of a wizard: [subtitle] (the wizard's name) over [title] (the step's heading), then the
     * step's [content], a column's content (ColumnScope, Composer, Int). Drawn with the caller's
     * composer; [changed] and [defaults] are the compiled call's flags.
     */
    @JvmStatic
    fun stepSection(title: String, subtitle: String, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runtime.ComposeRuntime.draw(composer) { StepSection(title, subtitle, content as ComposableLambda) }
}

@Composable
private fun StepSection(title: String, subtitle: String, content: ComposableLambda) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(subtitle, Modifier.padding(horizontal = 32.dp), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelLarge)
        Text(title, Modifier.padding(horizontal = 32.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(16.dp))
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * A wizard page's header: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec) beside [title]
 * in bold over [subtitle]; either text is left out when empty.
 */
@Composable
fun Label(icon: String, title: String = "", subtitle: String = "") {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        AppComponents.specIconOf(icon, 48)
        Column {
            if (title.isNotEmpty()) Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            if (subtitle.isNotEmpty()) Text(subtitle, color = MaterialTheme.colorScheme.secondary)
        }
    }
}

/** A row of a checklist: a check mark in [color] (the primary colour for an item that is included or done) before [text]. */
@Composable
fun ChecklistItem(color: Color, text: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
        Text(text)
    }
}

/** The price of [kind] at the list price [value] in the market the user pays through (AppScreens.scaleForTier). */
fun priceOf(kind: ProductKind, value: Float): Float = AppScreens.scaleForTier(kind, value)

/**
 * A wizard page's request on the project it makes: 10 its details ("step3.set", PageStateSetter
 * mode 26), 11 its logo ("step3.logo", mode 27), 12 its payment keys ("step3.key"), 7 the project
 * file of the built app ("step5.file"), 8 the built APK ("step5.apk"). The wizard's host acts on it.
 */
fun ProjectAction(navigator: MutableState<Any?>, kind: Int): () -> Unit = when (kind) {
    10 -> PageStateSetter(navigator, 26)
    11 -> PageStateSetter(navigator, 27)
    else -> {
        { navigator.value = when (kind) { 7 -> "step5.file"; 8 -> "step5.apk"; 12 -> "step3.key"; else -> "" } }
    }
}

/**
 * The Next of a wizard's intro page (WizardStepContent's intro, which the premium page shows while
 * its flag [navigator] is true): the intro closes and the page of the first plan ([state] 1) shows.
 */
class IntroNextAction(private val navigator: MutableState<Any?>, private val state: MutableIntState) : () -> Unit {
    override fun invoke() {
        navigator.value = false
        state.intValue = 1
    }
}

/** The premium intro's first section: what premium is. */
val firstIntroContent: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit = {
    Label(icon = "bi bi-gem:primary", title = resolveText("@premium"), subtitle = resolveText("@premium_summary"))
}

/** The premium intro's second section: what it unlocks. */
val secondIntroContent: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit = {
    Column {
        ChecklistItem(MaterialTheme.colorScheme.primary, resolveText("@free_apk"))
        ChecklistItem(MaterialTheme.colorScheme.primary, resolveText("@light_webapps"))
    }
}

/** The premium intro's third section: the plans to choose from. */
val thirdIntroContent: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit = {
    Text(resolveText("@premium_choose_plans"), color = MaterialTheme.colorScheme.secondary)
}

/**
 * The inputs of a wizard page. Kind 2 is the web-app wizard's step 2: the web app's name, app id
 * and web site in the new-project form's fields (SupportScreenContent kinds 25 to 27), starting
 * from [details] (an AppSettings); Next keeps them there and asks the host ([request] "step2.next")
 * to check them and make the project.
 */
class WebAppStepInputs(private val details: MutableState<Any?>, private val request: MutableState<Any?>, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        runtime.ComposeRuntime.draw(p2 as Composer) {
            val settings = details.value as AppSettings
            val name = remember { mutableStateOf<Any?>(settings.appName) }
            val id = remember { mutableStateOf<Any?>(settings.appId) }
            val site = remember { mutableStateOf<Any?>(settings.webSite) }
            Column(Modifier.padding(start = 32.dp, end = 32.dp)) {
                app.ui2.SupportScreenContent(name, 25).invoke(this, currentComposer, 0)
                Line()
                app.ui2.SupportScreenContent(id, 26).invoke(this, currentComposer, 0)
                Line()
                app.ui2.SupportScreenContent(site, 27).invoke(this, currentComposer, 0)
                Line()
                Button(label = resolveText("@next"), horizontalPadding = 0, verticalPadding = 0, onClick = {
                    details.value = settings.copy(appName = name.value as String, appId = id.value as String, webSite = site.value as String)
                    request.value = "step2.next"
                })
                Line()
            }
        }
        return Unit
    }
}

/**
 * The build of the web-app wizard's step 5, started when the step shows: [progress] goes through
 * its stages (1 the app made, 2 its view cloned, 3 the APK build asked for, 4 signed) to 5, done.
 * The project [projectRef] (made in step 2, or the open one when [isEditing]) is saved with its
 * name [nameRef], app id [idRef] and web site [siteRef]; the build request (with ads, or without
 * when [option] is 1 or more) is recorded in the pref "build:<app id>" for the APK build to take.
 */
class WebAppBuildEffect(
    private val isEditing: Boolean,
    private val nameRef: Ref.ObjectRef<Any?>,
    private val idRef: Ref.ObjectRef<Any?>,
    private val siteRef: Ref.ObjectRef<Any?>,
    private val projectRef: Ref.ObjectRef<Any?>,
    private val progress: MutableIntState,
    private val option: MutableIntState,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appId = (idRef.element as? String).orEmpty().ifEmpty { AppState.getConfig().appSettings.appId }
        progress.intValue = 1
        delay(STAGE_MS)
        // The open project (its details, logo) as the wizard's pages left it goes into the saved list.
        if (isEditing || projectRef.element != null) AppState.reloadProject(appId)
        progress.intValue = 2
        delay(STAGE_MS)
        PrefsStore.setPref("build:$appId", if (option.intValue >= 1) "no_ads" else "ads")
        progress.intValue = 3
        delay(STAGE_MS)
        progress.intValue = 4
        delay(STAGE_MS)
        progress.intValue = 5
    }

    private companion object {
        const val STAGE_MS = 400L
    }
}

/**
 * The web-app wizard (WebAppSteps) in a page, and what its pages ask for: step 2's Next checks the
 * name and app id (as the new-project wizard does: not empty, not taken by a saved project nor, at
 * the studio's server, by another user), saves the new web app at the top of the project list,
 * registers it and opens it; step 3's rows open its details and logo editors; step 4's button
 * goes to the build, after paying for the plan without ads (option 1) from the wallet; step 5's
 * buttons close the wizard.
 */
@Composable
internal fun ColumnScope.NewWebAppWizard(onDone: () -> Unit) {
    val step = remember { mutableIntStateOf(1) }
    val details = remember { mutableStateOf<Any?>(AppSettings()) }
    val request = remember { mutableStateOf<Any?>("") }
    val option = remember { mutableIntStateOf(0) }
    val nameRef = remember { Ref.ObjectRef<Any?>() }
    val idRef = remember { Ref.ObjectRef<Any?>() }
    val siteRef = remember { Ref.ObjectRef<Any?>() }
    val projectRef = remember { Ref.ObjectRef<Any?>() }
    val page = remember { WebAppSteps(step, details, request, option, false, nameRef, idRef, siteRef, projectRef) }
    // A note belongs to the step it was given on.
    LaunchedEffect(step.intValue) { AppState.errorMessage.value = "" }
    val note = AppState.errorMessage.value
    if (note.isNotEmpty()) Text(note, Modifier.padding(horizontal = 32.dp), color = MaterialTheme.colorScheme.error)
    Column(Modifier.verticalScroll(rememberScrollState())) {
        androidx.compose.runtime.internal.rememberComposableLambda(1691551077, true, page)
            .invoke(this, currentComposer, 1)
    }
    when (request.value) {
        "step3.set" -> app.settings.SettingsScreens.ProjectDetailsScreen({ request.value = "" }, currentComposer, 0)
        "step3.logo" -> StudioScreens.LogoScreen("", "", false, { request.value = "" }, currentComposer, 0, 0)
        "step3.key" -> app.settings.SettingsScreens.PaymentKeysScreen({ request.value = "" }, currentComposer, 0)
        // The Android build options (AppSidebarContent's tabs: permissions, payment, architecture, SDK).
        "step3.perm" -> app.ui2.fullScreenPage(resolveText("@applin_sdk_options"), { request.value = "" }) { app.ui2.AppBuildOptions() }
    }
    LaunchedEffect(request.value) {
        when (request.value) {
            "step2.next" -> try {
                makeWebApp(details.value as AppSettings, nameRef, idRef, siteRef, projectRef) { step.intValue = 3 }
            } finally {
                request.value = ""
            }
            "step4.release" -> try {
                if (option.intValue == 1) {
                    // The release is paid from the wallet of the builder itself (as PremiumItemPublisher pays).
                    AppComponents.requestPayment(ui.applin.core.application.packageName, priceOf(ProductKind.Release, 600f), mapOf("@product_name" to "@no_ads"))
                    option.intValue = 2
                }
                AppState.errorMessage.value = ""
                step.intValue = 5
            } catch (e: Exception) {
                AppState.errorMessage.value = resolveText("@payment_failed")
            } finally {
                request.value = ""
            }
            "step5.file", "step5.apk" -> {
                request.value = ""
                onDone()
            }
        }
    }
}

/** The checks and the making of the web app of [NewWebAppWizard]'s step 2; [onMade] runs when it is made. */
private suspend fun CoroutineScope.makeWebApp(
    settings: AppSettings,
    nameRef: Ref.ObjectRef<Any?>,
    idRef: Ref.ObjectRef<Any?>,
    siteRef: Ref.ObjectRef<Any?>,
    projectRef: Ref.ObjectRef<Any?>,
    onMade: () -> Unit,
) {
    val appName = settings.appName.trim()
    val appId = settings.appId.trim()
    if (!newProjectAccepted(appName, appId)) return
    val project = StudioProjectItem(appId, UiState(AppSettings(appId = appId, appName = appName, webSite = settings.webSite.trim())))
    AppState.cardInfo.value = project
    val free = Ref.ObjectRef<Any?>()
    ItemAppCheckCoroutine(free, 0).invoke(this)
    if (free.element == false) return
    // Newest first, as the project list adds a project; then it is registered and opened.
    saveProjectList(listOf(project) + AppState.profileStore.items)
    appScope.launch { AppState.syncProjects() }
    AppState.setSortOrder(0)
    AppState.setSummary(project.config.info.summary)
    AppState.setConfig(project.config)
    AppState.setPackageName(appId)
    PrefsStore.setPref("desktop:sel", "0")
    nameRef.element = appName
    idRef.element = appId
    siteRef.element = project.config.appSettings.webSite
    projectRef.element = project
    onMade()
}
