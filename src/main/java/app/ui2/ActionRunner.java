/*
 * Runs small app actions inside a Kotlin coroutine: the integer kind picks the action, and args
 * carries its string arguments by position. invoke gets a fresh runner from create, which keeps
 * the same kind and args, then runs invokeSuspend once with Unit, so each action finishes without
 * suspending. Several actions first pass their arguments through AppUtils.resolveText. Actions
 * then call AppUtils, AppComponents, PrefsStore or AppState, or start an Android intent from the
 * activity returned by ComposeKt.getActivity(). Shared state written here includes the PrefsStore
 * preference map, values saved through AppComponents.saveValue, and element fields on a page held
 * by AppState.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ui.applin.core.ComposeKt;

// Runs one of the app's scripted actions, chosen by kind, with its string arguments.
public final class ActionRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  /**
   * Selects the branch in invokeSuspend. Values 0 to 18 have their own case. Any other value runs
   * the dial-phone default, and create turns such a value into 19.
   */
  public final int kind;
  /**
   * Positional string arguments for the action. Most kinds read them with getOrNull, so a missing
   * position makes the action do nothing. Kinds 5 and 11 to 14 use get(0) instead.
   */
  public final List args;

  /**
   * Keeps the list by reference, since the field is assigned the argument itself.
   */
  public ActionRunner(List list, kotlin.coroutines.Continuation continuation, int kind) {
    // Arity 2 matches the Function2 interface. The continuation is the one resumed when this
    // coroutine completes.
    super(2, continuation);
    this.kind = kind;
    this.args = list;
  }

  /**
   * Builds a new runner for the given continuation with the same args, and ignores the value
   * parameter. Each case passes its own kind, so kinds 0 to 18 are kept. Any other kind becomes
   * 19, which invokeSuspend handles in the same default branch.
   */
  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
    switch (this.kind) {
      case 0:
        return new ActionRunner(this.args, continuation, 0);
      case 1:
        return new ActionRunner(this.args, continuation, 1);
      case 2:
        return new ActionRunner(this.args, continuation, 2);
      case 3:
        return new ActionRunner(this.args, continuation, 3);
      case 4:
        return new ActionRunner(this.args, continuation, 4);
      case 5:
        return new ActionRunner(this.args, continuation, 5);
      case 6:
        return new ActionRunner(this.args, continuation, 6);
      case 7:
        return new ActionRunner(this.args, continuation, 7);
      case 8:
        return new ActionRunner(this.args, continuation, 8);
      case 9:
        return new ActionRunner(this.args, continuation, 9);
      case 10:
        return new ActionRunner(this.args, continuation, 10);
      case 11:
        return new ActionRunner(this.args, continuation, 11);
      case 12:
        return new ActionRunner(this.args, continuation, 12);
      case 13:
        return new ActionRunner(this.args, continuation, 13);
      case 14:
        return new ActionRunner(this.args, continuation, 14);
      case 15:
        return new ActionRunner(this.args, continuation, 15);
      case 16:
        return new ActionRunner(this.args, continuation, 16);
      case 17:
        return new ActionRunner(this.args, continuation, 17);
      case 18:
        return new ActionRunner(this.args, continuation, 18);
      default:
        return new ActionRunner(this.args, continuation, 19);
    }
  }

  /**
   * Called with a scope and a completion. It creates a fresh runner and runs its body once with
   * Unit as the resume value. Every branch is identical, and Unit is returned whatever
   * invokeSuspend gives back, so the action is done before invoke returns.
   */
  @Override
  public final Object invoke(Object scope, Object completion) {
    switch (this.kind) {
      case 0: {
        // The casts require scope to be a CoroutineScope and completion a Continuation; any other
        // type throws ClassCastException here.
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Passing Unit rather than a failed Result means the throwOnFailure call at the top of
        // each action does not throw on this path.
        runner.invokeSuspend(unit);
        return unit;
      }
      case 1: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 2: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 3: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 4: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 5: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 6: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 7: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 8: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 9: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 10: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 11: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 12: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 13: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 14: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 15: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 16: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 17: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      case 18: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
      default: {
        ActionRunner runner = (ActionRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
      }
    }
  }

  /**
   * Runs the action chosen by kind. Each case first rethrows a failed resume result, then checks
   * args for null, reads arguments by position and returns Unit. No case suspends.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    Object outcome;
    // The value stored when the kind 15 expression fails, so its key gets an empty string.
    String fallback = "";
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    List list = this.args;
    // Cases 0 and 7 run identical code, as do cases 9 and 10; editing one case of a pair leaves
    // the other unchanged.
    switch (this.kind) {
      case 0: {
        // throwOnFailure rethrows the exception carried by a failed Result and does nothing for
        // Unit.
        kotlin.ResultKt.throwOnFailure(result);
        // getClass is called only to throw NullPointerException at once when args is null.
        list.getClass();
        // getOrNull returns null for an empty list, so with no screen name the action does
        // nothing.
        String screen = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (screen != null) {
          // Finds the screen's index by name, then makes that page current. The name is used raw,
          // without resolveText.
          AppUtils.selectPage(AppUtils.indexOfScreen(screen));
        }
        return unit;
      }
      case 1: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // The arguments are the address, then an optional subject, then an optional body. With no
        // address, nothing is sent.
        String address = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (address != null) {
          String subjectArg = (String) kotlin.collections.CollectionsKt.getOrNull(list, 1);
          String bodyArg = (String) kotlin.collections.CollectionsKt.getOrNull(list, 2);
          // There are three outcomes. With both subject and body, the else branch sends both. With
          // only a subject, the body is empty. With no subject, the code falls back to
          // AppUtils.sendEmail and ignores any body.
          if (bodyArg == null || subjectArg == null) {
            if (subjectArg != null) {
              String recipient = kotlin.jvm.internal.Intrinsics.stringPlus("mailto:", AppUtils.resolveText(address));
              String subject = AppUtils.resolveText(subjectArg);
              subject.getClass();
              // ACTION_SEND with type text/html is shown through a chooser titled Send Email, so
              // the user picks the app. EXTRA_EMAIL is given as a String array.
              Intent intent = new Intent("android.intent.action.SEND");
              intent.setType("text/html");
              intent.putExtra("android.intent.extra.EMAIL", new String[] {kotlin.text.StringsKt.replace(recipient, "mailto:", "", false)});
              intent.putExtra("android.intent.extra.SUBJECT", subject);
              intent.putExtra("android.intent.extra.TEXT", "");
              ComposeKt.getActivity().startActivity(Intent.createChooser(intent, "Send Email"));
            } else {
              // Without a subject, only the mailto address goes to the helper.
              AppUtils.sendEmail("mailto:" + AppUtils.resolveText(address));
            }
          } else {
            // Built the same way as the subject-only branch, except that the resolved body becomes
            // EXTRA_TEXT instead of an empty string.
            String recipient = kotlin.jvm.internal.Intrinsics.stringPlus("mailto:", AppUtils.resolveText(address));
            String subject = AppUtils.resolveText(subjectArg);
            String body = AppUtils.resolveText(bodyArg);
            subject.getClass();
            body.getClass();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/html");
            intent.putExtra("android.intent.extra.EMAIL", new String[] {kotlin.text.StringsKt.replace(recipient, "mailto:", "", false)});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", body);
            ComposeKt.getActivity().startActivity(Intent.createChooser(intent, "Send Email"));
          }
        }
        return unit;
      }
      case 2: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // The arguments are a phone number and optional message text. With no number, nothing
        // happens.
        String number = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (number != null) {
          String messageArg = (String) kotlin.collections.CollectionsKt.getOrNull(list, 1);
          // Resolved once here and used by both branches.
          String resolvedNumber = AppUtils.resolveText(number);
          if (messageArg != null) {
            // The number is prefixed, stripped, then prefixed again by concat, so a resolved
            // number 5551234 gives data smsto:5551234.
            String recipient = kotlin.jvm.internal.Intrinsics.stringPlus("smsto:", resolvedNumber);
            String message = AppUtils.resolveText(messageArg);
            message.getClass();
            // ACTION_SENDTO with an smsto URI is started directly, with no chooser, and carries
            // the message as EXTRA_TEXT.
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("smsto:".concat(kotlin.text.StringsKt.replace(recipient, "smsto:", "", false))));
            intent.putExtra("android.intent.extra.TEXT", message);
            ComposeKt.getActivity().startActivity(intent);
          } else {
            // With no message, only the smsto address goes to the helper.
            AppUtils.sendSms("smsto:" + resolvedNumber);
          }
        }
        return unit;
      }
      case 3: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        String text = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (text != null) {
          // Copies the resolved text, not the raw argument.
          AppUtils.copyToClipboard(AppUtils.resolveText(text));
        }
        return unit;
      }
      case 4: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        String text = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (text != null) {
          // Shares the resolved text; a missing argument skips sharing.
          AppUtils.shareText(AppUtils.resolveText(text));
        }
        return unit;
      }
      case 5: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // get(0) is used here, so an empty args list throws IndexOutOfBoundsException instead of
        // doing nothing. The argument is passed without resolveText. Kinds 11 to 14 follow the
        // same pattern for photo, video, pdf and web.
        AppComponents.openContent("chat", (String) list.get(0));
        return unit;
      }
      case 6: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // Puts an empty string under the named key in the PrefsStore map, adding the key if it is
        // absent. Unlike kinds 9 and 10, this branch does not call savePrefs.
        String key = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (key != null) {
          ((Map) PrefsStore.prefs.getPrefs()).put(key, "");
        }
        return unit;
      }
      case 7: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        String screen = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (screen != null) {
          AppUtils.selectPage(AppUtils.indexOfScreen(screen));
        }
        return unit;
      }
      case 8: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // Opens a page by its name through AppComponents, not by index as kinds 0 and 7 do.
        String page = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (page != null) {
          AppComponents.openPage(page);
        }
        return unit;
      }
      case 9: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // The argument is a substring of keys. Matching is case-sensitive because ignoreCase is
        // false, so part ab clears keys xaby and ab but not AB.
        String part = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (part != null) {
          // Clears every stored value whose key matches the given text.
          for (Map.Entry entry : (Set<Map.Entry>) ((Map) PrefsStore.prefs.getPrefs()).entrySet()) {
            if (kotlin.text.StringsKt.contains((CharSequence) entry.getKey(), part, false)) {
              ((Map) PrefsStore.prefs.getPrefs()).put(entry.getKey(), "");
            }
          }
          // Saves once after the loop, covering every cleared key. It runs even when no key
          // matched.
          PrefsStore.savePrefs();
        }
        return unit;
      }
      case 10: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        String part = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (part != null) {
          // Same substring clear as kind 9, except that the key is cast to String instead of
          // CharSequence.
          for (Map.Entry entry : (Set<Map.Entry>) ((Map) PrefsStore.prefs.getPrefs()).entrySet()) {
            if (kotlin.text.StringsKt.contains((String) entry.getKey(), part, false)) {
              ((Map) PrefsStore.prefs.getPrefs()).put(entry.getKey(), "");
            }
          }
          PrefsStore.savePrefs();
        }
        return unit;
      }
      case 11: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        AppComponents.openContent("photo", (String) list.get(0));
        return unit;
      }
      case 12: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // Same shape as kind 5, with content type video and the raw first argument.
        AppComponents.openContent("video", (String) list.get(0));
        return unit;
      }
      case 13: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        AppComponents.openContent("pdf", (String) list.get(0));
        return unit;
      }
      case 14: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // Same shape as kind 5, with content type web. The argument is not passed through
        // resolveText, unlike kind 18.
        AppComponents.openContent("web", (String) list.get(0));
        return unit;
      }
      case 15: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // The arguments are a storage key and an expression; both must be present or nothing is
        // stored.
        String key = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        String expression = (String) kotlin.collections.CollectionsKt.getOrNull(list, 1);
        if (key != null && expression != null) {
          // Stores the expression's integer result, or an empty string if it fails.
          try {
            // The expression text is resolved, evaluated, and its number narrowed by an int cast
            // that drops any fractional part, so a result of 3.9 is stored as the text 3.
            outcome = String.valueOf((int) new e5.Expression(AppUtils.resolveText(expression)).evaluate().toNumber());
          } catch (Throwable error) {
            // Any Throwable from resolving, parsing or evaluating is wrapped as a Result failure
            // instead of leaving invokeSuspend.
            outcome = kotlin.ResultKt.createFailure(error);
          }
          // A failure marker is swapped for the empty fallback, so the key is always written:
          // either the number's text or an empty string.
          AppComponents.saveValue(key, (String) (!(outcome instanceof kotlin.Result.Failure) ? outcome : fallback));
        }
        return unit;
      }
      case 16: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // The arguments are the screen for the first run and the screen for later runs; both must
        // be present or nothing happens.
        String firstScreen = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (firstScreen != null) {
          String nextScreen = (String) kotlin.collections.CollectionsKt.getOrNull(list, 1);
          if (nextScreen != null) {
            kotlinx.serialization.json.Json json = AppUtils.json;
            AppState appState = AppState.INSTANCE;
            // The first screen is shown only once per app; later runs go to the second.
            if (AppComponents.readValue(AppState.getState().getApp().getAppId() + ":welcome").length() == 0) {
              AppUtils.selectPage(AppUtils.indexOfScreen(firstScreen));
              // Written after switching page, so the next run of this action takes the else branch
              // and shows the second screen.
              AppComponents.saveValue(AppState.getState().getApp().getAppId() + ":welcome", "1");
            } else {
              AppUtils.selectPage(AppUtils.indexOfScreen(nextScreen));
            }
          }
        }
        return unit;
      }
      case 17: {
        kotlin.ResultKt.throwOnFailure(result);
        AppState appState = AppState.INSTANCE;
        // Read before the argument checks, and used as the index into the AppState page list for
        // every property below.
        int pageCount = AppState.getPageCount();
        list.getClass();
        // The arguments are component id, property name and value; all three must be present or
        // nothing changes.
        String componentId = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (componentId != null) {
          String property = (String) kotlin.collections.CollectionsKt.getOrNull(list, 1);
          if (property != null) {
            String value = (String) kotlin.collections.CollectionsKt.getOrNull(list, 2);
            if (value != null) {
              // Sets one property of a component on the current page.
              switch (property.toLowerCase(Locale.ROOT)) {
                // Each case finds the element by id through AppUtils.indexOfComponent on the same
                // page index, then writes one field. The value is used as given, without
                // resolveText.
                case "title.size": {
                  // Integer properties go through Integer.parseInt, so text such as 12px throws
                  // NumberFormatException out of invokeSuspend and leaves the field unchanged.
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).titleSize = Integer.parseInt(value);
                  break;
                }
                case "control.show": {
                  // Boolean properties go through Boolean.parseBoolean. true in any letter case
                  // gives true; any other text, including yes or 1, gives false with no error.
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).controlShow = Boolean.parseBoolean(value);
                  break;
                }
                case "center": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).center = Boolean.parseBoolean(value);
                  break;
                }
                case "enable": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).enable = Boolean.parseBoolean(value);
                  break;
                }
                case "secondarycolor": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  // String properties are assigned directly. getClass throws NullPointerException
                  // when the list holds null at the found index.
                  item.getClass();
                  item.secondaryColor = value;
                  break;
                }
                case "text.size": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).textSize = Integer.parseInt(value);
                  break;
                }
                case "margin": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).margin = Integer.parseInt(value);
                  break;
                }
                case "progress": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).progress = Integer.parseInt(value);
                  break;
                }
                case "radius": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).radius = Integer.parseInt(value);
                  break;
                }
                case "title.color": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.titleColor = value;
                  break;
                }
                case "title.style": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.titleStyle = value;
                  break;
                }
                case "hint.color": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.hintColor = value;
                  break;
                }
                case "hint.style": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.hintStyle = value;
                  break;
                }
                case "elevation": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).elevation = Integer.parseInt(value);
                  break;
                }
                case "alt": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.alt = value;
                  break;
                }
                case "dir": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  // Direction is set through setDir, not by a direct field write as with the other
                  // string properties.
                  item.setDir(value);
                  break;
                }
                case "len": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).len = Integer.parseInt(value);
                  break;
                }
                case "max": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).max = Integer.parseInt(value);
                  break;
                }
                case "src": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.src = value;
                  break;
                }
                case "url": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.url = value;
                  break;
                }
                case "logo": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.logo = value;
                  break;
                }
                case "size": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).size = Integer.parseInt(value);
                  break;
                }
                case "text": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.text = value;
                  break;
                }
                case "view": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.view = value;
                  break;
                }
                case "check": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).check = Boolean.parseBoolean(value);
                  break;
                }
                case "color": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.color = value;
                  break;
                }
                case "cover": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.cover = value;
                  break;
                }
                case "title": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.title = value;
                  break;
                }
                case "indeterminate": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).indeterminate = Boolean.parseBoolean(value);
                  break;
                }
                case "text.color": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.textColor = value;
                  break;
                }
                case "text.style": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.textStyle = value;
                  break;
                }
                case "columns": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).columns = Integer.parseInt(value);
                  break;
                }
                case "require": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).require = Boolean.parseBoolean(value);
                  break;
                }
                case "input.type": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ElementItem item = (ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount));
                  item.getClass();
                  item.inputType = value;
                  break;
                }
                case "auto.show": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).autoShow = Boolean.parseBoolean(value);
                  break;
                }
                // The case label is all lower case because the property name was lower-cased
                // first; it writes the marginLine field.
                case "marginline": {
                  kotlinx.serialization.json.Json json = AppUtils.json;
                  ((ElementItem) ((AppPage) AppState.getState().pages.get(pageCount)).elements.get(AppUtils.indexOfComponent(componentId, pageCount))).marginLine = Integer.parseInt(value);
                  break;
                }
                default:
                  break;
              }
            }
          }
        }
        return unit;
      }
      case 18: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        // Opens the resolved URL; a missing argument does nothing.
        String url = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (url != null) {
          AppUtils.openUrl(AppUtils.resolveText(url));
        }
        return unit;
      }
      // Kind 19, and any kind not listed above, dials a number. The resolved number gets a tel:
      // prefix, so 5551234 becomes tel:5551234.
      default: {
        kotlin.ResultKt.throwOnFailure(result);
        list.getClass();
        String number = (String) kotlin.collections.CollectionsKt.getOrNull(list, 0);
        if (number != null) {
          AppUtils.dialPhone("tel:" + AppUtils.resolveText(number));
        }
        return unit;
      }
    }
  }
}
