package app.chat

import androidx.compose.runtime.Composable

/**
 * The screens of the menu's "my app" group that edit the user's chat account, as the menu's routes
 * name them: the username ("set"), the nickname ("nick") and the keys ("reset": back up, restore,
 * reset). Each is the chat's own form (SecretChatUtils); its onDismiss closes it.
 */
object AccountScreens {
    /** The username form (SecretChatUtils.UsernameField): claimed on the server under its hash for the user's key. */
    @JvmStatic
    @Composable
    fun SetScreen(onDismiss: () -> Unit) = SecretChatUtils.UsernameField(onDismiss)

    /** The nickname form (SecretChatUtils.NicknameField). */
    @JvmStatic
    @Composable
    fun NickScreen(onDismiss: () -> Unit) = SecretChatUtils.NicknameField(onDismiss)

    /** The keys' section (SecretChatUtils.BackupRestoreSection): back up, restore, reset. */
    @JvmStatic
    @Composable
    fun ResetScreen(onDismiss: () -> Unit) = SecretChatUtils.BackupRestoreSection(onDismiss)
}
