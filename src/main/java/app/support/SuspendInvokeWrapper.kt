package app.support

/**
 * Interceptor that passes the subject to [body] and proceeds with the content it returns, if any.
 * With [arity] 0 only subjects that already are content are passed on.
 */
fun suspendInvokeWrapper(
    arity: Int,
    body: suspend (Any?, Any?) -> ja.d_2?
): suspend qa.f_2.(Any?) -> Unit = when (arity) {
    // Subjects that are not ja.d_2 are skipped without calling body.
    0 -> { subject ->
        if (subject is ja.d_2) {
            val content = body(this.context, subject)
            if (content != null) {
                proceedWith(content)
            }
        }
    }
    else -> { subject ->
        val content = body(this.context, subject)
        // A null result means e is not called.
        if (content != null) {
            proceedWith(content)
        }
    }
}
