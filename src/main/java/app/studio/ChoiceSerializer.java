package app.studio;

public final class ChoiceSerializer implements pc.GeneratedSerializer {

    private static final nc.SerialDescriptor descriptor;

    public static final ChoiceSerializer INSTANCE = new ChoiceSerializer();

    @Override
    public final lc.KSerializer[] childSerializers() {
        return new lc.KSerializer[]{ChatMessageSerializer.INSTANCE};
    }

    @Override
    public final void serialize(rc.v_2 encoder, Object value) {
        Choice self = (Choice) value;
        nc.SerialDescriptor descriptor = ChoiceSerializer.descriptor;
        // Only field 0 (message) is written. Its index must match the single element declared in
        // the static block.
        rc.v_2 composite = encoder.a(descriptor);
        composite.p(descriptor, 0, ChatMessageSerializer.INSTANCE, self.message);
        composite.u(descriptor);
    }

    @Override
    public final Object deserialize(oc.Decoder decoder) {
        nc.SerialDescriptor descriptor = ChoiceSerializer.descriptor;
        oc.CompositeDecoder composite = decoder.B(descriptor);
        // Bit 0 is set once message is read. If the field is absent, Choice receives 0 and a null
        // message.
        int seenFields = 0;
        Object message = null;
        boolean reading = true;
        while (reading) {
            int index = composite.n(descriptor);
            // -1 ends the loop. Any index other than 0 throws UnknownFieldException, so extra
            // fields are rejected.
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new lc.UnknownFieldException(index);
                }

                seenFields |= 1;
                // The earlier value is passed in, so a repeated message field is decoded with the
                // previous one available.
                message = composite.o(descriptor, 0,
                        ChatMessageSerializer.INSTANCE, message);
            }
        }

        composite.g(descriptor);
        return new Choice(seenFields, (ChatMessage) message);
    }

    @Override
    public final nc.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The serial name is part of the encoded form and need not match this Java class name.
        // Changing it breaks existing data.
        pc.PluginGeneratedSerialDescriptor generated = new pc.PluginGeneratedSerialDescriptor("ui.applin.studio.Choice", INSTANCE, 1);
        generated.k("message", false);
        descriptor = generated;
    }
}
