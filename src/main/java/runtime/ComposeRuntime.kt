@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope

/**
 * The runtime calls that compiled composable bodies make with the composer in hand: a node's
 * property set through its Updater, and a LaunchedEffect.
 */
object ComposeRuntime {
    /** The changed flags a restart passes on (the runtime's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Sets [value] on the current layout node through [block] (Updater.set). */
    @JvmStatic
    internal fun <T> set(composer: androidx.compose.runtime.Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)

    private val effect: @Composable (Any?, suspend CoroutineScope.() -> Unit) -> Unit = { key, block -> LaunchedEffect(key, block) }

    /** LaunchedEffect([key], [block]) at the composer's place: the block runs while that place stays in the composition. */
    @JvmStatic
    fun launchedEffect(composer: androidx.compose.runtime.Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) =
        (effect as Any as ComposableLambda).invoke(key, block, composer, 0)

    /** Calls the composable [content] at the composer's place, from a function that holds the composer. */
    private val runner: @Composable (@Composable () -> Unit) -> Unit = { it() }

    @JvmStatic
    fun draw(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) =
        (runner as Any as ComposableLambda).invoke(content, composer, 0)
}

/** The Composer.Companion marker of an empty slot. */
object SlotMarkers {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Companion's empty-slot marker under the name EditToolbar reads it by. */
object ComposerDefaults {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Sets a property of the current layout node through its Updater (EditToolbar's column). */
object Updaters {
    @JvmStatic
    internal fun <T> set(composer: androidx.compose.runtime.Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
        ComposeRuntime.set(composer, value, block)
}

/**
 * The runtime's Updater.set and mutableStateOf under the names a message's item
 * (app.chat.ChatItemLambda) calls them by.
 */
object ComposeOps {
    /** Sets [value] on the current layout node through [block] (Updater.set). */
    @JvmStatic
    internal fun <T> setNodeProperty(composer: androidx.compose.runtime.Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
        ComposeRuntime.set(composer, value, block)

    /** A MutableState holding [value] (mutableStateOf, structural equality). */
    @JvmStatic
    fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
