package app.studio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import java.io.File
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.Item
import app.ui2.ItemRelease
import ui.applin.core.activity

object AppScreens {
    @Composable
    fun fileBasedPage(fileNamePrefix: String, it: ItemRelease, item: Item = Item()) {
        // Stored in the app's private files directory. Example: prefix "demo", appVersion "1.2",
        // code 12 gives "demo-1.2-12.applin".
        val applinFile = File(activity.filesDir, "$fileNamePrefix-${it.appVersion}-${it.appVersionCode}.applin")
        var step1State by remember { mutableStateOf("") }
        // The step shows only while the card's button has set this flag. The callback passed to
        // renderStep clears it, which hides the step again.
        if (step1State == "step1.show") {
            // showFile is called only when the local file is absent. It gets the name without the
            // extension, for example "demo-1.2-12".
            if (!applinFile.exists()) ActionComposables.showFile(applinFile.name.replace(".applin", "")) { }
            ActionComposables.renderStep(fileNamePrefix, it, item, "") { step1State = "" }
        }
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            TextButton(onClick = { step1State = "step1.show" }) {
                Text("$fileNamePrefix ${it.appVersion}")
            }
        }
    }

    @Composable
    fun themeSearch() {
        var value1: String by remember { mutableStateOf("") }
        Box {
            AppComponents.searchField(
                value1,
                { value1 = it },
                placeholder = AppUtils.resolveText("@search_theme"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
            AppState.tabIndex.value = "Theme"
            AppComponents.tab(60, defaultTabContentDescription = "themes", label = "Theme", key = "dynamic-theme")
        }
    }

    @Composable
    fun mainContent() {
        Box(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            Column {
                logoHeader()
            }
        }
        LaunchedEffect(Unit) { }
    }

    @Composable
    fun logoHeader() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val baseUrl = "https://app-host.example/img/"
            // One flag picks the image, the logo size and the text keys, so the webapp and applin
            // variants always change together. Example URL: ".../img/webapp.png".
            val imgName = if (AppState.isWebapp()) "webapp" else "applin"
            val logoUrl = "$baseUrl$imgName.png"
            Image(
                rememberAsyncImagePainter(logoUrl),
                null,
                Modifier.size(if (AppState.isWebapp()) 200.dp else 120.dp).clip(RoundedCornerShape(1000.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(20.dp))
            AppComponents.styledText(
                AppUtils.resolveText("@${if (AppState.isWebapp()) "webapp" else "applin_studio"}"),
                MaterialTheme.colorScheme.primary, 20, "bold", textAlign = -1
            )
            AppComponents.styledText(
                AppUtils.resolveText("@${if (AppState.isWebapp()) "webapp" else "applin"}_sum"),
                MaterialTheme.colorScheme.secondary, textAlign = -1
            )
            AppComponents.bottomSpacer()
        }
    }

    @Composable fun getApplinStep1() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_1"), AppUtils.resolveText("@applin_studio"), ActionComposables.step1Content)
    }

    @Composable fun getApplinStep2() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_2"), AppUtils.resolveText("@applin_studio"), ActionComposables.step2Content)
    }

    @Composable fun getApplinStep3() {
        var num by remember { mutableIntStateOf(0) }
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_3"), AppUtils.resolveText("@applin_studio")) {
            Text("$num")
        }
    }

    @Composable fun getApplinStep4() {
        var num by remember { mutableIntStateOf(0) }
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_4"), AppUtils.resolveText("@applin_studio")) {
            Text("$num")
        }
    }

    @Composable fun getApplinStep5() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_5"), AppUtils.resolveText("@applin_studio"), ActionComposables.step5Content)
    }

    @Composable fun getApplinStep6() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_6"), AppUtils.resolveText("@applin_studio"), ActionComposables.step6Content)
    }

    @Composable
    fun coursePurchaseDialog(premium: Boolean, onDismiss: () -> Unit) {
        var action by remember { mutableStateOf("") }
        // The price follows the language prefix. "Studio/" costs 1600, "Code/" costs 1200, and any
        // other prefix costs 0.
        val isStudio = AppState.language.startsWith("Studio/")
        val price = when {
            isStudio -> selectedModePrice(ProductType.Course, 1600f)
            AppState.language.startsWith("Code/") -> selectedModePrice(ProductType.Course, 1200f)
            else -> 0f
        }
        // This runs on every recomposition. Each branch must reset action to "" so that a finished
        // purchase is not handled twice.
        when (action) {
            "premium" -> showPremiumPlans(onDismiss = { action = ""; onDismiss() })
            "buy" -> {
                // A purchase goes through only when the price does not exceed this value.
                // Otherwise a notice is shown, and dismissing it clears the action.
                if (price <= AppState.defaultFontSize.floatValue) {
                    action = ""
                    onDismiss()
                    // The tracking key ends in "1" for Studio and "2" otherwise.
                    AppComponents.track2("applin::studio::crs::${if (isStudio) "1" else "2"}", "1")
                } else AppComponents.notice("ui.applin") { action = "" }
            }
        }
        AppComponents.dialog(
            AppUtils.resolveText("@${if (isStudio) "applin_studio_crs" else "applin_code_crs"}"),
            dismiss = AppUtils.resolveText("@close"),
            onDismiss = onDismiss,
            onDismissClick = { onDismiss(); action = "" }
        ) {
            Column {
                TextButton(onClick = { action = "buy" }) { Text(AppUtils.resolveText("@buy")) }
                TextButton(onClick = { action = "premium" }) { Text(AppUtils.resolveText("@premium")) }
            }
        }
    }

}
