package app.ui2;

import serial.KSerializer;

public final class PageSerializerHolder {
    /**
     * Every call returns the same WalletSerializer singleton.
     */
    public final KSerializer serializer() {
        return WalletSerializer.INSTANCE;
    }
}
