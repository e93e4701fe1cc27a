/*
 * Suspends while scrolling the Form to offset, with the fraction dropped.
 */
package app.ui2

import app.flow.Form

class ScrollToOffset(
    private val state: Form,
    private val offset: Float
) {
    suspend operator fun invoke() {
        state.scrollTo(offset.toInt())
    }
}
