package bc

// The decompiled lambdas of this package read and write Compose states through their JVM accessors
// (getValue/setValue), which Kotlin reaches only as the property `value`.

internal fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

internal fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
