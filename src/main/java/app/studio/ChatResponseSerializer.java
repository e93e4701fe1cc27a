package app.studio;

import java.util.List;

public final class ChatResponseSerializer implements pc.c0_2 {
    public static final ChatResponseSerializer INSTANCE = new ChatResponseSerializer();
    private static final nc.e_2 descriptor;

    static {
        // One element, "choices", at index 0. Encode and decode both rely on that index.
        pc.b1_2 pluginSerialDescriptor = new pc.b1_2("ui.applin.studio.ChatResponse", INSTANCE, 1);
        pluginSerialDescriptor.k("choices", false);
        descriptor = pluginSerialDescriptor;
    }

    @Override
    public final lc.a_2[] a() {
        return new lc.a_2[]{(lc.a_2) ChatResponse.serializers[0].getValue()};
    }

    @Override
    public final void b(rc.v_2 encoder, Object obj) {
        ChatResponse value = (ChatResponse) obj;
        nc.e_2 serialDescriptor = ChatResponseSerializer.descriptor;
        rc.v_2 compositeEncoder = encoder.a(serialDescriptor);
        // choices is always written, whatever its value.
        compositeEncoder.p(serialDescriptor, 0, (lc.a_2) ChatResponse.serializers[0].getValue(), value.choices);
        compositeEncoder.u(serialDescriptor);
    }

    @Override
    public final Object c(oc.b_2 decoder) {
        nc.e_2 serialDescriptor = ChatResponseSerializer.descriptor;
        oc.a_2 compositeDecoder = decoder.B(serialDescriptor);
        bb.g_2[] serializers = ChatResponse.serializers;
        List list2 = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            int elementIndex = compositeDecoder.n(serialDescriptor);
            // -1 ends the loop, and any index other than 0 throws. A repeated "choices" hands the
            // earlier list back to o.
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    throw new lc.h_2(elementIndex);
                }
                list2 = (List) compositeDecoder.o(serialDescriptor, 0, (lc.a_2) serializers[0].getValue(), list2);
                // seenMask becomes 1 once choices is read. It stays 0 if choices never appears,
                // and then list2 reaches the constructor as null.
                seenMask = 1;
            } else {
                decoding = false;
            }
        }
        compositeDecoder.g(serialDescriptor);
        return new ChatResponse(seenMask, list2);
    }

    @Override
    public final nc.e_2 d() {
        return descriptor;
    }
}
