/*
 * Each kind from 9 up writes one string into the shared AppState: into the appearance or info
 * config, or into the badge, version or selected-tab holders. A later call for the same kind
 * overwrites the earlier value. Numeric fields are parsed from the string before the write.
 */
package ui.paragraph

import app.ui2.AppState

/**
 * Depending on [kind], restores a saved text value from its saved form
 * or stores the given string in the app settings.
 */
class ParagraphStyleDecoder(val kind: Int): (Any?) -> Any? {

    /**
     * The input is cast to String, so null or any other type throws, and an assignment branch
     * evaluates to Unit. A kind with no branch of its own, such as 99, falls to the else branch
     * and is stored as the developer.
     */
    override operator fun invoke(o: Any?): Any? {
        return when (kind) {

            9 -> (o as String).let { AppState.config.appearance.header.color = it }
            // Integer.parseInt throws NumberFormatException on text such as "12px", whereas the
            // toIntOrNull branches below turn such text into 0.
            10 -> (o as String).let { AppState.config.appearance.header.elevation = Integer.parseInt(it) }
            11 -> (o as String).let { AppState.config.appearance.header.margin = Integer.parseInt(it) }
            12 -> (o as String).let { AppState.config.appearance.header.marginLine = Integer.parseInt(it) }
            13 -> (o as String).let { AppState.config.appearance.header.radius = Integer.parseInt(it) }
            14 -> (o as String).let { AppState.config.appearance.header.textColor = it }
            15 -> (o as String).let { AppState.config.appearance.header.textStyle = it }
            16 -> (o as String).let { AppState.config.appearance.header.textSize = Integer.parseInt(it) }
            17 -> (o as String).let { AppState.config.appearance.header.logoSize = Integer.parseInt(it) }
            18 -> (o as String).let { AppState.config.info.paymentKeyCafeBazaar = it }
            19 -> (o as String).let { AppState.config.info.paymentKeyMyket = it }
            20 -> (o as String).let { AppState.config.info.mainPage = it.toIntOrNull() ?: 0 }
            21 -> (o as String).let { AppState.badge.value = it }
            22 -> (o as String).let { AppState.version.value = it }
            23 -> (o as String).let { AppState.selectedTab.setIndex(it.toIntOrNull() ?: 0) }
            24 -> (o as String).let { AppState.config.info.appName = it }
            25 -> (o as String).let { AppState.config.info.appVersion = it }
            26 -> (o as String).let { AppState.config.info.appVersionCode = it.toIntOrNull() ?: 0 }
            27 -> (o as String).let { AppState.config.info.email = it }
            28 -> (o as String).let { AppState.config.info.webSite = it }
            else -> (o as String).let { AppState.config.info.developer = it }
        }
    }


}
