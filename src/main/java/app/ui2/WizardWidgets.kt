package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The wizards' small pieces (app/studio/WizardStepContent, WebAppSteps).

/** A line's height of space between a wizard page's rows. */
@Composable
fun Line() = Spacer(Modifier.height(10.dp))

/** A row of a wizard page: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec) before [label]; a tap runs [onClick]. */
@Composable
fun toggleIcon(icon: String, label: String, onClick: () -> Unit) = AppComponents.menuItem(icon, label, onClick)

/** [amount] as a price in the market the app pays through (AppUtils.formatAmount). */
fun toPrice(amount: Float): String = AppUtils.formatAmount(amount)

/** Whether payments are enabled for the market the app pays through (AppUtils.isPaymentEnabled). */
fun isPaymentEnabled(): Boolean = AppUtils.isPaymentEnabled()
