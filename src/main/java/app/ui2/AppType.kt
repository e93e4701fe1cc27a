package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Encoded through AppTypeSerializer, which gives an absent key its default.
 */
@Serializable(with = AppTypeSerializer::class)
data class AppType(
    var name: String,
    @JvmField
    var logo: String,
    var elements: List<Any?>,
    var view: String,
    var fields: MutableList<AppTypeField>,
    var categories: MutableList<AppTypeCategory>
) {
    /**
     * Sets view to "" and categories to an empty list.
     */
    constructor(
        name: String,
        logo: String,
        elements: ArrayList<String>,
        fields: ArrayList<AppTypeField> = arrayListOf()
    ) : this(name, logo, elements, "", fields, arrayListOf())

    /** The type's logo (a `bi bi-<name>[:<colour>]` spec), under the name its tile (WebRouteLambda kind 1) reads. */
    val icon: String get() = logo

    /** The type's name, under the name its tile (WebRouteLambda kind 1) reads. */
    val text: String get() = name

    companion object {
        /** Element serializers that AppTypeSerializer needs, by element index. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer,
            ArrayListSerializer(AnySerializer.nullable), StringSerializer,
            ArrayListSerializer(AppTypeField.serializer()), ArrayListSerializer(AppTypeCategorySerializer))
            .map { lazy { it as KSerializer<Any?> } }.toTypedArray()
    }
}
