/*
 * Wraps list-based panel composables as a two-argument function the composer can call later,
 * choosing the target by the stored kind. Kinds 0 and 1 route to ComposeKt helpers; they pass
 * count as an ordinary argument and build the flags from the constant 1. Kinds 2 onward route to
 * AppComponents list panels and use count as the base of the changed flags instead. The two
 * constructors take their parameters in different orders and set the same four fields.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.applin.core.ComposeKt;

public final class ComposeLambda implements Function2 {
   public final int kind;

   /**
    * Plays two roles. It is a plain argument for editActions and actionRow, and the changed-flags
    * base for every list panel.
    */
   public final int count;

   public final List items;

   public final Function0 content;

   public ComposeLambda(int count, List items, Function0 content, int type, int kind) {
      this.kind = kind;
      this.count = count;
      this.items = items;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerObj, Object flagsObj) {
      Composer composer = (Composer) composerObj;
      ((Integer) flagsObj).intValue();

      switch (kind) {
         case 0:
            ComposeKt.editActions(this.count, this.items, this.content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         case 1:
            ComposeKt.actionRow(this.count, this.items, this.content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         case 2:
            // Bit 0 is set before updateChangedFlags, so a stored count of 6 goes in as 7 and a
            // count of 7 stays 7.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);

            AppComponents.listPanel(this.items, this.content, composer, flags);
            break;
         case 3:
            AppComponents.listPanelB(this.items, this.content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
            break;
         case 4:
            AppComponents.listPanelC(this.items, this.content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
            break;
         case 5:
            AppComponents.listPanelD(this.items, this.content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
            break;
         case 6:
            AppComponents.listPanelE(this.items, this.content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
            break;

         case 7:
         // Kind 7 and any unlisted kind both render listPanelF.
         default:
            AppComponents.listPanelF(this.items, this.content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
            break;
      }

      return Unit.INSTANCE;
   }

   /**
    * Sets the same fields as the first constructor but in a different argument order, so callers
    * must use the overload whose order matches their values.
    */
   public ComposeLambda(List items, Function0 content, int count, int kind) {
      this.kind = kind;
      this.items = items;
      this.content = content;
      this.count = count;
   }
}
