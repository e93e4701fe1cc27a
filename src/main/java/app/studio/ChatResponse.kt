package app.studio

import app.ui2.InitAction
import kotlinx.serialization.Serializable

/**
 * Deserialized response whose choices are read as InitAction entries.
 */
@Serializable
data class ChatResponse(
    val choices: List<InitAction>
)
