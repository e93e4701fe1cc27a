package app.studio

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * One message of an AI chat request: the speaker's role and the text. Both keys are required.
 */
@Serializable
data class ChatMessage(@JvmField val role: String, @JvmField val content: String) {
    /** Built by ChatMessageSerializer: bit 1 of [seen] marks role as read, bit 2 content. */
    constructor(seen: Int, role: String?, content: String?) : this(role ?: "", content ?: "") {
        if (seen and 3 != 3) throwMissingFieldException(seen, 3, ChatMessageSerializer.INSTANCE.descriptor)
    }
}
