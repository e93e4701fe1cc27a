package ob

typealias a_2<R> = () -> R
typealias l_2<P, R> = (P) -> R
typealias q_2<A, B, C, R> = (A, B, C) -> R
