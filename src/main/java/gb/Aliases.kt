package gb

// The stdlib's coroutine markers, as textcompat.TextCompatUtils names them.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias CoroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons
