/*
 * Runs a release in stages. It records the current app settings as a new release entry, then saves
 * and copies the config. For APK packaging only, it goes on to build a package from the installed
 * app or the web SDK, inject config assets and launcher icons, strip entries and sign the result
 * into the output directory. Settings arrive as Compose state and Ref holders that are read when
 * each stage runs, so later changes by the caller are seen. Stage order matters: icons are copied
 * into cacheDir before they are listed as entries, and entries are added before the repack and
 * signing read the same file.
 */
package app.studio

import android.content.pm.PackageManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.build.ApkPacker
import app.icons.LauncherIcons
import app.sdk.SdkBuilder
import app.signing.SigningKeys
import app.support.ConfigurationBlock
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.UiState
import java.io.File
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import ui.applin.core.getActivity

/**
 * Publishes a new release entry for the app, then builds the SDK package,
 * strips unwanted entries from it and signs it.
 */
class SdkInstaller(
    private val configFileRef: ObjectRef<File>,
    private val storageDirRef: ObjectRef<File>,
    private val appStructure: o1.s_2,
    private val outputDirRef: ObjectRef<File>,
    counterState: MutableIntState,
    channelState: MutableState<String>,
    freemiumState: MutableState<Boolean>,
    packagingState: MutableIntState,
    sdkTypeState: MutableState<String>,
    keepArmV7State: MutableState<Boolean>,
    keepArm64State: MutableState<Boolean>,
    keepX8664State: MutableState<Boolean>,
    keepX86State: MutableState<Boolean>,
) {

    /**
     * The only writable delegate, so each increment writes through to the caller's
     * MutableIntState. Over a full APK run it rises by five, over an app-type run by one.
     */
    private var counter by counterState
    /**
     * Read-only delegates: every access reads the state's current value, not a value taken at
     * construction.
     */
    private val channel by channelState
    private val freemium by freemiumState
    private val packaging by packagingState
    private val sdkType by sdkTypeState
    private val keepArmV7 by keepArmV7State
    private val keepArm64 by keepArm64State
    private val keepX8664 by keepX8664State
    private val keepX86 by keepX86State

    /**
     * These getters read the Ref's element on each access, so reassigning the Ref after
     * construction redirects these paths.
     */
    private val configFile: File get() = configFileRef.element
    private val storage_dir: File get() = storageDirRef.element
    private val outputDir: File get() = outputDirRef.element

    /**
     * Runs every stage in sequence on the caller's coroutine, wrapping counter updates in the main
     * dispatcher. Any exception propagates out and stops the later stages.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) { counter++ }

        if (AppState.isPremium()) {
            // The stored premium preference is decrypted and decoded as PremiumConfig. Its plan
            // and date overwrite the settings, so they are included in the config saved below.
            val config_json: String = AppUtils.decryptAes(AppComponents.readPreference("premium"))

            val config = AppUtils.json.decodeFromString<PremiumConfig>(config_json)

            AppState.config.appSettings.apply {
                premiumPlan = config.premiumPlan
                premiumDate = config.premiumDate
            }
        }

        ActionComposables.applyChannel(channel)
        // The freemium flag is stored as a string: "1" when set, empty otherwise.
        if (freemium) {
            AppState.config.appSettings.freemium = "1"
        } else {
            AppState.config.appSettings.freemium = ""
        }
        // Only packaging 1 means APK. A value of 0, 2 or any other number is treated as "app"
        // here, in the release type and in the early return below.
        ActionComposables.applyPackageType(if (packaging == 1) "apk" else "app")
        // Built after the channel, freemium and package type have been applied, so the settings
        // read here already reflect them.
        val UpdateJson = ItemRelease().apply {
            name = AppState.config.appSettings.appName
            version = AppState.config.appSettings.appVersion
            versionCode = AppState.config.appSettings.appVersionCode
            icon = AppState.config.appSettings.appLogo
            iconColor = AppState.config.appSettings.appLogoColor
            updateLink = AppState.config.appSettings.webSite
            developer = AppState.config.appSettings.developer
            url = AppState.config.appSettings.license
            gmail = AppState.config.appSettings.email
            info = AppState.config.appSettings.summary
            type = if (packaging == 1) "apk" else "app"
            date = AppUtils.currentDateTime()
        }
        AppState.banner.value = "new"

        // The release entry is exposed as JSON text. The whole config is then encoded after all
        // the settings changes above, written to configFile and copied into the storage directory.
        AppState.url.value = AppUtils.json.encodeToString(UpdateJson)
        val saveConfig: String = AppUtils.json.encodeToString<UiState>(AppState.config.value)
        ActionComposables.saveTextFile(configFile, saveConfig)
        ActionComposables.copyFile(configFile.path, storage_dir.path)

        // Runs on the IO dispatcher with the storage directory and the config that was just saved.
        withContext(Dispatchers.IO) { ConfigurationBlock(storage_dir, AppState.config) }

        val version_release = if (packaging == 1) "apk" else "app"
        ActionComposables.showMessage(icon = "bi bi-google-play", msg = "New (${version_release}) Release.")

        // Launcher icons are only replaced for APK builds
        if (packaging != 1) return



        // An empty logo falls back to a fixed image address, and an empty colour falls back to
        // "white". Both values are passed to the icon generator.
        val IR = if (AppState.config.appSettings.appLogo.isEmpty()) "https://images.example/img/logo.png" else AppState.config.appSettings.appLogo
        val IRB = if (AppState.config.appSettings.appLogoColor.isEmpty()) "white" else AppState.config.appSettings.appLogoColor

        LauncherIcons.generate(IR, IRB)

        // Source icons are read from the five density folders under cacheDir/res. Each folder
        // supplies ic_applin.webp and ic_applin_round.webp, giving ten copies in all.
        val DFK = File(getActivity().cacheDir, "res")

        val DFM = File(DFK, "mipmap-mdpi")
        val DFH = File(DFK, "mipmap-hdpi")
        val DFXH = File(DFK, "mipmap-xhdpi")
        val DFXXH = File(DFK, "mipmap-xxhdpi")
        val DFXXXH = File(DFK, "mipmap-xxxhdpi")


        //Icons
        // Each density's icon is copied to a flat name in the cache dir. JApi lists these
        // same names, so a rename here must be matched there.
        ActionComposables.copyFile(File(DFM, "ic_applin.webp").toString(), File(getActivity().cacheDir, "6s.webp").toString())
        ActionComposables.copyFile(File(DFH, "ic_applin.webp").toString(), File(getActivity().cacheDir, "7V.webp").toString())
        ActionComposables.copyFile(File(DFXH, "ic_applin.webp").toString(), File(getActivity().cacheDir, "4G.webp").toString())
        ActionComposables.copyFile(File(DFXXH, "ic_applin.webp").toString(), File(getActivity().cacheDir, "TV.webp").toString())
        ActionComposables.copyFile(File(DFXXXH, "ic_applin.webp").toString(), File(getActivity().cacheDir, "aa.webp").toString())

        //Round Icons
        ActionComposables.copyFile(File(DFM, "ic_applin_round.webp").toString(), File(getActivity().cacheDir, "Z6.webp").toString())
        ActionComposables.copyFile(File(DFH, "ic_applin_round.webp").toString(), File(getActivity().cacheDir, "1f.webp").toString())
        ActionComposables.copyFile(File(DFXH, "ic_applin_round.webp").toString(), File(getActivity().cacheDir, "PG.webp").toString())
        ActionComposables.copyFile(File(DFXXH, "ic_applin_round.webp").toString(), File(getActivity().cacheDir, "A9.webp").toString())
        ActionComposables.copyFile(File(DFXXXH, "ic_applin_round.webp").toString(), File(getActivity().cacheDir, "Bz.webp").toString())


        // Each stage ends with a one-second pause and a counter step on the main dispatcher.
        delay(1000)
        withContext(Dispatchers.Main) { counter++ }

        // Use the installed app's own APK as the SDK base
        val BFK: File = File(getActivity().cacheDir, "ApplinSDK.apk")
        // For any sdkType other than "offSdk" or "onWebSdk", neither branch runs, and the later
        // steps work on whatever file already exists at BFK.
        if (sdkType == "offSdk") {
            // Exceptions here are printed and rethrown, so the entries, repack and signing below do
            // not run against the file at BFK.
            try {

                // The installed APK's path comes from ApplicationInfo.sourceDir and is copied to
                // the same cache path that BFK names.
                val pm = getActivity().packageManager
                val ai = pm.getApplicationInfo(getActivity().packageName, 0)

                val apk = ai.sourceDir
                val to = File(getActivity().cacheDir, "ApplinSDK.apk")
                ActionComposables.copyFile(apk, to.path)


                // The copied file is read, the new module takes over the reader's signing block
                // and closeable, and the result is written back over the same path.
                val apkFile = n8.g_2(to)
                val apkSigner = h8.a_2(apkFile, 1)
                val privateKey = apkSigner.read()
                val apkModule = f8.b_2("base", privateKey)
                apkModule.signingBlock = apkSigner.signingBlock
                apkModule.closeable = apkSigner

                apkModule.writeApk(to)

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        } else if (sdkType == "onWebSdk") {
            SdkBuilder.prepareWebSdk()
        }


        delay(1000)
        withContext(Dispatchers.Main) { counter++ }


        // Twelve entries, all taken from cacheDir: two files go under assets and the ten icon
        // copies go under res. addEntries then writes them into BFK.
        val JApi = arrayOf(
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "ApplinUI")
                path = "assets"
            },
            // The config's key beside it (app/support/ConfigBundle.kt writes both), read by the built app's start.
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "BundleKey")
                path = "assets"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "6s.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "7V.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "4G.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "TV.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "aa.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "Z6.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "1f.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "PG.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "A9.webp")
                path = "res"
            },
            JarPathStructure().apply {
                file = File(getActivity().cacheDir, "Bz.webp")
                path = "res"
            }
        )

        val list = arrayListOf(*JApi)
        SdkBuilder.addEntries(BFK, list)

        // Entries removed from the package; unselected ABIs are removed too
        val tablePath = mutableListOf<String>()
        // An appId of "web.app" leaves the list empty. Otherwise, for example with sdkType
        // "offSdk" and only keepArm64 set, the list holds six entries: frameworks, tables,
        // assets/ApplinWebSDK.apk, lib/armeabi-v7a, lib/x86_64 and lib/x86.
        if (AppState.config.appSettings.appId != "web.app") {
            tablePath.add("frameworks")
            tablePath.add("tables")
            if (sdkType == "onWebSdk") {
                tablePath.add("kotlin")
            }
            tablePath.add("assets/ApplinWebSDK.apk")
            if (!keepArmV7) tablePath.add("lib/armeabi-v7a")
            if (!keepArm64) tablePath.add("lib/arm64-v8a")
            if (!keepX8664) tablePath.add("lib/x86_64")
            if (!keepX86) tablePath.add("lib/x86")
        }
        // Input and output are both BFK, so the repack replaces the file in place before signing
        // reads it.
        ApkPacker.repack(BFK.toString(), BFK.toString(), tablePath, channel, appStructure, false, pack = getActivity().packageName)

        delay(1000)
        withContext(Dispatchers.Main) { counter++ }

        //Signing
        SdkBuilder.signApk(input = BFK.toString(), to = outputDir.toString(), path = SigningKeys.keyStorePath, password = SigningKeys.keyStorePassword)


        delay(1000)
        // The last progress step, which brings the total for an APK run to five.
        counter++
    }
}
