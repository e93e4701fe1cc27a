package json

/** kotlinx' Json builder, as app/ui/compose/DispatchFunction's settings kinds (11, 25) name it. */
typealias JsonSettings = kotlinx.serialization.json.JsonBuilder
