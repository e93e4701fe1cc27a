package a1

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * A merged grid body under its R8 name: kind 19 is the listing types' grid of AppScreenContent's
 * mode 3 ([items] bound to [selection] and [input]). No file tells how it lays them out, and
 * nothing builds mode 3.
 */
class s3_2(
    @JvmField val items: List<*>,
    @JvmField val selection: MutableIntState,
    @JvmField val input: MutableState<*>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?): Unit = throw IllegalStateException("s3_2 kind $kind")
}
