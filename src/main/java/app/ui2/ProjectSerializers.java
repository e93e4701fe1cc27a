/*
 * Supplies a serializer by delegating to FloatButton's companion serializer() on each call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ProjectSerializers {

   public final KSerializer serializer() {
      return FloatButton.Companion.serializer();
   }
}
