package pc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** The list serializer of [element] (kotlinx' ArrayListSerializer); [kind] 0 is the list kind. */
@Suppress("UNUSED_PARAMETER")
fun <T> c_2(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)
