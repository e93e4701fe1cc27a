package app.ui

// Supplies the value of the wrapped reference; equality and hash follow that reference.
class ProviderFunctionAdapter(
    @JvmField val provider: a1.o4_2
) : x1.t_2, kotlin.jvm.internal.FunctionAdapter {

    override fun a(): Long {
        return (provider.get() as x1.r_2).a
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another x1.t_2 FunctionAdapter whose delegate equals provider, which keeps
        // equality consistent with hashCode.
        if (other is x1.t_2 && other is kotlin.jvm.internal.FunctionAdapter) {
            return provider == other.functionDelegate
        }
        return false
    }
    override val functionDelegate: Function<*> get() = provider
    override fun hashCode(): Int = provider.hashCode()

}
