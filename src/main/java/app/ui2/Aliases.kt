package app.ui2

typealias ListHolder = Command
typealias ComposableLambda2 = (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit
