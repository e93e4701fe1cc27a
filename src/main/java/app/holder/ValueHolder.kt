package app.holder

import app.net.HttpClient
import app.studio.ChatMessage
import app.studio.ChatRequest
import app.studio.ChatRequestSerializer
import app.studio.ChatResponse
import app.studio.ChatResponseSerializer
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A holder of one value, made by its callers with a kind number (`ValueHolder(23)` is the AI
 * chat client of the page generation, app/studio/PageLoadCoroutine.kt) and, for some kinds, the
 * value it holds.
 */
class ValueHolder(@JvmField val kind: Int, @JvmField var value: Any? = null) {

    /**
     * Sends [prompt] to the chat-completions endpoint (an OpenAI-compatible API, model and
     * temperature as ChatRequest fills them in) and returns the text of the first choice's message.
     * The endpoint is `https://ai.example/v1/chat/completions`, which the setting `app.server`
     * points at a local server (app.net.HttpClient); the setting `app.ai.key` (a system
     * property), when set, is sent as the bearer key. A refused call, or an answer without a
     * choice, throws.
     */
    suspend fun callChatApi(prompt: String): String = withContext(Dispatchers.IO) {
        val request = ChatRequest(listOf(ChatMessage("system", PAGE_INSTRUCTION), ChatMessage("user", prompt)))
        @Suppress("UNCHECKED_CAST")
        val body = chatJson.encodeToString(ChatRequestSerializer.INSTANCE as KSerializer<ChatRequest>, request)
        val builder = Request.Builder().url(CHAT_URL).post(body.toRequestBody("application/json".toMediaType()))
        val key = System.getProperty("app.ai.key").orEmpty()
        if (key.isNotEmpty()) builder.header("Authorization", "Bearer $key")
        HttpClient().newCall(builder.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("chat-completions answered ${response.code}")
            @Suppress("UNCHECKED_CAST")
            val answer = chatJson.decodeFromString(ChatResponseSerializer.INSTANCE as KSerializer<ChatResponse>, text)
            answer.choices.firstOrNull()?.message?.content ?: throw IOException("chat-completions gave no choice")
        }
    }

    companion object {
        const val CHAT_URL = "https://ai.example/v1/chat/completions"

        /** What the page generation asks for: the elements of one page, in the project's JSON form. */
        const val PAGE_INSTRUCTION = "Answer with the elements of one app page only: a JSON array of element " +
            "objects in the project's form (\"@Type\", \"Text\", \"Title\", ...), or Markdown text for a Markdown page."

        /** The answer carries more keys than ChatResponse reads (id, usage, ...). */
        private val chatJson = Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = true }
    }
}
