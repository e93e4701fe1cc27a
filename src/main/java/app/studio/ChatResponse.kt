package app.studio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Deserialized response whose choices are read as Choice entries.
 */
@Serializable
data class ChatResponse(
    @JvmField val choices: List<Choice>
) {
    /** Built by ChatResponseSerializer: bit 1 of [seen] marks choices as read. */
    constructor(seen: Int, choices: List<Choice>?) : this(choices ?: emptyList()) {
        if (seen and 1 == 0) throwMissingFieldException(seen, 1, ChatResponseSerializer.INSTANCE.descriptor)
    }

    companion object {
        /** Element serializers that ChatResponseSerializer needs, by element index. */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ArrayListSerializer(ChoiceSerializer.INSTANCE) })
    }
}
