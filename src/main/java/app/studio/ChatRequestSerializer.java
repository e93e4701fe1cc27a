/*
 * Serializes and deserializes ChatRequest values with kotlinx.serialization as a structure of
 * three elements: a model string, a messages list and a temperature double. The static initializer
 * builds the singleton and a descriptor whose element order matches the indices 0, 1 and 2 used in
 * both directions. The messages serializer comes from ChatRequest's lazy child serializers.
 * Decoding records which elements appeared in a bitmask handed to the ChatRequest constructor, and
 * encoding omits temperature when it equals 0.2 unless the format asks for defaults.
 */
package app.studio;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ChatRequestSerializer implements GeneratedSerializer {
    public static final ChatRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public ChatRequestSerializer() {
    }
    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor, and index 1 resolves the lazy list serializer on
        // each call.
        final KSerializer[] array = new KSerializer[3];
        array[0] = StringSerializer.INSTANCE;
        array[1] = (KSerializer)ChatRequest.childSerializers[1].getValue();
        array[2] = DoubleSerializer.INSTANCE;
        return array;
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor2 = ChatRequestSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        final Lazy[] signr = ChatRequest.childSerializers;
        // Bit 0x1 marks model, 0x2 messages and 0x4 temperature; for example, input with only
        // model and messages ends with seenMask 3 and temperature left at 0.0.
        int seenMask = 0;
        String model = null;
        List messages = null;
        double temperature = 0.0;
        int reading = 1;
        // decodeElementIndex returns -1 (DECODE_DONE) once the structure is exhausted, which ends
        // the loop; elements may arrive in any order, and a repeated element overwrites the
        // earlier value.
        while (reading != 0) {
            final int elementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            // Any index other than 0, 1 or 2 aborts decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(elementIndex);
                        }
                        temperature = beginStructure.decodeDoubleElement(descriptor2, 2);
                        seenMask |= 0x4;
                        continue;
                    }
                    // The current messages value is passed as the old value, and it is null unless
                    // messages appeared earlier in the same input.
                    messages = (List) beginStructure.decodeSerializableElement(descriptor2, 1, (KSerializer)signr[1].getValue(), messages);
                    seenMask |= 0x2;
                    continue;
                }
                model = beginStructure.decodeStringElement(descriptor2, 0);
                seenMask |= 0x1;
                continue;
            }
            reading = 0;
        }
        beginStructure.endStructure(descriptor2);
        return new ChatRequest(seenMask, model, messages, temperature);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return ChatRequestSerializer.descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ChatRequest chatRequest = (ChatRequest)o;
        chatRequest.getClass();
        final SerialDescriptor descriptor2 = ChatRequestSerializer.descriptor;
        final CompositeEncoder encoder_ = encoder.beginStructure(descriptor2);
        final Lazy[] signr = ChatRequest.childSerializers;
        final String model = chatRequest.model;
        final double temp = chatRequest.temperature;
        encoder_.encodeStringElement(descriptor2, 0, model);
        encoder_.encodeSerializableElement(descriptor2, 1, (KSerializer)signr[1].getValue(), (Object)chatRequest.messages);
        // For example, a temperature of 0.2 is written only if shouldEncodeElementDefault is true,
        // while 0.7 is always written; Double.compare treats the exact value 0.2 as equal.
        if (encoder_.shouldEncodeElementDefault(descriptor2, 2) || Double.compare(temp, 0.2) != 0) {
            encoder_.encodeDoubleElement(descriptor2, 2, temp);
        }
        encoder_.endStructure(descriptor2);
    }
    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor takes the
        // serializer as a constructor argument.
        final ChatRequestSerializer model = INSTANCE = (ChatRequestSerializer)new ChatRequestSerializer();
        final PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("ui.applin.studio.ChatRequest", (GeneratedSerializer)model, 3);
        pluginSerialDescriptor.addElement("model", false);
        pluginSerialDescriptor.addElement("messages", false);
        // The second argument marks temperature as the only optional element, while model and
        // messages are marked required.
        pluginSerialDescriptor.addElement("temperature", true);
        descriptor = (SerialDescriptor)pluginSerialDescriptor;
    }
}
