@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// What the studio card's tile (TileLambda) calls on the composer under the names its compiled body uses.

/** Composer.shouldExecute with its arguments in the order the compiled bodies pass them. */
internal fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** The composition locals at the composer's place (Composer.currentCompositionLocalMap). */
internal fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Closes a layout node (true, after startReusableNode) or a replace group (false). */
internal fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()
