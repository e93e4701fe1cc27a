package app.dispatch

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// Library members under the R8 names and JVM accessors that ActionDispatcher calls them by.

/** Json.decodeFromString with the text first. */
internal fun <T> Json.a(text: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, text)

/** MatchResult.groupValues. */
internal fun MatchResult.a(): List<String> = groupValues

/** MatchResult.value. */
internal fun MatchResult.c(): String = value

/** MutableFloatState.floatValue's setter. */
internal fun MutableFloatState.l(value: Float) {
    floatValue = value
}

/** MutableState.value's setter. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
