package app.ui2;

public final class SerializerHolder2 {

    /**
     * Every call returns the same ItemTicketSerializer.INSTANCE; no serializer is created here.
     */
    public final lc.a_2 serializer() {

        return ItemTicketSerializer.INSTANCE;

    }

}
