/*
 * Provides one suspend function type whose mode, chosen by the constructor, decides which action
 * invoke runs. This part holds the shared constructors and mode 19. Mode 19 hashes a source built
 * from a name and a theme id, hex-encodes the digest, and stores the result in Prefs under a key
 * built from text and the name. It then waits five seconds before returning.
 */
package app.coroutines

import store.Api
import store.Prefs
import store.ThemeInfo
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext

/**
 * Several small suspend actions sharing one class; [mode] selects which one runs.
 */
class StudioActions private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val index: Int,
) : suspend (Any?) -> Unit {


    /**
     * Leaves first null and index at 0. Branch 22 uses this constructor to build its mode 21
     * action.
     */
    constructor(second: Any?, third: Any?, mode: Int) : this(mode, null, second, third, 0)

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) : this(mode, first, second, third, 0)




    /**
     * The slots are cast by mode without any checks, so pairing a constructor with the wrong mode
     * fails here with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?) {
        when (mode) {
            19 -> {
                val text = (third as e1.c1_2<*>).getValue() as String
                val name = first as String
                val theme = second as ThemeInfo
                // Example: for name "dark" and theme id 7, the hashed source is "TOKEN-v1:dark-7",
                // and the key is the text followed by ":theme-token:dark".
                val key = text + ":theme-token:" + name
                val source = "TOKEN-v1:" + name + "-" + theme.id
                // This line only reads the property and throws the value away.
                Api.json
                val digest: MessageDigest = je.a_2()
                val hash = digest.digest(source.toByteArray(Charsets.UTF_8))
                // length counts the digest bytes still to encode. Each byte becomes two output
                // bytes, which is why 36-byte chunks fit the 72-byte buffer.
                var length = hash.size
                val stream = ByteArrayOutputStream()
                // Hex-encode the digest in chunks of 36 bytes.
                try {
                    val encoder = le.d_2.a
                    if (length >= 0) {
                        val buffer = ByteArray(72)
                        var offset = 0
                        while (length > 0) {
                            // Example: a 20-byte digest makes one chunk of 20, and out ends at 40.
                            // A 40-byte digest makes chunks of 36 and 4, which write 72 and then 8
                            // bytes.
                            val chunk = Math.min(36, length)
                            val end = offset + chunk
                            var out = 0
                            while (offset < end) {
                                val value = hash[offset]
                                val next = out + 1
                                val table = encoder.a
                                // The high nibble of each byte is written first and the low nibble
                                // second.
                                buffer[out] = table[(value.toInt() and 0xff) ushr 4]
                                out += 2
                                buffer[next] = table[value.toInt() and 0xf]
                                offset++
                            }
                            stream.write(buffer, 0, out)
                            length -= chunk
                            offset = end
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is rethrown as le.c_2, and the original is kept in its d
                    // field.
                    val error = le.c_2("exception encoding Hex string: " + e.message)
                    error.d = e
                    throw error
                }
                val hex = stream.toByteArray()
                ke.c_2.a
                // Each encoded byte becomes one char by its unsigned value, so the stored string
                // has twice as many characters as the digest has bytes.
                val chars = CharArray(hex.size)
                for (k in hex.indices) {
                    chars[k] = (hex[k].toInt() and 0xff).toChar()
                }
                Prefs.putString(key, "shop-theme-token::" + String(chars))
                // The delay comes after the write, so cancelling during the five-second wait
                // leaves the stored token in place.
                delay(5000L)
            }
        }
    }
}
