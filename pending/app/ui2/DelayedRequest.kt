/*
 * Wraps a key and delay as a suspend call to AppComponents.runDelayed.
 */
package app.ui2

class DelayedRequest(
    private val key: String,
    private val delay: Float
) {
    suspend operator fun invoke() {
        AppComponents.runDelayed(key, delay)
    }
}
