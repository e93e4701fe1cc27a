package app.ui.icons;

import app.ui.ColorPalette;
import app.ui.DefaultIconBox;
import app.ui.LocalColorScheme;

import bb.Unit;

import ba.ContentTransform;

import rb.Clock;

import e1.ComposeRuntime;
import e1.ComposerEmpty;
import e1.Composer;
import e1.ComposerImpl;

import ob.Action0;
import ob.Function2;

import app.chat.ChatMessageContent;
import app.root.ContentSingletons;

import app.ui2.AppComponents;
import app.ui2.AppState;
import app.ui2.ChatScreens;
import app.ui2.RouteAction;

import ue.IconHost;

import app.support.ReconnectingClient;
import app.support.ResponseCallbackScope;
import app.support.ResponseScope;

import app.chat.ActionButtons;
import app.chat.IconGlyphs;

import x.ResultHolder;

import x0.ScopeRef;
import x0.ScopeValue;

/**
 * One Function2 serves many call sites: classId picks which body invoke runs, so each id must keep
 * its behaviour and unknown ids fall to the default branch.
 */
public final class IconComposables implements Function2 {
  public final int classId;

  /**
   * This constructor always selects id 13, the retry-time function; the client argument is not
   * stored.
   */
  public IconComposables(ReconnectingClient client) {
    this.classId = 13;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.classId) {
      case 0:
        {
          Scope scope = (Scope) obj;
          // Returns the second argument unchanged; the scope is not used.
          return obj2;
        }
      case 1:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          // Only the low two bits of the changed flags are read here. When the body is not run,
          // skipToGroupEnd has to be called instead so the composer passes over the group this
          // body would have written.
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ChatMessageContent.header(0, composerImpl);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 2:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconHost.show(false, false, ContentSingletons.CONTENT, composerImpl, 384);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 3:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ChatMessageContent.footer(0, composerImpl);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 4:
        {
          Composer composer = (Composer) obj;
          // Restart entry: obj2 is ignored and the composable is called again with flags derived
          // from 1.
          ChatMessageContent.header(ComposeRuntime.updateChangedFlags(1), composer);
          return unit;
        }
      case 5:
        {
          Composer composer = (Composer) obj;
          ChatMessageContent.footer(ComposeRuntime.updateChangedFlags(1), composer);
          return unit;
        }
      case 6:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          // This body emits nothing when it runs and only skips its group otherwise.
          if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 7:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppComponents.icon(16, 54, composerImpl, "bi bi-x-lg");
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 9:
        {
          Composer composer = (Composer) obj;
          ChatScreens.topBar(ComposeRuntime.updateChangedFlags(1), composer);
          return unit;
        }
      case 10:
        {
          Composer composer = (Composer) obj;
          ChatScreens.bottomBar(ComposeRuntime.updateChangedFlags(1), composer);
          return unit;
        }
      case 11:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (ChatScreens.isReady()) {
              // Each branch opens its own replaceable group with a distinct key, so flipping
              // isReady swaps the group instead of reusing the other branch's slots. Each start
              // needs the matching end(false) below.
              composerImpl.startReplaceableGroup(-910085311);
              AppState appState = AppState.INSTANCE;
              // Runs on every composition that takes this branch, not just the first.
              AppState.setActive(true);
              // Remembered callback, created once per composition.
              Object action = composerImpl.rememberedValue();
              // An empty slot holds the ComposerEmpty sentinel, not null. Only then is a new
              // RouteAction stored, so later recompositions hand the button the same instance.
              if (action == ComposerEmpty.INSTANCE) {
                action = new RouteAction(6);
                composerImpl.updateRememberedValue(action);
              }
              ActionButtons.button(0, (Action0) action, composerImpl, 48, 1);
              composerImpl.end(false);
            } else {
              composerImpl.startReplaceableGroup(-909937813);
              ChatScreens.placeholder(0, composerImpl);
              composerImpl.end(false);
            }
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 12:
        {
          Composer composer = (Composer) obj;
          ChatScreens.placeholder(ComposeRuntime.updateChangedFlags(1), composer);
          return unit;
        }
      case 13:
        {
          ResponseScope responseScope = (ResponseScope) obj;
          int attempt = (Integer) obj2;
          // Exponential backoff capped at one minute; returns the time of the next attempt.
          long delay = Math.min((long) (Math.pow(2.0, attempt - 1) * 1000L), 60000L);
          // The result is an absolute wall-clock time in milliseconds, not a delay, so callers
          // compare it with the clock rather than sleep for it.
          return Clock.SYSTEM.nowMillis() + delay;
        }
      case 14:
        {
          ResponseCallbackScope callbackScope = (ResponseCallbackScope) obj;
          ContentTransform transform = (ContentTransform) obj2;
          // Ignores both arguments and always returns Unit.
          return unit;
        }
      case 15:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppState appState = AppState.INSTANCE;
            long tint;
            if (AppState.isHighlighted()) {
              // Both branches open a group and a single end after the if/else closes whichever one
              // was opened. The keys here differ from those in case 23 and must stay unique.
              composerImpl.startReplaceableGroup(84895871);
              // consume is called inside the group so that reading the colour scheme belongs to
              // the branch that was taken.
              tint = ((ColorPalette) composerImpl.consume(LocalColorScheme.CURRENT)).primary;
            } else {
              composerImpl.startReplaceableGroup(84897121);
              tint = ((ColorPalette) composerImpl.consume(LocalColorScheme.CURRENT)).secondary;
            }
            composerImpl.end(false);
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconGlyphs.icon(
                "bi bi-paperclip",
                ((ColorPalette) composerImpl.consume(LocalColorScheme.CURRENT)).secondary,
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppState appState = AppState.INSTANCE;
            long tint;
            if (AppState.isHighlighted()) {
              // Same shape as case 18 but with its own group keys; reusing case 18's keys would
              // make the two share group identity.
              composerImpl.startReplaceableGroup(1753136107);
              tint = ((ColorPalette) composerImpl.consume(LocalColorScheme.CURRENT)).primary;
            } else {
              composerImpl.startReplaceableGroup(1753137357);
              tint = ((ColorPalette) composerImpl.consume(LocalColorScheme.CURRENT)).secondary;
            }
            composerImpl.end(false);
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconGlyphs.icon(
                "bi bi-paperclip",
                ((ColorPalette) composerImpl.consume(LocalColorScheme.CURRENT)).secondary,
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
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconGlyphs.icon("bi bi-x-lg", 0L, 25, composerImpl, 390, 2);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      case 26:
        {
          Scope scope = (Scope) obj;
          return ((ResultHolder) obj2).result.value();
        }
      case 27:
        {
          Scope scope = (Scope) obj;
          // Unwraps the current state value held by the ref's owner; it is read each time invoke
          // runs, not cached.
          return (ScopeValue) ((ScopeRef) obj2).owner.state.getValue();
        }
      case 28:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
      // Every id above 28, and any negative id, draws the default icon box.
      default:
        {
          int changed = (Integer) obj2;
          ComposerImpl composerImpl = (ComposerImpl) obj;
          if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            DefaultIconBox.INSTANCE.draw(false, null, composerImpl, 390);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return unit;
        }
    }
  }

  /**
   * The first argument is not used; only classId is kept.
   */
  public IconComposables(int ignored, int classId) {
    this.classId = classId;
  }

  public IconComposables(int classId) {
    this.classId = classId;
  }
}
