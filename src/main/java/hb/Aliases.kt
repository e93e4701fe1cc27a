package hb

// The stdlib's base of compiled suspend lambdas, as textcompat.TextCompatUtils names it.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias ContinuationMarker = kotlin.coroutines.jvm.internal.BaseContinuationImpl

// The stdlib's base of suspend lambdas, which app/chat/ComposerLoadEffect (a decompiled one) extends.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias i_2 = kotlin.coroutines.jvm.internal.SuspendLambda
