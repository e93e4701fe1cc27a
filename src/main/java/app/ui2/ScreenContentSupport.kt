@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// What the screen lambdas of app/ui2 (AppScreenContent, SetupStepLambda, ScreenSectionContent)
// call under the R8 member names their compiled bodies use; each is the library's own member.

/** Composer.shouldExecute with its arguments in the compiled order. */
internal fun Composer.R(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(flags, parametersChanged)

/** Composer.startReplaceGroup. */
internal fun Composer.Z(key: Int) = startReplaceGroup(key)

/** Closes a layout node (true) or a replace group (false). */
internal fun Composer.p(node: Boolean) = endGroup(node)

/** Composer.rememberedValue. */
internal fun Composer.O(): Any? = rememberedValue()

/** Composer.updateRememberedValue. */
internal fun Composer.j0(value: Any?) = updateRememberedValue(value)

/** Whether the composer is inserting new nodes (Composer.inserting). */
internal val Composer.S: Boolean get() = inserting

/** Composer.compositeKeyHashCode. */
internal val Composer.T: Long get() = compositeKeyHashCode

/** Composer.skipToGroupEnd. */
internal fun Composer.U() = skipToGroupEnd()

/** Composer.startReusableNode. */
internal fun Composer.d0() = startReusableNode()

/** Composer.createNode. */
internal fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** Composer.useNode. */
internal fun Composer.m0() = useNode()

/** Composer.currentCompositionLocalMap. */
internal fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.changed (by equality). */
internal fun Composer.h(value: Any?): Boolean = changed(value)

/** Composer.changedInstance (by identity). */
internal fun Composer.f(value: Any?): Boolean = changedInstance(value)

/** Composer.consume. */
internal fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

/** MutableIntState.intValue. */
internal fun MutableIntState.k(): Int = intValue

/** MutableFloatState.floatValue. */
internal fun MutableFloatState.k(): Float = floatValue

/** Json.decodeFromString with the text first. */
internal fun <T> Json.a(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)

/** Json.encodeToString. */
internal fun <T> Json.b(serializer: kotlinx.serialization.SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

/** Composer.changed of an Int. */
internal fun Composer.d(value: Int): Boolean = changed(value)

// The colour scheme's colours under their R8 names, packed as the compiled calls pass a Color.

private fun Color.packed(): Long = value.toLong()

internal val ColorScheme.a: Long get() = primary.packed()
internal val ColorScheme.b: Long get() = onPrimary.packed()
internal val ColorScheme.f: Long get() = secondary.packed()
internal val ColorScheme.n: Long get() = background.packed()
internal val ColorScheme.p: Long get() = surface.packed()
internal val ColorScheme.w: Long get() = error.packed()

/** Color.Gray (x1.r_2.d), packed. */
internal val Color.Companion.d: Long get() = Gray.packed()

/** Color.LightGray (x1.r_2.e), packed. */
internal val Color.Companion.e: Long get() = LightGray.packed()

/** FontWeight.Bold (d3.t_2.m). */
internal val FontWeight.Companion.m: FontWeight get() = Bold

/**
 * Modifier.clip under the R8 holder name it shares with okhttp's CertificateChainCleaner (r0.f_2),
 * whose typealias r0.f_2 already is.
 */
internal fun okhttp3.internal.tls.CertificateChainCleaner.Companion.k(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

/**
 * The screens' wide action button with the caller's composer (AppComponents.ActionButton): [text]
 * on [background] in [contentColor] (packed; the theme's when a default bit is set), [font] and
 * [color] dp of space around it, [width] and [height] in dp when above 0.
 */
internal fun button(background: Long, text: String, font: Int, color: Int, contentColor: Long, width: Int, height: Int, on: () -> Unit,
                    composer: Composer, changed: Int, defaults: Int) =
    ComposerCalls.actionButton(background, text, font, color, contentColor, width, height, on, composer, changed, defaults)
