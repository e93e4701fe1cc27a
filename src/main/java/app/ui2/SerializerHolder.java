/*
 * Exposes ItemSerializer's single instance through a companion-style serializer() method.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

   public final KSerializer serializer() {
      return ItemSerializer.INSTANCE;
   }
}
