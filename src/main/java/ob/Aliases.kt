package ob

typealias a_2<R> = () -> R
typealias l_2<P, R> = (P) -> R
typealias q_2<A, B, C, R> = (A, B, C) -> R
typealias r_2<A, B, C, D, R> = (A, B, C, D) -> R

// The studio card's tile (app/studio/TileLambda) names its click action and its own type so.
typealias Action = () -> Unit
typealias ComposableFunction3<A, B, C, R> = (A, B, C) -> R
typealias Function2<A, B, R> = (A, B) -> R
// A decompiled suspend lambda (app/chat/ComposerLoadEffect) is a function of its scope and continuation.
typealias p_2<A, B, R> = (A, B) -> R
