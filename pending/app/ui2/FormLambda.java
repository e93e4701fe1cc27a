/*
 * Captures six strings, a save action, a cancel action and a style lambda. When the composer calls
 * it, they are forwarded unchanged to formSection.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormLambda implements Function2 {
    public final String title;
    public final String version;
   public final String path;
   public final String hash;
   public final String author;
   public final String notes;
   public final Function0 onSave;
   public final Function0 onCancel;
   public final ComposableLambda style;
   public final int changedFlags;

   /**
    * Parameters map to fields by position: n1 to n6 become the six strings, action1 and action2
    * the two actions, n7 the style, and n8 the flags.
    */
   public FormLambda(String n1, String n2, String n3, String n4, String n5, String n6,
              Function0 action1, Function0 action2, ComposableLambda n7, int n8) {
      this.title = n1;
      this.version = n2;
      this.path = n3;
      this.hash = n4;
      this.author = n5;
      this.notes = n6;
      this.onSave = action1;
      this.onCancel = action2;
      this.style = n7;
      this.changedFlags = n8;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer) composerObj;
      ((Integer)changedObj).intValue();

      // Only the stored flags are used, with bit 0 set, so 4 becomes 5. The flags argument of
      // invoke is just type-checked.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      AppComponents.formSection(title, version, path, hash, author, notes,
      this.onSave, this.onCancel, this.style, composer, updatedChanged);

      return Unit.INSTANCE;
   }
}
