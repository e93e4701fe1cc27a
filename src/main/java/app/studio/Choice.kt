package app.studio

import kotlinx.serialization.Serializable

/**
 * Holds a single ChatMessage under the key "message".
 */
@Serializable
data class Choice(
    val message: ChatMessage
)
