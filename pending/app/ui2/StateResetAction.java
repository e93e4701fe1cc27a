/*
 * Writes a new value into one MutableState, fixed at construction, each time this no-argument
 * callback runs; mode picks the value. Most modes clear the state to an empty string. Modes 1 and
 * 2 write "edit" or "download" depending on StringResources.canEdit(), 15 flips a Boolean, and 23
 * writes "fedit". Any mode outside 0 to 28, including negative ones, writes "eedit". Modes 14 and
 * 28 first clear the state and then also act outside it.
 */
package app.ui2;

import json.JsonCodecAlt;

public final class StateResetAction implements functions.Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ runtime.MutableState state;

    /**
     * The mode comes after the state here, while the fields assign mode first.
     */
    public /* synthetic */ StateResetAction(runtime.MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final runtime.MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                mutableState.setValue("");
                return unit;
            case 1:
                // canEdit() is checked on each invocation rather than at construction, so the same
                // instance can write "edit" once and "download" later.
                mutableState.setValue(StringResources.canEdit() ? "edit" : "download");
                return unit;
            case 2:
                mutableState.setValue(StringResources.canEdit() ? "edit" : "download");
                return unit;
            case 3:
                mutableState.setValue("");
                return unit;
            case 4:
                mutableState.setValue("");
                return unit;
            case 5:
                mutableState.setValue("");
                return unit;
            case 6:
                mutableState.setValue("");
                return unit;
            case 7:
                mutableState.setValue("");
                return unit;
            case 8:
                mutableState.setValue("");
                return unit;
            case 9:
                mutableState.setValue("");
                return unit;
            case 10:
                mutableState.setValue("");
                return unit;
            case 11:
                mutableState.setValue("");
                return unit;
            case 12:
                mutableState.setValue("");
                return unit;
            case 13:
                mutableState.setValue("");
                return unit;
            case 14:
                mutableState.setValue("");
                // After clearing, this starts a coroutine in AppScope and returns at once without
                // waiting for the task.
                concurrency.CoroutineBuilders.launch(AppScope.INSTANCE, null, new tasks.SuspendTask(2, 4, null), 3);
                return unit;
            case 15:
                // This mode requires the state to hold a Boolean: a String throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 16:
                mutableState.setValue("");
                return unit;
            case 17:
                mutableState.setValue("");
                return unit;
            case 18:
                mutableState.setValue("");
                return unit;
            case 19:
                mutableState.setValue("");
                return unit;
            case 20:
                mutableState.setValue("");
                return unit;
            case 21:
                mutableState.setValue("");
                return unit;
            case 22:
                mutableState.setValue("");
                return unit;
            case 23:
                mutableState.setValue("fedit");
                return unit;
            case 24:
                mutableState.setValue("");
                return unit;
            case 25:
                mutableState.setValue("");
                return unit;
            case 26:
                mutableState.setValue("");
                return unit;
            case 27:
                mutableState.setValue("");
                return unit;
            case 28:
                mutableState.setValue("");
                JsonCodecAlt jsonCodecAlt = StringResources.json;
                AppState appState = AppState.INSTANCE;
                // Each call appends a fresh default item to the shared config's section list, so
                // two invocations add two items.
                AppState.getConfig().section.items.add(defaults.DefaultItems.create());
                return unit;
            default:
                // The default branch also catches modes above 28 and below 0.
                mutableState.setValue("eedit");
                return unit;
        }
    }
}
