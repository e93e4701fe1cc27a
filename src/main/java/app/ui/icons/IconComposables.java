/*
 * Composable lambda bodies that each draw one fixed icon glyph, or nothing, when the composer
 * decides the group must run. Each call to invoke gets the composer and the packed change flags,
 * asks the composer whether to execute, and otherwise calls skipToGroupEnd so the previously
 * composed content is kept. Several ids run identical bodies: 7 and 8, 15 and 20, 16 and 21, 17,
 * 22 and 25, and 19 and 24. The only shared state read is AppState.isHighlighted, which picks the
 * primary or secondary colour of the current colour scheme for the smile icon.
 */
package app.ui.icons;


import kotlin.Unit;



import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;


import app.ui2.AppComponents;
import app.ui2.AppState;



import app.chat.IconGlyphs;



/**
 * One Function2 serves many call sites: classId picks which body invoke runs, so each id must keep
 * its behaviour; an id this file has no body for draws nothing.
 */
public final class IconComposables implements Function2 {
  /**
   * Set once by a constructor and never changed, so a given instance runs the same switch branch
   * on every invocation.
   */
  public final int classId;

  /**
   * obj must be the ComposerImpl and obj2 a boxed Integer of change flags; any other types fail at
   * the casts with ClassCastException. The result is always Unit.INSTANCE, whichever branch runs.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.classId) {
      // Cases 6 and 28 only answer the skip check and emit no content, so the group stays empty
      // whether it executes or not.
      case 6:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          // The first argument is false only when the low two bits equal 2, e.g. changed = 2 or 6
          // gives 2 and so false, while changed = 0 gives 0 and so true; changed & 1 is passed
          // separately as the flags value.
          if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 7:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Case 8 makes this same call, so changing the size or icon here without also changing
            // case 8 makes the two ids draw differently.
            AppComponents.icon(16, 54, composerImpl, "bi bi-x-lg");
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 8:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppComponents.icon(16, 54, composerImpl, "bi bi-x-lg");
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 15:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Same arguments as case 20; unlike the other glyph calls here, this one passes 0 in
            // the third position and 6 in the last two.
            IconGlyphs.icon("bi bi-arrow-left", 0L, 0, composerImpl, 6, 6);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 16:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconGlyphs.icon("bi bi-pin", 0L, 25, composerImpl, 390, 2);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 17:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconGlyphs.icon("bi bi-x-lg", 0L, 25, composerImpl, 390, 2);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 18:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppState appState = AppState.INSTANCE;
            long tint;
            // Read while composing, so the tint follows the flag's value at the time this group
            // executes.
            if (AppState.isHighlighted()) {
              // Each branch opens a replaceable group with its own key, so the composer keeps the
              // colour-scheme read of one branch apart from the other when isHighlighted flips
              // between compositions.
              composerImpl.startReplaceableGroup(84895871);
              tint = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
            } else {
              composerImpl.startReplaceableGroup(84897121);
              tint = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
            }
            // Closes whichever of the two groups was opened, so the icon call below sits outside
            // both and is composed the same way in either branch.
            composerImpl.endReplaceableGroup();
            IconGlyphs.icon("bi bi-emoji-smile", tint, 25, composerImpl, 390, 0);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 19:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Only the secondary colour is used here, with no branch and hence no replaceable
            // group around the colour-scheme read.
            IconGlyphs.icon(
                "bi bi-paperclip",
                helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme())),
                25,
                composerImpl,
                390,
                0);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 20:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconGlyphs.icon("bi bi-arrow-left", 0L, 0, composerImpl, 6, 6);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 21:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconGlyphs.icon("bi bi-pin", 0L, 25, composerImpl, 390, 2);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 22:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconGlyphs.icon("bi bi-x-lg", 0L, 25, composerImpl, 390, 2);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 23:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppState appState = AppState.INSTANCE;
            long tint;
            // Same logic as case 18, but with different group keys, so the two ids' groups never
            // share a key.
            if (AppState.isHighlighted()) {
              composerImpl.startReplaceableGroup(1753136107);
              tint = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
            } else {
              composerImpl.startReplaceableGroup(1753137357);
              tint = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
            }
            composerImpl.endReplaceableGroup();
            IconGlyphs.icon("bi bi-emoji-smile", tint, 25, composerImpl, 390, 0);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 24:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconGlyphs.icon(
                "bi bi-paperclip",
                helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme())),
                25,
                composerImpl,
                390,
                0);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 25:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          // Identical to cases 17 and 22; all three must be changed together to keep the close
          // icon consistent.
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconGlyphs.icon("bi bi-x-lg", 0L, 25, composerImpl, 390, 2);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 28:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
    }
    // The other ids' bodies (copies of library internals, composables that no file declares) are not in the build.
    return unit;
  }

  /**
   * The first argument is discarded; only classId is kept, so this behaves exactly like the
   * one-argument constructor.
   */
  public IconComposables(int ignored, int classId) {
    this.classId = classId;
  }

  /**
   * The id chosen here fixes which switch branch invoke runs for this instance's whole lifetime.
   */
  public IconComposables(int classId) {
    this.classId = classId;
  }
}
