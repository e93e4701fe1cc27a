package le

// The hex encoding that app/coroutines/StudioActions mode 19 holds inlined, under its R8 names.

/** The hex codec: its encoder [a]. */
object d_2 {
    @JvmField
    val a = HexEncoder()
}

/** A hex encoder: its table [a], the lower-case hex digits by value. */
class HexEncoder {
    @JvmField
    val a: ByteArray = "0123456789abcdef".toByteArray(Charsets.US_ASCII)
}

/** The failure of an encoding, its first cause kept in [d]. */
class c_2(message: String) : IllegalStateException(message) {
    @JvmField
    var d: Throwable? = null

    override val cause: Throwable? get() = d
}
