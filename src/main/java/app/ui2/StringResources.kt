package app.ui2

/**
 * The app's texts, colours and JSON helpers as its screens call them (`StringResources.localize(..)`
 * from Kotlin, static calls from Java). Each member is written from its callers; where AppUtils
 * already does the work, the member calls it.
 */
object StringResources {

    /** The app's JSON format, the same one as AppUtils.json. */
    @JvmField
    val json: kotlinx.serialization.json.Json = app.ui2.json

    /** Keeps whether the user accepted the terms of this app, in the prefs ("<package>:terms", "1" or "0"). */
    @JvmStatic
    fun setTermsState(accepted: Boolean) = PrefsStore.setPref(AppState.getPackageName() + ":terms", if (accepted) "1" else "0")
}
