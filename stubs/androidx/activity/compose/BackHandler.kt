// Stand-in for androidx.activity.compose.BackHandler (temporary)
package androidx.activity.compose

import androidx.compose.runtime.Composable

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {}
