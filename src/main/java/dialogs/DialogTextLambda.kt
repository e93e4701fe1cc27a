package dialogs

/**
 * The message of a progress dialog (app/ui2/SetupStepLambda kind 8: [message] under [title]).
 * No file tells how it is laid out, and nothing builds kind 8.
 */
class DialogTextLambda(@JvmField val kind: Int, @JvmField val message: String, @JvmField val title: String) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = throw IllegalStateException("DialogTextLambda kind $kind")
}
