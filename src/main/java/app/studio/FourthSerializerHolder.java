package app.studio;

public final class FourthSerializerHolder {

    /**
     * Every call returns the same StudioProjectItemSerializer singleton.
     */
    public final lc.KSerializer serializer() {
        return StudioProjectItemSerializer.INSTANCE;
    }
}
