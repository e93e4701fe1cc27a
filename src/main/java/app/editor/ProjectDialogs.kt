package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.SettingsScreens

// The open project's settings pages as the studio's large-screen layout
// (app/studio/StudioSidebarContent) opens them from its sidebar, written from its calls: the same
// pages the workspace's design menu opens.

/** The project's payment keys, in a page; [onDismiss] closes it. */
@Composable
fun renderKeyEditor(onDismiss: () -> Unit) = SettingsScreens.PaymentKeysScreen(onDismiss, currentComposer, 0)

/** The project's details, in a page; [onDismiss] closes it. */
@Composable
fun renderSettingEditor(onDismiss: () -> Unit) = SettingsScreens.ProjectDetailsScreen(onDismiss, currentComposer, 0)
