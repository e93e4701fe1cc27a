/*
 * Returns the shared AppNavItemSerializer instance as this holder's KSerializer.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ArticleSerializerHolder {
    public final KSerializer serializer() {
        return AppNavItemSerializer.INSTANCE;
    }
}
