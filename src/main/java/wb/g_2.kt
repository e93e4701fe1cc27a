/*
 * Function reference to MatchResult.next, shared as the instance a; invoking it returns the
 * following match, or null when none remains.
 */
package wb

import kotlin.jvm.internal.FunctionReferenceImpl

class g_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<MatchResult, Any?> {
    override fun invoke(it: MatchResult): MatchResult? = it.next()

    companion object {
        @JvmField
        val a = g_2(1, MatchResult::class.java, "next", "next()Lkotlin/text/MatchResult;", 0)
    }
}
