package ob

typealias a_2<R> = () -> R
typealias l_2<P, R> = (P) -> R
typealias q_2<A, B, C, R> = (A, B, C) -> R

// The studio card's tile (app/studio/TileLambda) names its click action and its own type so.
typealias Action = () -> Unit
typealias ComposableFunction3<A, B, C, R> = (A, B, C) -> R
typealias Function2<A, B, R> = (A, B) -> R

// The page card (app/studio/ReleaseCardContent) is a composable lambda of the composer and its flags.
typealias p_2 = (Any?, Any?) -> Any?
