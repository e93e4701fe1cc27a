/*
 * Converts ItemRelease to and from any kotlinx.serialization format as a structure of fourteen
 * optional elements. The descriptor built once in init fixes each element's name and index,
 * childSerializers gives their types in that same order, and deserialize and serialize both
 * address elements by those indices. deserialize accepts elements in whatever order the decoder
 * yields them and records which ones arrived in a bitmask. It then fills every property of a fresh
 * ItemRelease, using a fixed default for each absent one. serialize writes an element only when
 * the encoder asks for defaults or the value differs from that same default, so omitted elements
 * decode back to the values they had.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer

/**
 * Being an object, one descriptor instance serves every ItemRelease encode and decode.
 */
object ItemReleaseSerializer : GeneratedSerializer<ItemRelease> {
    override val descriptor: SerialDescriptor

    init {
        // The 14 must equal the number of addElement calls below, and the literal is the serial
        // name formats see for ItemRelease.
        val serialDesc = PluginGeneratedSerialDescriptor("ui.applin.core.ItemRelease", this, 14)
        // Every element is added with optional set to true, so input lacking any key still
        // decodes; call order fixes the indices, AppName being 0 and Release.Type 13, and
        // reordering these lines would misalign deserialize, serialize and childSerializers.
        serialDesc.addElement("AppName", true)
        serialDesc.addElement("AppVersion", true)
        // Dotted names such as AppVersion.Code are single element names, not nested paths.
        serialDesc.addElement("AppVersion.Code", true)
        serialDesc.addElement("AppLogo", true)
        serialDesc.addElement("AppLogo.Color", true)
        serialDesc.addElement("Email", true)
        serialDesc.addElement("WebSite", true)
        serialDesc.addElement("Developer", true)
        serialDesc.addElement("License", true)
        serialDesc.addElement("Summary", true)
        serialDesc.addElement("Date", true)
        serialDesc.addElement("Theme.Price.USD", true)
        serialDesc.addElement("Theme.Price.IRT", true)
        serialDesc.addElement("Release.Type", true)
        descriptor = serialDesc
    }

    /**
     * Entries follow the index order above: index 2 is IntSerializer, 11 and 12 are
     * FloatSerializer, and every other index uses StringSerializer, matching the typed decode and
     * encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            IntSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            FloatSerializer,
            FloatSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ItemRelease {
        val serialDesc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDesc)
        var appName: String? = null
        var flag = true
        var appVersion: String? = null
        var appLogo: String? = null
        var appLogoColor: String? = null
        var email: String? = null
        var webSite: String? = null
        var developer: String? = null
        var license: String? = null
        var summary: String? = null
        var date: String? = null
        var releaseType: String? = null
        // Bit n is set once element n has been read
        var i = 0
        // Primitives start at 0 rather than null; their bits, not their values, decide whether the
        // decoded number or the default is used.
        var appVersionCode = 0
        var usd = 0.0f
        var irt = 0.0f
        while (flag) {
            // Elements may arrive in any order; if one index comes twice, the later value
            // overwrites the earlier one and its bit stays set.
            val index = compositeDecoder.decodeElementIndex(serialDesc)
            // Any index outside 0 to 13 throws UnknownFieldException before endStructure is
            // reached.
            when (index) {
                -1 -> {
                    // decodeElementIndex returns -1, CompositeDecoder.DECODE_DONE, once no more
                    // elements remain.
                    flag = false
                }
                0 -> {
                    appName = compositeDecoder.decodeStringElement(serialDesc, 0)
                    i = i or 1
                }
                1 -> {
                    appVersion = compositeDecoder.decodeStringElement(serialDesc, 1)
                    i = i or 2
                }
                2 -> {
                    appVersionCode = compositeDecoder.decodeIntElement(serialDesc, 2)
                    i = i or 4
                }
                3 -> {
                    appLogo = compositeDecoder.decodeStringElement(serialDesc, 3)
                    i = i or 8
                }
                4 -> {
                    appLogoColor = compositeDecoder.decodeStringElement(serialDesc, 4)
                    i = i or 16
                }
                5 -> {
                    email = compositeDecoder.decodeStringElement(serialDesc, 5)
                    i = i or 32
                }
                6 -> {
                    webSite = compositeDecoder.decodeStringElement(serialDesc, 6)
                    i = i or 64
                }
                7 -> {
                    developer = compositeDecoder.decodeStringElement(serialDesc, 7)
                    i = i or 128
                }
                8 -> {
                    license = compositeDecoder.decodeStringElement(serialDesc, 8)
                    i = i or 256
                }
                9 -> {
                    summary = compositeDecoder.decodeStringElement(serialDesc, 9)
                    i = i or 512
                }
                10 -> {
                    date = compositeDecoder.decodeStringElement(serialDesc, 10)
                    i = i or 1024
                }
                11 -> {
                    usd = compositeDecoder.decodeFloatElement(serialDesc, 11)
                    i = i or 2048
                }
                12 -> {
                    irt = compositeDecoder.decodeFloatElement(serialDesc, 12)
                    i = i or 4096
                }
                13 -> {
                    releaseType = compositeDecoder.decodeStringElement(serialDesc, 13)
                    i = i or 8192
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // Every property is assigned on one branch or the other, so none of ItemRelease's own
        // initial values survive this block.
        return ItemRelease().also {
            // Worked example: input with only AppName and Date sets i = 1 or 1024 = 1025, so those
            // two take decoded values while AppVersion becomes "0.1", AppLogo.Color "white",
            // License "ASL", Release.Type "app", both prices 0.0f and the other strings empty.
            if ((i and 1) == 0) {
                it.appName = ""
            } else {
                // The !! runs only when bit 0 is set, which happens right after appName is
                // assigned the String that decodeStringElement returns.
                it.appName = appName!!
            }
            if ((i and 2) == 0) {
                it.appVersion = "0.1"
            } else {
                it.appVersion = appVersion!!
            }
            if ((i and 4) == 0) {
                it.appVersionCode = 0
            } else {
                it.appVersionCode = appVersionCode
            }
            if ((i and 8) == 0) {
                it.appLogo = ""
            } else {
                it.appLogo = appLogo!!
            }
            if ((i and 16) == 0) {
                it.appLogoColor = "white"
            } else {
                it.appLogoColor = appLogoColor!!
            }
            if ((i and 32) == 0) {
                it.email = ""
            } else {
                it.email = email!!
            }
            if ((i and 64) == 0) {
                it.webSite = ""
            } else {
                it.webSite = webSite!!
            }
            if ((i and 128) == 0) {
                it.developer = ""
            } else {
                it.developer = developer!!
            }
            if ((i and 256) == 0) {
                it.license = "ASL"
            } else {
                it.license = license!!
            }
            if ((i and 512) == 0) {
                it.summary = ""
            } else {
                it.summary = summary!!
            }
            if ((i and 1024) == 0) {
                it.date = ""
            } else {
                it.date = date!!
            }
            if ((i and 2048) == 0) {
                it.usd = 0.0f
            } else {
                it.usd = usd
            }
            if ((i and 4096) == 0) {
                it.irt = 0.0f
            } else {
                it.irt = irt
            }
            if ((i and 8192) == 0) {
                it.releaseType = "app"
            } else {
                it.releaseType = releaseType!!
            }
        }
    }

    /**
     * Each element below is written when shouldEncodeElementDefault returns true for its index, or
     * when the property differs from the default deserialize uses for it, e.g. appVersion "0.1" is
     * skipped unless defaults are requested, while "1.0" is always written.
     */
    override fun serialize(encoder: Encoder, value: ItemRelease) {
        val serialDesc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDesc)
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.appName != "") {
            compositeEncoder.encodeStringElement(serialDesc, 0, value.appName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.appVersion != "0.1") {
            compositeEncoder.encodeStringElement(serialDesc, 1, value.appVersion)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.appVersionCode != 0) {
            compositeEncoder.encodeIntElement(serialDesc, 2, value.appVersionCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.appLogo != "") {
            compositeEncoder.encodeStringElement(serialDesc, 3, value.appLogo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.appLogoColor != "white") {
            compositeEncoder.encodeStringElement(serialDesc, 4, value.appLogoColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 5) || value.email != "") {
            compositeEncoder.encodeStringElement(serialDesc, 5, value.email)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 6) || value.webSite != "") {
            compositeEncoder.encodeStringElement(serialDesc, 6, value.webSite)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 7) || value.developer != "") {
            compositeEncoder.encodeStringElement(serialDesc, 7, value.developer)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 8) || value.license != "ASL") {
            compositeEncoder.encodeStringElement(serialDesc, 8, value.license)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 9) || value.summary != "") {
            compositeEncoder.encodeStringElement(serialDesc, 9, value.summary)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 10) || value.date != "") {
            compositeEncoder.encodeStringElement(serialDesc, 10, value.date)
        }
        // Float.compareTo orders -0.0f below 0.0f, so a price of -0.0f counts as differing and is
        // written; only exact 0.0f is treated as the default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 11) || value.usd.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDesc, 11, value.usd)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 12) || value.irt.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDesc, 12, value.irt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 13) || value.releaseType != "app") {
            compositeEncoder.encodeStringElement(serialDesc, 13, value.releaseType)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
