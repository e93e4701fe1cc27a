package app.studio

import kotlinx.serialization.Serializable

@Serializable
data class ChatRequest(val model: String, val messages: List<ChatMessage>, val temperature: Double = 0.2) {
    /**
     * Fills in a fixed model name and keeps the default temperature of 0.2.
     */
    constructor(messages: List<ChatMessage>) : this("openai/gpt-4o-mini", messages)
}
