package hb

// The stdlib's base of compiled suspend lambdas, as textcompat.TextCompatUtils names it.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias ContinuationMarker = kotlin.coroutines.jvm.internal.BaseContinuationImpl
