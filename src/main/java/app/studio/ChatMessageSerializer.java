/*
 * Converts chat messages to and from kotlinx.serialization encoders as a structure of two required
 * string elements: role at index 0 and content at index 1. One descriptor and one instance are
 * built when the class loads, and every call shares them. serialize writes both fields in index
 * order. deserialize accepts the elements in whatever order the decoder reports them.
 */
package app.studio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChatMessageSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ChatMessageSerializer INSTANCE;
    static {
        ChatMessageSerializer serializer = new ChatMessageSerializer();
        INSTANCE = serializer;
        // The descriptor declares two elements, and false marks each one as not optional. The
        // addElement order fixes their indices, which serialize, deserialize and childSerializers
        // all rely on.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ui.applin.studio.ChatMessage", (GeneratedSerializer)serializer, 2);
        desc.addElement("role", false);
        desc.addElement("content", false);
        descriptor = (SerialDescriptor)desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both slots hold the string serializer, one for each element index.
        KSerializer[] serializers = new KSerializer[2];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = serializers[0];
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChatMessage value_ = (ChatMessage)obj;
        SerialDescriptor descriptor = ChatMessageSerializer.descriptor;
        CompositeEncoder encoder_ = encoder.beginStructure(descriptor);

        encoder_.encodeStringElement(descriptor, 0, value_.role);
        encoder_.encodeStringElement(descriptor, 1, value_.content);
        encoder_.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String role = null;
        String content = null;

        SerialDescriptor descriptor = ChatMessageSerializer.descriptor;
        CompositeDecoder decoder_ = decoder.beginStructure(descriptor);

        int reading = 1;
        // Bit mask of the elements read: 1 for role, 2 for content. For example, input that holds
        // only content ends with seen equal to 2 and role still null. The mask is handed to
        // ChatMessage together with the values.
        int seen = 0;
        while (reading != 0) {
            int index;
            // A result of -1 ends the loop, 0 and 1 select a field, and any other index throws
            // UnknownFieldException. A field that is read twice keeps its last value.
            if ((index=decoder_.decodeElementIndex(descriptor)) != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    } else {
                        content = decoder_.decodeStringElement(descriptor, 1);
                        seen |= 2;

                    }
                } else {
                    role = decoder_.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = 0;
            }
        }

        decoder_.endStructure(descriptor);

        return (Object) new ChatMessage(seen, role, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ChatMessageSerializer.descriptor;
    }
}
