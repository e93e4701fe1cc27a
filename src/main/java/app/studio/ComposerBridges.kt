@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import okhttp3.internal.tls.CertificateChainCleaner

// The runtime's members under the R8 names that the studio's decompiled bodies (EditorContentLambda,
// ReleaseScreenContent) call them by; each is the library's own member.

/** Composer.shouldExecute, with its arguments in the order the compiled bodies pass them. */
internal fun Composer.R(changedBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, changedBit)

/** Composer.skipToGroupEnd. */
internal fun Composer.U() = skipToGroupEnd()

/** Composer.rememberedValue. */
internal fun Composer.O(): Any? = rememberedValue()

/** Composer.updateRememberedValue. */
internal fun Composer.j0(value: Any?) = updateRememberedValue(value)

/** Composer.changed for an int. */
internal fun Composer.d(value: Int): Boolean = changed(value)

/** Composer.startReplaceGroup. */
internal fun Composer.Z(key: Int) = startReplaceGroup(key)

/** Closes a layout node (true) or a replace group (false). */
internal fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** Composer.startReusableNode. */
internal fun Composer.d0() = startReusableNode()

/** Composer.createNode with the node's factory. */
internal fun Composer.k(factory: Function0<Any?>) = createNode(factory)

/** Composer.useNode. */
internal fun Composer.m0() = useNode()

/** The composition locals at the composer's place. */
internal fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** The value of [local] at the composer's place (Composer.consume). */
internal fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** Composer.inserting. */
internal val Composer.S: Boolean get() = inserting

/** Composer.compositeKeyHashCode. */
internal val Composer.T: Long get() = compositeKeyHashCode

/** [local] provided with [value] (ProvidableCompositionLocal.provides). */
internal fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** MutableIntState.intValue. */
internal fun MutableIntState.k(): Int = intValue

/** The colour scheme's primary colour. */
internal val ColorScheme.a: Color get() = primary

/** The colour scheme's surface colour. */
internal val ColorScheme.p: Color get() = surface

/** The colour scheme's colour of text on the surface, packed as the decompiled text calls pass it. */
internal val ColorScheme.f: Long get() = onSurface.value.toLong()

// The bodies name foundation's scroll and clip steps by r0.f_2, which in this tree is okhttp's
// CertificateChainCleaner (the TLS code names it so); these reach them through its companion.

/** rememberScrollState() at the composer's place. */
@Suppress("UnusedReceiverParameter")
internal fun CertificateChainCleaner.Companion.t(composer: Composer): ScrollState = WorkspaceCalls.rememberScrollState(composer)

/** [modifier] scrolling vertically with [state]. */
@Suppress("UnusedReceiverParameter")
internal fun CertificateChainCleaner.Companion.u(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
    WorkspaceCalls.verticalScroll(modifier, state, enabled)

/** [modifier] clipped to [shape]. */
@Suppress("UnusedReceiverParameter")
internal fun CertificateChainCleaner.Companion.k(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
