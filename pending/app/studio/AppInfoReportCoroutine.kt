/*
 * Sends one report under the key "ui.applin" with the given value and a map of app details whose
 * keys never change. The variant only picks the source of the id, version and version-code
 * entries, and run is the only entry point.
 */
package app.studio

import app.ui2.AppComponents
import app.ui2.AppState

/**
 * Both constructor values are fixed for the instance, so repeated run calls send the same kind of
 * report.
 */
internal class AppInfoReportCoroutine(private val variant: Int, private val value: Float) {
    internal suspend fun run() {
        // Variant 0 reads the app details from the config, any other variant from the current state.
        if (variant == 0) AppComponents.report("ui.applin", value, mapOf(
            "@product_name" to "@release",
            "@app_id" to AppState.config.appInfo.appId,
            "@app_version" to AppState.config.appInfo.versionName,
            "@app_version_code" to "" + AppState.config.appInfo.versionCode,
            "@release_type" to "@android_apk_apk",
        )) else AppComponents.report("ui.applin", value, mapOf(
            "@product_name" to "@release",
            "@app_id" to AppState.heading,
            "@app_version" to AppState.version,
            "@app_version_code" to "" + AppState.selectedTab.value(),
            "@release_type" to "@android_apk_apk",
        ))
    }
}
