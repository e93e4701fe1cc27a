/*
 * Wraps a no-argument action so that invoking the wrapper runs it, with the kind choosing any
 * extra step first. Kinds 6 and 7 show a payment-success message before the action runs. Every
 * other kind, including ones outside 0 to 28, just runs the action. The wrapper always returns
 * Unit, whatever the wrapped action returns.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    /**
     * The wrapped action's own return value is dropped.
     */
    public final Function0 action;

    public ActionWrapper(Function0 wrappedAction, int type) {
        kind = type;
        action = wrappedAction;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
             action.invoke();
             break;

           case 1:
               action.invoke();
            break;

           case 2:
               action.invoke();
            break;

           case 3:
               action.invoke();
            break;

           case 4:
               action.invoke();
            break;

           case 5:
               action.invoke();
            break;

           case 6:
               // The message comes first, so if showPaymentSuccess throws, the wrapped action is
               // never reached.
               AppUtils.showPaymentSuccess();
            action.invoke();
            break;

           case 7:
               AppUtils.showPaymentSuccess();
            action.invoke();
            break;
         case 8:
            // Kinds 8 to 28 behave exactly like kinds 0 to 5.
            action.invoke();
            break;
         case 9:
            action.invoke();
            break;
                case 10:
                    action.invoke();
                    break;
                case 11:
                    action.invoke();
                    break;
                case 12:
                    action.invoke();
                    break;
                case 13:
                    action.invoke();
                    break;
             case 14:
                 action.invoke();
                 break;
              case 15:
                  action.invoke();
                 break;
             case 16:
                 action.invoke();
                 break;
                 case 17:
                     action.invoke();
                 break;
          case 18:
              action.invoke();
                 break;
            case 19:
                action.invoke();
            break;
              case 20:
                  action.invoke();
                 break;
           case 21:
               action.invoke();
                 break;
            case 22:
                action.invoke();
                 break;
            case 23:
                action.invoke();
                 break;
                case 24:
                    action.invoke();
                 break;
            case 25:
                action.invoke();
                 break;
           case 26:
               action.invoke();
                 break;
             case 27:
                 action.invoke();
                 break;
            case 28:
                action.invoke();
            break;

            default:
             // Unlisted kinds also run the action, so no kind value makes the wrapper do nothing.
             action.invoke();
         }

         return Unit.INSTANCE;

    }
}
