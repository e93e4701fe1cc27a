package e1

// Compose runtime classes under their R8 names, as the decompiled Kotlin lambdas name them.
// The runtime keeps ComposerImpl internal, so Kotlin sees the composer through its public interface;
// every member the decompiled Kotlin calls is on Composer.

typealias t_2 = androidx.compose.runtime.Composer
typealias c1_2<T> = androidx.compose.runtime.MutableState<T>
typealias b1_2 = androidx.compose.runtime.MutableIntState
typealias v0_2 = Any
typealias s2_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
typealias o_2 = androidx.compose.runtime.Composer
typealias r2 = androidx.compose.runtime.State<*>
typealias h1_2 = androidx.compose.runtime.MutableIntState

// Not a Compose class: the answer handler of a composer's chat-send (app/chat/ChatSubmitCoroutine names it so).
typealias x1_2 = handlers.SendSecretHandler

// The studio card's tile (app/studio/TileLambda) names these so: its selection, the composer and
// the node setter and empty slot of the runtime.
typealias ChatSyncListener = androidx.compose.runtime.MutableIntState
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer

/** Sets [value] on the node being composed through [setter] (the runtime's Updater.set). */
object NodeUpdates {
    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, value: Any?, setter: (Any?, Any?) -> Unit) =
        helpers.ComposeNodes.set(composer, value, setter)
}

/** The marker of an empty remembered slot (Composer.Empty). */
object SlotDefaults {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

// The runtime's slot writer and node applier, as textcompat.TextCompatUtils names them.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias GroupWriter = androidx.compose.runtime.SlotWriter
typealias NodeApplier = androidx.compose.runtime.Applier<*>

/** A float state (MutableFloatState) under the names the decompiled lambdas cast to: a progress value. */
typealias a1_2 = androidx.compose.runtime.MutableFloatState
typealias g1_2 = androidx.compose.runtime.MutableFloatState
