/*
 * Companion for Translations. Its serializer() returns the single LocaleSerializer instance.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class AppSerializers {

   public final KSerializer serializer() {
      return LocaleSerializer.INSTANCE;
   }
}
