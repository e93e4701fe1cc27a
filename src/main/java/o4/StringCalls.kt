package o4

/** Kotlin's string concatenation under the R8 holder the group commands' sync (app.ui2.CommandSyncLambda) names it by. */
object v_2 {
    @JvmStatic
    fun c(first: String, second: String): String = first + second
}
