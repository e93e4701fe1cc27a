/*
 * Wraps the Ctrl check of a key event as a reflective function reference. invoke casts its
 * argument to g2.b_2 and returns isCtrlPressed of its field a, and computeReflected returns the
 * reference itself.
 */
package l0

/**
 * Function reference to the Ctrl-key check of a key event.
 */
class k0_2(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.r_2(receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun computeReflected(): ub.b_2 {
        return this
    }

    override fun invoke(keyEvent: Any?): Any? {
        return (keyEvent as g2.b_2).a.isCtrlPressed
    }

    companion object {
        @JvmField
        val d: Int = 0

        init {
            k0_2(kotlin.jvm.internal.c_2.NO_RECEIVER, g2.c_2::class.java, "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1)
        }
    }
}
