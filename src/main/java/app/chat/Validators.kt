package app.chat

/**
 * The checks of the friend form's key field (app/ui2/ContentBlock): [hasError] is the "@fe" error
 * (the friend is already in the list, as SecretChatUtils' submit checks it), [isValidId] a user name
 * ("@", a letter, then 3 to 31 letters, digits or _; the "@uw" hint).
 */
object Validators {
    @JvmStatic
    fun hasError(key: String): Boolean = ChatHelper.friendExists(key)

    @JvmStatic
    fun isValidId(id: String): Boolean = ChatHelper.isValidUsername(id)
}
