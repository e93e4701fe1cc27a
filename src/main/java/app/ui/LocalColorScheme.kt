package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The local that MaterialTheme provides its colour scheme through (material3's LocalColorScheme,
 * which Kotlin can't name from outside that library): `LocalColorScheme.current.background`.
 */
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = helpers.ComposeNodes.colorScheme()
