package app.chat

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// Library members under the R8 and theme names that the chat's decompiled Kotlin calls them by
// (ComposerLoadEffect, PatchCheckContent).

/** Json.decodeFromString with the text first. */
internal fun <T> Json.a(text: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, text)

/** FontWeight.Normal (d3.t_2.j). */
internal val FontWeight.Companion.j: FontWeight get() = Normal

/** The theme's text colour: the colour of content on its surfaces. */
internal val ColorScheme.textColor: Color get() = onSurface

/** State.value, as the decompiled Kotlin reads it. */
internal fun <T> State<T>.getValue(): T = value
