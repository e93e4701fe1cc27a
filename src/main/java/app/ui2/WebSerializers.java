/*
 * Supplies a serializer by delegating to AppTypeField's companion serializer() on each call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class WebSerializers {

   public final KSerializer serializer() {
      return AppTypeField.Companion.serializer();
   }
}
