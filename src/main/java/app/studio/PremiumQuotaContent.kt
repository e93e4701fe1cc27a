package app.studio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui2.AppState
import app.ui2.premiumIntroContent

// The blocks of the active plan's panel (app/premium/PremiumScreenContent, its last variant,
// which app/studio/PremiumContent shows a user whose plan is active).

/** What the active plan gives, one row each, above the plan's name. */
val quotaIntroContent: @Composable Any.() -> Unit = premiumIntroContent

/**
 * The days the active plan has left of the days it covers ("17 / 30"; AppState.lastOffset and
 * lastIndex, which the plan's checks fill), below the plan's name.
 */
val quotaFooterContent: @Composable Any.() -> Unit = {
    Text("${AppState.lastOffset.intValue} / ${AppState.lastIndex.intValue}")
}
