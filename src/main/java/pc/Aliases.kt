package pc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's polymorphic errors under their R8 holder, as textcompat.TextCompatUtils calls them. */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ActionCallback {
    /** Throws the SerializationException of a subclass [className] that [baseClass]'s serializers don't hold. */
    @JvmStatic
    fun throwSubtypeNotRegistered(className: String?, baseClass: kotlin.reflect.KClass<*>): Nothing =
        kotlinx.serialization.internal.throwSubtypeNotRegistered(className, baseClass)
}

/** The map serializer of [key] to [value] (kotlinx' LinkedHashMapSerializer); [kind] 1 is the map kind. */
@Suppress("UNUSED_PARAMETER")
fun <K, V> e0_2(key: KSerializer<K>, value: KSerializer<V>, kind: Int): KSerializer<Map<K, V>> = kotlinx.serialization.builtins.MapSerializer(key, value)

/** kotlinx' StringSerializer under its R8 holder. */
object m1_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}

/** The list serializer of [element] (kotlinx' ArrayListSerializer); [kind] 0 is the list kind. */
@Suppress("UNUSED_PARAMETER")
fun <T> c_2(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)

