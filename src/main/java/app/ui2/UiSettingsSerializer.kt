/*
 * Serializer for UiState with five optional elements: settings, navigation, pages, types and
 * locales. Encoding skips an element that equals its default unless the format asks for defaults,
 * and decoding fills any absent element with a fresh default. Element indices 0 to 4 tie together
 * the descriptor, childSerializers, serialize and deserialize, so all four must change together.
 */
package app.ui2

import app.util.HashUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.ArrayList

object UiSettingsSerializer : GeneratedSerializer<UiState> {
    /**
     * The third argument is the element count, and true marks each element optional, which lets
     * input omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ui.applin.core.UI", this, 5).apply {
            addElement("AppSettings", true)
            addElement("AppNav", true)
            addElement("AppPages", true)
            addElement("AppTypes", true)
            addElement("AppLocales", true)
        }

    /**
     * The order must match the descriptor indices; pages and types reuse the serializers held in
     * UiState.fieldSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AppSettingsSerializer, // AppSettings
            AppNavSerializer, // AppNav
            UiState.fieldSerializers[2].value as KSerializer<*>, // AppPages
            UiState.fieldSerializers[3].value as KSerializer<*>, // AppTypes
            LocaleSerializer // AppLocales
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UiState) {
        val e1 = value.appLocales
        val d1 = value.appTypes
        val c2 = value.appPages
        val a1 = value.appSettings
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true when the format encodes defaults, so with defaults
        // off, a settings object equal to AppSettings() is left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || (a1 != AppSettings())) {
            output.encodeSerializableElement(descriptor, 0, AppSettingsSerializer, a1)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            (value.appNav != AppNav())) {
            output.encodeSerializableElement(descriptor, 1, AppNavSerializer, value.appNav)
        }
        // The lists are written unless HashUtils.isDefaultList reports them as default.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !HashUtils.isDefaultList(c2)) {
            output.encodeSerializableElement(
                descriptor, 2, UiState.fieldSerializers[2].value as KSerializer<List<AppPage>>,
                c2)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !HashUtils.isDefaultList(d1)) {
            output.encodeSerializableElement(
                descriptor, 3, UiState.fieldSerializers[3].value as KSerializer<List<AppType>>,
                d1)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || (e1 != Translations())) {
            output.encodeSerializableElement(descriptor, 4, LocaleSerializer, e1)
        }
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UiState {
        val inp = decoder.beginStructure(descriptor)
        var fl = 1
        // Bit per element that was present in the input
        var mask = 0
        var m1: AppSettings? = null
        var n1: AppNav? = null
        var n2: List<AppPage> ? = null
        var n3: MutableList<AppType> ? = null
        var n4: Translations? = null
        while (fl != 0) {
            // Elements can arrive in any order; -1 is CompositeDecoder.DECODE_DONE, and an index
            // outside 0 to 4 throws UnknownFieldException.
            when (val i = inp.decodeElementIndex(descriptor)) {
                -1 -> {
                    fl = 0
                }
                0 -> {
                    // The previous value is passed back in, so a repeated element is decoded with
                    // the earlier result as its old value.
                    m1 = inp.decodeSerializableElement(
                        descriptor, i, AppSettingsSerializer, m1)
                    mask = mask or (1 shl 0)
                }
                1 -> {
                    n1 = inp.decodeSerializableElement(
                        descriptor, i, AppNavSerializer, n1)
                    mask = mask or (1 shl 1)
                }
                2 -> {
                    n2 = inp.decodeSerializableElement(
                        descriptor, i, UiState.fieldSerializers[2].value as KSerializer<List<AppPage>>, n2)
                    mask = mask or (1 shl 2)
                }
                3 -> {
                    n3 = inp.decodeSerializableElement(
                        descriptor, i, UiState.fieldSerializers[3].value as KSerializer<MutableList<AppType>>, n3)
                    mask = mask or (1 shl 3)
                }
                4 -> {
                    n4 = inp.decodeSerializableElement(
                        descriptor, i, LocaleSerializer, n4)
                    mask = mask or (1 shl 4)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)
        // Each field takes its decoded value only if its mask bit is set. For example, input with
        // only AppPages and AppLocales gives mask 4 plus 16 = 20, so settings, nav and types get
        // fresh defaults. The !! holds because a set bit means that variable was assigned.
        return UiState().also {
            it.appSettings = if ((mask and (1 shl 0)) == 0) AppSettings() else m1!!
            it.appNav = if ((mask and (1 shl 1)) == 0) AppNav() else n1!!
            // Absent lists become new empty ArrayLists, so each decoded UiState gets its own
            // mutable list.
            it.appPages = if ((mask and (1 shl 2)) == 0) ArrayList<AppPage>() else n2!!
            it.appTypes = if ((mask and (1 shl 3)) == 0) ArrayList<AppType>() else n3!!
            it.appLocales = if ((mask and (1 shl 4)) == 0) Translations() else n4!!
        }
    }
}
