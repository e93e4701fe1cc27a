package app.ui2;

import serializers.KSerializer;

public final class Companion {
    /**
     * Every call returns the same DataSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
