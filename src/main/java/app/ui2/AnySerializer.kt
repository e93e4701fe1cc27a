package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/**
 * The untyped list entries of a project (click commands, routes, elements, names) in JSON. An
 * entry is written by its class; an object is read back by its keys: "@Type" makes an element,
 * "Link" a web route, "name" a command, and a plain value stays a string, number or boolean.
 */
object AnySerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        val output = encoder as? JsonEncoder ?: throw SerializationException("AnySerializer writes JSON only")
        output.encodeJsonElement(toJson(output, value))
    }

    override fun deserialize(decoder: Decoder): Any {
        val input = decoder as? JsonDecoder ?: throw SerializationException("AnySerializer reads JSON only")
        return fromJson(input, input.decodeJsonElement()) ?: ""
    }

    private fun toJson(output: JsonEncoder, value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Command -> output.json.encodeToJsonElement(CommandSerializer, value)
        is ElementItem -> output.json.encodeToJsonElement(ElementItemSerializer, value)
        is WebRoute -> output.json.encodeToJsonElement(WebRouteSerializer, value)
        is AppNavItem -> output.json.encodeToJsonElement(AppNavItemSerializer, value)
        is List<*> -> JsonArray(value.map { toJson(output, it) })
        else -> throw SerializationException("No JSON form for ${value::class.simpleName}")
    }

    private fun fromJson(input: JsonDecoder, element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.intOrNull ?: element.content.toDouble()
        is JsonArray -> element.map { fromJson(input, it) }.toMutableList()
        is JsonObject -> when {
            "@Type" in element -> input.json.decodeFromJsonElement(ElementItemSerializer, element)
            "Link" in element -> input.json.decodeFromJsonElement(WebRouteSerializer, element)
            "Text" in element || "Logo" in element -> input.json.decodeFromJsonElement(AppNavItemSerializer, element)
            else -> input.json.decodeFromJsonElement(CommandSerializer, element)
        }
    }
}
