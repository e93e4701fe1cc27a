package app.studio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class ChatRequest(@JvmField val model: String, @JvmField val messages: List<ChatMessage>, @JvmField val temperature: Double = 0.2) {
    /**
     * Fills in a fixed model name and keeps the default temperature of 0.2.
     */
    constructor(messages: List<ChatMessage>) : this("openai/gpt-4o-mini", messages)

    /** Built by ChatRequestSerializer: bits 1 and 2 of [seen] mark model and messages, bit 4 temperature. */
    constructor(seen: Int, model: String?, messages: List<ChatMessage>?, temperature: Double) :
        this(model ?: "", messages ?: emptyList(), if (seen and 4 == 0) 0.2 else temperature) {
        if (seen and 3 != 3) throwMissingFieldException(seen, 3, ChatRequestSerializer.INSTANCE.descriptor)
    }

    companion object {
        /** Element serializers that ChatRequestSerializer needs, by element index. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy { ArrayListSerializer(ChatMessageSerializer.INSTANCE) }, null)
    }
}
