/*
 * Supplies the shared WalletSerializer instance as the serializer.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class PageSerializerHolder {
    public final KSerializer serializer() {
        return WalletSerializer.INSTANCE;
    }
}
