/*
 * Encodes and decodes ChatResponse as a structure with one element, choices, at index 0. The
 * descriptor is built once in the static block and shared by serialize, deserialize and
 * getDescriptor. Each path takes the list serializer from ChatResponse.serializers[0], so the
 * element's format is defined in one place. Decoding collects the list and a bit mask of the
 * fields it saw, then passes both to the ChatResponse constructor.
 */
package app.studio;

import java.util.List;

public final class ChatResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ChatResponseSerializer INSTANCE = new ChatResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ui.applin.studio.ChatResponse", INSTANCE, 1);
        // The false flag registers choices as not optional, and this single addElement call
        // matches the element count of 1 given to the descriptor.
        pluginSerialDescriptor.addElement("choices", false);
        descriptor = pluginSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{(kotlinx.serialization.KSerializer) ChatResponse.serializers[0].getValue()};
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ChatResponse value = (ChatResponse) obj;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = ChatResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // beginStructure and endStructure bracket the one element write. choices is written on
        // every call, with no check against a default value.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (kotlinx.serialization.KSerializer) ChatResponse.serializers[0].getValue(), value.choices);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = ChatResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        kotlin.Lazy[] serializers = ChatResponse.serializers;
        List list2 = null;
        boolean decoding = true;
        // Bit 0 records that choices was read. If the input has no choices field, the loop ends on
        // -1 with the mask still 0 and list2 still null, and both reach the constructor in that
        // state.
        int seenMask = 0;
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 ends the loop, and any index other than 0 throws. A repeated "choices" hands the
            // earlier list back to decodeSerializableElement.
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    throw new kotlinx.serialization.UnknownFieldException(elementIndex);
                }
                list2 = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (kotlinx.serialization.KSerializer) serializers[0].getValue(), list2);
                seenMask = 1;
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatResponse(seenMask, list2);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
