// Stand-in for coil's ImageRequest (coil 2 is not on Maven Central for the JVM): a request holds
// the image's address (data) and its decoder, as the chat's icons build it; AsyncImage draws its address.
package coil.request

import android.content.Context
import coil.decode.Decoder

class ImageRequest private constructor(val data: Any?, val decoderFactory: Decoder.Factory?) {
    override fun toString(): String = data.toString()

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var data: Any? = null
        private var factory: Decoder.Factory? = null
        fun data(data: Any?): Builder = apply { this.data = data }
        fun decoderFactory(factory: Decoder.Factory): Builder = apply { this.factory = factory }
        fun build(): ImageRequest = ImageRequest(data, factory)
    }
}
