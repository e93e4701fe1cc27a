package functions

typealias ComposableFunction3<A, B, C, R> = kotlin.jvm.functions.Function3<A, B, C, R>
