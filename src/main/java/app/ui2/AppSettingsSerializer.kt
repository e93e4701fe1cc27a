/*
 * Converts AppSettings to and from any kotlinx.serialization format through a descriptor of 24
 * optional elements whose positions are the indices used everywhere else. serialize walks the
 * elements in index order and writes each one only when its value differs from its default or the
 * format asks for defaults. deserialize reads elements in whatever order the decoder yields them,
 * records which indices it saw in a bitmask, and then fills a fresh AppSettings, falling back to
 * per-field defaults for indices never seen. The descriptor, childSerializers, the encode checks
 * and the decode fallbacks must all agree on index, type and default value.
 */
package app.ui2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The opt-ins and suppressions let this object use GeneratedSerializer,
 * PluginGeneratedSerialDescriptor and the internal primitive serializers, which are not part of
 * the library's stable public API.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("EXPERIMENTAL_IS_NOT_ENABLED", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object AppSettingsSerializer : GeneratedSerializer<AppSettings> { override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ui.applin.core.AppSettings", this, 24).also { pluginGeneratedSerialDescriptor ->
      pluginGeneratedSerialDescriptor.addElement("AppID", isOptional = true)
      // Elements are indexed in the order they are added, so AppID is 0, this is 1 and the last
      // entry is 23, matching the element count of 24; the strings, dotted ones included, are the
      // keys a format such as JSON reads and writes, and inserting or moving an entry shifts every
      // later index in both serialize and deserialize.
      pluginGeneratedSerialDescriptor.addElement("AppName", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("AppKey", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("AppVersion", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("AppVersion.Code", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("AppLogo", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("AppLogo.Color", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Email", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("WebSite", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Developer", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("License", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("MainPage", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("AppMarket", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("PaymentKey.CafeBazaar", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("PaymentKey.Myket", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("AppLocale", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Release.License", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Release.Market", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Theme.Lock", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Channel.ID", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Summary", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("Freemium", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("ApplinPremium.Plan", isOptional = true)
      pluginGeneratedSerialDescriptor.addElement("ApplinPremium.Date", isOptional = true)
    }

  /**
   * Returns one serializer per element in index order, and the descriptor takes each element's
   * type from this array, so entries 4 and 11 must stay IntSerializer to match the
   * encodeIntElement and decodeIntElement calls, and entry 18 must stay BooleanSerializer for
   * themeLock.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = StringSerializer
    val intSerializer = IntSerializer
    val booleanSerializer = BooleanSerializer

    return arrayOf(
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      intSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      intSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      booleanSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer
    )
  }

  /**
   * Opens a structure for the descriptor and writes elements strictly in index order 0 to 23; each
   * write is skipped when the field equals its default, unless shouldEncodeElementDefault returns
   * true, as it does for JSON configured with encodeDefaults.
   */
  override fun serialize(encoder: Encoder, value: AppSettings) {
    val theDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(theDescriptor)

    // For most string fields the default is the empty string, so an empty appId produces no AppID
    // key at all.
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 0) || value.appId != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      0,
      value.appId
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 1) || value.appName != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      1,
      value.appName
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 2) || value.appKey != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      2,
      value.appKey
    )
    // This default is "0.1" rather than empty, so an appVersion of "0.1" is omitted while "1.0" is
    // written; the literal must equal the fallback in deserialize, or a round trip would change
    // the value.
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 3) || value.appVersion != "0.1") compositeEncoder.encodeStringElement(
      theDescriptor,
      3,
      value.appVersion
    )
    // A version code of 0 is omitted, so a reader sees no difference between an explicit 0 and a
    // missing key.
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 4) || value.appVersionCode != 0) compositeEncoder.encodeIntElement(
      theDescriptor,
      4,
      value.appVersionCode
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 5) || value.appLogo != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      5,
      value.appLogo
    )
    // The default here is "surface", so a blank logo colour is written as an empty string, because
    // it differs from the default.
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 6) || value.appLogoColor != "surface") compositeEncoder.encodeStringElement(
      theDescriptor,
      6,
      value.appLogoColor
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 7) || value.email != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      7,
      value.email
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 8) || value.webSite != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      8,
      value.webSite
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 9) || value.developer != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      9,
      value.developer
    )
    // Elements 10, 12 and 15 use the non-empty defaults "ASL", "Non" and "fa", so those exact
    // strings are dropped on output and restored by deserialize when absent.
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 10) || value.license != "ASL") compositeEncoder.encodeStringElement(
      theDescriptor,
      10,
      value.license
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 11) || value.mainPage != 0) compositeEncoder.encodeIntElement(
      theDescriptor,
      11,
      value.mainPage
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 12) || value.appMarket != "Non") compositeEncoder.encodeStringElement(
      theDescriptor,
      12,
      value.appMarket
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 13) || value.paymentKeyCafeBazaar != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      13,
      value.paymentKeyCafeBazaar
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 14) || value.paymentKeyMyket != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      14,
      value.paymentKeyMyket
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 15) || value.appLocale != "fa") compositeEncoder.encodeStringElement(
      theDescriptor,
      15,
      value.appLocale
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 16) || value.releaseLicense != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      16,
      value.releaseLicense
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 17) || value.releaseMarket != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      17,
      value.releaseMarket
    )
    // themeLock is written only when true, unless the format requests defaults.
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 18) || value.themeLock != false) compositeEncoder.encodeBooleanElement(
      theDescriptor,
      18,
      value.themeLock
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 19) || value.channelID != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      19,
      value.channelID
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 20) || value.summary != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      20,
      value.summary
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 21) || value.freemium != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      21,
      value.freemium
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 22) || value.premiumPlan != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      22,
      value.premiumPlan
    )
    if (compositeEncoder.shouldEncodeElementDefault(theDescriptor, 23) || value.premiumDate != "") compositeEncoder.encodeStringElement(
      theDescriptor,
      23,
      value.premiumDate
    )

    // endStructure must come after the last element write so the format can close the object it
    // opened in beginStructure.
    compositeEncoder.endStructure(theDescriptor)
  }

  /**
   * Decodes elements in any order until the decoder signals the end, keeping each value in a
   * local, and only builds the AppSettings after the structure is closed.
   */
  override fun deserialize(decoder: Decoder): AppSettings {
    val theDescriptor = descriptor
    val compositeDecoder = decoder.beginStructure(theDescriptor)
    // String locals start as null because each is read only when its bit in discriminant is set;
    // the int and boolean locals start at their defaults instead.
    var appId: String? = null
    var appName: String? = null
    var appKey: String? = null
    var appVersion: String? = null
    var appVersionCode = 0
    var appLogo: String? = null
    var appLogoColor: String? = null
    var email: String? = null
    var webSite: String? = null
    var developer: String? = null
    var license: String? = null
    var mainPage = 0
    var appMarket: String? = null
    var paymentKeyCafeBazaar: String? = null
    var paymentKeyMyket: String? = null
    var appLocale: String? = null
    var releaseLicense: String? = null
    var releaseMarket: String? = null
    var themeLock = false
    var channelID: String? = null
    var summary: String? = null
    var freemium: String? = null
    var premiumPlan: String? = null
    var premiumDate: String? = null
    // Bit i marks that element i was read, so element 0 sets 1, element 4 sets 16 and element 15
    // sets 32768; all 24 bits, up to 8388608, fit in an Int.
    var discriminant = 0
// The loop ends only when the decoder reports the end of the structure.
var keepGoing = true
    while (keepGoing) {
        // An index of -1 means no more elements; any index other than -1 or 0 to 23 throws
        // UnknownFieldException and aborts the whole decode.
        val index = compositeDecoder.decodeElementIndex(theDescriptor)
        when (index) {
            -1 -> keepGoing = false
            0 -> {
                // If a key appears more than once, the later value overwrites the earlier one and
                // the bit simply stays set.
                appId = compositeDecoder.decodeStringElement(theDescriptor, 0)
                discriminant = discriminant or 1
            }
            1 -> {
                appName = compositeDecoder.decodeStringElement(theDescriptor, 1)
                discriminant = discriminant or 2
            }
            2 -> {
                appKey = compositeDecoder.decodeStringElement(theDescriptor, 2)
                discriminant = discriminant or 4
            }
            3 -> {
                appVersion = compositeDecoder.decodeStringElement(theDescriptor, 3)
                discriminant = discriminant or 8
            }
            4 -> {
                appVersionCode = compositeDecoder.decodeIntElement(theDescriptor, 4)
                discriminant = discriminant or 16
            }
            5 -> {
                appLogo = compositeDecoder.decodeStringElement(theDescriptor, 5)
                discriminant = discriminant or 32
            }
            6 -> {
                appLogoColor = compositeDecoder.decodeStringElement(theDescriptor, 6)
                discriminant = discriminant or 64
            }
            7 -> {
                email = compositeDecoder.decodeStringElement(theDescriptor, 7)
                discriminant = discriminant or 128
            }
            8 -> {
                webSite = compositeDecoder.decodeStringElement(theDescriptor, 8)
                discriminant = discriminant or 256
            }
            9 -> {
                developer = compositeDecoder.decodeStringElement(theDescriptor, 9)
                discriminant = discriminant or 512
            }
            10 -> {
                license = compositeDecoder.decodeStringElement(theDescriptor, 10)
                discriminant = discriminant or 1024
            }
            11 -> {
                mainPage = compositeDecoder.decodeIntElement(theDescriptor, 11)
                discriminant = discriminant or 2048
            }
            12 -> {
                appMarket = compositeDecoder.decodeStringElement(theDescriptor, 12)
                discriminant = discriminant or 4096
            }
            13 -> {
                paymentKeyCafeBazaar = compositeDecoder.decodeStringElement(theDescriptor, 13)
                discriminant = discriminant or 8192
            }
            14 -> {
                paymentKeyMyket = compositeDecoder.decodeStringElement(theDescriptor, 14)
                discriminant = discriminant or 16384
            }
            15 -> {
                appLocale = compositeDecoder.decodeStringElement(theDescriptor, 15)
                discriminant = discriminant or 32768
            }
            16 -> {
                releaseLicense = compositeDecoder.decodeStringElement(theDescriptor, 16)
                discriminant = discriminant or 65536
            }
            17 -> {
                releaseMarket = compositeDecoder.decodeStringElement(theDescriptor, 17)
                discriminant = discriminant or 131072
            }
            18 -> {
                themeLock = compositeDecoder.decodeBooleanElement(theDescriptor, 18)
                discriminant = discriminant or 262144
            }
            19 -> {
                channelID = compositeDecoder.decodeStringElement(theDescriptor, 19)
                discriminant = discriminant or 524288
            }
            20 -> {
                summary = compositeDecoder.decodeStringElement(theDescriptor, 20)
                discriminant = discriminant or 1048576
            }
            21 -> {
                freemium = compositeDecoder.decodeStringElement(theDescriptor, 21)
                discriminant = discriminant or 2097152
            }
            22 -> {
                premiumPlan = compositeDecoder.decodeStringElement(theDescriptor, 22)
                discriminant = discriminant or 4194304
            }
            23 -> {
                premiumDate = compositeDecoder.decodeStringElement(theDescriptor, 23)
                discriminant = discriminant or 8388608
            }
            else -> throw UnknownFieldException(index)
        }
    }

    // endStructure is called before building the result, so the decoder has consumed the whole
    // structure even when the object is then filled from defaults.
    compositeDecoder.endStructure(theDescriptor)
    // The result is created with the no-argument AppSettings constructor and then each property is
    // assigned, which requires every one of these properties to be mutable.
    return AppSettings().apply {
        // The !! never fails here, because a bit is set only in the branch that has just assigned
        // the matching local from decodeStringElement, which returns a non-null String.
        this.appId = if ((discriminant and 1) == 0) "" else appId!!
this.appName = if ((discriminant and 2) == 0) "" else appName!!
this.appKey = if ((discriminant and 4) == 0) "" else appKey!!
// The fallbacks repeat the defaults used in serialize, so an empty input yields appVersion "0.1",
// appLogoColor "surface", license "ASL", appMarket "Non", appLocale "fa", and "" or 0 elsewhere.
this.appVersion = if ((discriminant and 8) == 0) "0.1" else appVersion!!
// Int and boolean fields need no !!, and their fallback equals the initial value of the local, so
// both branches give the same result when the key is absent.
this.appVersionCode = if ((discriminant and 16) == 0) 0 else appVersionCode
this.appLogo = if ((discriminant and 32) == 0) "" else appLogo!!
this.appLogoColor = if ((discriminant and 64) == 0) "surface" else appLogoColor!!
this.email = if ((discriminant and 128) == 0) "" else email!!
this.webSite = if ((discriminant and 256) == 0) "" else webSite!!
this.developer = if ((discriminant and 512) == 0) "" else developer!!
this.license = if ((discriminant and 1024) == 0) "ASL" else license!!
this.mainPage = if ((discriminant and 2048) == 0) 0 else mainPage
this.appMarket = if ((discriminant and 4096) == 0) "Non" else appMarket!!
this.paymentKeyCafeBazaar = if ((discriminant and 8192) == 0) "" else paymentKeyCafeBazaar!!
this.paymentKeyMyket = if ((discriminant and 16384) == 0) "" else paymentKeyMyket!!
this.appLocale = if ((discriminant and 32768) == 0) "fa" else appLocale!!
this.releaseLicense = if ((discriminant and 65536) == 0) "" else releaseLicense!!
this.releaseMarket = if ((discriminant and 131072) == 0) "" else releaseMarket!!
// With no Theme.Lock key the bit is clear and themeLock is false; a decoded false also gives
// false.
this.themeLock = if ((discriminant and 262144) == 0) false else themeLock
this.channelID = if ((discriminant and 524288) == 0) "" else channelID!!
this.summary = if ((discriminant and 1048576) == 0) "" else summary!!
this.freemium = if ((discriminant and 2097152) == 0) "" else freemium!!
this.premiumPlan = if ((discriminant and 4194304) == 0) "" else premiumPlan!!
// The last element uses bit 23, the highest bit, so any element added after it must take the next
// bit, 16777216.
this.premiumDate = if ((discriminant and 8388608) == 0) "" else premiumDate!!
    }
  }
}
