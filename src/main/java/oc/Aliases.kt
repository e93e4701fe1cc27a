package oc

// kotlinx.serialization's encoding classes, as textcompat.TextCompatUtils names them.
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
