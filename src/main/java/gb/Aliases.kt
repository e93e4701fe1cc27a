package gb

// The stdlib's coroutine markers, as textcompat.TextCompatUtils names them.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias CoroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons

/** The stdlib's suspension marker under its R8 holder, as app/chat/ComposerLoadEffect compares with it. */
object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
