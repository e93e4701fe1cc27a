package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The prefs file: every saved preference by its key.
 */
@Serializable(with = PrefSerializer::class)
class Pref(var prefs: Map<String, String> = LinkedHashMap()) {
    companion object {
        /** Element serializers that PrefSerializer needs, by element index. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { MapSerializer(String.serializer(), String.serializer()) })
    }
}
