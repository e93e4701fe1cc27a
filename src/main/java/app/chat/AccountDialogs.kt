package app.chat

import androidx.compose.runtime.Composable

// The user's account pages as the studio's large-screen layout (app/studio/StudioSidebarContent)
// opens them from its menu, written from its calls: the same pages the phone's menu opens.

/** The user name to set, in a page; [onDismiss] closes it. */
@Composable
fun setItem(onDismiss: () -> Unit) = AccountScreens.SetScreen(onDismiss)

/** The user's own name (nickname), in a page; [onDismiss] closes it. */
@Composable
fun renderNickEditor(onDismiss: () -> Unit) = AccountScreens.NickScreen(onDismiss)

/** The reset of the user's keys, in a page; [onDismiss] closes it. */
@Composable
fun renderResetButton(onDismiss: () -> Unit) = AccountScreens.ResetScreen(onDismiss)
