import app.ui.ColorPalette;
import app.ui.DefaultIconBox;
import app.ui.LocalColorScheme;
import ba.ContentTransform;
import rb.Clock;
import e1.ComposeRuntime;
import e1.ComposerEmpty;
import e1.Composer;
import ob.Action0;
import app.chat.ChatMessageContent;
import app.root.ContentSingletons;
import app.ui2.ChatScreens;
import app.ui2.RouteAction;
import ue.IconHost;
import app.support.ReconnectingClient;
import app.support.ResponseCallbackScope;
import app.support.ResponseScope;
import app.chat.ActionButtons;
import x.ResultHolder;
import x0.ScopeRef;
import x0.ScopeValue;
  /**
   * This constructor always selects id 13, the retry-time function; the client argument is not
   * stored.
   */
  public IconComposables(ReconnectingClient client) {
    this.classId = 13;
  }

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
