/*
 * Exposes b0_2's no-argument constructor as one shared zero-argument function reference; INSTANCE
 * records the constructor's name and signature, and every invoke builds a new object.
 */
package app.support

import kotlin.jvm.internal.FunctionReferenceImpl

import app.support.b0_2

/** Reference to the no-argument constructor of [b0_2]. */
class NoArgConstructorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    companion object {
        @JvmField
        val INSTANCE = NoArgConstructorRef(0, b0_2::class.java, "<init>", "<init>()V", 0)
    }

    override fun invoke(): Any? {
        return b0_2()
    }
}
