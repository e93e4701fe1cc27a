package app.chat

import androidx.compose.ui.graphics.Color

/** The colours the samples gallery names (app.chat.ScreenContentLambda). */
object Colors {
    /** A code sample's text ("{ Code }", kind 6): green, as code is shown in the editor's colouring. */
    val code = Color(0xFF2E7D32)
}
