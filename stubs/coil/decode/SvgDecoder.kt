// Stand-in for coil's SVG decoder (coil-svg, not on Maven Central for the JVM): a request names it
// for an SVG image; the stand-in painter draws every image alike, so it only marks the request.
package coil.decode

interface Decoder {
    interface Factory
}

class SvgDecoder {
    class Factory : Decoder.Factory
}
