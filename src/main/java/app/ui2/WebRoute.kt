package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * A web page's route: a link pattern and the entries run when a page address matches it.
 */
@Serializable(with = WebRouteSerializer::class)
data class WebRoute(var link: String = "primary", var routes: List<Any?> = mutableListOf()) {
    /** The route's root, the link pattern it matches (the web-route rules editor keeps no route whose root is blank). */
    val root: String get() = link

    companion object {
        /** Element serializers that WebRouteSerializer needs, by element index. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { StringSerializer }, lazy { ArrayListSerializer(AnySerializer.nullable) })
    }
}
