package app.studio

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds a single ChatMessage under the key "message".
 */
@Serializable
data class Choice(
    @JvmField val message: ChatMessage
) {
    /** Built by ChoiceSerializer: bit 1 of [seen] marks message as read. */
    constructor(seen: Int, message: ChatMessage?) : this(message ?: ChatMessage("", "")) {
        if (seen and 1 == 0) throwMissingFieldException(seen, 1, ChoiceSerializer.INSTANCE.descriptor)
    }
}
