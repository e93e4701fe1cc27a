/*
 * Every serializer() call returns the single WebRouteSerializer instance.
 */
package app.ui2;

public final class EditSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return WebRouteSerializer.INSTANCE;
    }
}
