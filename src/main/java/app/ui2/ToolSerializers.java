/*
 * Exposes ElementItemSerializer's single instance through a companion-style serializer() method.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ToolSerializers {

   public final KSerializer serializer() {
      return ElementItemSerializer.INSTANCE;
   }
}
