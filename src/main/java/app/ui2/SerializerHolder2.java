/*
 * Returns the serializer that ItemTicket's companion provides.
 */
package app.ui2;

public final class SerializerHolder2 {

    public final kotlinx.serialization.KSerializer serializer() {

        return ItemTicket.Companion.serializer();

    }

}
