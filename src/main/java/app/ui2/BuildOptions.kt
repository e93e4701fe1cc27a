package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.studio.StateResetAction2
import kotlinx.coroutines.flow.drop

/** The `@key` text of [this] in the app's language (resolveText), as PermissionsContent writes it. */
fun String.resolveText(): String = resolveText(this)

/** [text] as it is, [fontSize] sp, in the weight [fontWeight] names ("bold" or normal). */
@Composable
fun AppText(text: String, fontSize: Int = 14, fontWeight: String = "normal") {
    Text(text, fontSize = fontSize.sp, fontWeight = if (fontWeight == "bold") FontWeight.Bold else FontWeight.Normal)
}

/**
 * The Android build options of the open project: AppSidebarContent's switchId 4 (tabs for the
 * in-app payment, the Android permissions, the architectures and the SDK the APK is built on).
 * What is chosen is kept with the project: the payment market in its settings (appMarket), the
 * rest in its saved build settings under AppState.keyPrefix(), where the APK build reads them.
 */
@Composable
fun AppBuildOptions() {
    val market = remember { mutableStateOf<Any?>(AppState.getConfig().appSettings.appMarket) }
    val permissions = remember { mutableStateListOf<Any?>().apply { addAll(BuildOptions.permissionLevels()) } }
    val abis = remember { BuildOptions.abis.map { mutableStateOf<Any?>(BuildOptions.included(it)) } }
    val sdk = remember { mutableStateOf<Any?>(BuildOptions.sdk()) }
    // Each change is saved as it is made, so the options are there after the next start.
    LaunchedEffect(Unit) {
        snapshotFlow { market.value as String }.drop(1).collect { value ->
            val config = AppState.getConfig()
            AppState.setConfig(config.copy(appSettings = config.appSettings.copy(appMarket = value)))
            app.studio.saveOpenProject()
        }
    }
    BuildOptions.abis.forEachIndexed { index, abi ->
        LaunchedEffect(abi) {
            snapshotFlow { abis[index].value as Boolean }.drop(1).collect { writeSetting(BuildOptions.abiKey(abi), if (it) "1" else "0") }
        }
    }
    LaunchedEffect(Unit) {
        snapshotFlow { sdk.value as String }.drop(1).collect { writeSetting(BuildOptions.sdkKey(), it) }
    }
    val content = remember { AppSidebarContent(market, permissions, abis[0], abis[1], abis[2], abis[3], sdk) }
    androidx.compose.runtime.internal.rememberComposableLambda(-1268455300, true, content).invoke(null, currentComposer, 1)
}

/** Writes the saved setting [key] (PrefsStore), as PermissionsContent resets a permission's level. */
fun writeSetting(key: String, value: String) = PrefsStore.setPref(key, value)

/** The choices and the tab bodies of the build options ([AppBuildOptions]). */
internal object BuildOptions {
    /** The markets whose in-app payment the APK can carry; "Non" builds it without one. */
    val markets = listOf("Non", "Myket", "CafeBazaar")

    /** The Android ABIs the APK can carry native code for, in the order of the tab's boxes. */
    val abis = listOf("armeabi-v7a", "arm64-v8a", "x86_64", "x86")

    fun abiKey(abi: String) = AppState.keyPrefix() + ":abi:" + abi

    fun sdkKey() = AppState.keyPrefix() + ":sdk"

    /** Whether the APK carries [abi]; all of them do until the user leaves one out. */
    fun included(abi: String) = readSetting(abiKey(abi)) != "0"

    /** The SDK the APK is built on: "offSdk" (inside the APK, the default) or "onWebSdk". */
    fun sdk() = readSetting(sdkKey()).ifEmpty { "offSdk" }

    /**
     * Each Android permission the APK can declare with the level the project itself needs: 1 (the
     * box of the manifest) for what its pages use, 0 (no row) for the rest. Every app loads its
     * pages from the network; chat pages record voice and take photos, photo, video and form
     * pages take photos or files from the camera, and chats notify.
     */
    fun permissionLevels(): List<Pair<String, Int>> {
        val types = AppState.getConfig().pages.map { it.type.lowercase() }
        fun uses(vararg type: String) = if (types.any { it in type }) 1 else 0
        return listOf(
            "INTERNET" to 1,
            "CAMERA" to uses("chat", "photo", "video", "form"),
            "RECORD_AUDIO" to uses("chat"),
            "POST_NOTIFICATIONS" to uses("chat"),
        )
    }

    /** The tab titles (`@key`s), the selected one in the primary colour; a tap selects it. */
    @Composable
    fun Tabs(titles: List<*>, selected: MutableIntState) {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = selected.intValue == index,
                onClick = { selected.intValue = index },
                text = { Text(resolveText(title as String), style = MaterialTheme.typography.labelMedium) },
                selectedContentColor = MaterialTheme.colorScheme.primary,
                unselectedContentColor = MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    /** A row with a radio button of [label]; a tap on the row runs [onClick]. */
    @Composable
    private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected, onClick)
            Text(label)
        }
    }

    /** The in-app payment tab: the market whose payment the APK carries, into [market]. */
    @Composable
    fun PaymentTab(market: MutableState<Any?>) {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            for (name in markets) {
                val label = if (name == "Non") resolveText("@without_in_app_payment") else name
                Choice(label, market.value == name) { market.value = name }
            }
        }
    }

    /**
     * The permissions tab: PermissionsContent over the levels in [levels] (pairs of a permission
     * and its level); a box the user ticks or clears is saved as the permission's level.
     */
    @Composable
    fun PermissionsTab(levels: SnapshotStateList<Any?>) {
        // The saved levels are no state, so a change also bumps this to draw the boxes anew.
        val version = remember { mutableIntStateOf(0) }
        version.intValue
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            @Suppress("UNCHECKED_CAST")
            PermissionsContent((levels as List<Pair<String, Int>>).toMap()) { perm, level ->
                writeSetting(AppState.keyPrefix() + ":perm:" + perm, level.toString())
                version.intValue++
            }
        }
    }

    /** The architecture tab: a box for each ABI of [abis]; ticked, the APK carries its native code. */
    @Composable
    fun ArchitectureTab(vararg states: MutableState<Any?>) {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            abis.forEachIndexed { index, abi ->
                val state = states[index]
                Row(
                    Modifier.fillMaxWidth().clickable { state.value = !(state.value as Boolean) }.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(state.value as Boolean, { state.value = it })
                    Text(abi)
                }
            }
        }
    }

    /** The SDK tab: the SDK the APK is built on, set into [sdk] by StateResetAction2. */
    @Composable
    fun SdkTab(sdk: MutableState<Any?>) {
        val offline = remember { StateResetAction2(sdk, 24) }
        val online = remember { StateResetAction2(sdk, 25) }
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Choice(resolveText("@applin_sdk_apk"), sdk.value == "offSdk", offline)
            Choice(resolveText("@applin_web_sdk_apk"), sdk.value == "onWebSdk", online)
        }
    }
}
