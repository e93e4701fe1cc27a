package fb

// The stdlib's continuation under its R8 name, as app/chat/ComposerLoadEffect names it.
typealias c_2<T> = kotlin.coroutines.Continuation<T>
