/*
 * Implements many platform interfaces with fixed answers. Most members do nothing, return a
 * constant or throw, and the session calls refuse with an exception. Codec queries pass straight
 * to MediaCodecList. The kind field changes identity and adapter creation: kind 15 acts as a
 * null-like singleton value. With kind 18, z picks an asynchronous adapter on newer SDKs and
 * otherwise hands off to a kind-20 instance. That instance creates the codec through the
 * companion's createCodec, configures and starts it, and wraps it. The companion also builds
 * Typefaces from a family name, weight and style.
 */
package app.platform

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaDrmException

import androidx.lifecycle.u0_2

import i5.s0_2

import java.io.IOException
import java.util.HashMap

import v4.n0_2

/**
 * Shared implementation of several platform interfaces. Most members do nothing or refuse the call;
 * [kind] selects the behaviour of the members that differ between uses.
 */
class PlatformFallback(@JvmField val kind: Int) : u0_2, c4.s_2, d3.x_2, f5.x_2, g5.j_2, g5.v_2, g6.g_2, s0_2 {

    override fun A(): Boolean = false

    override fun B(name: String, data: ByteArray): Boolean {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun C(): ByteArray {
        // Opening a session always fails with the checked MediaDrmException, while the other
        // session methods (B, e, f, m, q, r, s, x) throw IllegalStateException instead.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    /**
     * The extras are dropped here; l also lands on this path, since it turns its class reference
     * into a Class through d() and calls this method.
     */
    override fun E(modelClass: Class<*>, extras: s4.c_2): androidx.lifecycle.s0_2 = c(modelClass)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // 64 is PackageManager.GET_SIGNATURES, the flag that asks for the signatures array to be
        // filled; the result can still be null.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    override fun a() {}

    override fun b(): Boolean = true

    override fun c(modelClass: Class<*>): androidx.lifecycle.s0_2 = r1.n_2.q(modelClass)

    // Only kind 15 can be cloned; it stands for a single shared value.
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        return when (kind) {
            15 -> this
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Valid indices run from 0 to one less than p(), which reads the count from the same platform
     * codec list.
     */
    override fun d(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun e(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Kind 15 counts as equal to null and to itself only; the hash of 0 and the text
            // "null" below match that behaviour, and clone returns the same object.
            15 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun f(sessionId: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun g(sessionId: ByteArray) {}

    override fun h(listener: f5.e_2) {}

    override fun hashCode(): Int = when (kind) {
        15 -> 0
        else -> super.hashCode()
    }

    // Not seekable, with an unset duration.
    override fun i(): o5.w_2 = o5.p_2(-9223372036854775807L)

    override fun j(input: a5.m, buffer: b5.f_2, flags: Int): Int {
        // Always reports the end of the stream.
        buffer.d = 4
        return -4
    }

    override fun k(input: o5.m): Long {
        return -1L
    }

    override fun l(modelClass: kotlin.jvm.internal.e_2, extras: s4.c_2): androidx.lifecycle.s0_2 {
        val c = modelClass.d()
        return E(c, extras)
    }

    override fun m(sessionId: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun n(index: Int, flag: Boolean, from: Int, to: Int) {}

    override fun o(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun onScrollProgress(x: Int, y: Int, oldX: Int, oldY: Int) {}

    override fun p(): Int = MediaCodecList.getCodecCount()

    override fun q(): f5.w_2 {
        throw IllegalStateException()
    }

    override fun r(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun s(scope: ByteArray, entries: List<*>, type: Int, parameters: HashMap<*, *>): f5.v_2 {
        throw IllegalStateException()
    }

    override fun t(): Int = 1

    override fun toString(): String {
        return when (kind) {
            15 -> "null"
            else -> super.toString()
        }
    }

    override fun u(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        // Only secure playback of AVC video is claimed. For example, ("secure-playback",
        // "video/avc") gives true, while ("secure-playback", "video/hevc") gives false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun v() {}

    override fun w(positionUs: Long): Int = 0

    override fun x(sessionId: ByteArray): f5.y_2 {
        throw IllegalStateException()
    }

    override fun y(timeUs: Long) {}

    @Throws(IOException::class)
    override fun z(config: g5.i_2): g5.k_2 {
        return when (kind) {
            18 -> {
                val sdk = y4.t_2.a
                if (sdk >= 23 && sdk >= 31) {
                    // Newer platforms get an asynchronous adapter for the track type.
                    val trackType = n0_2.f(config.c.q)
                    y4.a_2.s(
                        "DMCodecAdapterFactory",
                        "Creating an asynchronous MediaCodec adapter for track type " + y4.t_2.v(trackType)
                    )
                    a5.m(trackType).z(config)
                } else {
                    // A fresh kind-20 instance takes the else branch below and builds the codec
                    // directly.
                    PlatformFallback(20).z(config)
                }
            }
            else -> {
                // The variable is declared outside try so both catch blocks can release a codec
                // that was created but failed to configure or start; if createCodec itself throws,
                // codec is still null and nothing is released.
                var codec: MediaCodec? = null
                try {
                    codec = createCodec(config)
                    y4.a_2.b("configureCodec")
                    // Flags 0 leaves out CONFIGURE_FLAG_ENCODE, so the codec is configured as a
                    // decoder.
                    codec.configure(config.b, config.d, config.e, 0)
                    y4.a_2.p()
                    y4.a_2.b("startCodec")
                    codec.start()
                    y4.a_2.p()
                    x9.c_2(codec)
                } catch (e: IOException) {
                    // Releasing before rethrowing frees the partly set-up codec, and the caller
                    // still receives the original exception.
                    codec?.release()
                    throw e
                } catch (e: RuntimeException) {
                    codec?.release()
                    throw e
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: PlatformFallback? = null

        @JvmStatic
        fun createTypeface(familyName: String?, weight: d3.t_2, style: Int): Typeface {
            // Style 0 with weight d3.t_2.j and no family name returns the shared default at once;
            // an empty but non-null name skips this shortcut only when style or weight differ.
            if (style == 0 && weight == d3.t_2.j && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // Style 1 becomes italic and weight.a_3 is passed as the weight; any other style value
            // is upright.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                weight.a_3,
                style == 1
            )
        }

        @JvmStatic
        fun createTypefaceFromStyle(familyName: String?, weight: d3.t_2, style: Int): Typeface {
            if (style == 0 && weight == d3.t_2.j && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // Unlike createTypeface, weight and style are merged into one Typeface style here. An
            // empty family name falls back to defaultFromStyle instead of Typeface.create.
            val typefaceStyle = a.a_2.D(weight, style)
            if (!familyName.isNullOrEmpty()) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: g5.i_2): MediaCodec {
            val name = config.a.a
            y4.a_2.b("createCodec:" + name)
            // createByCodecName throws IOException when no codec can be created under that name.
            val codec = MediaCodec.createByCodecName(name)
            y4.a_2.p()
            return codec
        }
    }
}
