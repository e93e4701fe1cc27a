/*
 * Supplies the serializer by forwarding each call to AppPage.Companion.serializer().
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return AppPage.Companion.serializer();
    }
}
