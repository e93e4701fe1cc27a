package ob

typealias a_2<R> = () -> R
