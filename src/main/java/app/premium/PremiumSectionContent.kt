package app.premium

import androidx.compose.runtime.Composable
import app.ui2.AppText

// The parts of the premium screen (PremiumScreenContent variants 3 and 8) that it lays out
// left to right whatever the language, as prices and plan lengths read.

/** [text] as section [part] of the premium screen draws it: 3 its heading (bold, 20 sp), any other its line (16 sp). */
fun PremiumSectionContent(text: String, part: Int): @Composable () -> Unit = {
    if (part == 3) AppText(text, size = 20, weight = "bold") else AppText(text, size = 16)
}
