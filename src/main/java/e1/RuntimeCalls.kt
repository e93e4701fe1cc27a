@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package e1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf

/**
 * The Compose runtime's static calls under the R8 holder the decompiled studio bodies name them by
 * (app/studio/EditorContentLambda, ReleaseScreenContent): a restart's changed flags, a new state,
 * a composition local provided around content, a node property set and a LaunchedEffect.
 */
object b_2 {
    /** The changed flags a restart passes on (the runtime's updateChangedFlags). */
    @JvmStatic
    fun A(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** mutableStateOf([value]). */
    @JvmStatic
    fun <T> t(value: T): MutableState<T> = mutableStateOf(value)

    /** CompositionLocalProvider([value]) around [content] (a composable lambda of no arguments), at the composer's place. */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        runtime.ComposeRuntime.draw(composer) {
            CompositionLocalProvider(value) { content.invoke(currentComposer, 1) }
        }

    /** Updater.set: [value] on the node being composed through [setter]. */
    @JvmStatic
    fun x(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) =
        helpers.ComposeNodes.set(composer, value, setter)

    /** LaunchedEffect([key]) running [block] (a suspend lambda of the effect's scope). */
    @JvmStatic
    fun e(composer: Composer, key: Any?, block: Function2<Any?, Any?, Any?>) =
        app.studio.WorkspaceCalls.launchedEffect(composer, key, block)
}

/** The marker of an empty remembered slot (Composer.Empty). */
object n_2 {
    @JvmField
    val a: Any = Composer.Empty
}
