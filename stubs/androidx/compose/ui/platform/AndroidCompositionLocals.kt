// Stand-in for Android's AndroidCompositionLocals (androidx.compose.ui.platform.LocalContext and
// LocalConfiguration), which the desktop Compose UI jars lack. Same package and JVM facade name as
// on Android, so decompiled Java calling AndroidCompositionLocals_androidKt.getLocalContext() links.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.staticCompositionLocalOf

/** The Context (the Activity) that hosts the composition. */
val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

/** The host's resources configuration (declared as on Android: never-equal, so a re-provide recomposes). */
val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    compositionLocalOf(neverEqualPolicy()) { error("CompositionLocal LocalConfiguration not present") }
