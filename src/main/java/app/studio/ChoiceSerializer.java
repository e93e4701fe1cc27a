/*
 * Converts a Choice to and from a kotlinx.serialization structure with one required element,
 * message, which is written and read through ChatMessageSerializer. The static block builds the
 * descriptor once, and serialize, deserialize and getDescriptor all use it, so element index 0
 * always means message.
 */
package app.studio;

public final class ChoiceSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    /**
     * Declared before the static block, so it is already set when the block passes it to the
     * descriptor; moving the block above this line would hand the descriptor null.
     */
    public static final ChoiceSerializer INSTANCE = new ChoiceSerializer();

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The array order follows the descriptor's elements, so position 0 is the serializer for
        // message.
        return new kotlinx.serialization.KSerializer[]{ChatMessageSerializer.INSTANCE};
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        Choice self = (Choice) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = ChoiceSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, ChatMessageSerializer.INSTANCE, self.message);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = ChoiceSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Bit 0 records whether message was read; if the input ends without it, Choice receives a
        // mask of 0 and a null message.
        int seenFields = 0;
        Object message = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }

                seenFields |= 1;
                message = composite.decodeSerializableElement(descriptor, 0,
                        ChatMessageSerializer.INSTANCE, message);
            }
        }

        composite.endStructure(descriptor);
        return new Choice(seenFields, (ChatMessage) message);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generated = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ui.applin.studio.Choice", INSTANCE, 1);
        // The serial name string and element name must match what encoded data carries, and false
        // marks message as not optional.
        generated.addElement("message", false);
        descriptor = generated;
    }
}
