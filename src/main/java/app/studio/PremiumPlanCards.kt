package app.studio

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.resolveText

/**
 * The body of the premium screen (AppScreens.showPremiumPlans), as app/studio/PremiumContent draws
 * it in its compiled form. A user whose plan is active sees that plan and the days it has left.
 * Otherwise, while [introShown] holds, the benefits come first; then [page] picks the step: 1 the
 * benefits, 2 the same for a page that needs premium ("@premium_in_view"), 3 the four plans (1M,
 * 3M, 6M, 1Y at [oneMonthPrice], [threeMonthPrice], [sixMonthPrice], [oneYearPrice]), of which a
 * tap selects one into [selectedPlan] and the buy button asks for it by setting [purchase] to
 * "buy"; any other page shows nothing.
 */
@Composable
fun PremiumPlanCards(
    introShown: MutableState<Boolean>,
    page: MutableIntState,
    oneMonthPrice: Float,
    threeMonthPrice: Float,
    sixMonthPrice: Float,
    oneYearPrice: Float,
    selectedPlan: MutableIntState,
    purchase: MutableState<String>,
) {
    if (AppState.loggedIn.value) {
        // Only 1Y, 3M and 6M change the label; every other code keeps the one-month one.
        val label = when (AppState.placeholder.value.trim()) {
            "1Y" -> "@s1y"
            "3M" -> "@s3m"
            "6M" -> "@s6m"
            else -> "@s1m"
        }
        premiumSection("", resolveText("@premium") + " " + resolveText(label)) {
            premiumBenefits()
            // Days left of the days the plan covers (AppScreens.remainingDays / planDurationDays).
            val left = AppState.lastOffset.intValue
            val total = AppState.lastIndex.intValue
            Text("$left / $total", Modifier.padding(top = 16.dp))
            LinearProgressIndicator(
                progress = { if (total > 0) left.toFloat() / total else 0f },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            )
        }
    } else if (introShown.value) {
        premiumSection("", resolveText("@premium")) {
            premiumBenefits()
            AppComponents.button(text = resolveText("@next")) { introShown.value = false }
        }
    } else {
        when (page.intValue) {
            1 -> premiumSection("", resolveText("@premium")) {
                premiumBenefits()
                AppComponents.button(text = resolveText("@next")) { page.intValue = 3 }
            }
            2 -> premiumSection(resolveText("@premium_in_view"), resolveText("@premium")) {
                Text(resolveText("@premium_require"), Modifier.padding(bottom = 8.dp))
                premiumBenefits()
                AppComponents.button(text = resolveText("@next")) { page.intValue = 3 }
            }
            3 -> premiumSection(resolveText("@premium_choose_plans"), resolveText("@premium")) {
                // Cards in the fixed order 1M, 3M, 6M, 1Y; the index is the plan showPremiumPlans buys.
                val plans = listOf(
                    ReleaseCard(resolveText("@s1m"), AppUtils.formatAmount(oneMonthPrice), "bi bi-gem:primary"),
                    ReleaseCard(resolveText("@s3m"), AppUtils.formatAmount(threeMonthPrice), "bi bi-gem:primary"),
                    ReleaseCard(resolveText("@s6m"), AppUtils.formatAmount(sixMonthPrice), "bi bi-gem:primary"),
                    ReleaseCard(resolveText("@s1y"), AppUtils.formatAmount(oneYearPrice), "bi bi-gem:primary"),
                )
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    plans.forEachIndexed { index, plan -> planCard(plan, selectedPlan.intValue == index) { selectedPlan.intValue = index } }
                }
                AppComponents.spacer()
                AppComponents.button(text = resolveText("@buy_premium")) { purchase.value = "buy" }
                AppComponents.spacer()
            }
        }
    }
}

/** A step of the premium screen: [title] in large bold type, [subtitle] below it when there is one, then [content]. */
@Composable
private fun premiumSection(subtitle: String, title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        AppComponents.styledText(title, MaterialTheme.colorScheme.primary, 23, "bold")
        if (subtitle.isNotEmpty()) AppComponents.styledText(subtitle, MaterialTheme.colorScheme.secondary)
        AppComponents.spacer()
        content()
    }
}

/** What premium gives, one row each (the studio's premium blocks list the same), then its summary. */
@Composable
private fun premiumBenefits() {
    AppComponents.MenuItem("bi bi-android:green", "@free_apk") {}
    AppComponents.MenuItem("bi bi-browser-chrome:cyan", "@light_webapps") {}
    AppComponents.MenuItem("bi bi-stars:magenta", "@free_ai") {}
    AppComponents.MenuItem("bi bi-chat:primary", "@unlock_chat") {}
    AppComponents.MenuItem("bi bi-shop:error", "@unlock_shop") {}
    AppComponents.MenuItem("bi bi-paint-bucket:primary", "@unlock_theme") {}
    AppComponents.MenuItem("bi bi-paint-bucket:secondary", "@off_theme") {}
    Text(resolveText("@premium_summary"), Modifier.padding(16.dp))
}

/** One plan: its icon, name and price, framed in the primary colour while [selected]; a tap runs [onSelect]. */
@Composable
private fun planCard(plan: ReleaseCard, selected: Boolean, onSelect: () -> Unit) {
    Card(
        Modifier.fillMaxWidth().clickable(onClick = onSelect),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            AppComponents.specIconOf(plan.logo, 32)
            Column(Modifier.weight(1f)) {
                Text(plan.title)
                Text(plan.text, color = MaterialTheme.colorScheme.secondary)
            }
        }
    }
}
