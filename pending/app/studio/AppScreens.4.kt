package app.studio

import android.os.Environment
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.UiState
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import storage.loadFile
import ui.applin.core.getActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Studio screens and subscription helpers.
 */
object AppScreens {

    @Composable
    fun showMergeFlow(release: ItemRelease) {
        val action = remember { mutableStateOf("") }
        val cardState = remember { mutableStateOf("") }
        val file = File(getActivity().filesDir, "${AppState.buildUiState().app.name}-${release.appVersion}-${release.appVersionCode}.applin")
        val downloadFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, "/${AppState.buildUiState().app.name}-${release.appVersion}-${release.appVersionCode}.applin")
        // The action string drives this flow. Each branch clears it once it finishes, so it does
        // not run again on the next recomposition.
        when (action.value) {
            "app" -> {
                if(file.exists()) {
                    loadFile(file)
                    AppComponents.branch(downloadFile.path) {
                        action.value = ""
                    }
                } else {
                    // With no local file there is nothing to load, so the action is dropped at
                    // once.
                    action.value = ""
                }
            }
            "sel" -> {
                if(!file.exists()) {
                    // The code is the file name without ".applin", i.e. "<app
                    // name>-<version>-<version code>".
                    val code = file.name.replace(".applin", "")
                    fetch(code) { }
                }
                AppComponents.showDialog({ action.value = "" }) {
                    ReleaseActions(action)
                }
            }
            "preview" -> {
                // Cleared first so the preview is started only once; debug is enabled before it
                // opens.
                action.value = ""
                AppComponents.putSetting("debug", "1")
                if(file.exists()) {
                    handleFilePreview(file)
                }
            }
            "merge" -> {
                AppComponents.showAlert(
                    AppUtils.resolveText("@merge_to_current_ui"),
                    AppUtils.resolveText("@do_you_want_to_marge_this_release_to_your_current_ui_project"),
                    AppUtils.resolveText("@merge"),
                    "error",
                    confirmText = AppUtils.resolveText("@cancel"),
                    onConfirm = {
                        action.value = ""
                    },
                    onCancel = {
                        action.value = ""
                    },
                    content = mergeDialogContent,
                )
            }
            "merge-done" -> {
                action.value = ""
                if(file.exists()) {
                    val data = AppUtils.readSecureFile(file).toString()
                    // This replaces the whole UI state. The package name is then read from the
                    // merged state, so setUiState must come first.
                    AppState.setUiState(AppUtils.json.decodeFromString(UiState.serializer(), data))
                    AppState.updatePackageName(AppState.buildUiState().app.name)
                    reloadProject()
                    AppUtils.setTopBarTitle(AppUtils.resolveText("@this_version_was_successfully_merged"))
                }
            }
        }
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                action.value = "sel"
            },
            shape = RoundedCornerShape(16),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            ReleaseCard(release, cardState, action)
        }
    }

    @Composable
    fun showThemeSettings() {
        ScreenHeader()
        Box {
            AppState.selectedItem.value = "Theme"
            AppState.footer.value = AppComponents.labelFor("public")
            AppComponents.itemList(
                90,
                systemTab = "Theme",
                path = "${AppState.buildUiState().app.name}:themes",
                type = "dynamic-user",
                editable = true,
            )
            val showAdd = remember { mutableStateOf("") }
            if(showAdd.value == "add") {
                AddThemeDialog {
                    showAdd.value = ""
                }
            }
            AppComponents.floatingBar {
                showAdd.value = ""
            }
        }
    }

    @Composable
    fun showLocaleLayout() {
        // The page index starts at 1 and is kept across recompositions.
        val pageIndex = remember { mutableIntStateOf(1) }
        // Right-to-left layout is used only for the "fa" font family; every other value gets
        // left-to-right.
        val _layout = if(AppState.fontFamily == "fa") {
            LayoutDirection.Rtl
        } else {
            LayoutDirection.Ltr
        }
        CompositionLocalProvider(LocalLayoutDirection provides _layout) {
            StudioRoot(pageIndex)
        }
    }

    /**
     * Reports the number of days covered by the premium plan
     */
    fun planDurationDays(onChecked: (Int) -> Unit, premium: ItemPremium) {
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        // Throws DateTimeParseException unless the date is in exactly this pattern.
        val subscriptionDate = LocalDateTime.parse(premium.date, formatter)
        val expiryDate = when (premium.plan) {
            "1M" -> subscriptionDate.plusMonths(1)
            "3M" -> subscriptionDate.plusMonths(3)
            "6M" -> subscriptionDate.plusMonths(6)
            "1Y" -> subscriptionDate.plusYears(1)
            else -> {
                onChecked(0)
                return
            }
        }
        // plusMonths clamps to the end of the month. A "1M" plan started on 31 January ends on the
        // last day of February, so this reports 28 or 29 days.
        onChecked(ChronoUnit.DAYS.between(subscriptionDate, expiryDate).toInt())
    }

    /**
     * Renders a small Markdown subset (headings, inline code, bold, italic, links) as styled text
     */
    fun parseMarkdown(text: String): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val textColor = Color.Black
        val linkColor = Color.Blue
        val headingColor = Color.Gray
        val emphasisColor = Color.DarkGray
        // The alternatives can never match an empty string, so every match advances. Headings run
        // to the end of their line, because "." does not cross a newline.
        val tokens = Regex("(#+\\s.*)|(`.*?`)|(\\*\\*(.*?)\\*\\*)|(\\*(.*?)\\*)|(\\[(.*?)]\\((.*?)\\))").findAll(text)
        var lastIndex = 0
        for (match in tokens) {
            builder.pushStyle(SpanStyle(color = textColor))
            builder.append(text.substring(lastIndex, match.range.first))
            builder.pop()
            val token = match.value
            val style = when {
                token.startsWith("#") -> SpanStyle(color = headingColor, fontWeight = FontWeight.Bold)
                token.startsWith("`") && token.endsWith("`") -> SpanStyle(color = linkColor, fontFamily = FontFamily.Monospace)
                // Bold has to be tested before italic: "**b**" also starts and ends with "*".
                token.startsWith("**") && token.endsWith("**") -> SpanStyle(color = emphasisColor, fontWeight = FontWeight.Bold)
                token.startsWith("*") && token.endsWith("*") -> SpanStyle(color = emphasisColor, fontStyle = FontStyle.Italic)
                token.startsWith("[") && token.contains("](") -> SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
                else -> SpanStyle(color = textColor)
            }
            // Bold markers are stripped before single asterisks, so "**b**" becomes "b" and not
            // "*b*". Heading and link tokens keep their text here.
            val plain = token.removePrefix("**").removeSuffix("**").removePrefix("*").removeSuffix("*").removePrefix("`").removeSuffix("`")
            // Links show only their label
            val display = Regex("\\[(.*?)]\\((.*?)\\)").replace(plain) { it.groupValues[1] }
            builder.pushStyle(style)
            builder.append(display)
            builder.pop()
            // The match range is inclusive, so the next plain run starts one past its last
            // character. For "a **b** c" the output is "a " plain, "b" bold, then " c" plain.
            lastIndex = match.range.last + 1
        }
        builder.pushStyle(SpanStyle(color = textColor))
        builder.append(text.substring(lastIndex))
        builder.pop()
        return builder.toAnnotatedString()
    }

    /**
     * Checks if a user has an active subscription based on their plan
     */
    fun isSubscriptionActive(onChecked: (Boolean) -> Unit, premium: ItemPremium) {
        // The plan is stored before the dates are parsed, so it is set even if parsing throws.
        AppState.premiumPlan.value = premium.plan
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        val subscriptionDate = LocalDateTime.parse(premium.date, formatter)
        // The current time must come back in the same pattern as the stored date.
        val currentDate = LocalDateTime.parse(AppUtils.currentDateTime(), formatter)
        // isBefore is strict, so a plan counts as inactive from its exact expiry instant on.
        val result = when (premium.plan) {
            "1M" -> currentDate.isBefore(subscriptionDate.plusMonths(1)) // Valid for 1 month
            "3M" -> currentDate.isBefore(subscriptionDate.plusMonths(3)) // Valid for 3 months
            "6M" -> currentDate.isBefore(subscriptionDate.plusMonths(6)) // Valid for 6 months
            "1Y" -> currentDate.isBefore(subscriptionDate.plusYears(1))  // Valid for 1 year
            else -> false
        }
        onChecked(result)
    }

    /**
     * Calculates remaining days for an active subscription
     */
    fun remainingDays(onChecked: (Int) -> Unit, premium: ItemPremium) {

        // Parse subscription purchase date
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        val subscriptionDate = LocalDateTime.parse(premium.date, formatter)

        // Get the current date
        val currentDate = LocalDateTime.parse(AppUtils.currentDateTime(), formatter)

        // Determine the expiry date based on the plan
        val expiryDate = when (premium.plan) {
            "1M" -> subscriptionDate.plusMonths(1) // 1 month
            "3M" -> subscriptionDate.plusMonths(3) // 3 months
            "6M" -> subscriptionDate.plusMonths(6) // 6 months
            "1Y" -> subscriptionDate.plusYears(1)  // 1 year
            else -> {
                onChecked(0) // No plan, no remaining days
                return
            }
        }

        // Check if the subscription is expired
        if (currentDate.isAfter(expiryDate)) {
            onChecked(0) // Subscription expired
            return
        }

        // Calculate remaining days
        val daysRemaining = ChronoUnit.DAYS.between(currentDate, expiryDate).toInt()
        onChecked(daysRemaining.coerceAtLeast(0)) // Ensure no negative remaining days
    }

    fun updateTitleForRoute() {
        val hint = AppState.hint
        val route = hint.value
        when (route) {
            "tickets" -> AppState.title.value = "Studio"
            "orders" -> AppState.title.value = "Studio"
            "ads" -> AppState.title.value = "Studio"
            "earns" -> AppState.title.value = "Studio"
            "terms" -> AppState.title.value = "Studio"
            "shop.theme" -> AppState.title.value = "Studio"
            "chat-online" -> {
                // The title is left as is while AppUtils.isBusy is set; the route and subtitle
                // still change.
                if (!AppUtils.isBusy) AppState.title.value = "Studio.Page"
                // The route is rewritten to "online", so a later call falls into the default
                // branch and sets "Studio.Manage".
                hint.value = "online"
                AppState.subtitle.value = "@online_support"
            }
            "wallet.terms" -> {
                // The title depends on the running package: "Studio" only for the two listed
                // package names.
                AppState.title.value = if(getActivity().packageName in listOf("ui.applin", "web.app")) {
                    "Studio"
                } else {
                    "Compose"
                }
            }
            "learn" -> {
                // With a language set, the title is kept and only the language input is cleared.
                if(AppState.language.isEmpty()) AppState.title.value = "Studio"
                else AppState.languageInput.value = ""
            }
            else -> AppState.title.value = if(route.startsWith("admin")) {
                "Studio"
            } else {
                "Studio.Manage"
            }
        }
    }

}
