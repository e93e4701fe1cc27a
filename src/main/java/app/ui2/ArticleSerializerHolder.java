package app.ui2;

import app.serialization.Serializer;

public final class ArticleSerializerHolder {
    /**
     * Hands out the shared AppNavItemSerializer.INSTANCE rather than building a new one.
     */
    public final Serializer serializer() {
        return AppNavItemSerializer.INSTANCE;
    }
}
