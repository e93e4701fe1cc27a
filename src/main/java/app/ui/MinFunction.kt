/*
 * Returns the smaller of two numbers truncated to Int: (2.9, 3) gives 2.
 */
package app.ui

object MinFunction : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val c1 = (p1 as Number).toInt()
        val c2 = (p2 as Number).toInt()
        return Math.min(c1, c2)
    }
}
